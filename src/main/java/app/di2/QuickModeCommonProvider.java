/*
 * Exposes QuickModeCommonFactory as a static provide method. It forwards sixteen view-model
 * providers to createQuickModeCommon and returns the built factory. The class is abstract and
 * leaves get() unimplemented, so the static method is the path callers use.
 */
package app.di2;

import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory;

public abstract class QuickModeCommonProvider implements javax.inject.Provider<QuickModeViewModelFactory> {
  /**
   * The parameter order mirrors createQuickModeCommon one for one. With every slot typed as a raw
   * Provider, a caller that swaps, say, the StepUpPlay and StepUpPlayResult providers still
   * compiles, and each provider lands in the other's slot. instance must be non-null, since its
   * method is called directly.
   */
  public static QuickModeViewModelFactory provideQuickModeCommon(
      QuickModeCommonFactory instance,
      javax.inject.Provider QuickModePlayViewModelProvider,
      javax.inject.Provider QuickModeRankingDialogViewModelProvider,
      javax.inject.Provider QuickModePlayResultDialogViewModelProvider,
      javax.inject.Provider StepUpStageListViewModelProvider,
      javax.inject.Provider StepUpHistoryViewModelProvider,
      javax.inject.Provider StepUpPlayViewModelProvider,
      javax.inject.Provider StepUpPlayResultViewModelProvider,
      javax.inject.Provider StepUpStageInfoViewModelProvider,
      javax.inject.Provider NewsColumnViewModelProvider,
      javax.inject.Provider MainFragmentViewModelProvider,
      javax.inject.Provider ProfileSubTopViewModelProvider,
      javax.inject.Provider ProfileViewModelProvider,
      javax.inject.Provider ProfileSubMissionViewModelProvider,
      javax.inject.Provider MainActivityViewModelProvider,
      javax.inject.Provider StudyTopSubViewModelProvider,
      javax.inject.Provider TradeIndicatorSettingViewModelProvider) {
    // The built factory goes through dagger.internal.Preconditions.checkNotNull with the non-null @Provides message.
    return dagger.internal.Preconditions.checkNotNull(instance.createQuickModeCommon(QuickModePlayViewModelProvider, QuickModeRankingDialogViewModelProvider, QuickModePlayResultDialogViewModelProvider, StepUpStageListViewModelProvider, StepUpHistoryViewModelProvider, StepUpPlayViewModelProvider, StepUpPlayResultViewModelProvider, StepUpStageInfoViewModelProvider, NewsColumnViewModelProvider, MainFragmentViewModelProvider, ProfileSubTopViewModelProvider, ProfileViewModelProvider, ProfileSubMissionViewModelProvider, MainActivityViewModelProvider, StudyTopSubViewModelProvider, TradeIndicatorSettingViewModelProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
