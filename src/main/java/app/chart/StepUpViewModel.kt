/*
 * Turns stored user preferences into flows for the chart screen: one "new" badge flow per
 * indicator, the learning-content-open flag, and lock-dialog data. Each badge flow combines that
 * indicator's stored flag with the open flag, and setPremiumIndicator writes the flag back to
 * false so the badge stops showing. showStepUpLockDialog loads dialog data and sends it into a
 * channel, which is read through getStageListFlow. syncIndicatorLockSetting reads the open flag
 * once and logs the matching screen view.
 */
package app.chart

import analytics.AnalyticsLogger
import analytics.AnalyticsScreen
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.stepup.prefs.UserPreferencesRepository
import jp.co.belvarix.fxdemo.data.database.StepUpLockDialog
import jp.co.belvarix.fxdemo.data.database.StepUpLockDialogModel
import jp.co.belvarix.fxdemo.screen.step_up.use_cases.StepUpGetStageListUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class StepUpViewModel(
    private val userPreferences: UserPreferencesRepository,
    private val stepUpLockDialogModel: StepUpLockDialogModel,
    private val stepUpGetStageListUseCase: StepUpGetStageListUseCase,
    private val analyticsService: AnalyticsLogger,
) : ViewModel() {

    /**
     * Created with the default capacity, so send suspends until a collector of stageListFlow takes
     * the item. With receiveAsFlow, each item reaches only one collector.
     */
    private val channel: Channel<StepUpLockDialog> = Channel()
    private val premiumFlow = userPreferences.observeLearningContentOpen()

    private val stageListFlow = channel.receiveAsFlow()

    /**
     * combine emits only after both sources have emitted, then again on each change. For example,
     * if the Ichimoku flag is true and the open flag is false, the badge is false.
     */
    private val ichimokuBadgeFlow: Flow<Boolean> =
        combine(
            userPreferences.observePremiumIndicator(PremiumIndicatorType.ICHIMOKU),
            userPreferences.observeLearningContentOpen()
        ) { ichimokuFlag, premium ->
            showNewBadge(ichimokuFlag, premium)
        }

    private val macdBadgeFlow: Flow<Boolean> =
        combine(
            userPreferences.observePremiumIndicator(PremiumIndicatorType.MACD),
            userPreferences.observeLearningContentOpen()
        ) { macdFlag, premium ->
            showNewBadge(macdFlag, premium)
        }

    private val rsiBadgeFlow: Flow<Boolean> =
        combine(
            userPreferences.observePremiumIndicator(PremiumIndicatorType.RSI),
            userPreferences.observeLearningContentOpen()
        ) { rsiFlag, premium ->
            showNewBadge(rsiFlag, premium)
        }

    private fun showNewBadge(showFlag: Boolean, isPremium: Boolean): Boolean {
        // The open flag overrides the stored flag. Only true and true gives true.
        if (isPremium.not()) return false

        return showFlag
    }

    fun refreshStageList() {
        // Only triggers the fetch; the result is ignored.
        stepUpGetStageListUseCase.fetchStageList({})
    }

    fun getIchimokuBadge(): Flow<Boolean> = ichimokuBadgeFlow

    fun getMacdBadge(): Flow<Boolean> = macdBadgeFlow

    fun getRsiBadge(): Flow<Boolean> = rsiBadgeFlow

    fun getStageListFlow(): Flow<StepUpLockDialog> = stageListFlow

    fun getPremiumFlow(): Flow<Boolean> = premiumFlow

    fun showStepUpLockDialog() {
        viewModelScope.launch {
            // If the model returns null, nothing is sent and collectors see no emission.
            stepUpLockDialogModel.getStepUpLockDialog()?.let { stageList ->
                channel.send(stageList)
            }
        }
    }

    fun setPremiumIndicator(premiumIndicatorType: PremiumIndicatorType, showFlag: Boolean) {
        viewModelScope.launch {
            // Only a true showFlag causes a write, which always stores false. Passing false does
            // nothing.
            if (showFlag) {
                userPreferences.updatePremiumFlag(
                    premiumIndicatorType = premiumIndicatorType,
                    showFlag = false
                )
            }
        }
    }

    fun syncIndicatorLockSetting() {
        viewModelScope.launch {
            // A single read, not an observed flow, so the logged screen reflects the value at the
            // time of the call.
            val hasUnlocked = userPreferences.readLearningContentOpen()
            analyticsService.logScreenViewEvent(
                screenViewType = when {
                    hasUnlocked -> AnalyticsScreen.INDICATOR_UNLOCKED_SETTING
                    else -> AnalyticsScreen.INDICATOR_LOCK_SETTING
                }
            )
        }
    }
}
