/*
 * Fills the screenNavigator field of a StepUpMedalUnlockedFragment with a QuickModeNavigator taken
 * from a provider, following Dagger's MembersInjector contract.
 */
package jp.co.belvarix.fxdemo.screen.step_up.medal_unlocked;

import dagger.MembersInjector;

import javax.inject.Provider;

import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;

public final class StepUpMedalUnlockedFragment_MembersInjector implements MembersInjector<StepUpMedalUnlockedFragment> {
  private final Provider<QuickModeNavigator> screenNavigatorProvider;

  public StepUpMedalUnlockedFragment_MembersInjector(
      Provider<QuickModeNavigator> screenNavigatorProvider) {
    this.screenNavigatorProvider = screenNavigatorProvider;
  }

  public static MembersInjector<StepUpMedalUnlockedFragment> create(
      Provider<QuickModeNavigator> screenNavigatorProvider) {
    return new StepUpMedalUnlockedFragment_MembersInjector(screenNavigatorProvider);
  }

  @Override
  public void injectMembers(StepUpMedalUnlockedFragment instance) {
    // Each injection asks the provider for a new value. injectScreenNavigator writes the field
    // directly, so the field must stay visible to this package.
    injectScreenNavigator(instance, screenNavigatorProvider.get());
  }

  public static void injectScreenNavigator(StepUpMedalUnlockedFragment instance,
      QuickModeNavigator screenNavigator) {
    instance.screenNavigator = screenNavigator;
  }
}
