package jp.co.belvarix.fxdemo.data.database;

import e8.a_2;

/**
 * Dependency-injection factory that builds a new CampaignModel on every get(), pulling the DAO
 * from its provider at that moment.
 */
public final class CampaignModel_Factory implements a_2 {
    private final a_2 campaignDaoProvider;

    public CampaignModel_Factory(a_2 campaignDaoProvider) {
        this.campaignDaoProvider = campaignDaoProvider;
    }

    public static CampaignModel_Factory create(a_2 provider) {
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
