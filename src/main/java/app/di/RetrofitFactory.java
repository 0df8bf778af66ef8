/*
 * Provider in this package that asks ApiModule.provideRetrofit for a Retrofit. That method
 * delegates to app.util.RetrofitFactory, a different class with the same simple name. A null
 * Retrofit is rejected with a NullPointerException before any service factory can use it.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class RetrofitFactory implements Provider<Retrofit> {
    private final ApiModule module;

    public RetrofitFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public Retrofit get() {
        return provideRetrofit(module);
    }

    public static RetrofitFactory create(ApiModule module) {
        return new RetrofitFactory(module);
    }

    public static Retrofit provideRetrofit(ApiModule instance) {
        return Preconditions.checkNotNull(instance.provideRetrofit(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
