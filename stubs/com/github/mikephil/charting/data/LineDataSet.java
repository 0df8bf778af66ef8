// Stand-in for com.github.mikephil.charting.data.LineDataSet (MPAndroidChart, customised fork; not served by Maven Central).
// The fork adds market-closed ranges and a cloud (fill down to a base line per x index); those member names are chosen here.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LineDataSet extends DataSet<Entry> {
    private float mLineWidth = 2.5f;
    private List<IndexRange> mMarketCloseEntries = new ArrayList<>();
    private Map<Integer, Float> mCloudBase;
    private int mFillColor;

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    /** Line width, kept between 0.2 and 10. */
    public void setLineWidth(float width) {
        // The width is stored without the dp to pixel conversion that MPAndroidChart applies after
        // clamping.
        mLineWidth = Math.max(0.2f, Math.min(width, 10f));
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    /** Ranges of x the line is not drawn across. */
    public void setMarketCloseEntries(List<IndexRange> ranges) {
        mMarketCloseEntries = ranges == null ? new ArrayList<>() : ranges;
    }

    public List<IndexRange> getMarketCloseEntries() {
        return mMarketCloseEntries;
    }

    /** For a cloud line: the lower edge of the fill per x index; null for a plain line. */
    public void setCloudBase(Map<Integer, Float> cloudBase) {
        mCloudBase = cloudBase;
    }

    public Map<Integer, Float> getCloudBase() {
        return mCloudBase;
    }

    public void setFillColor(int color) {
        mFillColor = color;
    }

    public int getFillColor() {
        return mFillColor;
    }
}
