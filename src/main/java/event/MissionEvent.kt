/*
 * Closed set of screen events. The data classes compare by their single field.
 */
package event

import tab.MainTab
import tab.MissionTab
import tab.ProfileEntryType

/**
 * One-off events of the mission and campaign screens, sent through a channel and handled once by
 * the screen that collects them.
 */
interface MissionEvent {
    data class Tab(val tab: MissionTab) : MissionEvent

    data class Completed(val tab: MissionTab) : MissionEvent

    data class MedalUnlocked(val medal: MainTab) : MissionEvent

    data class NavigateToSubPage(val destination: ProfileEntryType) : MissionEvent

    data class OpenUrl(val url: String) : MissionEvent

    /**
     * NoOp is an object, so every no-op event is the same instance and equal to itself.
     */
    object NoOp : MissionEvent
}
