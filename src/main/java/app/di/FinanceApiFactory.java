/*
 * Provider that creates the FinanceApiService by taking a Retrofit from retrofitProvider and
 * passing it to ApiModule.provideFinanceApi. The static provideFinanceApi performs the same step
 * for callers that already hold a Retrofit. A null service is turned into a NullPointerException
 * with the message shown.
 */
package app.di;

import app.remote.FinanceApiService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class FinanceApiFactory implements Provider<FinanceApiService> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public FinanceApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public FinanceApiService get() {
        // The Retrofit is requested from its provider on every get().
        return provideFinanceApi(module, retrofitProvider.get());
    }

    public static FinanceApiFactory create(ApiModule module,
                                           Provider<Retrofit> retrofitProvider) {
        return new FinanceApiFactory(module, retrofitProvider);
    }

    public static FinanceApiService provideFinanceApi(ApiModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(instance.provideFinanceApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
