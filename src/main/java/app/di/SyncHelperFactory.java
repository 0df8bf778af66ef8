/*
 * Provider that returns a RemoteConfigManager via AppModule.provideSyncHelper. That method calls
 * the no-argument constructor on each call, so every get() yields a new manager. A null result is
 * rejected with a NullPointerException.
 */
package app.di;

import app.core.RemoteConfigManager;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SyncHelperFactory implements Provider<RemoteConfigManager> {
    private final AppModule module;

    public SyncHelperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public RemoteConfigManager get() {
        return provideSyncHelper(module);
    }

    public static SyncHelperFactory create(AppModule module) {
        return new SyncHelperFactory(module);
    }

    public static RemoteConfigManager provideSyncHelper(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideSyncHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
