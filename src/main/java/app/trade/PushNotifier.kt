/*
 * Both public entry points share isPremiumEventOpen, which suspends while the stored event is
 * loaded. checkPremiumEvent writes the answer into user preferences, and execute hands it to a
 * caller-supplied callback. Each call launches its own coroutine on the main dispatcher and
 * returns at once, so the result arrives later.
 */
package app.trade

import app.core.DateUtils
import app.stepup.prefs.UserPreferencesRepository
import jp.co.belvarix.fxdemo.data.database.StepUpEventModel
import jp.co.belvarix.fxdemo.data.database.StepUpEventType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Step-up premium event: the premium-stage unlock event stored at login (start and end from the
 * member/auth banners) is open while now lies between its start and end. MainActivity re-checks
 * it every 10 s and TradeFragment shows the step-up button while it is open. Callbacks run on the
 * main scope.
 */
class PushNotifier(
    private val userPreferences: UserPreferencesRepository,
    private val stepUpEventModel: StepUpEventModel,
) {
    private val dateUtils = DateUtils()

    /**
     * Stores whether the event is open now in the premium unlock event flag, so the step-up
     * screens observing it follow the event's start and end while the app stays open.
     */
    fun checkPremiumEvent() {
        // The lookup suspends here, and the preference is written on the main thread once the
        // answer is known.
        CoroutineScope(Dispatchers.Main).launch {
            userPreferences.setPremiumUnlockEvent(isPremiumEventOpen())
        }
    }

    /**
     * The callback is invoked on the main thread after the lookup, never before execute returns.
     */
    fun execute(callback: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            callback(isPremiumEventOpen())
        }
    }

    // No stored event, or unparsable dates, count as closed.
    private suspend fun isPremiumEventOpen(): Boolean {
        val event = stepUpEventModel.getStepUpEvent() ?: return false
        // Both conditions must hold: an event of another type counts as closed even while its
        // dates cover now.
        return event.id == StepUpEventType.PREMIUM_STAGE_UNLOCK_EVENT &&
            dateUtils.isNowInRange(event.start, event.end)
    }
}
