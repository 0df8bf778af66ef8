/*
 * Formats epoch seconds as Tokyo wall-clock text and parses such text back, giving the fallback on
 * any runtime failure, including null input. Builds and reads Gson objects, with defaults for
 * absent or JSON null keys. Loads named JSON data files from the class path first, then from a
 * directory on disk.
 */
package standin.server;

// Small JSON and date helpers for the stand-in game server.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

final class Json {
    static final ZoneId JST = ZoneId.of("Asia/Tokyo");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Json() {
    }

    /** "yyyy-MM-dd HH:mm:ss" in Tokyo time, the server's date format. */
    static String date(long epochSeconds) {
        return DATE.format(Instant.ofEpochSecond(epochSeconds).atZone(JST));
    }

    static long parseDate(String s, long fallback) {
        try {
            return LocalDateTime.parse(s.trim(), DATE).atZone(JST).toEpochSecond();
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static String jst(long epochSeconds, String pattern) {
        return DateTimeFormatter.ofPattern(pattern).format(Instant.ofEpochSecond(epochSeconds).atZone(JST));
    }

    /** Builds an object from alternating keys and values (String, Number, Boolean, JsonElement or null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            put(o, (String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static void put(JsonObject o, String key, Object v) {
        if (v == null) {
            o.add(key, com.google.gson.JsonNull.INSTANCE);
        } else if (v instanceof JsonElement) {
            o.add(key, (JsonElement) v);
        } else if (v instanceof Number) {
            o.addProperty(key, (Number) v);
        } else if (v instanceof Boolean) {
            o.addProperty(key, (Boolean) v);
        } else {
            o.addProperty(key, v.toString());
        }
    }

    static String str(JsonObject o, String key, String fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /**
     * Reads data/NAME from the class path next to this class, else from the directory named by
     * the system property fxdemo.standin.data, else from stubs/standin/server/data under the
     * working directory.
     */
    static JsonElement load(String name) {
        try (InputStream in = Json.class.getResourceAsStream("data/" + name)) {
            if (in != null) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
        } catch (IOException ignored) {
            // fall through to the file system
        }
        String dir = System.getProperty("fxdemo.standin.data", "stubs/standin/server/data");
        Path path = Paths.get(dir, name);
        try {
            return JsonParser.parseString(new String(Files.readAllBytes(path), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("stand-in data file missing: " + path.toAbsolutePath(), e);
        }
    }
}
