/*
 * A Provider that builds a GiveAwayStateLoader from a CampaignRepository, a DateUtils and a
 * GetGiveAwayEventStateUseCase. Each get call asks all three providers and passes the results to
 * the loader's constructor. The use case comes from a provider too, so a new one may come with
 * every loader. create wraps the providers, and newInstance takes the values directly.
 */
package giveaway;

import app.core.DateUtils;
import app.stepup.prefs.CampaignRepository;
import javax.inject.Provider;

public final class ViewModelFactory implements Provider<GiveAwayStateLoader> {
  private final Provider<CampaignRepository> repoProvider;

  private final Provider<DateUtils> apiProvider;

  private final Provider<GetGiveAwayEventStateUseCase> stateProvider;

  public ViewModelFactory(Provider<CampaignRepository> repoProvider,
      Provider<DateUtils> apiProvider, Provider<GetGiveAwayEventStateUseCase> stateProvider) {
    this.repoProvider = repoProvider;
    this.apiProvider = apiProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public GiveAwayStateLoader get() {
    // Order matters: repository, then date utils, then use case, as the loader constructor
    // expects.
    return newInstance(repoProvider.get(), apiProvider.get(), stateProvider.get());
  }

  public static ViewModelFactory create(Provider<CampaignRepository> repoProvider,
      Provider<DateUtils> apiProvider, Provider<GetGiveAwayEventStateUseCase> stateProvider) {
    return new ViewModelFactory(repoProvider, apiProvider, stateProvider);
  }

  /**
   * Builds the loader from given values, with no provider involved.
   */
  public static GiveAwayStateLoader newInstance(CampaignRepository giveAwayCampaignRepository,
      DateUtils dateUtils, GetGiveAwayEventStateUseCase getGiveAwayEventStateUseCase) {
    return new GiveAwayStateLoader(giveAwayCampaignRepository, dateUtils,
        getGiveAwayEventStateUseCase);
  }
}
