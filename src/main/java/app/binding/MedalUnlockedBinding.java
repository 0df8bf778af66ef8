/*
 * Binds the medal-unlocked screen layout to thirteen typed fields. These are a ConstraintLayout
 * Barrier, eight images and four plain views, the last four of which carry no content of their own
 * in this binding. inflate creates the tree and passes its root to bind. bind fills the fields in
 * a fixed order and throws at the first id it cannot find, so a binding exists only when every
 * listed view is present. getRoot exposes the ConstraintLayout root for display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;

public final class MedalUnlockedBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Barrier is itself a View, so it is found and held like the other fields.
   */
  @NonNull
  public final Barrier medalImageBarrier;

  /**
   * Found under btnClose but held as an ImageView; the HardStageUnlockedDialogBinding holds the
   * same id as a Button, because each layout fixes the type of its own view.
   */
  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView badgeTitleImage;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView hardStageImage;

  @NonNull
  public final ImageView medalImage;

  @NonNull
  public final ImageView sparkleImage;

  @NonNull
  public final ImageView textImage;

  @NonNull
  public final ImageView titleBackgroundImage;

  /**
   * Plain View fields: their lookups only guarantee that the ids exist, and they expose nothing
   * beyond View.
   */
  @NonNull
  public final View gapBelowTitleView;

  @NonNull
  public final View gapBelowTitleForBarrierView;

  @NonNull
  public final View medalCenterPlaceholderView;

  @NonNull
  public final View medalCenterPlaceholderTopForBarrierView;

  private MedalUnlockedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier medalImageBarrier, @NonNull ImageView closeImage,
      @NonNull ImageView badgeTitleImage, @NonNull ImageView backgroundImage,
      @NonNull ImageView hardStageImage, @NonNull ImageView medalImage,
      @NonNull ImageView sparkleImage, @NonNull ImageView textImage,
      @NonNull ImageView titleBackgroundImage, @NonNull View gapBelowTitleView,
      @NonNull View gapBelowTitleForBarrierView, @NonNull View medalCenterPlaceholderView,
      @NonNull View medalCenterPlaceholderTopForBarrierView) {
    this.rootView = rootView;
    this.medalImageBarrier = medalImageBarrier;
    this.closeImage = closeImage;
    this.badgeTitleImage = badgeTitleImage;
    this.backgroundImage = backgroundImage;
    this.hardStageImage = hardStageImage;
    this.medalImage = medalImage;
    this.sparkleImage = sparkleImage;
    this.textImage = textImage;
    this.titleBackgroundImage = titleBackgroundImage;
    this.gapBelowTitleView = gapBelowTitleView;
    this.gapBelowTitleForBarrierView = gapBelowTitleForBarrierView;
    this.medalCenterPlaceholderView = medalCenterPlaceholderView;
    this.medalCenterPlaceholderTopForBarrierView = medalCenterPlaceholderTopForBarrierView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MedalUnlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so any parent only supplies layout params; the root is added
    // afterwards only on request.
    View root = inflater.inflate(R.layout.fragment_step_up_medal_unlocked, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MedalUnlockedBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // The Barrier is checked first, so a layout lacking it reports barrierMedalImageTop even if
      // other views are also missing.
      id = R.id.barrierMedalImageTop;
      Barrier medalImageBarrier = ViewBindings.findChildViewById(rootView, id);
      if (medalImageBarrier == null) {
        break missingId;
      }

      id = R.id.btnClose;
      // If the view with this id is not an ImageView, assigning it here throws ClassCastException
      // instead of yielding null.
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.imgBadgeTitle;
      ImageView badgeTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeTitleImage == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.imgHardStage;
      ImageView hardStageImage = ViewBindings.findChildViewById(rootView, id);
      if (hardStageImage == null) {
        break missingId;
      }

      id = R.id.imgMedal;
      ImageView medalImage = ViewBindings.findChildViewById(rootView, id);
      if (medalImage == null) {
        break missingId;
      }

      id = R.id.imgSparkle;
      ImageView sparkleImage = ViewBindings.findChildViewById(rootView, id);
      if (sparkleImage == null) {
        break missingId;
      }

      id = R.id.imgText;
      ImageView textImage = ViewBindings.findChildViewById(rootView, id);
      if (textImage == null) {
        break missingId;
      }

      id = R.id.imgTitleBg;
      ImageView titleBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (titleBackgroundImage == null) {
        break missingId;
      }

      // The four view lookups that follow accept any View type, so for these ids only presence is
      // checked.
      id = R.id.viewGapBelowTitleText;
      View gapBelowTitleView = ViewBindings.findChildViewById(rootView, id);
      if (gapBelowTitleView == null) {
        break missingId;
      }

      id = R.id.viewGapBelowTitleTextForBarrier;
      View gapBelowTitleForBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (gapBelowTitleForBarrierView == null) {
        break missingId;
      }

      id = R.id.viewMedalCenterPlaceholder;
      View medalCenterPlaceholderView = ViewBindings.findChildViewById(rootView, id);
      if (medalCenterPlaceholderView == null) {
        break missingId;
      }

      id = R.id.viewMedalCenterPlaceholderTopForBarrier;
      View medalCenterPlaceholderTopForBarrierView = ViewBindings.findChildViewById(rootView, id);
      if (medalCenterPlaceholderTopForBarrierView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; the root must be a ConstraintLayout
      // or the cast throws.
      return new MedalUnlockedBinding((ConstraintLayout) rootView, medalImageBarrier, closeImage,
          badgeTitleImage, backgroundImage, hardStageImage, medalImage, sparkleImage, textImage,
          titleBackgroundImage, gapBelowTitleView, gapBelowTitleForBarrierView,
          medalCenterPlaceholderView, medalCenterPlaceholderTopForBarrierView);
    }
    // For example, if imgSparkle is absent, id still holds R.id.imgSparkle and the message ends
    // with its full package:id/imgSparkle name; lookups after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
