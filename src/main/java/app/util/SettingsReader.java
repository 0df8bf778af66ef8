/*
 * Null-tolerant typed reads from a Gson settings object. Each method returns null when the object
 * is null, the key is absent, or the value is JSON null.
 */
package app.util;

import java.util.Objects;

public abstract class SettingsReader {

    public static final Companion helper = new Companion();

    public static final class Companion {

        private Companion() {}

        public final Boolean getBoolean(com.google.gson.JsonObject settings, String key) {
            if (settings != null && settings.has(key)) {
                com.google.gson.JsonElement value = settings.get(key);
                if (value.isJsonNull()) {
                    return null;
                }
                String str = value.getAsString();
                // getAsBoolean parses text case-insensitively as "true", so the number 1 gives
                // false there and is caught by the "1" check. Both "TRUE" and true give true.
                return value.getAsBoolean() || Objects.equals(str, "true") || Objects.equals(str, "1");
            }
            return null;
        }

        public final com.google.gson.JsonArray getArray(com.google.gson.JsonObject settings, String key) {
            com.google.gson.JsonArray array = null;
            if (settings != null && settings.has(key)) {
                com.google.gson.JsonElement value = settings.get(key);
                if (!value.isJsonNull()) {
                    // Throws if the value is present but is not an array.
                    array = value.getAsJsonArray();
                }
            }
            return array;
        }

        public final String getString(com.google.gson.JsonObject settings, String key) {
            String str = null;
            if (settings != null && settings.has(key)) {
                com.google.gson.JsonElement value = settings.get(key);
                if (!value.isJsonNull()) {
                    str = value.getAsString();
                }
            }
            return str;
        }
    }
}
