// Stand-in for com.github.mikephil.charting.data.CandleData (MPAndroidChart, customised fork; not served by Maven Central).
package com.github.mikephil.charting.data;

public class CandleData extends ChartData<CandleDataSet> {
    public CandleData() {
        super();
    }

    public CandleData(CandleDataSet... dataSets) {
        super(dataSets);
    }
}
