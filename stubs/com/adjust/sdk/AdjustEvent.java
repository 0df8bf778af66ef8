// Stand-in for com.adjust.sdk.AdjustEvent (Adjust Android SDK v4, not served by Maven Central).
package com.adjust.sdk;

/** One event to track, named by its dashboard token. */
public class AdjustEvent {
    private final String eventToken;

    /**
     * Any token is kept here; the SDK checks the event token and logs an error for a bad one.
     */
    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public String getEventToken() {
        return eventToken;
    }

    @Override
    public String toString() {
        return "AdjustEvent(" + eventToken + ")";
    }
}
