package app.dialog2;

import e8.a_2;

import app.remote.GameRepository;

/**
 * Provider that builds a new PlayResultViewModel from a GameRepository each time get() is called.
 */
public final class PlayResultViewModelFactory implements a_2 {
    private final a_2 provider;

    public PlayResultViewModelFactory(a_2 provider) {
        this.provider = provider;
    }

    public static PlayResultViewModelFactory create(a_2 provider) {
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
