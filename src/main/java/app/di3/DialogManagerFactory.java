/*
 * Supplies DialogManager instances for injection: get pulls shared preferences from the wrapped
 * provider and passes them to newInstance, which builds a new manager on each call.
 */
package app.di3;

import javax.inject.Provider;

import app.stepup.prefs.AppSharedPreferences;

public final class DialogManagerFactory implements Provider {
    private final Provider provider;

    public DialogManager get() {
        // The provider must yield AppSharedPreferences, or the cast throws ClassCastException.
        return newInstance((AppSharedPreferences) provider.get());
    }

    public DialogManagerFactory(Provider provider) {

        this.provider = provider;
    }
    public static DialogManagerFactory create(Provider provider) {
        return new DialogManagerFactory(provider);
    }

    public static DialogManager newInstance(AppSharedPreferences appSharedPreferences) {
        return new DialogManager(appSharedPreferences);
    }
}
