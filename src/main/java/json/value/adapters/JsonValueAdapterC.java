/*
 * Wraps the static JsonParsers.parseC so it can be passed around and stored as a JsonValueParser
 * object.
 */
package json.value.adapters;

import android.util.JsonReader;
import json.value.adapters.JsonParsers.JsonValueParser;

/** Stateless parser that delegates to {@link JsonParsers#parseC(JsonReader)}. */
public final class JsonValueAdapterC implements JsonValueParser {

  public static final JsonValueAdapterC INSTANCE = new JsonValueAdapterC();

  /**
   * Returns the shared INSTANCE typed as the interface, so callers need not name this concrete
   * class.
   */
  public static JsonValueParser getInstance() {
    return INSTANCE;
  }

  @Override
  public Object parse(JsonReader jsonReader) {
    return JsonParsers.parseC(jsonReader);
  }
}
