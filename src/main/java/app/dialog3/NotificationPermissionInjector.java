/*
 * Assigns the AppSharedPreferences to a NotificationPermissionDialog by writing its public field
 * directly, for dependency injection.
 */
package app.dialog3;

import app.stepup.prefs.AppSharedPreferences;

import dagger.MembersInjector;

public abstract class NotificationPermissionInjector implements MembersInjector {


  public static void injectAppSharedPref(NotificationPermissionDialog instance, AppSharedPreferences appSharedPref){
    instance.appSharedPref = appSharedPref;
  }
}
