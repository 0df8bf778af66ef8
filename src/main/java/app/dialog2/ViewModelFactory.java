/*
 * Provider that creates a new QuickModeRankingViewModel on each get, taking the GameRepository
 * from the wrapped provider at that moment. The static of and newInstance build the factory and
 * the view model directly.
 */
package app.dialog2;

import app.remote.GameRepository;

import javax.inject.Provider;

public final class ViewModelFactory implements Provider {
    private final Provider gameRepositoryProvider;

    public ViewModelFactory(Provider gameRepositoryProvider) {
        this.gameRepositoryProvider = gameRepositoryProvider;
    }

    public QuickModeRankingViewModel get() {
        // Every call returns a new view model and asks the wrapped provider for a repository
        // again.
        return ViewModelFactory.newInstance((GameRepository)this.gameRepositoryProvider.get());
    }

    public static ViewModelFactory of(Provider gameRepositoryProvider) {
        return new ViewModelFactory(gameRepositoryProvider);
    }

    public static QuickModeRankingViewModel newInstance(GameRepository gameApiCallProvider) {
        return new QuickModeRankingViewModel(gameApiCallProvider);
    }
}
