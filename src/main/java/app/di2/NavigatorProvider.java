/*
 * Passes a FragmentManager to the module's createTabAdapter and returns the result as a
 * DialogsManager. A null result makes checkNotNull throw rather than be returned.
 */
package app.di2;

import androidx.fragment.app.FragmentManager;

import app.dialog.DialogsManager;

public abstract class NavigatorProvider implements javax.inject.Provider<DialogsManager> {
  public static DialogsManager provideNavigator(ActivityServices instance,
      FragmentManager fragmentManager) {
    return dagger.internal.Preconditions.checkNotNull(instance.createTabAdapter(fragmentManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
