/*
 * Builds a new CampaignModel on each get call from the CampaignDao its provider supplies; create
 * and newInstance are static shortcuts for making the factory or the model directly.
 */
package jp.co.belvarix.fxdemo.data.database;

import javax.inject.Provider;

public final class CampaignModel_Factory implements Provider {
    private final Provider campaignDaoProvider;

    public CampaignModel_Factory(Provider campaignDaoProvider) {
        this.campaignDaoProvider = campaignDaoProvider;
    }

    public static CampaignModel_Factory create(Provider provider) {
        return new CampaignModel_Factory(provider);
    }

    public static CampaignModel newInstance(CampaignDao campaignDao) {
        return new CampaignModel(campaignDao);
    }

    @Override
    public CampaignModel get() {
        return newInstance((CampaignDao) this.campaignDaoProvider.get());
    }
}
