package app.di2;

import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory;

/**
 * Passes its sixteen view model providers straight to the QuickModeViewModelFactory constructor.
 * Their order must match that constructor's parameter order. Every parameter has the same raw
 * type, so a swapped pair still compiles and only goes wrong at runtime.
 */
public final class QuickModeCommonFactory {
  public QuickModeViewModelFactory createQuickModeCommon(
      e8.a_2 quickModePlayViewModelProvider,
      e8.a_2 quickModeRankingDialogViewModelProvider,
      e8.a_2 quickModePlayResultDialogViewModelProvider,
      e8.a_2 stepUpStageListViewModelProvider,
      e8.a_2 stepUpHistoryViewModelProvider,
      e8.a_2 stepUpPlayViewModelProvider,
      e8.a_2 stepUpPlayResultViewModelProvider,
      e8.a_2 stepUpStageInfoViewModelProvider,
      e8.a_2 newsColumnViewModelProvider,
      e8.a_2 mainFragmentViewModelProvider,
      e8.a_2 profileSubTopViewModelProvider,
      e8.a_2 profileViewModelProvider,
      e8.a_2 profileSubMissionViewModelProvider,
      e8.a_2 mainActivityViewModelProvider,
      e8.a_2 studyTopSubViewModelProvider,
      e8.a_2 tradeIndicatorSettingViewModelProvider) {
    // The arguments go in exactly the order they were declared, from quick mode play down to trade
    // indicator setting.
    return new QuickModeViewModelFactory(quickModePlayViewModelProvider, quickModeRankingDialogViewModelProvider, quickModePlayResultDialogViewModelProvider, stepUpStageListViewModelProvider, stepUpHistoryViewModelProvider, stepUpPlayViewModelProvider, stepUpPlayResultViewModelProvider, stepUpStageInfoViewModelProvider, newsColumnViewModelProvider, mainFragmentViewModelProvider, profileSubTopViewModelProvider, profileViewModelProvider, profileSubMissionViewModelProvider, mainActivityViewModelProvider, studyTopSubViewModelProvider, tradeIndicatorSettingViewModelProvider);
  }
}
