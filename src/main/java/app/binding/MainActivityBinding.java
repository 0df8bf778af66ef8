/*
 * Binds the activity_main layout, a ConstraintLayout root holding navigation, content containers,
 * a chat-menu toggle and a loading indicator, to typed final fields. inflate creates the view tree
 * with attachToRoot false, attaches it by hand if asked, and then passes the root to bind. bind
 * resolves each required id in a fixed order and stops at the first one that is absent, throwing
 * an error that carries that id's resource name. Several fields have names that differ from their
 * layout ids, so the lookups in bind are the reference for which id feeds which field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.prirovio.bottomnavigator.CustomBottomNavigationView;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.view.ProgressIndicatorView;

/**
 * A view binding object for a layout named activity_main.
 */
public final class MainActivityBinding {
  /**
   * Private and returned only through getRoot. The child fields below are public.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View blurBottomNavigator;

  @NonNull
  public final CustomBottomNavigationView bottomNavigation;

  @NonNull
  public final ImageButton chatMenuToggleButton;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout contentContainerAll;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * A Guideline is a View, so it is found by id like every other child and must be present in the
   * layout.
   */
  @NonNull
  public final Guideline guide5thTabIconStart;

  @NonNull
  public final ImageView chatMenuToggleNotificationImage;

  @NonNull
  public final ImageView profileMissionBalloonImage;

  @NonNull
  public final FrameLayout chatMenuToggleLayout;

  @NonNull
  public final FrameLayout progressIndicatorContainer;

  @NonNull
  public final ProgressIndicatorView progressIndicatorView;

  /**
   * Private, so every instance comes from bind with all twelve child views already checked
   * non-null.
   */
  private MainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View blurBottomNavigator, @NonNull CustomBottomNavigationView bottomNavigation,
      @NonNull ImageButton chatMenuToggleButton, @NonNull FrameLayout contentContainer,
      @NonNull FrameLayout contentContainerAll,
      @NonNull FragmentContainerView fragmentContainerView,
      @NonNull Guideline guide5thTabIconStart, @NonNull ImageView chatMenuToggleNotificationImage,
      @NonNull ImageView profileMissionBalloonImage, @NonNull FrameLayout chatMenuToggleLayout,
      @NonNull FrameLayout progressIndicatorContainer,
      @NonNull ProgressIndicatorView progressIndicatorView) {
    this.rootView = rootView;
    this.blurBottomNavigator = blurBottomNavigator;
    this.bottomNavigation = bottomNavigation;
    this.chatMenuToggleButton = chatMenuToggleButton;
    this.contentContainer = contentContainer;
    this.contentContainerAll = contentContainerAll;
    this.fragmentContainerView = fragmentContainerView;
    this.guide5thTabIconStart = guide5thTabIconStart;
    this.chatMenuToggleNotificationImage = chatMenuToggleNotificationImage;
    this.profileMissionBalloonImage = profileMissionBalloonImage;
    this.chatMenuToggleLayout = chatMenuToggleLayout;
    this.progressIndicatorContainer = progressIndicatorContainer;
    this.progressIndicatorView = progressIndicatorView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout params come only from the layout
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so it returns the layout root. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true flag with a null parent fails at addView, so callers passing true must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Leaving this block early through break is the only path to the error at the end. Normal
    // completion returns from inside it.
    missingId: {
      id = R.id.blurBottomNavigator;
      View blurBottomNavigator = ViewBindings.findChildViewById(rootView, id);
      if (blurBottomNavigator == null) {
        break missingId;
      }

      id = R.id.bottomNavigation;
      CustomBottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // Ids and field names differ here: btnChatMenuToggle fills chatMenuToggleButton, and the
      // image and layout ids below follow the same pattern.
      id = R.id.btnChatMenuToggle;
      ImageButton chatMenuToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (chatMenuToggleButton == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.contentContainerAll;
      FrameLayout contentContainerAll = ViewBindings.findChildViewById(rootView, id);
      if (contentContainerAll == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.guide5thTabIconStart;
      Guideline guide5thTabIconStart = ViewBindings.findChildViewById(rootView, id);
      if (guide5thTabIconStart == null) {
        break missingId;
      }

      id = R.id.imgChatMenuToggleNotification;
      ImageView chatMenuToggleNotificationImage = ViewBindings.findChildViewById(rootView, id);
      if (chatMenuToggleNotificationImage == null) {
        break missingId;
      }

      id = R.id.imgProfileMissionEventActiveBalloon;
      ImageView profileMissionBalloonImage = ViewBindings.findChildViewById(rootView, id);
      if (profileMissionBalloonImage == null) {
        break missingId;
      }

      id = R.id.layoutChatMenuToggle;
      FrameLayout chatMenuToggleLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatMenuToggleLayout == null) {
        break missingId;
      }

      // Two separate required views: the FrameLayout container under progressIndicatorLoading is
      // checked before the indicator view under progressIndicatorLoadingView.
      id = R.id.progressIndicatorLoading;
      FrameLayout progressIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.progressIndicatorLoadingView;
      ProgressIndicatorView progressIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorView == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after all the
      // lookups have succeeded.
      return new MainActivityBinding((ConstraintLayout) rootView, blurBottomNavigator,
          bottomNavigation, chatMenuToggleButton, contentContainer, contentContainerAll,
          fragmentContainerView, guide5thTabIconStart, chatMenuToggleNotificationImage,
          profileMissionBalloonImage, chatMenuToggleLayout, progressIndicatorContainer,
          progressIndicatorView);
    }
    // id still holds the value set just before the failed lookup. For example, if only
    // bottomNavigation is absent, the message ends with the resource name for bottomNavigation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
