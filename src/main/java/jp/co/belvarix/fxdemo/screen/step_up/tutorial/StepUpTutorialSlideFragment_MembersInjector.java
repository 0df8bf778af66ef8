/*
 * Sets StepUpTutorialSlideFragment.screenNavigator from a provider. injectMembers asks the
 * provider once per call and assigns the value directly to the public field. The fragment's button
 * listeners later read that same field.
 */
package jp.co.belvarix.fxdemo.screen.step_up.tutorial;

import javax.inject.Provider;

import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;

import dagger.MembersInjector;

public final class StepUpTutorialSlideFragment_MembersInjector implements MembersInjector<StepUpTutorialSlideFragment> {
  private final Provider<QuickModeNavigator> screenNavigatorProvider;

  public StepUpTutorialSlideFragment_MembersInjector(
      Provider<QuickModeNavigator> screenNavigatorProvider) {
    this.screenNavigatorProvider = screenNavigatorProvider;
  }

  public static MembersInjector<StepUpTutorialSlideFragment> create(
      Provider<QuickModeNavigator> screenNavigatorProvider) {
    return new StepUpTutorialSlideFragment_MembersInjector(screenNavigatorProvider);
  }

  @Override
  public void injectMembers(StepUpTutorialSlideFragment instance) {
    // Runs from the fragment's onCreate, before its views and click listeners exist.
    injectScreenNavigator(instance, screenNavigatorProvider.get());
  }

  public static void injectScreenNavigator(StepUpTutorialSlideFragment instance,
      QuickModeNavigator screenNavigator) {
    instance.screenNavigator = screenNavigator;
  }
}
