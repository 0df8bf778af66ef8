/*
 * Provider that creates the MemberApiService by taking a Retrofit from retrofitProvider and
 * handing it to ApiModule.provideMemberApi. The static provideMemberApi does the same for a caller
 * holding a Retrofit. A null service becomes a NullPointerException with the message shown.
 */
package app.di;

import app.remote.MemberApiService;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class MemberApiFactory implements Provider<MemberApiService> {
    private final ApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public MemberApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public MemberApiService get() {
        // The Retrofit is requested on every get().
        return provideMemberApi(module, retrofitProvider.get());
    }

    public static MemberApiFactory create(ApiModule module,
                                          Provider<Retrofit> retrofitProvider) {
        return new MemberApiFactory(module, retrofitProvider);
    }

    public static MemberApiService provideMemberApi(ApiModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNull(instance.provideMemberApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }
}
