/*
 * Supplies ReadStatsLoader instances for injection: get takes shared preferences from the wrapped
 * provider and hands them to newInstance, which builds a new loader per call.
 */
package app.di3;

import javax.inject.Provider;

import app.stepup.prefs.AppSharedPreferences;

public final class PrefsFactory implements Provider {
    private final Provider provider;

    public ReadStatsLoader get() {
        return newInstance((AppSharedPreferences) provider.get());
    }

    public PrefsFactory(Provider provider) {

        this.provider = provider;
    }
    public static PrefsFactory create(Provider provider) {
        return new PrefsFactory(provider);
    }

    public static ReadStatsLoader newInstance(AppSharedPreferences appSharedPreferences) {
        return new ReadStatsLoader(appSharedPreferences);
    }
}
