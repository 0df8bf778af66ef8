/*
 * Wraps the inflated campaign dialog layout, holding its root ConstraintLayout and three
 * ImageViews (apply, close, background) as final fields. inflate creates the view tree and passes
 * it to bind. bind looks each child up by id and then either builds the holder or throws, naming
 * the first id it could not find. Callers show the tree through getRoot and use the public fields
 * to set listeners or images.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import jp.co.belvarix.fxdemo.R;

public final class AmazonGiveAwayCampaignDialogBinding {
  private final ConstraintLayout rootView;

  public final ImageView applyButton;

  public final ImageView closeButton;

  public final ImageView backgroundImage;

  private AmazonGiveAwayCampaignDialogBinding(ConstraintLayout rootView,
      ImageView applyButton, ImageView closeButton,
      ImageView backgroundImage) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.closeButton = closeButton;
    this.backgroundImage = backgroundImage;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated unattached and added afterwards because inflating with attach set to
   * true would return parent instead of the new root, and bind needs the root. parent still
   * supplies layout params, and it must be non-null whenever attachToParent is true.
   */
  public static AmazonGiveAwayCampaignDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_amazon_give_away_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AmazonGiveAwayCampaignDialogBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup breaks out of this block on null and so skips the return, while id still holds
    // the id that failed. For example, if btnApply is found but btnClose is absent, the message
    // names btnClose.
    missingId: {
      id = R.id.btnApply;
      ImageView applyButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      return new AmazonGiveAwayCampaignDialogBinding((ConstraintLayout) rootView, applyButton,
          closeButton, backgroundImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
