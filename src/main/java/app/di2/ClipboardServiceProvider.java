package app.di2;

import android.content.ClipboardManager;

public abstract class ClipboardServiceProvider implements e8.a_2<ClipboardManager> {
  /**
   * Returns the module's clipboard, passed through p7.b_2.c with the non-null message.
   */
  public static ClipboardManager provideClipboardManager(ActivityServices instance) {
    return p7.b_2.c(instance.getClipboard(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
