package primitives;

public abstract class FloatHelper {
    /**
     * {@code float} 値の hashCode 生成処理。
     */
    public static int hash(float value) {
        // Delegates to Float.hashCode, so every NaN hashes alike and 0.0f and -0.0f hash
        // differently.
        return Float.valueOf(value).hashCode();
    }

}
