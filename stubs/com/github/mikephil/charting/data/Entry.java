// Stand-in for com.github.mikephil.charting.data.Entry (MPAndroidChart, customised fork; not served by Maven Central).
package com.github.mikephil.charting.data;

/** One (x, y) point of a data set. */
public class Entry extends BaseEntry {
    private float x;

    public Entry() {
    }

    public Entry(float x, float y) {
        super(y);
        this.x = x;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + getY();
    }
}
