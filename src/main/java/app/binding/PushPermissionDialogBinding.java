/*
 * Binds the push notification permission dialog: interested and not-interested buttons, a
 * do-not-show-again checkbox and its text, a frame layout around the checkbox, and a background
 * image. inflate builds the dialog layout and passes its root to bind. bind resolves the six views
 * by id in a fixed order and returns an instance only when all exist, otherwise throwing with the
 * name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.belvarix.fxdemo.R;
import androidx.viewbinding.ViewBindings;

public final class PushPermissionDialogBinding {
  private final ConstraintLayout rootView;

  public final Button interestedButton;

  public final Button notInterestedButton;

  public final CheckBox doNotShowAgainCheckBox;

  /**
   * The frame under checkBoxClickAreaExtendLayout is bound separately from the checkbox, so
   * callers can attach listeners to either view.
   */
  public final FrameLayout checkBoxClickArea;

  public final ImageView background;

  public final TextView doNotShowAgainText;

  private PushPermissionDialogBinding(ConstraintLayout rootView,
      Button interestedButton, Button notInterestedButton,
      CheckBox doNotShowAgainCheckBox, FrameLayout checkBoxClickArea,
      ImageView background, TextView doNotShowAgainText) {
    this.rootView = rootView;
    this.interestedButton = interestedButton;
    this.notInterestedButton = notInterestedButton;
    this.doNotShowAgainCheckBox = doNotShowAgainCheckBox;
    this.checkBoxClickArea = checkBoxClickArea;
    this.background = background;
    this.doNotShowAgainText = doNotShowAgainText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PushPermissionDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added manually, so bind always gets the dialog's own root. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_push_notification_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is the two buttons, the checkbox, the click-area frame, the background, then the
   * text. With several views missing, the earliest in that order is the one reported.
   */
  public static PushPermissionDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnInterested;
      Button interestedButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (interestedButton == null) {
        break missingId;
      }

      id = R.id.btnNotInterested;
      Button notInterestedButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (notInterestedButton == null) {
        break missingId;
      }

      id = R.id.cbDoNotShowAgain;
      // The view under cbDoNotShowAgain must be a CheckBox. A wrong type throws ClassCastException
      // rather than the missing-view error.
      CheckBox doNotShowAgainCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (doNotShowAgainCheckBox == null) {
        break missingId;
      }

      id = R.id.checkBoxClickAreaExtendLayout;
      FrameLayout checkBoxClickArea = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (checkBoxClickArea == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.tvDoNotShowAgain;
      TextView doNotShowAgainText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (doNotShowAgainText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. This cast runs only after all six child views were
      // found.
      return new PushPermissionDialogBinding((ConstraintLayout) rootView, interestedButton,
          notInterestedButton, doNotShowAgainCheckBox, checkBoxClickArea, background,
          doNotShowAgainText);
    }
    // Reached only through a break. id then holds the lookup that returned null, and its resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
