/*
 * Wraps the dialog_step_up_resume layout so callers reach its two buttons, two images and one text
 * view through typed final fields instead of repeated id lookups. inflate builds the view tree
 * from the layout and passes its root to bind. bind finds every required child, and only when all
 * five are present does it construct the holder. bind can also be called on its own for a tree
 * that was inflated elsewhere. An instance keeps no other state, and its fields never change after
 * construction.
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

public final class DialogStepUpResumeBinding {
  /**
   * The same view that bind received, typed as ConstraintLayout; getRoot hands it back so callers
   * can attach or show the whole tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnResume;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgMedalBadge;

  @NonNull
  public final TextView tvResumeConfirmation;

  /**
   * Private, so instances come only from bind, after every child lookup has returned non-null.
   */
  private DialogStepUpResumeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnResume, @NonNull ImageView imgBg, @NonNull ImageView imgMedalBadge,
      @NonNull TextView tvResumeConfirmation) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnResume = btnResume;
    this.imgBg = imgBg;
    this.imgMedalBadge = imgMedalBadge;
    this.tvResumeConfirmation = tvResumeConfirmation;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStepUpResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view yet. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_step_up_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStepUpResumeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnResume;
      Button btnResume = ViewBindings.findChildViewById(rootView, id);
      if (btnResume == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgMedalBadge;
      ImageView imgMedalBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgMedalBadge == null) {
        break missingId;
      }

      id = R.id.tvResumeConfirmation;
      TextView tvResumeConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tvResumeConfirmation == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new DialogStepUpResumeBinding((ConstraintLayout) rootView, btnClose, btnResume, imgBg,
          imgMedalBadge, tvResumeConfirmation);
    }
    // Lookups stop at the first failure, so a tree lacking both btnResume and imgBg reports only
    // btnResume, by its full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
