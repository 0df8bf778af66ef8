// Stand-in for com.github.mikephil.charting.data.CandleEntry (MPAndroidChart, customised fork; not served by Maven Central).
package com.github.mikephil.charting.data;

/** One candle: high/low shadows and open/close; its y is the middle of the shadows. */
public class CandleEntry extends Entry {
    private float shadowHigh;
    private float shadowLow;
    private float open;
    private float close;

    public CandleEntry(float x, float shadowH, float shadowL, float open, float close) {
        super(x, (shadowH + shadowL) / 2f);
        this.shadowHigh = shadowH;
        this.shadowLow = shadowL;
        this.open = open;
        this.close = close;
    }

    public float getHigh() {
        return shadowHigh;
    }

    public float getLow() {
        return shadowLow;
    }

    public float getOpen() {
        return open;
    }

    public float getClose() {
        return close;
    }

    @Override
    public String toString() {
        return "CandleEntry, x: " + getX() + " open: " + open + " high: " + shadowHigh + " low: " + shadowLow + " close: " + close;
    }
}
