/*
 * Supplies PendingCurrencyDialog instances for injection by combining shared preferences from the
 * first provider with a DialogManager from the second; each get call builds a new object through
 * newInstance.
 */
package app.di3;

import javax.inject.Provider;

import app.stepup.prefs.AppSharedPreferences;

public final class DualFactory implements Provider {
    private final Provider firstProvider;
    private final Provider secondProvider;

    @Override
    public PendingCurrencyDialog get() {
        // Order matters: the first provider must yield the preferences and the second the manager,
        // or a cast fails.
        return newInstance((AppSharedPreferences) firstProvider.get(), (DialogManager) secondProvider.get());
    }

    public DualFactory(Provider firstProvider, Provider secondProvider) {

        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }
    public static DualFactory create(Provider firstProvider, Provider secondProvider) {
        return new DualFactory(firstProvider, secondProvider);
    }

    public static PendingCurrencyDialog newInstance(AppSharedPreferences appSharedPreferences, DialogManager dialogManager) {
        return new PendingCurrencyDialog(appSharedPreferences, dialogManager);
    }
}
