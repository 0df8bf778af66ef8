// Stand-in for com.github.mikephil.charting.utils.Utils (MPAndroidChart, customised fork; not served by Maven Central).
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Paint;

public abstract class Utils {
    /** Width in pixels of {@code demoText} drawn with {@code paint}. */
    public static int calcTextWidth(Paint paint, String demoText) {
        return (int) paint.measureText(demoText);
    }

    public static float convertPixelsToDp(float px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public static float convertDpToPixel(float dp) {
        // This converts without Utils.init, whereas MPAndroidChart returns dp unchanged until
        // Utils.init has run.
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
