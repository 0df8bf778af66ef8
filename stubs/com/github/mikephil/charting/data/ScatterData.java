// Stand-in for com.github.mikephil.charting.data.ScatterData (MPAndroidChart, customised fork; not served by Maven Central).
package com.github.mikephil.charting.data;

public class ScatterData extends ChartData<ScatterDataSet> {
    public ScatterData() {
        super();
    }

    public ScatterData(ScatterDataSet... dataSets) {
        super(dataSets);
    }
}
