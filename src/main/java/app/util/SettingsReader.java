package app.util;

import java.util.Objects;

public abstract class SettingsReader {

    public static final Companion Companion = new Companion();

    public static final class Companion {

        private Companion() {}

        /**
         * Null when the settings object or key is absent or the value is null; otherwise true for
         * a boolean value or the strings "true" or "1".
         */
        public final Boolean getBoolean(q6.i_2 settings, String key) {
            if (settings != null && settings.o(key)) {
                q6.f_2 value = settings.n(key);
                if (value.i()) {
                    return null;
                }
                String str = value.g();
                return value.a() || Objects.equals(str, "true") || Objects.equals(str, "1");
            }
            return null;
        }

        /**
         * Null when the settings, key or a non-null value is missing.
         */
        public final q6.e_2 getArrayValue(q6.i_2 settings, String key) {
            q6.e_2 array = null;
            if (settings != null && settings.o(key)) {
                q6.f_2 value = settings.n(key);
                if (!value.i()) {
                    array = value.c();
                }
            }
            return array;
        }

        public final String getString(q6.i_2 settings, String key) {
            String str = null;
            if (settings != null && settings.o(key)) {
                q6.f_2 value = settings.n(key);
                if (!value.i()) {
                    str = value.g();
                }
            }
            return str;
        }
    }
}
