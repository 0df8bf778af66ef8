/*
 * Keeps one chart's window of Float values, newest at index 0, along with the range derived from
 * it and a chart type saved in PreferenceStore under "chart_type". The list comes from setValues,
 * and pushValue, setLatestValue and setValueAt then change it in place, so setValues must run
 * first. Until then, and again after clear, those calls and updateRange throw on the null list,
 * while getLatestValue returns 0. updateRange scans the list for its extremes and pads them. The
 * single instance takes its context from AppHolder when it is created.
 */
package app.profile2;

import android.content.Context;

import app.theme.AppHolder;
import app.util.PreferenceStore;

import java.util.List;

/**
 * Singleton holding the sliding window of chart values and the saved chart type.
 */
public class ChartData {
    private Context context;
    /**
     * Intended window length; the list set through setValues decides the real size.
     */
    private int maxSamples = 120;
    private int chartType;
    private float baseline;
    private float minValue;
    private float maxValue;
    private float lastValue;
    private float averageRate;
    /**
     * Raw list that is expected to hold Float objects only, since every read casts its element to
     * Float.
     */
    private List values;

    private static ChartData instance;

    private ChartData() {
        this.context = AppHolder.getInstance().getContext();
        // The chart type defaults to 1 when nothing was saved.
        this.chartType = PreferenceStore.getInstance(this.context).getInt("chart_type", 1);
    }

    public static synchronized ChartData getInstance() {
        if (instance == null) {
            instance = new ChartData();
        }
        return instance;
    }

    public void notifyChanged() {
    }

    public int getMaxSamples() {
        return this.maxSamples;
    }

    public int getChartType() {
        return this.chartType;
    }

    public float getLatestValue() {
        if (this.values == null) return 0.0f;
        // Index 0 holds the newest value; an empty list throws here.
        return (Float) this.values.get(0);
    }

    public List getValues() {
        return this.values;
    }

    public float getLastValue() {
        return this.lastValue;
    }

    /**
     * Newest goes at the front and the oldest is dropped from the back, so the length stays fixed;
     * an empty list throws on remove.
     */
    public void pushValue(float value) {
        this.values.add(0, Float.valueOf(value));
        // Example: pushing 4 onto [3, 2, 1] gives [4, 3, 2, 1] after the add and [4, 3, 2] after
        // the remove.
        this.values.remove(this.values.size() - 1);
    }

    public void setValueAt(int index, float value) {
        // Index counts from the oldest end: with 120 values, index 0 writes position 119.
        int pos = (this.values.size() - 1) - index;
        this.values.set(pos, Float.valueOf(value));
        notifyChanged();
    }

    public void setChartType(int type) {
        // Saved before the field changes, so the preference and the field agree once the call
        // returns.
        PreferenceStore.getInstance(this.context).putInt("chart_type", type);
        this.chartType = type;
    }

    public void setLatestValue(float value) {
        // Overwrites the newest value in place, without shifting the window.
        this.values.set(0, Float.valueOf(value));
    }

    public void setValues(List list) {
        // Keeps the caller's list object itself, so pushValue and the setters change that same
        // list.
        this.values = list;
    }

    public void updateRange(float padding) {
        // An empty list throws at the get(0) just below.
        int count = this.values.size();
        // Seeding both bounds with the first value keeps the else-if correct, since a single value
        // can't be both a new max and a new min.
        this.maxValue = this.minValue = (Float) this.values.get(0);
        for (int i = 0; i < count; i++) {
            float current = (Float) this.values.get(i);
            if (current > this.maxValue) {
                this.maxValue = current;
            } else if (current < this.minValue) {
                this.minValue = current;
            }
        }
        // Padding widens both sides, e.g. range 1.0–2.0 with padding 0.1 gives 0.9–2.1.
        this.maxValue += padding;
        this.minValue -= padding;
    }

    public void setBaseline(float value) {
        this.baseline = value;
    }

    /**
     * The average opening rate of the held position, drawn as a line on the chart; 0 means no
     * position.
     */
    public void setAverageRate(float averageRate) {
        this.averageRate = averageRate;
        notifyChanged();
    }

    /**
     * Drops the chart values and the range, baseline and average rate taken from them, so the next
     * rate load starts a new window. The saved chart type stays.
     */
    public void clear() {
        // With values null, getLatestValue returns 0 and the methods that change the list throw
        // until setValues runs again.
        this.values = null;
        this.minValue = 0.0f;
        this.maxValue = 0.0f;
        this.lastValue = 0.0f;
        this.baseline = 0.0f;
        this.averageRate = 0.0f;
        notifyChanged();
    }
}
