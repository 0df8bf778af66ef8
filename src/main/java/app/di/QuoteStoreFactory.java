/*
 * Provider that returns a ProfileRepository via AppModule.provideQuoteStore. That method
 * constructs a new repository from the application context on each call, so every get() yields a
 * distinct object. A null result raises a NullPointerException.
 */
package app.di;

import app.stepup.prefs.ProfileRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class QuoteStoreFactory implements Provider<ProfileRepository> {
    private final AppModule module;

    public QuoteStoreFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ProfileRepository get() {
        return provideQuoteStore(module);
    }

    public static QuoteStoreFactory create(AppModule module) {
        return new QuoteStoreFactory(module);
    }

    public static ProfileRepository provideQuoteStore(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideQuoteStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
