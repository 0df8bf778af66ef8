/*
 * Loads study progress for a screen and publishes it through a StateFlow. When the study is
 * finished, it runs one-time actions guarded by a "CompleteAllPush" flag in the "defaults"
 * preferences: it tracks an event, schedules a notification and shows a promo after a delay. When
 * appSharedPref reports the unlock has not been sent, it calls the dialog's showIfNeeded, whose
 * callback sets a pair value and emits a one-shot signal on updateProgressFlow.
 */
package app.article2

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di3.PendingCurrencyDialog
import app.di3.ReadStatsLoader
import app.mission.MissionObjective
import app.profile2.AlarmScheduler
import app.profile2.MemberStore
import app.profile2.TradePanel
import app.stepup.prefs.AppSharedPreferences
import app.study.StudyProgress
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import profile.mission.MissionProgressUpdateUseCase
import java.util.Timer
import java.util.TimerTask

class StudyProgressViewModel(
    private val profileTabMissionProgressUpdateUseCase: MissionProgressUpdateUseCase,
    private val appSharedPref: AppSharedPreferences,
    private val sendTurkeyCurrencyUnlockedToServer: PendingCurrencyDialog,
    private val calculateStudyProgressUseCase: ReadStatsLoader,
) : ViewModel() {

    /**
     * Default Channel capacity is rendezvous, so send suspends until a collector of
     * updateProgressFlow receives; receiveAsFlow delivers each signal to only one collector.
     */
    private val updateProgressChannel = Channel<Unit>()

    val updateProgressFlow = updateProgressChannel.receiveAsFlow()

    private val _progressFlow = MutableStateFlow(StudyProgress())
    val studyProgressState: StateFlow<StudyProgress> = _progressFlow

    fun loadProgress(context: Context) {
        viewModelScope.launch {
            val studyProgress = calculateStudyProgressUseCase.loadStats()

            val sharedPrefs = context.getSharedPreferences("defaults", Context.MODE_PRIVATE)
            val prefsEditor = sharedPrefs.edit()
            if (studyProgress.isFinished) {
                // The flag is saved before the one-time actions run, so later loads skip them even
                // if these actions fail.
                if (!sharedPrefs.getBoolean("CompleteAllPush", false)) {
                    prefsEditor.putBoolean("CompleteAllPush", true)
                    prefsEditor.apply()

                    val event = AdjustEvent("wv1btd")
                    Adjust.trackEvent(event)

                    AlarmScheduler.getInstance().scheduleNotification(
                        MemberStore.noticeText12, MemberStore.noticeText5,
                        3600,
                        10005,
                    )

                    withContext(Dispatchers.Main) {
                        // The timer is created on the main dispatcher, but the TimerTask runs on
                        // the Timer's own thread after 3000 ms.
                        val timer = Timer()
                        timer.schedule(object : TimerTask() {
                            override fun run() {
                                TradePanel.getInstance().showPromo("nyumon100", 0)
                            }
                        }, 3000L)
                    }
                }

                if (!appSharedPref.isTurkeyPairUnlockedSent()) {
                    unlockTurkeyCurrency()
                }
            }
            profileTabMissionProgressUpdateUseCase.updateMissionProgress(
                MissionObjective.FINISH_STUDY,
                studyProgress.percent
            )
            // Published last, after the mission update call, so collectors see only the fully
            // processed progress.
            _progressFlow.value = studyProgress
        }
    }

    private fun unlockTurkeyCurrency() {
        // The callback sends from a new coroutine, so the rendezvous send does not block the
        // caller while no collector is ready.
        sendTurkeyCurrencyUnlockedToServer.showIfNeeded {
            val memberStore = MemberStore.getInstance()
            memberStore.setConvPair2(1)
            viewModelScope.launch {
                updateProgressChannel.send(Unit)
            }
        }
    }
}
