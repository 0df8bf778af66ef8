/*
 * Runs fragment navigation for the quick-mode screens in the contentContainerAll container through
 * the injected FragmentManager. Forward moves go through replaceFragment, whose shorter overloads
 * default to a normal commit and the right-to-left animation. Every forward move is pushed on the
 * back stack, so popping returns to the previous page. navigateToSubPage maps a ProfileEntryType
 * to a new fragment and an animation, then delegates to replaceFragment.
 */
package jp.co.belvarix.fxdemo.fragment.quick_mode.common;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.screen.step_up.stage_list.StepUpStageListFragment;

import app.profile.ProfileFragment;
import app.ui.InjectableFragment;
import tab.ProfileEntryType;
import navigation.BottomNavigator;

public final class QuickModeNavigator {
  private final Activity activity;
  private final FragmentManager fragmentManager;
  private final BottomNavigator bottomNavigator;

  public QuickModeNavigator(Activity activity,
                            FragmentManager fragmentManager, BottomNavigator bottomNavigator) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
    Intrinsics.checkNotNullParameter(bottomNavigator, "bottomNavigator");
    this.activity = activity;
    this.fragmentManager = fragmentManager;
    this.bottomNavigator = bottomNavigator;
  }

  /**
   * Selects the set of custom animations that applyAnimations installs on a transaction.
   */
  public enum TransitionAnim {
    RIGHT_TO_LEFT,
    BOTTOM_TO_TOP,
    FADE_IN
  }

  private FragmentTransaction applyAnimations(FragmentTransaction transaction,
                                              TransitionAnim animType) {
    FragmentTransaction animated;
    switch (animType) {
      case RIGHT_TO_LEFT:
        // The four resources set enter, exit, pop-enter and pop-exit, so popping back plays the
        // slide in reverse.
        animated = transaction.setCustomAnimations(R.anim.from_right_to_left, R.anim.to_left,
                R.anim.from_left_to_right, R.anim.to_right);
        break;
      case BOTTOM_TO_TOP:
        // A resource id of 0 means no animation: only the entering page slides up and only the
        // popped page slides down, while the page underneath stays still.
        animated = transaction.setCustomAnimations(R.anim.from_bottom_to_top, 0, 0, R.anim.to_bottom);
        break;
      case FADE_IN:
        // The two-argument form sets only enter and exit, so popping this entry plays no custom
        // animation.
        animated = transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        break;
      default:
        // Not reached for the three constants above; it only fires for a constant that has no case
        // here.
        throw new kotlin.NoWhenBranchMatchedException();
    }
    Intrinsics.checkNotNullExpressionValue(animated, "{\n                this.s…          )\n            }");
    return animated;
  }

  public final void replaceFragment(Fragment fragment) {
    replaceFragment(fragment, false);
  }

  public final void replaceFragment(Fragment fragment, boolean pageClosed) {
    // Right-to-left is the default for callers that do not choose an animation.
    replaceFragment(fragment, pageClosed, TransitionAnim.RIGHT_TO_LEFT);
  }

  /**
   * Replaces the content container and adds to the back stack; pageClosed picks the commit mode,
   * true via commitAllowingStateLoss() and false via commit().
   */
  public final void replaceFragment(
    Fragment fragment, boolean pageClosed, TransitionAnim transitionAnimType
  ) {
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    Intrinsics.checkNotNullParameter(transitionAnimType, "transitionAnimType");
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    Intrinsics.checkNotNullExpressionValue(transaction, "fragmentManager.beginTransaction()");
    // The animation must be set before replace() so it applies to this replacement.
    FragmentTransaction backStackTransaction = applyAnimations(transaction, transitionAnimType)
            .replace(R.id.contentContainerAll, fragment)
            .addToBackStack(null);
    Intrinsics.checkNotNullExpressionValue(backStackTransaction, "fragmentManager.beginTra…    .addToBackStack(null)");
    // commitAllowingStateLoss does not throw when the host state has already been saved, but the
    // transaction may then be lost on restore; commit() throws IllegalStateException in that
    // situation.
    if (pageClosed) {
      backStackTransaction.commitAllowingStateLoss();
    } else {
      backStackTransaction.commit();
    }
  }

  public final void popBackStack() {
    // Pops only the top entry and executes it right away, so the previous page is showing again
    // before this returns.
    fragmentManager.popBackStackImmediate();
  }

  public final void popAllBackStack() {
    // popBackStack() with no arguments schedules the pop of the top entry and runs it later on the
    // main thread rather than before returning.
    fragmentManager.popBackStack();
  }

  public final void navigateToSubPage(ProfileEntryType subPageType) {
    Intrinsics.checkNotNullParameter(subPageType, "subPageType");
    InjectableFragment subPage;
    TransitionAnim animType;
    // Only STEP_UP and PROFILE_SETTING navigate; any other entry type returns without starting a
    // transaction.
    switch (subPageType) {
      case STEP_UP:
        subPage = StepUpStageListFragment.Companion.newInstance();
        animType = TransitionAnim.FADE_IN;
        break;
      case PROFILE_SETTING:
        subPage = ProfileFragment.newInstance();
        animType = TransitionAnim.BOTTOM_TO_TOP;
        break;
      default:
        return;
    }
    replaceFragment(subPage, false, animType);
  }

  /**
   * Unlike replaceFragment this uses add(), so the new fragment goes on top of the current one in
   * the container rather than replacing it, and it is still added to the back stack.
   */
  public final void replaceWithFade(Fragment fragment) {
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    Intrinsics.checkNotNullExpressionValue(transaction, "fragmentManager.beginTransaction()");
    // The fragment beneath keeps its view, so popping this entry only removes the added fragment
    // and does not recreate the previous page.
    applyAnimations(transaction, TransitionAnim.FADE_IN)
      .add(R.id.contentContainerAll, fragment)
      .addToBackStack(null)
      .commit();
  }
}
