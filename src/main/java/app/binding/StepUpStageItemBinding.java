/*
 * Typed access to a stage card's twenty views. These are the background and label, title, premium
 * label, three normal stars with their group and not-played text, and the hard score area with
 * three hard stars and their group. The lock mask, icon and message complete the set. inflate
 * creates the card and passes its root to bind, which finds each view in declaration order and
 * throws naming the first one missing. Nothing is optional: all twenty must exist in the layout,
 * and otherwise the private constructor fills the final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;

/**
 * A view binding for the {@code R.layout.list_item_step_up_stage} XML layout: one stage card of the step-up stage
 * list, with its normal and hard stars (each set shown through a Group) and the lock overlay.
 */
public final class StepUpStageItemBinding {
  /**
   * Private; getRoot exposes it as the card's top view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgStepBg;

  @NonNull
  public final ImageView imgLabelBg;

  @NonNull
  public final TextView tvStepLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView imgPremiumStageLabel;

  /**
   * imgStepStar1 to imgStepStar3 are three separate views, so each star can be set on its own.
   */
  @NonNull
  public final ImageView imgStepStar1;

  @NonNull
  public final ImageView imgStepStar2;

  @NonNull
  public final ImageView imgStepStar3;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so one
   * call shows or hides that set at once.
   */
  @NonNull
  public final Group groupStarNormal;

  @NonNull
  public final TextView tvNormalLevelNotPlayed;

  @NonNull
  public final ImageView imgHardScoreBg;

  @NonNull
  public final TextView tvHardLevelLabel;

  @NonNull
  public final TextView tvHardLevelPlayStatus;

  /**
   * Three hard-level star images, each its own field like the normal stars.
   */
  @NonNull
  public final ImageView imgStepStar1Hard;

  @NonNull
  public final ImageView imgStepStar2Hard;

  @NonNull
  public final ImageView imgStepStar3Hard;

  /**
   * Like groupStarNormal, one visibility change on this Group reaches all of its referenced views.
   */
  @NonNull
  public final Group groupStarHard;

  /**
   * The lock mask, icon and message are the last three lookups, so a layout missing only lock
   * views fails with imgLockMask named first.
   */
  @NonNull
  public final ImageView imgLockMask;

  @NonNull
  public final ImageView imgLockIcon;

  /**
   * The lock message text, the last view bind checks.
   */
  @NonNull
  public final TextView tvLockMessage;

  /**
   * Takes all twenty views in the same order bind finds them; only bind calls it.
   */
  private StepUpStageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgStepBg,
      @NonNull ImageView imgLabelBg,
      @NonNull TextView tvStepLabel,
      @NonNull TextView tvTitle,
      @NonNull ImageView imgPremiumStageLabel,
      @NonNull ImageView imgStepStar1,
      @NonNull ImageView imgStepStar2,
      @NonNull ImageView imgStepStar3,
      @NonNull Group groupStarNormal,
      @NonNull TextView tvNormalLevelNotPlayed,
      @NonNull ImageView imgHardScoreBg,
      @NonNull TextView tvHardLevelLabel,
      @NonNull TextView tvHardLevelPlayStatus,
      @NonNull ImageView imgStepStar1Hard,
      @NonNull ImageView imgStepStar2Hard,
      @NonNull ImageView imgStepStar3Hard,
      @NonNull Group groupStarHard,
      @NonNull ImageView imgLockMask,
      @NonNull ImageView imgLockIcon,
      @NonNull TextView tvLockMessage) {
    // Plain assignments; nothing is checked here because bind has already rejected every null.
    this.rootView = rootView;
    this.imgStepBg = imgStepBg;
    this.imgLabelBg = imgLabelBg;
    this.tvStepLabel = tvStepLabel;
    this.tvTitle = tvTitle;
    this.imgPremiumStageLabel = imgPremiumStageLabel;
    this.imgStepStar1 = imgStepStar1;
    this.imgStepStar2 = imgStepStar2;
    this.imgStepStar3 = imgStepStar3;
    this.groupStarNormal = groupStarNormal;
    this.tvNormalLevelNotPlayed = tvNormalLevelNotPlayed;
    this.imgHardScoreBg = imgHardScoreBg;
    this.tvHardLevelLabel = tvHardLevelLabel;
    this.tvHardLevelPlayStatus = tvHardLevelPlayStatus;
    this.imgStepStar1Hard = imgStepStar1Hard;
    this.imgStepStar2Hard = imgStepStar2Hard;
    this.imgStepStar3Hard = imgStepStar3Hard;
    this.groupStarHard = groupStarHard;
    this.imgLockMask = imgLockMask;
    this.imgLockIcon = imgLockIcon;
    this.tvLockMessage = tvLockMessage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepUpStageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and added afterwards, so the card's own root reaches bind
    // instead of the parent.
    View root = inflater.inflate(R.layout.list_item_step_up_stage, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepUpStageItemBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    // Twenty lookups share this block; each failure breaks out with id set to that view, skipping
    // the return. For example, if tvTitle is missing, the first three views are found, id becomes
    // R.id.tvTitle and the message names it.
    missingId: {
      id = R.id.imgStepBg;
      ImageView imgStepBg = ViewBindings.findChildViewById(rootView, id);
      if (imgStepBg == null) {
        break missingId;
      }

      id = R.id.imgLabelBg;
      ImageView imgLabelBg = ViewBindings.findChildViewById(rootView, id);
      if (imgLabelBg == null) {
        break missingId;
      }

      id = R.id.tvStepLabel;
      TextView tvStepLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStepLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.imgPremiumStageLabel;
      ImageView imgPremiumStageLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgPremiumStageLabel == null) {
        break missingId;
      }

      // Stars are found one by one, so a layout with only two normal stars fails at imgStepStar3.
      id = R.id.imgStepStar1;
      ImageView imgStepStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStepStar1 == null) {
        break missingId;
      }

      id = R.id.imgStepStar2;
      ImageView imgStepStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStepStar2 == null) {
        break missingId;
      }

      id = R.id.imgStepStar3;
      ImageView imgStepStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStepStar3 == null) {
        break missingId;
      }

      // A Group is looked up like any other view; findChildViewById finds it by id in the card's
      // tree.
      id = R.id.groupStarNormal;
      Group groupStarNormal = ViewBindings.findChildViewById(rootView, id);
      if (groupStarNormal == null) {
        break missingId;
      }

      id = R.id.tvNormalLevelNotPlayed;
      TextView tvNormalLevelNotPlayed = ViewBindings.findChildViewById(rootView, id);
      if (tvNormalLevelNotPlayed == null) {
        break missingId;
      }

      id = R.id.imgHardScoreBg;
      ImageView imgHardScoreBg = ViewBindings.findChildViewById(rootView, id);
      if (imgHardScoreBg == null) {
        break missingId;
      }

      id = R.id.tvHardLevelLabel;
      TextView tvHardLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHardLevelLabel == null) {
        break missingId;
      }

      id = R.id.tvHardLevelPlayStatus;
      TextView tvHardLevelPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHardLevelPlayStatus == null) {
        break missingId;
      }

      id = R.id.imgStepStar1Hard;
      ImageView imgStepStar1Hard = ViewBindings.findChildViewById(rootView, id);
      if (imgStepStar1Hard == null) {
        break missingId;
      }

      id = R.id.imgStepStar2Hard;
      ImageView imgStepStar2Hard = ViewBindings.findChildViewById(rootView, id);
      if (imgStepStar2Hard == null) {
        break missingId;
      }

      id = R.id.imgStepStar3Hard;
      ImageView imgStepStar3Hard = ViewBindings.findChildViewById(rootView, id);
      if (imgStepStar3Hard == null) {
        break missingId;
      }

      // The second Group, found the same way after the three hard stars.
      id = R.id.groupStarHard;
      Group groupStarHard = ViewBindings.findChildViewById(rootView, id);
      if (groupStarHard == null) {
        break missingId;
      }

      id = R.id.imgLockMask;
      ImageView imgLockMask = ViewBindings.findChildViewById(rootView, id);
      if (imgLockMask == null) {
        break missingId;
      }

      id = R.id.imgLockIcon;
      ImageView imgLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgLockIcon == null) {
        break missingId;
      }

      id = R.id.tvLockMessage;
      TextView tvLockMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLockMessage == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a card whose root is another type throws
      // ClassCastException here.
      return new StepUpStageItemBinding((ConstraintLayout) rootView, imgStepBg, imgLabelBg, tvStepLabel, tvTitle, imgPremiumStageLabel, imgStepStar1, imgStepStar2, imgStepStar3, groupStarNormal, tvNormalLevelNotPlayed, imgHardScoreBg, tvHardLevelLabel, tvHardLevelPlayStatus, imgStepStar1Hard, imgStepStar2Hard, imgStepStar3Hard, groupStarHard, imgLockMask, imgLockIcon, tvLockMessage);
    }
    // Only a break reaches here; getResourceName gives the id's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
