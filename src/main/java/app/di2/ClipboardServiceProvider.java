package app.di2;

import android.content.ClipboardManager;

public abstract class ClipboardServiceProvider implements javax.inject.Provider<ClipboardManager> {
  /**
   * Returns the module's clipboard, passed through dagger.internal.Preconditions.checkNotNull with the non-null message.
   */
  public static ClipboardManager provideClipboardManager(ActivityServices instance) {
    return dagger.internal.Preconditions.checkNotNull(instance.getClipboard(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
