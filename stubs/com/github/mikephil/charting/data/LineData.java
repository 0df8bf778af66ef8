// Stand-in for com.github.mikephil.charting.data.LineData (MPAndroidChart, customised fork; not served by Maven Central).
package com.github.mikephil.charting.data;

public class LineData extends ChartData<LineDataSet> {
    public LineData() {
        super();
    }

    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
