/*
 * Exposes campaign state and preference flows to the UI, and writes preference changes back
 * through coroutines in viewModelScope. checkCampaignStatus skips if today's dialog was already
 * recorded, takes the first campaign state, and only for a Mission sends a Tab event through the
 * channel before recording today as shown.
 */
package app.campaign

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.DateUtils
import app.mission.MissionState
import app.stepup.prefs.ProfileRepository
import app.stepup.prefs.UserPreferencesRepository
import event.MissionEvent
import jp.co.belvarix.fxdemo.data.database.ProfileTabCampaignModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tab.MissionTab

class ProfileTabCampaignViewModel(
    val profileTabCampaignModel: ProfileTabCampaignModel,
    val userPreferences: UserPreferencesRepository,
    val dateTimeUtils: DateUtils,
    val stopLossPreferences: ProfileRepository,
) : ViewModel() {

    /**
     * Unbuffered channel: send suspends until a collector receives, so without a collector today's
     * date is never recorded.
     */
    private val campaignStateChannel = Channel<MissionEvent.Tab>()
    /**
     * receiveAsFlow hands each event to only one collector.
     */
    val campaignStateFlow = campaignStateChannel.receiveAsFlow()

    /**
     * Emits true only while the current campaign state is a Mission.
     */
    val campaignStateMapped = profileTabCampaignModel.getCampaignState().map { it is MissionState.Mission }

    /**
     * Eagerly starts collecting when the view model is built and holds false until the first
     * combined value.
     */
    val combinedEnabledFlow = userPreferences.observeHistory()
        .combine(userPreferences.observeHistory()) { b1, b2 -> b1 && b2 }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val preferenceFlow = userPreferences.observeRankingAbV3()

    /**
     * clearAll completes before refresh starts, since both run in order in one coroutine.
     */
    fun refreshPreferences() {
        viewModelScope.launch {
            userPreferences.clearAll()
            stopLossPreferences.refresh()
        }
    }

    fun setCampaignEnabled(enabled: Boolean) {
        viewModelScope.launch {
            userPreferences.updateFlag(enabled)
        }
    }

    fun setAbTestLogged(enabled: Boolean) {
        viewModelScope.launch {
            userPreferences.setRankingAbV3(enabled)
        }
    }

    fun checkCampaignStatus() {
        viewModelScope.launch {
            val campaignName = dateTimeUtils.getTodayString()
            val campaignShown = userPreferences.isLastShownDailyDialog(campaignName)
            if (campaignShown) return@launch

            // 最新のキャンペーン詳細情報を取得し、状態が有効な場合のみ進行
            val latestCampaign = profileTabCampaignModel.getCampaignState().first() as? MissionState.Mission ?: return@launch

            campaignStateChannel.send(MissionEvent.Tab(MissionTab.DailyC2A(latestCampaign.missionDialogUi.popupStartImgUrl, latestCampaign.missionDialogUi.campaignName)))
            // Recorded only after the event is delivered, so a cancelled send leaves the dialog
            // eligible again.
            userPreferences.setLastShownProfileMissionDialog(campaignName)
        }
    }
}
