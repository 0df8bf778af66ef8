/*
 * A Provider that builds an ObserveGiveAwayCampaign from a CampaignModel, a CampaignRepository and
 * a DateUtils. Each get call asks all three providers, in field order, and passes the results to
 * the constructor. create wraps the providers, and newInstance takes the values directly.
 */
package giveaway;

import app.core.DateUtils;
import app.stepup.prefs.CampaignRepository;
import javax.inject.Provider;
import jp.co.belvarix.fxdemo.data.database.CampaignModel;

public final class PresenterFactory implements Provider<ObserveGiveAwayCampaign> {
  private final Provider<CampaignModel> modelProvider;

  private final Provider<CampaignRepository> rateProvider;

  private final Provider<DateUtils> configProvider;

  public PresenterFactory(Provider<CampaignModel> modelProvider,
      Provider<CampaignRepository> rateProvider, Provider<DateUtils> configProvider) {
    this.modelProvider = modelProvider;
    this.rateProvider = rateProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ObserveGiveAwayCampaign get() {
    // The argument order must match the ObserveGiveAwayCampaign constructor: model, then
    // repository, then date utils.
    return newInstance(modelProvider.get(), rateProvider.get(), configProvider.get());
  }

  public static PresenterFactory create(Provider<CampaignModel> modelProvider,
      Provider<CampaignRepository> rateProvider, Provider<DateUtils> configProvider) {
    return new PresenterFactory(modelProvider, rateProvider, configProvider);
  }

  /**
   * Builds the object from given values, with no provider involved.
   */
  public static ObserveGiveAwayCampaign newInstance(CampaignModel model,
      CampaignRepository rateStore, DateUtils resourceProvider) {
    return new ObserveGiveAwayCampaign(model, rateStore, resourceProvider);
  }
}
