/*
 * A Provider that builds an ObserveGiveAwayBanner from a CampaignModel, a CampaignRepository and a
 * DateUtils. Each get call fetches all three from their providers and passes them to the
 * constructor. create wraps the providers, and newInstance skips them.
 */
package giveaway;

import app.core.DateUtils;
import app.stepup.prefs.CampaignRepository;
import javax.inject.Provider;
import jp.co.belvarix.fxdemo.data.database.CampaignModel;

public final class ScreenFactory implements Provider<ObserveGiveAwayBanner> {
  private final Provider<CampaignModel> modelProvider;

  private final Provider<CampaignRepository> apiProvider;

  private final Provider<DateUtils> configProvider;

  public ScreenFactory(Provider<CampaignModel> modelProvider,
      Provider<CampaignRepository> apiProvider, Provider<DateUtils> configProvider) {
    this.modelProvider = modelProvider;
    this.apiProvider = apiProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ObserveGiveAwayBanner get() {
    // Fetches in model, repository, date utils order, matching the ObserveGiveAwayBanner
    // constructor's parameters.
    return newInstance(modelProvider.get(), apiProvider.get(), configProvider.get());
  }

  public static ScreenFactory create(Provider<CampaignModel> modelProvider,
      Provider<CampaignRepository> apiProvider, Provider<DateUtils> configProvider) {
    return new ScreenFactory(modelProvider, apiProvider, configProvider);
  }

  /**
   * Builds the banner object from given values, with no provider involved.
   */
  public static ObserveGiveAwayBanner newInstance(CampaignModel rateModel,
      CampaignRepository rateStore, DateUtils resourceProvider) {
    return new ObserveGiveAwayBanner(rateModel, rateStore, resourceProvider);
  }
}
