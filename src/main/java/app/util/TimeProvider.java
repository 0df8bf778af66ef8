/*
 * Single shared source of wall-clock time, so callers read the time through one object.
 */
package app.util;

/**
 * Lazily created singleton giving the current time in milliseconds since the epoch.
 */
public class TimeProvider {

    private static TimeProvider instance;

    private TimeProvider() {
    }

    /**
     * synchronized so that two threads calling first at once cannot build two instances.
     */
    public static synchronized TimeProvider getInstance() {
        if (instance == null) {
            instance = new TimeProvider();
        }
        return instance;
    }

    public long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
