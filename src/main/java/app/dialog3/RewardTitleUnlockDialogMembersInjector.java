/*
 * Sets RewardTitleUnlockDialog's share helper field directly through a static method.
 */
package app.dialog3;

import dagger.MembersInjector;

import feedback.ShareHelper;

public abstract class RewardTitleUnlockDialogMembersInjector implements MembersInjector {
  public static void injectShareHandler(RewardTitleUnlockDialog instance, ShareHelper shareHandler) {
    // Writes the package-private field directly, which works only from within the same package.
    instance.shareHandler = shareHandler;
  }
}
