/*
 * Provider that builds ProfileTabCampaignViewModel from two providers, a campaign model and a user
 * preferences repository. get pulls a new value from each provider and passes them to newInstance
 * in that order. create wraps the two providers, and newInstance builds the ViewModel directly
 * from ready values.
 */
package profile;

import javax.inject.Provider;

import jp.co.belvarix.fxdemo.data.database.ProfileTabCampaignModel;

import app.stepup.prefs.UserPreferencesRepository;

public final class ProfileTabCampaignViewModelFactory implements Provider<ProfileTabCampaignViewModel> {
  private final Provider<ProfileTabCampaignModel> modelProvider;

  private final Provider<UserPreferencesRepository> campaignProvider;

  public ProfileTabCampaignViewModelFactory(Provider<ProfileTabCampaignModel> modelProvider,
      Provider<UserPreferencesRepository> campaignProvider) {
    this.modelProvider = modelProvider;
    this.campaignProvider = campaignProvider;
  }

  @Override
  public ProfileTabCampaignViewModel get() {
    // Both providers are asked on every call, so a new ViewModel gets whatever instances their
    // scopes supply.
    return newInstance(modelProvider.get(), campaignProvider.get());
  }

  public static ProfileTabCampaignViewModelFactory create(
      Provider<ProfileTabCampaignModel> modelProvider,
      Provider<UserPreferencesRepository> campaignProvider) {
    return new ProfileTabCampaignViewModelFactory(modelProvider, campaignProvider);
  }

  public static ProfileTabCampaignViewModel newInstance(ProfileTabCampaignModel model,
      UserPreferencesRepository campaignProvider) {
    return new ProfileTabCampaignViewModel(model, campaignProvider);
  }
}
