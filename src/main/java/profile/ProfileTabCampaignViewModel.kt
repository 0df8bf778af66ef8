/*
 * Turns a campaign's completed state into a one-time UI event. observeCampaignState reads the
 * current MissionState once and, for a Mission or Result with all missions completed, passes its
 * dialog data to dispatchCampaign, which checks a per-campaign preference flag, sends the event
 * through the channel behind events, then sets the flag.
 */
package profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mission.MissionState
import app.stepup.prefs.UserPreferencesRepository
import event.MissionEvent
import jp.co.belvarix.fxdemo.data.database.ProfileTabCampaignModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import tab.MissionTab

class ProfileTabCampaignViewModel(
    private val profileTabCampaignModel: ProfileTabCampaignModel,
    private val userPreferences: UserPreferencesRepository
) :
    ViewModel() {

    private val campaignState: Flow<MissionState?> = profileTabCampaignModel.getCampaignState()

    /**
     * Rendezvous channel: send suspends until a collector of events receives, so nothing is
     * buffered while no one collects.
     */
    private val eventChannel: Channel<MissionEvent> = Channel()
    val events: Flow<MissionEvent?> = eventChannel.receiveAsFlow()
    fun getCampaignState(): Flow<MissionState?> {
        return campaignState
    }

    fun observeCampaignState() {
        viewModelScope.launch {
            // first() takes only the current state, so later state changes are not seen by this
            // call; a null state does nothing.
            val campaignMissionState = profileTabCampaignModel.getCampaignState().first()
            campaignMissionState?.let {
                when (it) {
                    is MissionState.Mission -> {
                        if (it.missionDialogUi.isAllMissionCompleted) {
                            dispatchCampaign(
                                it.missionDialogUi.campaignName,
                                it.missionDialogUi.popupFinishImgUrl,
                                it.missionDialogUi.winIcon,
                            )
                        }
                    }

                    is MissionState.Result -> {
                        // Result is handled like Mission; any other state never dispatches.
                        if (it.missionDialogUi.isAllMissionCompleted) {
                            dispatchCampaign(
                                it.missionDialogUi.campaignName,
                                it.missionDialogUi.popupFinishImgUrl,
                                it.missionDialogUi.winIcon,
                            )
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    // Sends the completion event once per campaign, then remembers it in the preferences
    private suspend fun dispatchCampaign(
        campaignName: String,
        bgImageUrl: String,
        winIcon: String
    ) {
        // A true flag means the event was already sent for this campaign name, so it is skipped.
        if (userPreferences.readString(campaignName)) return
        eventChannel.send(
            MissionEvent.Completed(
                MissionTab.AllMissionCompleted(
                    bgImageUrl,
                    campaignName,
                    winIcon
                )
            )
        )
        // Written only after send returns; if the coroutine is cancelled while waiting for a
        // receiver, the flag stays unset and the event can fire later.
        userPreferences.updateStringFlag(campaignName, true)
    }
}
