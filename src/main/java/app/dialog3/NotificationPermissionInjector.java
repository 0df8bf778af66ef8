package app.dialog3;

import app.stepup.prefs.AppSharedPreferences;

import o7.a_2;

/**
 * Sets the injected field directly, which works because the field is public.
 */
public abstract class NotificationPermissionInjector implements a_2 {


  public static void injectAppSharedPref(NotificationPermissionDialog instance, AppSharedPreferences appSharedPref){
    instance.appSharedPref = appSharedPref;
  }
}
