package app.di2;

import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory;

public abstract class QuickModeCommonProvider implements e8.a_2<QuickModeViewModelFactory> {
  /**
   * Hands its sixteen providers to the factory method in the same order as
   * QuickModeCommonFactory.createQuickModeCommon. The parameter names start with a capital letter
   * but are just argument names. As in the factory, every parameter has the same raw type, so only
   * their position keeps them apart.
   */
  public static QuickModeViewModelFactory provideQuickModeCommon(
      QuickModeCommonFactory instance,
      e8.a_2 QuickModePlayViewModelProvider,
      e8.a_2 QuickModeRankingDialogViewModelProvider,
      e8.a_2 QuickModePlayResultDialogViewModelProvider,
      e8.a_2 StepUpStageListViewModelProvider,
      e8.a_2 StepUpHistoryViewModelProvider,
      e8.a_2 StepUpPlayViewModelProvider,
      e8.a_2 StepUpPlayResultViewModelProvider,
      e8.a_2 StepUpStageInfoViewModelProvider,
      e8.a_2 NewsColumnViewModelProvider,
      e8.a_2 MainFragmentViewModelProvider,
      e8.a_2 ProfileSubTopViewModelProvider,
      e8.a_2 ProfileViewModelProvider,
      e8.a_2 ProfileSubMissionViewModelProvider,
      e8.a_2 MainActivityViewModelProvider,
      e8.a_2 StudyTopSubViewModelProvider,
      e8.a_2 TradeIndicatorSettingViewModelProvider) {
    // The built factory goes through p7.b_2.c with the non-null @Provides message.
    return p7.b_2.c(instance.createQuickModeCommon(QuickModePlayViewModelProvider, QuickModeRankingDialogViewModelProvider, QuickModePlayResultDialogViewModelProvider, StepUpStageListViewModelProvider, StepUpHistoryViewModelProvider, StepUpPlayViewModelProvider, StepUpPlayResultViewModelProvider, StepUpStageInfoViewModelProvider, NewsColumnViewModelProvider, MainFragmentViewModelProvider, ProfileSubTopViewModelProvider, ProfileViewModelProvider, ProfileSubMissionViewModelProvider, MainActivityViewModelProvider, StudyTopSubViewModelProvider, TradeIndicatorSettingViewModelProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
