package jp.co.belvarix.fxdemo.fragment.quick_mode.common;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import fc.m_2;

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
    m_2.g(activity, "activity");
    m_2.g(fragmentManager, "fragmentManager");
    m_2.g(bottomNavigator, "bottomNavigator");
    this.activity = activity;
    this.fragmentManager = fragmentManager;
    this.bottomNavigator = bottomNavigator;
  }

  public enum TransitionAnim {
    RIGHT_TO_LEFT,
    BOTTOM_TO_TOP,
    FADE_IN
  }

  /**
   * Maps each animation kind to enter/exit/popEnter/popExit resources; FADE_IN sets only enter and
   * exit, and BOTTOM_TO_TOP uses 0 for no animation on exit and pop-enter.
   */
  private FragmentTransaction applyAnimations(FragmentTransaction transaction,
                                              TransitionAnim animType) {
    FragmentTransaction animated;
    switch (animType) {
      case RIGHT_TO_LEFT:
        animated = transaction.setCustomAnimations(R.anim.from_right_to_left, R.anim.to_left,
                R.anim.from_left_to_right, R.anim.to_right);
        break;
      case BOTTOM_TO_TOP:
        animated = transaction.setCustomAnimations(R.anim.from_bottom_to_top, 0, 0, R.anim.to_bottom);
        break;
      case FADE_IN:
        animated = transaction.setCustomAnimations(R.anim.fade_in, R.anim.fade_out);
        break;
      default:
        // Reached only if the enum gains a value with no case here.
        throw new ub.m_2();
    }
    m_2.f(animated, "{\n                this.s…          )\n            }");
    return animated;
  }

  /**
   * Replaces the content container and adds to the back stack; pageClosed picks the commit mode,
   * true via j() and false via i().
   */
  public final void replaceFragment(
    Fragment fragment, boolean pageClosed, TransitionAnim transitionAnimType
  ) {
    m_2.g(fragment, "fragment");
    m_2.g(transitionAnimType, "transitionAnimType");
    FragmentTransaction transaction = fragmentManager.p();
    m_2.f(transaction, "fragmentManager.beginTransaction()");
    // The animation must be set before s() so it applies to this replacement.
    FragmentTransaction backStackTransaction = applyAnimations(transaction, transitionAnimType)
            .s(R.id.contentContainerAll, fragment)
            .g(null);
    m_2.f(backStackTransaction, "fragmentManager.beginTra…    .addToBackStack(null)");
    if (pageClosed) {
      backStackTransaction.j();
    } else {
      backStackTransaction.i();
    }
  }

  public final void popBackStack() {
    fragmentManager.f1();
  }

  public final void popAllBackStack() {
    fragmentManager.c1();
  }

  /**
   * Only STEP_UP and PROFILE_SETTING navigate; any other type is ignored.
   */
  public final void navigateToSubPage(ProfileEntryType subPageType) {
    m_2.g(subPageType, "subPageType");
    InjectableFragment subPage;
    TransitionAnim animType;
    switch (subPageType) {
      case STEP_UP:
        subPage = StepUpStageListFragment.Companion.newInstance();
        animType = TransitionAnim.FADE_IN;
        break;
      case PROFILE_SETTING:
        subPage = ProfileFragment.companion.newInstance();
        animType = TransitionAnim.BOTTOM_TO_TOP;
        break;
      default:
        return;
    }
    replaceFragment(subPage, false, animType);
  }

  /**
   * Unlike replaceFragment this uses b(), so the new fragment goes on top of the current one in
   * the container rather than replacing it, and it is still added to the back stack.
   */
  public final void replaceWithFade(Fragment fragment) {
    m_2.g(fragment, "fragment");
    FragmentTransaction transaction = fragmentManager.p();
    m_2.f(transaction, "fragmentManager.beginTransaction()");
    applyAnimations(transaction, TransitionAnim.FADE_IN)
      .b(R.id.contentContainerAll, fragment)
      .g(null)
      .i();
  }
}
