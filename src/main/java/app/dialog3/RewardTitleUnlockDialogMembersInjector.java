package app.dialog3;

import o7.a_2;

import feedback.ShareHelper;

public abstract class RewardTitleUnlockDialogMembersInjector implements a_2 {
  /**
   * Writes the package-visible field directly; making it private breaks this.
   */
  public static void injectShareHandler(RewardTitleUnlockDialog instance, ShareHelper shareHandler) {
    instance.shareHandler = shareHandler;
  }
}
