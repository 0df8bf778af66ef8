/*
 * Declares campaign lookups by CampaignType, one returning a Flow and one returning a Campaign
 * directly.
 */
package jp.co.belvarix.fxdemo.data.database;

import kotlinx.coroutines.flow.Flow;

public interface CampaignDao {
    void insert(Campaign campaign);

    Flow<Campaign> getCampaign(CampaignType type);

    Campaign getCampaign2(CampaignType type);
}
