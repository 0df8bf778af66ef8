/*
 * Combines the static medal catalogue with the unlock table and per-chart-type read flags kept in
 * preferences. Each public call launches its own coroutine on the main dispatcher in a new scope,
 * so nothing cancels it and the callback runs on the main thread.
 */
package jp.co.belvarix.fxdemo.screen.step_up.use_cases

import app.stepup.prefs.UserPreferencesRepository
import jp.co.belvarix.fxdemo.data.database.StepUpMedalDataRepository
import jp.co.belvarix.fxdemo.data.database.StepUpMedalItem
import jp.co.belvarix.fxdemo.data.database.StepUpMedalUnlockStatusModel
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Step-up medal state for the profile screens: which medals are unlocked, which of them are new
 * (unlocked but not yet opened), and marking a medal's chart type as read. Callbacks run on the
 * main scope.
 */
class StepUpNotificationUseCase(
    private val stepUpMedalUnlockStatusModel: StepUpMedalUnlockStatusModel,
    private val userPreferences: UserPreferencesRepository,
) {
    /**
     * The medal catalogue with isUnlocked from the unlock table and isNew for unlocked medals whose
     * chart type has not been marked read.
     */
    fun getStepUpMedalList(callback: (List<StepUpMedalItem>) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            callback(loadMedalList())
        }
    }

    /**
     * True when at least one unlocked medal is still unread, and false for an empty catalogue.
     */
    fun hasNewMedalNotification(callback: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            callback(loadMedalList().any { it.isNew })
        }
    }

    fun setMedalRead(chartType: StepUpChartType, callback: () -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            userPreferences.setChartAndLevel(chartType)
            callback()
        }
    }

    private suspend fun loadMedalList(): List<StepUpMedalItem> {
        // Only rows flagged as unlocked count, so a stored row with isUnlocked false leaves its
        // medal locked.
        val unlocked = stepUpMedalUnlockStatusModel.getAllUnlockedMedal().filter { it.isUnlocked }
        return StepUpMedalDataRepository.getStepUpMedalList().map { medal ->
            val isUnlocked = unlocked.any {
                // A medal matches only when both its chart type and its difficulty level are
                // equal.
                it.chartType == medal.chartType && it.difficultyLevel == medal.difficultLevel
            }
            // The && skips the preference read for locked medals. The flag is kept per chart type,
            // so marking a type read clears isNew for every level of it.
            val isRead = isUnlocked && userPreferences.readChartLevel(medal.chartType).first()
            medal.copy(isUnlocked = isUnlocked, isNew = isUnlocked && !isRead)
        }
    }
}
