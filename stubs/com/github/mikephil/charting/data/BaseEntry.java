// Stand-in for com.github.mikephil.charting.data.BaseEntry (MPAndroidChart, customised fork; not served by Maven Central).
package com.github.mikephil.charting.data;

/** A value on the y axis, with an optional payload. */
public abstract class BaseEntry {
    private float y;
    private Object data;

    public BaseEntry() {
    }

    public BaseEntry(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
