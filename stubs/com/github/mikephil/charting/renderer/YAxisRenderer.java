// Stand-in for com.github.mikephil.charting.renderer.YAxisRenderer (MPAndroidChart, customised fork; not served by Maven Central).
package com.github.mikephil.charting.renderer;

import android.graphics.Paint;

import com.github.mikephil.charting.components.YAxis;

/** Draws the labels of a y axis; its paint measures them. */
public class YAxisRenderer {
    private final YAxis mYAxis;
    private final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public YAxisRenderer(YAxis yAxis) {
        mYAxis = yAxis;
    }

    /** The label paint, set to the axis text colour and size. */
    public Paint getPaintAxisLabels() {
        // This stub applies the axis text colour and size on each call, whereas MPAndroidChart's
        // getter only returns the paint.
        mAxisLabelPaint.setColor(mYAxis.getTextColor());
        mAxisLabelPaint.setTextSize(mYAxis.getTextSize());
        return mAxisLabelPaint;
    }
}
