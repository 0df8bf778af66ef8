/*
 * Provider that returns AppSharedPreferences via AppModule.provideLocalStore. That method builds a
 * new instance from the Application object itself on each call, so every get() gives its own
 * object. A null result is rejected with a NullPointerException.
 */
package app.di;

import app.stepup.prefs.AppSharedPreferences;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalStoreFactory implements Provider<AppSharedPreferences> {
    private final AppModule module;

    public LocalStoreFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public AppSharedPreferences get() {
        return provideLocalStore(module);
    }

    public static LocalStoreFactory create(AppModule module) {
        return new LocalStoreFactory(module);
    }

    public static AppSharedPreferences provideLocalStore(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideLocalStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
