// Stand-in for the market-closed range of the customised MPAndroidChart fork used by the app (not served by Maven
// Central; fork-only class, name taken from the app's import). A span of x values where the market was closed:
// line and scatter sets leave it out and the chart greys it out.
package com.github.mikephil.charting.data;

public class IndexRange {
    private final float startX;
    private final float endX;

    public IndexRange(float startX, float endX) {
        this.startX = Math.min(startX, endX);
        this.endX = Math.max(startX, endX);
    }

    public float getStartX() {
        return startX;
    }

    public float getEndX() {
        return endX;
    }

    public boolean contains(float x) {
        return x >= startX && x <= endX;
    }
}
