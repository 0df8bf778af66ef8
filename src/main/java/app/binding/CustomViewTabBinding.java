/*
 * Holds typed references to the image and text views of the custom_view_tab layout. They can be
 * built by inflating that layout or by binding an existing root view. inflate always passes its
 * result to bind, so both paths run the same required-view checks.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import jp.co.belvarix.fxdemo.R;

public final class CustomViewTabBinding {
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  public final android.widget.ImageView imgNotification;

  public final android.widget.TextView tvLabel;

  private CustomViewTabBinding(
      androidx.constraintlayout.widget.ConstraintLayout rootView,
      android.widget.ImageView imgNotification, android.widget.TextView tvLabel) {
    this.rootView = rootView;
    this.imgNotification = imgNotification;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static CustomViewTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so this returns the layout's own root and parent only supplies
    // its LayoutParams. The manual attach below needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.custom_view_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewTabBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.imgNotification;
      android.widget.ImageView imgNotification = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgNotification == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      android.widget.TextView tvLabel = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new CustomViewTabBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          imgNotification, tvLabel);
    }
    // Reached only through a break, so id still holds the lookup that failed; for a missing
    // tvLabel the message ends in ":id/tvLabel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
