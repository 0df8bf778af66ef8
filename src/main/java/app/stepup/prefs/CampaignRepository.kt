/*
 * Keeps per-campaign giveaway progress in a Preferences DataStore, keyed by the campaign row that
 * the database holds for a given type. The observers combine the DataStore stream with the DAO's
 * campaign flow, so they re-emit when either side changes and always read the keys of the campaign
 * stored now. The writers switch to the IO dispatcher, take the current campaign once with first()
 * and then change the values inside a single edit. Because each key includes the campaign's start
 * and condition, replacing the stored campaign makes every reader fall back to its default, while
 * the old entries stay in the file.
 */
package app.stepup.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.campaign2.EventPhase
import jp.co.belvarix.fxdemo.data.database.Campaign
import jp.co.belvarix.fxdemo.data.database.CampaignDao
import jp.co.belvarix.fxdemo.data.database.CampaignType
import jp.co.belvarix.fxdemo.data.database.DatabaseClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Every method takes only a CampaignType and resolves the matching campaign itself, so callers
 * never build keys.
 */
class CampaignRepository(private val context: Context) {

    companion object {
        /**
         * The delegate lives in the companion, so one DataStore serves every repository instance
         * and all of them read and write the same "campaign_preferences" file.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "campaign_preferences")
    }

    /**
     * Fetched from DatabaseClient on each call rather than held in a field.
     */
    private fun getCampaignDao() : CampaignDao {
        return DatabaseClient.getInstance(context).campaignDao
    }

    /**
     * The suffix has the form "start:condition:". The campaign type is not part of it, so two
     * campaigns with the same start and condition share all their stored values. With no campaign
     * there is no suffix, and every type with a missing campaign lands on the same bare keys.
     */
    private fun formatCampaignKey(campaign: Campaign?): String {
        return if(campaign != null) "${campaign.start}:${campaign.condition}:" else ""
    }

    fun observeGiveAwayState(campaignType: CampaignType): Flow<EventPhase> {
        val campaignDao = getCampaignDao()
        return  context.dataStore.data
            .combine(campaignDao.getCampaign(campaignType)){ preferences, campaign ->
                    val key = intPreferencesKey("GIVE_AWAY_CAMPAIGN_STATE_${formatCampaignKey(campaign)}")
                    // A campaign with nothing stored yet reports EVENT_CLOSED.
                    val value = preferences[key] ?: EventPhase.EVENT_CLOSED.value
                    EventPhase.fromValue(value)
            }
    }

    fun observeProgressCount(campaignType: CampaignType) : Flow<Int> {
        val campaignDao = getCampaignDao()
        return context.dataStore.data
            .combine(campaignDao.getCampaign(campaignType)){preferences, campaign ->
                val key = intPreferencesKey("GIVE_AWAY_CAMPAIGN_PROGRESS_COUNT_${formatCampaignKey(campaign)}")
                // A missing count reads as 0, so a newly stored campaign begins its progress from
                // zero.
                preferences[key] ?: 0
            }
    }

    suspend fun incrementProgressCount(campaignType: CampaignType) {
        withContext(kotlinx.coroutines.Dispatchers.IO) {
            val campaignDao = getCampaignDao()
            // One increment against the key of the campaign stored now.
            campaignDao.getCampaign(campaignType).first().let { campaign ->
                context.dataStore.edit { preferences ->
                    val key = intPreferencesKey("GIVE_AWAY_CAMPAIGN_PROGRESS_COUNT_${formatCampaignKey(campaign)}")
                    // The read and the write happen in one edit transaction, so two concurrent
                    // increments each add one instead of overwriting each other.
                    val current = preferences[key] ?: 0
                    preferences[key] = current + 1
                }
            }
        }
    }

    fun observeIconHidden(campaignType: CampaignType) : Flow<Boolean> {
        val campaignDao = getCampaignDao()
        return context.dataStore.data
            .combine(campaignDao.getCampaign(campaignType)){preferences, campaign ->
                val countKey = intPreferencesKey("GIVE_AWAY_CAMPAIGN_PROGRESS_COUNT_${formatCampaignKey(campaign)}")
                val count = preferences[countKey] ?: 0
                // With no campaign, or a numberOfTimes of 0, the count is always at least
                // numberOfTimes, so the eligible key is chosen.
                val  numberOfTimes = campaign?.numberOfTimes ?: 0
                // The hide flag is kept separately for the eligible and the ineligible icon
                val eligibilityKey = if (count >= numberOfTimes) "GIVE_AWAY_CAMPAIGN_ELIGIBLE_ICON_HIDE_${formatCampaignKey(campaign)}" else "GIVE_AWAY_CAMPAIGN_INELIGIBLE_ICON_HIDE_${formatCampaignKey(campaign)}"
                // Example: with numberOfTimes 3 and a count of 2, the ineligible flag is read.
                // After the third increment the count becomes 3 and the eligible flag is read
                // instead; it starts as false, so the icon shows again even if it was hidden
                // before.
                preferences[booleanPreferencesKey(eligibilityKey)] ?: false
            }
    }

    fun observeGiveAwayActive(campaignType: CampaignType) : Flow<Boolean> {
        val campaignDao = getCampaignDao()
        return context.dataStore.data
            .combine(campaignDao.getCampaign(campaignType)){preferences, campaign ->true}
    }

    suspend fun setGiveAwayState(campaignType: CampaignType, phase: EventPhase) {
        withContext(kotlinx.coroutines.Dispatchers.IO) {
            val campaignDao = getCampaignDao()
            campaignDao.getCampaign(campaignType).first().let { campaign ->
                context.dataStore.edit { preferences ->
                    val key = intPreferencesKey("GIVE_AWAY_CAMPAIGN_STATE_${formatCampaignKey(campaign)}")
                    // The phase is stored as its ordinal, while the reader in observeGiveAwayState
                    // decodes it with EventPhase.fromValue.
                    preferences[key] = phase.ordinal
                }
            }
        }
    }

    suspend fun setIconHidden(campaignType: CampaignType, hidden: Boolean) {
        withContext(kotlinx.coroutines.Dispatchers.IO) {
            val campaignDao = getCampaignDao()
            campaignDao.getCampaign(campaignType).first().let { campaign ->
                context.dataStore.edit { preferences ->
                    val countKey = intPreferencesKey("GIVE_AWAY_CAMPAIGN_PROGRESS_COUNT_${formatCampaignKey(campaign)}")
                    // The count is read inside the same edit, so the choice of key matches the
                    // stored count at the moment of the write.
                    val count = preferences[countKey] ?: 0
                    val numberOfTimes = campaign?.numberOfTimes ?: 0
                    // This picks the same key as observeIconHidden, so the flag is written for
                    // whichever icon is showing at the time of the call.
                    val eligibilityKey = if (count >= numberOfTimes) "GIVE_AWAY_CAMPAIGN_ELIGIBLE_ICON_HIDE_${formatCampaignKey(campaign)}" else "GIVE_AWAY_CAMPAIGN_INELIGIBLE_ICON_HIDE_${formatCampaignKey(campaign)}"
                    preferences[booleanPreferencesKey(eligibilityKey)] = hidden
                }
            }
        }
    }

    suspend fun setDialogShown(campaignType: CampaignType, shown: Boolean) {
        withContext(kotlinx.coroutines.Dispatchers.IO) {
            val campaignDao = getCampaignDao()
            campaignDao.getCampaign(campaignType).first().let { campaign ->
                context.dataStore.edit { preferences ->
                    val key = booleanPreferencesKey("IS_GIVE_AWAY_ELIGIBLE_DIALOG_SHOWN_${formatCampaignKey(campaign)}")
                    // The flag is kept per campaign key, so a newly stored campaign starts without
                    // it.
                    preferences[key] = shown
                }
            }
        }
    }
}
