// Stand-in for com.github.mikephil.charting.components.YAxis (MPAndroidChart, customised fork; not served by Maven Central).
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.utils.Utils;

/** A value axis; its label area is at least minWidth and at most maxWidth dp wide. */
public class YAxis extends AxisBase {
    private float mMinWidth = 0f;
    private float mMaxWidth = Float.POSITIVE_INFINITY;

    public float getMinWidth() {
        return mMinWidth;
    }

    public void setMinWidth(float minWidth) {
        mMinWidth = minWidth;
    }

    public float getMaxWidth() {
        return mMaxWidth;
    }

    public void setMaxWidth(float maxWidth) {
        mMaxWidth = maxWidth;
    }

    /** Width of the label area for a label {@code labelWidth} pixels wide, within min and max. */
    public float getRequiredWidthSpace(float labelWidth) {
        // This stub takes an already measured label width, whereas MPAndroidChart's YAxis takes a
        // Paint and measures its longest label itself.
        float width = labelWidth + getXOffset() * 2f;
        float min = mMinWidth > 0f ? Utils.convertDpToPixel(mMinWidth) : 0f;
        float max = mMaxWidth > 0f && mMaxWidth != Float.POSITIVE_INFINITY ? Utils.convertDpToPixel(mMaxWidth) : Float.POSITIVE_INFINITY;
        return Math.max(min, Math.min(width, max));
    }
}
