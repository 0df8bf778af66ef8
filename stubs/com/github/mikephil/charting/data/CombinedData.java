// Stand-in for com.github.mikephil.charting.data.CombinedData (MPAndroidChart, customised fork; not served by Maven Central).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Line, candle and scatter data drawn together; its data sets are those of the parts. */
public class CombinedData extends ChartData<DataSet<? extends Entry>> {
    private LineData mLineData;
    private CandleData mCandleData;
    private ScatterData mScatterData;

    public void setData(LineData data) {
        mLineData = data;
        notifyDataChanged();
    }

    public void setData(CandleData data) {
        mCandleData = data;
        notifyDataChanged();
    }

    public void setData(ScatterData data) {
        mScatterData = data;
        notifyDataChanged();
    }

    public LineData getLineData() {
        return mLineData;
    }

    public CandleData getCandleData() {
        return mCandleData;
    }

    public ScatterData getScatterData() {
        return mScatterData;
    }

    /** The parts that are set, in drawing order (line, candle, scatter). */
    public List<ChartData<? extends DataSet<? extends Entry>>> getAllData() {
        // MPAndroidChart also collects bar and bubble data here and lists scatter before candle;
        // this stub holds only line, candle and scatter.
        List<ChartData<? extends DataSet<? extends Entry>>> all = new ArrayList<>();
        if (mLineData != null) all.add(mLineData);
        if (mCandleData != null) all.add(mCandleData);
        if (mScatterData != null) all.add(mScatterData);
        return all;
    }

    /** Collects the data sets of every part again. */
    public void notifyDataChanged() {
        mDataSets.clear();
        for (ChartData<? extends DataSet<? extends Entry>> data : getAllData()) {
            mDataSets.addAll(data.getDataSets());
        }
    }
}
