/*
 * Groups the views of the tutorial progress layout into one object with typed fields: a skip
 * button, three progress bar images and their container. inflate creates the tree from the layout
 * resource and passes its root to bind. bind resolves every child by ID in a fixed order and
 * throws on the first one absent, so a returned instance has all five public fields non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;

public final class CustomViewTutorialProgressBinding {
  private final FrameLayout rootView;

  public final ImageButton btnSkip;

  public final ImageView imgProgressBar;

  public final ImageView imgProgressBarBg;

  public final ImageView imgProgressBarEnd;

  public final ConstraintLayout progressContainer;

  private CustomViewTutorialProgressBinding(FrameLayout rootView,
      ImageButton btnSkip, ImageView imgProgressBar,
      ImageView imgProgressBarBg, ImageView imgProgressBarEnd,
      ConstraintLayout progressContainer) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.imgProgressBar = imgProgressBar;
    this.imgProgressBarBg = imgProgressBarBg;
    this.imgProgressBarEnd = imgProgressBarEnd;
    this.progressContainer = progressContainer;
  }

  public static CustomViewTutorialProgressBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards only if requested. With attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.custom_view_tutorial_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomViewTutorialProgressBinding bind(View rootView) {
    int id;
    // Lookups run in field order from btnSkip to progressContainer. If several IDs are missing,
    // only the first in this order is reported.
    missingId: {
      id = R.id.btnSkip;
      ImageButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.imgProgressBar;
      ImageView imgProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imgProgressBar == null) {
        break missingId;
      }

      id = R.id.imgProgressBarBg;
      ImageView imgProgressBarBg = ViewBindings.findChildViewById(rootView, id);
      if (imgProgressBarBg == null) {
        break missingId;
      }

      id = R.id.imgProgressBarEnd;
      ImageView imgProgressBarEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgProgressBarEnd == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      ConstraintLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose top element is another type fails here
      // with ClassCastException, and only after all five children were found.
      return new CustomViewTutorialProgressBinding((FrameLayout) rootView, btnSkip, imgProgressBar,
          imgProgressBarBg, imgProgressBarEnd, progressContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
