/*
 * Assigns the BottomNavigator to OtherProfileFragment's package-private presenter field, which the
 * back button then uses.
 */
package profile.ui;

import navigation.BottomNavigator;

import dagger.MembersInjector;

public abstract class OtherProfileFragmentMembersInjector implements MembersInjector {
  public static void injectPresenter(OtherProfileFragment instance, BottomNavigator presenter) {
    instance.presenter = presenter;
  }
}
