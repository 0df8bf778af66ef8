/*
 * Binds the hard-stage-unlocked dialog layout to a close button and a background image, giving
 * typed access to both. inflate creates the tree and delegates to bind, which checks the two ids
 * in order and throws, naming the first that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;

public final class HardStageUnlockedDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ImageView backgroundImage;

  private HardStageUnlockedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeButton, @NonNull ImageView backgroundImage) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.backgroundImage = backgroundImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HardStageUnlockedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_step_up_hard_stage_unlocked, parent, false);
    // Attaching needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardStageUnlockedDialogBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      // btnClose is looked up first, so if both views are absent only btnClose is named in the
      // error.
      id = R.id.btnClose;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only after both lookups succeed.
      return new HardStageUnlockedDialogBinding((ConstraintLayout) rootView, closeButton,
          backgroundImage);
    }
    // id still holds the failed lookup because every break leaves the block before id is
    // reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
