/*
 * Immutable record of a crossing's coordinates and its direction, printed in the same form a
 * Kotlin data class would use.
 */
package indicators;

/**
 * Where a crossing happens and in which direction.
 */
public final class CrossPoint {
    private final float x;
    private final float y;
    private final CrossType crossType;

    public CrossPoint(float x, float y, CrossType crossType) {
        this.x = x;
        this.y = y;
        this.crossType = crossType;
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    public final CrossType getCrossType() {
        return this.crossType;
    }

    @Override
    public String toString() {
        // Meant for logs and debugging. Nothing parses this text.
        return "CrossPoint(x=" + this.x + ", y=" + this.y + ", crossType=" + this.crossType + ")";
    }
}
