/*
 * Immutable value holder: the label text and its drawing position are fixed in the constructor and
 * only read back through the getters.
 */
package util;

/**
 * A text drawn on a chart at (x, y).
 */
public final class ChartLabel {
    private final String text;
    private final float x;
    private final float y;

    public ChartLabel(String text, float x, float y) {
        this.text = text;
        this.x = x;
        this.y = y;
    }

    public final String getText() {
        return this.text;
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }
}
