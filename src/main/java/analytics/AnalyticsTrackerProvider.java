/*
 * javax.inject Provider that builds an AnalyticsLogger from three injected providers.
 * sessionProvider supplies the UserPreferencesRepository and userProvider the RemoteConfigManager.
 * Each get() call builds a new logger; nothing is cached.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.core.RemoteConfigManager;
import javax.inject.Provider;
import app.stepup.prefs.UserPreferencesRepository;

public final class AnalyticsTrackerProvider implements Provider {
    private final Provider analyticsProvider;
    private final Provider sessionProvider;
    private final Provider userProvider;

    public AnalyticsTrackerProvider(Provider analyticsProvider,
                              Provider sessionProvider, Provider userProvider) {
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
        this.userProvider = userProvider;
    }

    /**
     * Static factory equivalent to the constructor.
     */
    public static AnalyticsTrackerProvider create(
            Provider analyticsProvider,
            Provider sessionProvider,
            Provider userProvider) {
        return new AnalyticsTrackerProvider(analyticsProvider, sessionProvider, userProvider);
    }

    /**
     * Builds a logger directly from resolved dependencies, without going through any providers.
     */
    public static AnalyticsLogger createTracker(FirebaseAnalytics analyticsProvider, UserPreferencesRepository
            sessionProvider, RemoteConfigManager userProvider) {
        return new AnalyticsLogger(analyticsProvider, sessionProvider, userProvider);
    }

    @Override
    public AnalyticsLogger get() {
        // The raw Provider fields are cast here, so a provider yielding another type fails with
        // ClassCastException at call time.
        return createTracker((FirebaseAnalytics) analyticsProvider.get(),
                (UserPreferencesRepository) sessionProvider.get(),
                (RemoteConfigManager) userProvider.get());
    }
}
