/*
 * Static setters that place the preferences store and navigator into the dialog's public fields,
 * which its getters require before resume or close can run.
 */
package app.dialog.model;

import app.stepup.prefs.AppSharedPreferences;

import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;

import dagger.MembersInjector;

public abstract class StepUpModalDialogInjector implements MembersInjector<StepUpModalDialog> {

    public static void injectAppSharedPref(StepUpModalDialog instance, AppSharedPreferences appSharedPref) {
        instance.appSharedPref = appSharedPref;
    }

    public static void injectScreenNavigator(StepUpModalDialog instance, QuickModeNavigator screenNavigator) {
        instance.screenNavigator = screenNavigator;
    }
}
