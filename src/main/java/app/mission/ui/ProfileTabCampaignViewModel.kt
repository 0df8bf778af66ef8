/*
 * Exposes two streams. uiState is a StateFlow that restarts
 * profileTabCampaignModel.getCampaignState() whenever retryCount changes. event carries one-shot
 * navigation events read from a channel. onRetryClicked bumps the counter, so flatMapLatest
 * cancels the running state collection and starts a new one. onMissionClicked logs the tap with
 * its number, maps the mission's route type to a tab or sub-page event, and sends that event from
 * viewModelScope.
 */
package app.mission.ui

import analytics.AnalyticsLogger
import analytics.UiElementId
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mission.MissionListItemUi
import app.mission.MissionRouteType
import app.mission.MissionState
import event.MissionEvent
import jp.co.belvarix.fxdemo.data.database.ProfileTabCampaignModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tab.MainTab
import tab.ProfileEntryType

/**
 * View model of the mission page (MissionFragment): the campaign state of the profile tab and the
 * navigation events of a tapped mission.
 */
class ProfileTabCampaignViewModel(
    private val profileTabCampaignModel: ProfileTabCampaignModel,
    private val analyticsService: AnalyticsLogger,
) : ViewModel() {

    /** Unbuffered: each event reaches one collector only. */
    private val eventChannel = Channel<MissionEvent>()
    /**
     * A send suspends in its launched coroutine until the UI collects, so an event waits through a
     * short gap in collection instead of being dropped.
     */
    val event: Flow<MissionEvent> = eventChannel.receiveAsFlow()

    /** Each retry starts a new collection of the campaign state. */
    private val retryCount = MutableStateFlow(0)

    /**
     * WhileSubscribed with no timeout stops the upstream when the last collector leaves and starts
     * getCampaignState again on the next subscription. Idle is the value until the first state
     * arrives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val uiState: StateFlow<MissionState> =
        retryCount.flatMapLatest { profileTabCampaignModel.getCampaignState() }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), MissionState.Idle.INSTANCE)

    /** number is the 1-based position of the mission in the list. */
    fun onMissionClicked(mission: MissionListItemUi, number: Int) {
        analyticsService.logButtonFormatted(UiElementId.PROFILE_TAB_CAMPAIGN_MISSION_ITEM, number.toString())
        // Any route type other than these four returns early and sends nothing, even though the
        // tap has already been logged.
        val event = when (mission.missionRouteType) {
            MissionRouteType.TRADE -> MissionEvent.MedalUnlocked(MainTab.TRADE)
            MissionRouteType.STUDY -> MissionEvent.MedalUnlocked(MainTab.STUDY)
            MissionRouteType.STEP_UP -> MissionEvent.NavigateToSubPage(ProfileEntryType.STEP_UP)
            MissionRouteType.SETTING -> MissionEvent.NavigateToSubPage(ProfileEntryType.PROFILE_SETTING)
            else -> return
        }
        viewModelScope.launch { eventChannel.send(event) }
    }

    fun onRetryClicked() {
        // MutableStateFlow ignores a value equal to the current one, so incrementing, for example
        // from 0 to 1, always gives flatMapLatest a new value to restart on.
        retryCount.value = retryCount.value + 1
    }
}
