/*
 * Provider that yields a MissionApiService. It pulls a Retrofit from retrofitProvider and lets
 * ApiModule.provideMissionApiService create the service from it. The static
 * provideMissionApiService performs the same step for a caller that already holds a Retrofit. A
 * null service is turned into a NullPointerException.
 */
package app.di;

import app.remote.MissionApiService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class MissionApiServiceFactory implements Provider<MissionApiService> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public MissionApiServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MissionApiService get() {
        // A Retrofit is fetched from its provider each time get() runs.
        return provideMissionApiService(module, retrofitProvider.get());
    }

    public static MissionApiServiceFactory create(ApiModule module,
                                                  Provider<Retrofit> retrofitProvider) {
        return new MissionApiServiceFactory(module, retrofitProvider);
    }

    public static MissionApiService provideMissionApiService(ApiModule instance,
                                                             Retrofit retrofit) {
        return Preconditions.checkNotNull(instance.provideMissionApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
