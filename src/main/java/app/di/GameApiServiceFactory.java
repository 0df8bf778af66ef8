/*
 * Provider that yields a GameApiService. It pulls a Retrofit from retrofitProvider and lets
 * ApiModule.provideGameApiService create the service from it. The static provideGameApiService
 * does this for a caller that already has a Retrofit. A null service is rejected with a
 * NullPointerException.
 */
package app.di;

import app.remote.GameApiService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class GameApiServiceFactory implements Provider<GameApiService> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public GameApiServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public GameApiService get() {
        // The Retrofit is fetched again on each get().
        return provideGameApiService(module, retrofitProvider.get());
    }

    public static GameApiServiceFactory create(ApiModule module,
                                               Provider<Retrofit> retrofitProvider) {
        return new GameApiServiceFactory(module, retrofitProvider);
    }

    public static GameApiService provideGameApiService(ApiModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(instance.provideGameApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
