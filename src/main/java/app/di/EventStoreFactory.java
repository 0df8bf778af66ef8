/*
 * Provider that returns a UserPreferencesRepository through AppModule.provideEventStore. That
 * method constructs a new repository from the application context on every call, so each get()
 * yields its own instance. A null result raises a NullPointerException.
 */
package app.di;

import app.stepup.prefs.UserPreferencesRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EventStoreFactory implements Provider<UserPreferencesRepository> {
    private final AppModule module;

    public EventStoreFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public UserPreferencesRepository get() {
        return provideEventStore(module);
    }

    public static EventStoreFactory create(AppModule module) {
        return new EventStoreFactory(module);
    }

    public static UserPreferencesRepository provideEventStore(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideEventStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
