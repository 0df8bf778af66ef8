// Stand-in for com.github.mikephil.charting.data.CandleDataSet (MPAndroidChart, customised fork; not served by Maven Central).
package com.github.mikephil.charting.data;

import java.util.List;

/** Candles; the y bounds cover the shadows. */
public class CandleDataSet extends DataSet<CandleEntry> {
    public CandleDataSet(List<CandleEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    protected void calcMinMax(CandleEntry e) {
        mXMin = Math.min(mXMin, e.getX());
        mXMax = Math.max(mXMax, e.getX());
        mYMin = Math.min(mYMin, e.getLow());
        mYMax = Math.max(mYMax, e.getHigh());
    }
}
