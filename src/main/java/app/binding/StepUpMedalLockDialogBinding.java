/*
 * Typed access to the medal lock dialog's views. inflate creates the layout and hands its root to
 * bind. bind finds the badge, unlock text, play button and close button in that order and throws
 * naming the first one missing. Otherwise it returns a binding built by the private constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;

/**
 * A view binding for the {@code R.layout.dialog_step_up_medal_lock} XML layout: a step-up medal's
 * badge, how to earn it, and the play and close buttons.
 */
public final class StepUpMedalLockDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgMedalBadge;

  @NonNull
  public final TextView tvHowToUnlock;

  @NonNull
  public final Button btnStartPlay;

  @NonNull
  public final ImageView btnClose;

  /**
   * Only bind creates instances, so every field is non-null.
   */
  private StepUpMedalLockDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgMedalBadge, @NonNull TextView tvHowToUnlock, @NonNull Button btnStartPlay, @NonNull ImageView btnClose) {
    this.rootView = rootView;
    this.imgMedalBadge = imgMedalBadge;
    this.tvHowToUnlock = tvHowToUnlock;
    this.btnStartPlay = btnStartPlay;
    this.btnClose = btnClose;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepUpMedalLockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to the inflater as false and is handled below, so the returned root is
    // the layout's top view.
    View root = inflater.inflate(R.layout.dialog_step_up_medal_lock, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepUpMedalLockDialogBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    // With tvHowToUnlock missing, imgMedalBadge is found first and the break leaves id as
    // tvHowToUnlock, which is what the message names.
    missingId: {
      id = R.id.imgMedalBadge;
      ImageView imgMedalBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgMedalBadge == null) {
        break missingId;
      }

      id = R.id.tvHowToUnlock;
      TextView tvHowToUnlock = ViewBindings.findChildViewById(rootView, id);
      if (tvHowToUnlock == null) {
        break missingId;
      }

      id = R.id.btnStartPlay;
      Button btnStartPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnStartPlay == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new StepUpMedalLockDialogBinding((ConstraintLayout) rootView, imgMedalBadge, tvHowToUnlock, btnStartPlay, btnClose);
    }
    // Runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
