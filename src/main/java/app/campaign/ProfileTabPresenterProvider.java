/*
 * Builds a new ProfileTabCampaignViewModel on each get call by pulling one value from each of four
 * providers and casting it to the matching constructor argument type. create and the constructor
 * only store the providers. newInstance builds the view model directly from ready values.
 */
package app.campaign;

import jp.co.belvarix.fxdemo.data.database.ProfileTabCampaignModel;

import app.core.DateUtils;
import app.stepup.prefs.ProfileRepository;
import app.stepup.prefs.UserPreferencesRepository;

public final class ProfileTabPresenterProvider implements javax.inject.Provider {

    /**
     * These are raw Provider types, so a provider that yields the wrong type fails with a
     * ClassCastException inside get, not when it is stored.
     */
    private final javax.inject.Provider modelProvider, repositoryProvider, sessionProvider, helperProvider;


    public ProfileTabPresenterProvider(javax.inject.Provider modelProvider, javax.inject.Provider repositoryProvider, javax.inject.Provider sessionProvider, javax.inject.Provider helperProvider) {
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
        this.helperProvider = helperProvider;
    }

    public static ProfileTabPresenterProvider create(javax.inject.Provider modelProvider, javax.inject.Provider repositoryProvider, javax.inject.Provider sessionProvider, javax.inject.Provider helperProvider) {
        return new ProfileTabPresenterProvider(modelProvider, repositoryProvider, sessionProvider, helperProvider);
    }

    public static ProfileTabCampaignViewModel newInstance(ProfileTabCampaignModel model, UserPreferencesRepository repository, DateUtils sessionHelper, ProfileRepository profileRepository) {
        return new ProfileTabCampaignViewModel(model, repository, sessionHelper, profileRepository);
    }

    @Override
    public ProfileTabCampaignViewModel get() {
        // Argument order is fixed: sessionProvider must yield DateUtils and helperProvider a
        // ProfileRepository. Nothing here caches, so each call queries all four providers again.
        return newInstance((ProfileTabCampaignModel) modelProvider.get(), (UserPreferencesRepository) repositoryProvider.get(), (DateUtils) sessionProvider.get(), (ProfileRepository) helperProvider.get());
    }
}
