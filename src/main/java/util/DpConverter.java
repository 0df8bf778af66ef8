/*
 * Every conversion reads the density from the context's display metrics on each call, so nothing
 * is cached between calls. Most overloads multiply and return a float. Only the (Context, int)
 * overload truncates to int, and convert divides instead of multiplying.
 */
package util;

import android.content.Context;

/**
 * Converts between dp and pixels with the screen density; e.g. 8 dp at density 2.0 gives 16.0 px.
 */
public final class DpConverter {

    private DpConverter() {
    }

    private static float density(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static float dpToPx(int dp, Context context) {
        // The int dp is widened to float before multiplying, so 3 dp at density 1.5 gives 4.5
        // rather than a rounded value.
        return dp * density(context);
    }

    public static float dpToPx(float dp, Context context) {
        return dp * density(context);
    }

    /**
     * Whole pixels for paddings and margins; the fraction is cut, so 22 dp at density 2.625 gives 57.
     */
    public static int dpToPx(Context context, int dp) {
        return (int) (dp * density(context));
    }

    public static float floatDpToPx(float dp, Context context) {
        return dp * density(context);
    }

    public static float toPx(int dp, Context context) {
        return dp * density(context);
    }

    public static float toPxFloat(float dp, Context context) {
        return dp * density(context);
    }

    /**
     * The other way round: pixels to dp, e.g. 320 px at density 2.0 gives 160.0 dp.
     */
    public static float convert(int px, Context context) {
        return px / density(context);
    }
}
