package app.di2;

import androidx.fragment.app.w_2;

import app.dialog.DialogsManager;

public abstract class NavigatorProvider implements e8.a_2<DialogsManager> {
  /**
   * Builds the DialogsManager from the module's createTabAdapter, using the given fragment
   * manager.
   */
  public static DialogsManager provideNavigator(ActivityServices instance,
      w_2 fragmentManager) {
    return p7.b_2.c(instance.createTabAdapter(fragmentManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
