// Stand-in for com.github.mikephil.charting.listener.SuperChartClickListener (customised MPAndroidChart fork; not served by Maven Central).
package com.github.mikephil.charting.listener;

/** Taps on an event pin or on a greyed-out (market closed) area of the chart. */
public interface SuperChartClickListener {
    void onEventPinClicked(int ts);

    void onGrayOutAreaClicked();
}
