// Stand-in for com.github.mikephil.charting.components.XAxis (MPAndroidChart, customised fork; not served by Maven Central).
// The fork adds a second formatter for highlighted labels and event pins; those member names are chosen here.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class XAxis extends AxisBase {
    private IAxisValueFormatter mHighlightValueFormatter;
    private final List<EventPin> mEventPins = new ArrayList<>();

    public IAxisValueFormatter getHighlightValueFormatter() {
        return mHighlightValueFormatter;
    }

    public void setHighlightValueFormatter(IAxisValueFormatter f) {
        mHighlightValueFormatter = f;
    }

    /** Adds pins to the ones shown. */
    public void addEventPins(List<EventPin> pins) {
        mEventPins.addAll(pins);
    }

    public void removeAllEventPins() {
        mEventPins.clear();
    }

    public List<EventPin> getEventPins() {
        return mEventPins;
    }
}
