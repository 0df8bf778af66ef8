/*
 * Declares one factory method that takes a Gson instance and a type token and returns a
 * TypeAdapter.
 */
package json;

import com.google.gson.reflect.TypeToken;

public interface TypeAdapterFactory {

  TypeAdapter create(Gson gson, TypeToken type);
}
