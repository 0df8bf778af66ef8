/*
 * Maps a requested ViewModel class to one of sixteen injected providers and returns whatever that
 * provider yields, acting as the ViewModelProvider.Factory for every class named in its branches.
 * ViewModelProvider calls create only when its store has no instance for the class yet. The
 * factory keeps no state beyond the providers. Each constructor argument pairs with exactly one
 * branch in create, so a new screen needs both a provider parameter and a matching branch.
 */
package jp.co.belvarix.fxdemo.fragment.quick_mode.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.chart.StepUpViewModel
import app.chart.SuperChartViewModel
import app.campaign.ProfileTabCampaignViewModel
import app.dialog2.PlayResultViewModel
import profile.GiveAwayCampaignIconViewModel
import app.dialog2.QuickModeRankingViewModel
import app.news3.ColumnViewModel
import app.article2.StudyProgressViewModel
import jp.co.belvarix.fxdemo.fragment.quick_mode.play.QuickModePlayViewModel
import jp.co.belvarix.fxdemo.screen.step_up.history.StepUpHistoryViewModel
import jp.co.belvarix.fxdemo.screen.step_up.play.StepUpPlayViewModel
import jp.co.belvarix.fxdemo.screen.step_up.play_result.StepUpPlayResultViewModel
import jp.co.belvarix.fxdemo.screen.step_up.stage_info.StepUpStageInfoViewModel
import jp.co.belvarix.fxdemo.screen.step_up.stage_list.StepUpStageListViewModel
import javax.inject.Provider

/**
 * The providers are typed only as Provider<out ViewModel>, so nothing at compile time ties a
 * provider to the class it answers for. That pairing exists only in the when branches below, and
 * the parameter names do not always follow the class names.
 */
class QuickModeViewModelFactory(
    private val quickModePlayViewModelProvider: Provider<out ViewModel>,
    private val quickModeRankingDialogViewModelProvider: Provider<out ViewModel>,
    private val quickModePlayResultDialogViewModelProvider: Provider<out ViewModel>,
    private val stepUpStageListViewModelProvider: Provider<out ViewModel>,
    private val stepUpHistoryViewModelProvider: Provider<out ViewModel>,
    private val stepUpPlayViewModelProvider: Provider<out ViewModel>,
    private val stepUpPlayResultViewModelProvider: Provider<out ViewModel>,
    private val stepUpStageInfoViewModelProvider: Provider<out ViewModel>,
    private val newsColumnViewModelProvider: Provider<out ViewModel>,
    private val mainFragmentViewModelProvider: Provider<out ViewModel>,
    private val profileSubTopViewModelProvider: Provider<out ViewModel>,
    private val profileViewModelProvider: Provider<out ViewModel>,
    private val profileSubMissionViewModelProvider: Provider<out ViewModel>,
    private val mainActivityViewModelProvider: Provider<out ViewModel>,
    private val studyTopSubViewModelProvider: Provider<out ViewModel>,
    private val tradeIndicatorSettingViewModelProvider: Provider<out ViewModel>
) : ViewModelProvider.Factory {
    /**
     * The cast to T cannot be checked here because T is erased at runtime. The result is only as
     * right as the provider paired with modelClass, and a wrong pairing would surface as a
     * ClassCastException where the caller uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Branches compare Class objects by equality, so a subclass of a listed ViewModel does not
        // match and falls through to the exception.
        return when (modelClass) {
            QuickModePlayViewModel::class.java -> quickModePlayViewModelProvider.get()
            QuickModeRankingViewModel::class.java -> quickModeRankingDialogViewModelProvider.get()
            PlayResultViewModel::class.java -> quickModePlayResultDialogViewModelProvider.get()
            StepUpStageListViewModel::class.java -> stepUpStageListViewModelProvider.get()
            StepUpHistoryViewModel::class.java -> stepUpHistoryViewModelProvider.get()
            StepUpPlayViewModel::class.java -> stepUpPlayViewModelProvider.get()
            StepUpPlayResultViewModel::class.java -> stepUpPlayResultViewModelProvider.get()
            StepUpStageInfoViewModel::class.java -> stepUpStageInfoViewModelProvider.get()
            ColumnViewModel::class.java -> newsColumnViewModelProvider.get()
            SuperChartViewModel::class.java -> mainFragmentViewModelProvider.get()
            GiveAwayCampaignIconViewModel::class.java -> profileSubTopViewModelProvider.get()
            // Three classes share the simple name ProfileTabCampaignViewModel. This one and the
            // next are written fully qualified, while the unqualified one below resolves to the
            // app.campaign import.
            profile.ProfileTabCampaignViewModel::class.java -> profileViewModelProvider.get()
            app.mission.ui.ProfileTabCampaignViewModel::class.java -> profileSubMissionViewModelProvider.get()
            ProfileTabCampaignViewModel::class.java -> mainActivityViewModelProvider.get()
            StudyProgressViewModel::class.java -> studyTopSubViewModelProvider.get()
            StepUpViewModel::class.java -> tradeIndicatorSettingViewModelProvider.get()
            else -> throw RuntimeException("invalid view model class: $modelClass")
        } as T
    }
}
