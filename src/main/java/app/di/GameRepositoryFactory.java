/*
 * Provider that builds a GameRepository in two steps. It pulls a GameApiService from
 * gameApiServiceProvider, then ApiModule.provideGameRepository wraps it in a new repository.
 * Because the module constructs afresh each time, every get() yields a separate repository. The
 * static method does the wrapping for a caller that already has a service, and a null result
 * raises a NullPointerException.
 */
package app.di;

import app.remote.GameApiService;
import app.remote.GameRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GameRepositoryFactory implements Provider<GameRepository> {
    private final ApiModule module;

    private final Provider<GameApiService> gameApiServiceProvider;

    public GameRepositoryFactory(ApiModule module,
                                 Provider<GameApiService> gameApiServiceProvider) {
        this.module = module;
        this.gameApiServiceProvider = gameApiServiceProvider;
    }

    @Override
    public GameRepository get() {
        return provideGameRepository(module, gameApiServiceProvider.get());
    }

    public static GameRepositoryFactory create(ApiModule module,
                                               Provider<GameApiService> gameApiServiceProvider) {
        return new GameRepositoryFactory(module, gameApiServiceProvider);
    }

    public static GameRepository provideGameRepository(ApiModule instance,
                                                       GameApiService gameApiService) {
        return Preconditions.checkNotNull(instance.provideGameRepository(gameApiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
