/*
 * Wraps the static JsonParsers.parseB so it can be passed around and stored as a JsonValueParser
 * object.
 */
package json.value.adapters;

import android.util.JsonReader;
import json.value.adapters.JsonParsers.JsonValueParser;

/** Stateless parser that delegates to {@link JsonParsers#parseB(JsonReader)}. */
public final class JsonValueAdapterB implements JsonValueParser {

  public static final JsonValueAdapterB INSTANCE = new JsonValueAdapterB();

  /**
   * Returns the shared INSTANCE typed as the interface, so callers need not name this concrete
   * class.
   */
  public static JsonValueParser getInstance() {
    return INSTANCE;
  }

  @Override
  public Object parse(JsonReader jsonReader) {
    return JsonParsers.parseB(jsonReader);
  }
}
