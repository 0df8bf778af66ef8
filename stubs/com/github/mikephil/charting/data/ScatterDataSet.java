// Stand-in for com.github.mikephil.charting.data.ScatterDataSet (MPAndroidChart, customised fork; not served by Maven Central).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Points drawn as markers; the fork leaves out those in market-closed ranges (member names chosen here). */
public class ScatterDataSet extends DataSet<Entry> {
    private List<IndexRange> mMarketCloseEntries = new ArrayList<>();

    public ScatterDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    public void setMarketCloseEntries(List<IndexRange> ranges) {
        mMarketCloseEntries = ranges == null ? new ArrayList<>() : ranges;
    }

    public List<IndexRange> getMarketCloseEntries() {
        return mMarketCloseEntries;
    }
}
