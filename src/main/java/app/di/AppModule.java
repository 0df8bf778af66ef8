/*
 * Creates the local stores and the config helper exposed by the app-level factories, binding every
 * store to the Android application. Each provide method constructs a new instance per call, so
 * sharing depends on the scope of whoever calls them.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import app.core.RemoteConfigManager;
import app.stepup.prefs.AppSharedPreferences;
import app.stepup.prefs.CampaignRepository;
import app.stepup.prefs.ChartPreferences;
import app.stepup.prefs.ProfileRepository;
import app.stepup.prefs.UserPreferencesRepository;
import kotlin.jvm.internal.Intrinsics;

public final class AppModule {

    private final Application application;

    public AppModule(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    /**
     * Fetches the application context and fails at once if it is null, so the stores built below
     * never receive a null Context.
     */
    private Context applicationContext() {
        Context applicationContext = application.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "application.applicationContext");
        return applicationContext;
    }

    public final AppSharedPreferences provideLocalStore() {
        // Unlike the other stores, this one is given the Application object itself rather than its
        // application context.
        return new AppSharedPreferences(this.application);
    }

    public final ChartPreferences provideCacheStore() {
        return new ChartPreferences(this.applicationContext());
    }

    public final RemoteConfigManager provideSyncHelper() {
        return new RemoteConfigManager();
    }

    public final CampaignRepository provideChartStore() {
        return new CampaignRepository(this.applicationContext());
    }

    public final ProfileRepository provideQuoteStore() {
        return new ProfileRepository(this.applicationContext());
    }

    public final UserPreferencesRepository provideEventStore() {
        return new UserPreferencesRepository(this.applicationContext());
    }
}
