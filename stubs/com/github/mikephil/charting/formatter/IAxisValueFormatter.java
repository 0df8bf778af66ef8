// Stand-in for com.github.mikephil.charting.formatter.IAxisValueFormatter (MPAndroidChart, customised fork; not served by Maven Central).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Turns an axis value into its label. */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
