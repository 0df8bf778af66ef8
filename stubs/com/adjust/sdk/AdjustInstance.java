// Stand-in for com.adjust.sdk.AdjustInstance (Adjust Android SDK v4, not served by Maven Central).
// Records what the app gives it and sends nothing.
package com.adjust.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdjustInstance {
    private AdjustConfig config;
    private boolean paused = true;
    private final List<AdjustEvent> trackedEvents = new ArrayList<>();
    private final List<String> referrers = new ArrayList<>();

    public synchronized void onCreate(AdjustConfig adjustConfig) {
        if (config == null) {
            config = adjustConfig;
        }
    }

    /**
     * Every event is recorded here, even before onCreate; the SDK drops events tracked before it
     * is initialised and sends the others.
     */
    public synchronized void trackEvent(AdjustEvent event) {
        trackedEvents.add(event);
    }

    public synchronized void onResume() {
        paused = false;
    }

    public synchronized void onPause() {
        paused = true;
    }

    public synchronized void sendReferrer(String rawReferrer, Context context) {
        if (rawReferrer != null) {
            referrers.add(rawReferrer);
        }
    }

    public synchronized AdjustConfig getConfig() {
        return config;
    }

    public synchronized boolean isEnabled() {
        return config != null;
    }

    public synchronized boolean isPaused() {
        return paused;
    }

    public synchronized List<AdjustEvent> getTrackedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(trackedEvents));
    }

    public synchronized List<String> getReferrers() {
        return Collections.unmodifiableList(new ArrayList<>(referrers));
    }
}
