// Stand-in for com.github.mikephil.charting.components.LimitLine (MPAndroidChart, customised fork; not served by Maven Central).
// The fork adds an image label and a start image; those member names are chosen here.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

/** A horizontal line at one value, with an optional label. */
public class LimitLine extends ComponentBase {
    private final float mLimit;
    private float mLineWidth = 2f;
    private int mLineColor = Color.rgb(237, 91, 91);
    private DashPathEffect mDashPathEffect;
    private String mLabel = "";
    private Drawable mLabelImage;
    private float mLabelPaddingHorizontal;
    private float mLabelPaddingVertical;
    private Drawable mStartImage;

    public LimitLine(float limit) {
        mLimit = limit;
    }

    public float getLimit() {
        return mLimit;
    }

    /** Line width, kept between 0.2 and 12. */
    public void setLineWidth(float width) {
        // The width is stored as given here, whereas MPAndroidChart's LimitLine also converts the
        // clamped width from dp to pixels.
        mLineWidth = Math.max(0.2f, Math.min(width, 12f));
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineColor(int color) {
        mLineColor = color;
    }

    public int getLineColor() {
        return mLineColor;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getDashPathEffect() {
        return mDashPathEffect;
    }

    /**
     * Shows {@code label} in {@code labelTextSize} on {@code image}, padded horizontally and vertically
     * by the given amounts.
     */
    public void setImageLabel(float paddingHorizontal, float paddingVertical, Drawable image, float labelTextSize, String label) {
        mLabelPaddingHorizontal = paddingHorizontal;
        mLabelPaddingVertical = paddingVertical;
        mLabelImage = image;
        setTextSize(labelTextSize);
        mLabel = label == null ? "" : label;
    }

    public String getLabel() {
        return mLabel;
    }

    public Drawable getLabelImage() {
        return mLabelImage;
    }

    public float getLabelPaddingHorizontal() {
        return mLabelPaddingHorizontal;
    }

    public float getLabelPaddingVertical() {
        return mLabelPaddingVertical;
    }

    /** Image drawn at the start of the line, or none when null. */
    public void setStartImage(Drawable image) {
        mStartImage = image;
    }

    public Drawable getStartImage() {
        return mStartImage;
    }
}
