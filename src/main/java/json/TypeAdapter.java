package json;

import bind.JsonTreeWriter;

import java.io.IOException;

import stream.JsonReader;
import stream.JsonToken;
import stream.JsonWriter;

public abstract class TypeAdapter {

  public abstract Object read(JsonReader in) throws IOException;

  /**
   * Converts {@code value} to a JSON tree.
   *
   * @return JSON tree representation of {@code value}.
   */
  public final JsonElement toJsonTree(Object value) {
    // JsonTreeWriter collects the written value in memory, so an IOException is not expected and
    // is rethrown as the unchecked JsonIOException.
    try {
      JsonTreeWriter jsonWriter = new JsonTreeWriter();
      write(jsonWriter, value);
      return jsonWriter.get();
    } catch (IOException e) {
      throw new JsonIOException(e);
    }
  }

  /**
   * Writes one JSON value for {@code value}.
   */
  public abstract void write(JsonWriter out, Object value) throws IOException;

  /**
   * Returns an adapter that maps JSON null to null and back, and delegates all other values to this
   * adapter.
   */
  public final TypeAdapter nullSafe() {
    // The wrapper handles null itself, so the wrapped adapter never sees a null value or a JSON
    // null token.
    return new TypeAdapter() {
      @Override
      public void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
          out.nullValue();
        } else {
          TypeAdapter.this.write(out, value);
        }
      }

      @Override
      public Object read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
          // The null token must be consumed, or the reader would stay on it for the next read.
          reader.nextNull();
          return null;
        }
        return TypeAdapter.this.read(reader);
      }
    };
  }
}
