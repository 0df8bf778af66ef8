/*
 * Provider that yields a LearningApiService. It draws a Retrofit from retrofitProvider and passes
 * it to ApiModule.provideLearningApiService, which creates the service interface implementation.
 * The static provideLearningApiService repeats this step for a caller holding a Retrofit. A null
 * service is converted into a NullPointerException.
 */
package app.di;

import app.remote.LearningApiService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class LearningApiServiceFactory implements Provider<LearningApiService> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public LearningApiServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public LearningApiService get() {
        // Each get() asks retrofitProvider for a Retrofit before creating the service.
        return provideLearningApiService(module, retrofitProvider.get());
    }

    public static LearningApiServiceFactory create(ApiModule module,
                                                   Provider<Retrofit> retrofitProvider) {
        return new LearningApiServiceFactory(module, retrofitProvider);
    }

    public static LearningApiService provideLearningApiService(ApiModule instance,
                                                               Retrofit retrofit) {
        return Preconditions.checkNotNull(instance.provideLearningApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
