/*
 * Wraps the static JsonParsers.parseA so it can be passed around and stored as a JsonValueParser
 * object.
 */
package json.value.adapters;

import android.util.JsonReader;
import json.value.adapters.JsonParsers.JsonValueParser;

/** Stateless parser that delegates to {@link JsonParsers#parseA(JsonReader)}. */
public final class JsonValueAdapterA implements JsonValueParser {

  public static final JsonValueAdapterA INSTANCE = new JsonValueAdapterA();

  /**
   * Returns the shared INSTANCE typed as the interface, so callers need not name this concrete
   * class.
   */
  public static JsonValueParser getInstance() {
    return INSTANCE;
  }

  @Override
  public Object parse(JsonReader jsonReader) {
    return JsonParsers.parseA(jsonReader);
  }
}
