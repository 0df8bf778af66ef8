/*
 * Provider that returns ChartPreferences by calling AppModule.provideCacheStore. That method
 * constructs a new instance each time, so every get() returns a distinct object. A null result is
 * turned into a NullPointerException by the Dagger precondition.
 */
package app.di;

import app.stepup.prefs.ChartPreferences;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CacheStoreFactory implements Provider<ChartPreferences> {
    private final AppModule module;

    public CacheStoreFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ChartPreferences get() {
        return provideCacheStore(module);
    }

    public static CacheStoreFactory create(AppModule module) {
        return new CacheStoreFactory(module);
    }

    public static ChartPreferences provideCacheStore(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideCacheStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
