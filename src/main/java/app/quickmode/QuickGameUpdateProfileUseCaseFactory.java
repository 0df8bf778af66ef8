/*
 * Dagger factory that builds QuickGameUpdateProfileUseCase from a single repository provider; get
 * resolves the provider and forwards the value to newInstance, which calls the constructor.
 */
package app.quickmode;

import app.remote.GameRepository;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuickGameUpdateProfileUseCaseFactory implements Factory<QuickGameUpdateProfileUseCase> {
  private final Provider<GameRepository> gameApiCallProvider;

  public QuickGameUpdateProfileUseCaseFactory(
      Provider<GameRepository> gameApiCallProvider) {
    this.gameApiCallProvider = gameApiCallProvider;
  }

  /**
   * Reads the provider on every call, so each returned use case gets whatever repository instance
   * the binding supplies.
   */
  @Override
  public QuickGameUpdateProfileUseCase get() {
    return newInstance(gameApiCallProvider.get());
  }

  public static QuickGameUpdateProfileUseCaseFactory create(
      Provider<GameRepository> gameApiCallProvider) {
    return new QuickGameUpdateProfileUseCaseFactory(gameApiCallProvider);
  }

  public static QuickGameUpdateProfileUseCase newInstance(GameRepository gameApiCallProvider) {
    return new QuickGameUpdateProfileUseCase(gameApiCallProvider);
  }
}
