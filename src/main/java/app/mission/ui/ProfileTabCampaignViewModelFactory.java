/*
 * Supplies a new ProfileTabCampaignViewModel on each get, pulling a ProfileTabCampaignModel and an
 * AnalyticsLogger from the two providers given at construction. The static create and newInstance
 * let callers build the factory, or the view model directly from ready dependencies.
 */
package app.mission.ui;

import javax.inject.Provider;

import analytics.AnalyticsLogger;

import jp.co.belvarix.fxdemo.data.database.ProfileTabCampaignModel;

public final class ProfileTabCampaignViewModelFactory implements Provider {

    private final Provider modelProvider;
    /**
     * Despite its name, this provider supplies the AnalyticsLogger, which is the second
     * constructor argument.
     */
    private final Provider repositoryProvider;

    public ProfileTabCampaignViewModelFactory(Provider provider, Provider provider2) {
        this.modelProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static ProfileTabCampaignViewModelFactory create(Provider provider, Provider provider2) {
        return new ProfileTabCampaignViewModelFactory(provider, provider2);
    }

    public static ProfileTabCampaignViewModel newInstance(ProfileTabCampaignModel profileTabCampaignModel, AnalyticsLogger analyticsLogger) {
        return new ProfileTabCampaignViewModel(profileTabCampaignModel, analyticsLogger);
    }

    @Override
    public ProfileTabCampaignViewModel get() {
        // Both providers are asked again on every get, so whether the model and logger are shared
        // is decided by those providers, not here.
        Object model = modelProvider.get();
        ProfileTabCampaignModel profileTabCampaignModel = (ProfileTabCampaignModel) model;
        Object logger = repositoryProvider.get();
        return newInstance(profileTabCampaignModel, (AnalyticsLogger) logger);
    }
}
