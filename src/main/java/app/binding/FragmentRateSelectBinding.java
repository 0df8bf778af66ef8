/*
 * Gives the rate selection screen typed access to eight views: two images, a close image, a banner
 * layout, a filter toolbar container, the rate ListView, a progress bar and a return-to-top image.
 * inflate builds the layout and hands its root to bind. bind checks the views one after another
 * and stops at the first missing one. Callers therefore get either every field set or a
 * NullPointerException naming the absent id, and getRoot returns the ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.belvarix.fxdemo.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentRateSelectBinding {
  /**
   * Kept so getRoot can return the whole layout. The cast in bind requires this root to be a
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ImageView bannerImage;

  public final ImageView catWalkingLeftImage;

  public final ImageView closeImage;

  /**
   * This is a ConstraintLayout found by id under the root, like the other child views, not the
   * root itself.
   */
  public final ConstraintLayout layoutBanner;

  /**
   * It is typed as a FrameLayout, so the view under layoutFilterToolbar must be a FrameLayout or a
   * subclass of it.
   */
  public final FrameLayout filterToolbar;

  public final ListView rateListView;

  public final ProgressBar progressBar;

  public final ImageView returnToTopButton;

  private FragmentRateSelectBinding(ConstraintLayout rootView,
      ImageView bannerImage, ImageView catWalkingLeftImage,
      ImageView closeImage, ConstraintLayout layoutBanner,
      FrameLayout filterToolbar, ListView rateListView,
      ProgressBar progressBar, ImageView returnToTopButton) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
    this.catWalkingLeftImage = catWalkingLeftImage;
    this.closeImage = closeImage;
    this.layoutBanner = layoutBanner;
    this.filterToolbar = filterToolbar;
    this.rateListView = rateListView;
    this.progressBar = progressBar;
    this.returnToTopButton = returnToTopButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentRateSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added manually, so bind always gets the layout's own root. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rate_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id before searching, so when a search returns null and breaks out, id
   * identifies exactly that view. The eight lookups run in this order, so if both imgClose and
   * lvRate are missing, only imgClose is reported.
   */
  public static FragmentRateSelectBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imgCatWalkingBanner;
      ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.imgCatWalkingLeft;
      ImageView catWalkingLeftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (catWalkingLeftImage == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView closeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.layoutBanner;
      ConstraintLayout layoutBanner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layoutFilterToolbar;
      FrameLayout filterToolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterToolbar == null) {
        break missingId;
      }

      id = R.id.lvRate;
      ListView rateListView = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (rateListView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.returnToTopButton;
      ImageView returnToTopButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (returnToTopButton == null) {
        break missingId;
      }

      // The root cast happens last, so a root of another type fails with ClassCastException only
      // after all eight views were found.
      return new FragmentRateSelectBinding((ConstraintLayout) rootView, bannerImage,
          catWalkingLeftImage, closeImage, layoutBanner, filterToolbar, rateListView, progressBar,
          returnToTopButton);
    }
    // Resolves the numeric id to its resource name for a readable message. For example, a missing
    // lvRate ends the message with the full resource name of lvRate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
