/*
 * Supplies PlayResultViewModel instances for injection. Each get() pulls a GameRepository from the
 * wrapped provider and builds a new view model, so nothing is cached. The raw provider's value is
 * cast, so any other type fails inside get().
 */
package app.dialog2;

import javax.inject.Provider;

import app.remote.GameRepository;

public final class PlayResultViewModelFactory implements Provider {
    private final Provider provider;

    public PlayResultViewModelFactory(Provider provider) {
        this.provider = provider;
    }

    public static PlayResultViewModelFactory create(Provider provider) {
        return new PlayResultViewModelFactory(provider);
    }

    public static PlayResultViewModel newInstance(GameRepository gameRepository) {
        return new PlayResultViewModel(gameRepository);
    }

    @Override
    public PlayResultViewModel get() {
        return newInstance((GameRepository) this.provider.get());
    }
}
