/*
 * Static helpers that assign dependencies straight into four fields of QuickModePlayFragment. The
 * class is abstract and holds no state, so each method only writes the given value into the
 * instance.
 */
package app.quickmode;

import app.dialog.DialogsManager;
import app.stepup.prefs.AppSharedPreferences;
import dagger.MembersInjector;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory;
import jp.co.belvarix.fxdemo.fragment.quick_mode.play.QuickModePlayFragment;

public abstract class QuickModePlayFragment_MembersInjector implements MembersInjector<QuickModePlayFragment> {

  public static void injectAppSharedPref(QuickModePlayFragment instance,
      AppSharedPreferences appSharedPref) {
    instance.appSharedPref = appSharedPref;
  }

  /**
   * The argument lands in the fragment's dialogsManager field.
   */
  public static void injectPlayHelper(QuickModePlayFragment instance, DialogsManager playHelper) {
    instance.dialogsManager = playHelper;
  }

  /**
   * The argument lands in screenNavigator; likewise, injectCommonCallback below fills
   * viewModelFactory.
   */
  public static void injectCommonState(QuickModePlayFragment instance,
      QuickModeNavigator commonState) {
    instance.screenNavigator = commonState;
  }

  public static void injectCommonCallback(QuickModePlayFragment instance,
      QuickModeViewModelFactory commonCallback) {
    instance.viewModelFactory = commonCallback;
  }
}
