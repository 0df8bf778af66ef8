/*
 * A Provider that builds a new GetGiveAwayEventStateUseCase on every get call, from one
 * CampaignModel and one DateUtils taken from its two providers. The static create and newInstance
 * methods let callers build either the factory or the use case directly.
 */
package giveaway;

import app.core.DateUtils;
import javax.inject.Provider;
import jp.co.belvarix.fxdemo.data.database.CampaignModel;

public final class ModelFactory implements Provider<GetGiveAwayEventStateUseCase> {
  private final Provider<CampaignModel> modelProvider;

  private final Provider<DateUtils> apiProvider;

  public ModelFactory(Provider<CampaignModel> modelProvider, Provider<DateUtils> apiProvider) {
    this.modelProvider = modelProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public GetGiveAwayEventStateUseCase get() {
    // Asks both providers again on each call, so whether the dependencies are shared depends on
    // how those providers are scoped.
    return newInstance(modelProvider.get(), apiProvider.get());
  }

  public static ModelFactory create(Provider<CampaignModel> modelProvider,
      Provider<DateUtils> apiProvider) {
    return new ModelFactory(modelProvider, apiProvider);
  }

  public static GetGiveAwayEventStateUseCase newInstance(CampaignModel rateModel,
      DateUtils dateUtils) {
    return new GetGiveAwayEventStateUseCase(rateModel, dateUtils);
  }
}
