/*
 * Holds the views of the limit order cancel result dialog: an OK ImageButton, an inner container,
 * two images, and title and description texts under a ConstraintLayout root. inflate takes only
 * the inflater and builds a detached tree, while inflateInto also accepts a parent and an attach
 * flag. Both go through bind, which checks six ids in a fixed order and throws a
 * NullPointerException naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import jp.co.belvarix.fxdemo.R;

public final class LimitOrderCancelResultDialogBinding {
  private final ConstraintLayout rootView;

  public final ImageButton okButton;

  public final ConstraintLayout dialogContainer;

  public final ImageView characterMessageImage;

  public final ImageView dialogBackgroundImage;

  public final TextView description;

  public final TextView dialogTitle;

  private LimitOrderCancelResultDialogBinding(ConstraintLayout rootView,
      ImageButton okButton, ConstraintLayout dialogContainer,
      ImageView characterMessageImage, ImageView dialogBackgroundImage,
      TextView description, TextView dialogTitle) {
    this.rootView = rootView;
    this.okButton = okButton;
    this.dialogContainer = dialogContainer;
    this.characterMessageImage = characterMessageImage;
    this.dialogBackgroundImage = dialogBackgroundImage;
    this.description = description;
    this.dialogTitle = dialogTitle;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, no parent layout params are applied to the root, so its own layout width
   * and height attributes are not used until it is placed in a container. Because attachToParent
   * is false, addView is never reached.
   */
  public static LimitOrderCancelResultDialogBinding inflate(LayoutInflater inflater) {
    return inflateInto(inflater, null, false);
  }

  public static LimitOrderCancelResultDialogBinding inflateInto(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_limit_order_cancel_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in this order: OK button, container, character image, background image,
   * description, title. If both description and title are missing, only tvDescription is reported
   * because it is checked first.
   */
  public static LimitOrderCancelResultDialogBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnOK;
      ImageButton okButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.dialogContainer;
      // dialogContainer is a separate ConstraintLayout inside the root, not the root itself, so it
      // needs its own lookup and null check.
      ConstraintLayout dialogContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.imgCharacterMessage;
      ImageView characterMessageImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (characterMessageImage == null) {
        break missingId;
      }

      id = R.id.imgDialogBg;
      ImageView dialogBackgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogBackgroundImage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      return new LimitOrderCancelResultDialogBinding((ConstraintLayout) rootView, okButton,
          dialogContainer, characterMessageImage, dialogBackgroundImage, description, dialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
