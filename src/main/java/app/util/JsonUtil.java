/*
 * Null-tolerant boolean read from an org.json object.
 */
package app.util;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {

    public static final JsonUtil INSTANCE = new JsonUtil();

    private JsonUtil() {}

    /**
     * Returns null when json is null, when the key is missing or JSON null, or when getBoolean
     * rejects the value, such as the string "yes". Rejections are logged along with the whole
     * object.
     */
    public final Boolean tryGetBoolean(JSONObject json, String key) {
        Boolean value = null;
        if (json != null && !json.isNull(key)) {
            try {
                value = json.getBoolean(key);
            } catch (JSONException e) {
                Log.e("JSONUtil", "tryGetBoolean exception!");
                Log.e("Key=" + key, json.toString());
                e.printStackTrace();
            }
        }
        return value;
    }
}
