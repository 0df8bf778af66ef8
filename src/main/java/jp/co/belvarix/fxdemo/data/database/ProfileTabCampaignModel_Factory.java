/*
 * Builds a new ProfileTabCampaignModel on each get call, pulling a DatabaseClient and then a
 * DateUtils from the two injected providers; the static create and newInstance let callers make
 * the factory or the model directly.
 */
package jp.co.belvarix.fxdemo.data.database;

import javax.inject.Provider;

import app.core.DateUtils;

public final class ProfileTabCampaignModel_Factory implements Provider {
    private final Provider databaseClientProvider;
    private final Provider dateTimeUtilsProvider;

    public ProfileTabCampaignModel_Factory(Provider databaseClientProvider, Provider dateUtilsProvider) {
        this.databaseClientProvider = databaseClientProvider;
        this.dateTimeUtilsProvider = dateUtilsProvider;
    }

    public static ProfileTabCampaignModel_Factory create(Provider databaseClientProvider, Provider dateUtilsProvider) {
        return new ProfileTabCampaignModel_Factory(databaseClientProvider, dateUtilsProvider);
    }

    public static ProfileTabCampaignModel newInstance(DatabaseClient databaseClient, DateUtils dateUtils) {
        return new ProfileTabCampaignModel(databaseClient, dateUtils);
    }

    @Override
    public ProfileTabCampaignModel get() {
        // Each call asks both providers again, and the casts throw ClassCastException if a
        // provider supplies an object of another type.
        return newInstance((DatabaseClient) this.databaseClientProvider.get(), (DateUtils) this.dateTimeUtilsProvider.get());
    }
}
