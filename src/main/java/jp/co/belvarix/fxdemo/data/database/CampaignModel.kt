/*
 * Wraps CampaignDao. Reads pass straight through, while insert suspends and runs the DAO write on
 * the IO dispatcher.
 */
package jp.co.belvarix.fxdemo.data.database

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CampaignModel(private val campaignDao: CampaignDao) {
    fun getCampaign(campaignType: CampaignType) = campaignDao.getCampaign(campaignType)

    suspend fun insert(campaign: Campaign) {
        // This lets insert be called from the main thread while the blocking write runs on an IO
        // thread.
        withContext(Dispatchers.IO) {
            campaignDao.insert(campaign)
        }
    }
}
