/*
 * Packs sixteen view-model providers into one QuickModeViewModelFactory. The class holds no state,
 * so each createQuickModeCommon call builds a new factory from exactly the providers it is handed.
 */
package app.di2;

import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory;

public final class QuickModeCommonFactory {
  /**
   * Every parameter is a raw Provider, so no element type is checked at compile time.
   */
  public QuickModeViewModelFactory createQuickModeCommon(
      javax.inject.Provider quickModePlayViewModelProvider,
      javax.inject.Provider quickModeRankingDialogViewModelProvider,
      javax.inject.Provider quickModePlayResultDialogViewModelProvider,
      javax.inject.Provider stepUpStageListViewModelProvider,
      javax.inject.Provider stepUpHistoryViewModelProvider,
      javax.inject.Provider stepUpPlayViewModelProvider,
      javax.inject.Provider stepUpPlayResultViewModelProvider,
      javax.inject.Provider stepUpStageInfoViewModelProvider,
      javax.inject.Provider newsColumnViewModelProvider,
      javax.inject.Provider mainFragmentViewModelProvider,
      javax.inject.Provider profileSubTopViewModelProvider,
      javax.inject.Provider profileViewModelProvider,
      javax.inject.Provider profileSubMissionViewModelProvider,
      javax.inject.Provider mainActivityViewModelProvider,
      javax.inject.Provider studyTopSubViewModelProvider,
      javax.inject.Provider tradeIndicatorSettingViewModelProvider) {
    // The arguments are positional and all share one raw type, so the compiler cannot catch two
    // swapped providers. This order must match the QuickModeViewModelFactory constructor: for
    // example, quickModePlay fills its first parameter and newsColumn its ninth.
    return new QuickModeViewModelFactory(quickModePlayViewModelProvider, quickModeRankingDialogViewModelProvider, quickModePlayResultDialogViewModelProvider, stepUpStageListViewModelProvider, stepUpHistoryViewModelProvider, stepUpPlayViewModelProvider, stepUpPlayResultViewModelProvider, stepUpStageInfoViewModelProvider, newsColumnViewModelProvider, mainFragmentViewModelProvider, profileSubTopViewModelProvider, profileViewModelProvider, profileSubMissionViewModelProvider, mainActivityViewModelProvider, studyTopSubViewModelProvider, tradeIndicatorSettingViewModelProvider);
  }
}
