/*
 * Holds the views of the profile history tab: a history RecyclerView, a progress indicator, an
 * empty-state container with a demo trade button, a top banner layout with its image, and two
 * walking-cat images. inflate creates the layout and passes it to bind. bind looks up all eight
 * children by id in order and throws a NullPointerException naming the first one that is missing.
 * The binding only stores references and changes no visibility itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.view.ProgressIndicatorView;

public final class ProfileSubHistoryBinding {
  private final ConstraintLayout rootView;

  public final Button openDemoTradeButton;

  /**
   * This view is looked up under the id flProfileHistoryNoHist, so a missing view is reported by
   * that name rather than by the field name.
   */
  public final ConstraintLayout noHistoryContainer;

  public final ImageView bannerImage;

  public final ImageView catWalkingBalloonLeftImage;

  public final ImageView catWalkingLeftImage;

  public final ConstraintLayout topBannerLayout;

  /**
   * Typed as ProgressIndicatorView, so the cast in bind throws ClassCastException if the layout
   * holds a view of another class under that id.
   */
  public final ProgressIndicatorView progressIndicator;

  public final RecyclerView historyRecyclerView;

  private ProfileSubHistoryBinding(ConstraintLayout rootView,
      Button openDemoTradeButton, ConstraintLayout noHistoryContainer,
      ImageView bannerImage, ImageView catWalkingBalloonLeftImage,
      ImageView catWalkingLeftImage, ConstraintLayout topBannerLayout,
      ProgressIndicatorView progressIndicator,
      RecyclerView historyRecyclerView) {
    this.rootView = rootView;
    this.openDemoTradeButton = openDemoTradeButton;
    this.noHistoryContainer = noHistoryContainer;
    this.bannerImage = bannerImage;
    this.catWalkingBalloonLeftImage = catWalkingBalloonLeftImage;
    this.catWalkingLeftImage = catWalkingLeftImage;
    this.topBannerLayout = topBannerLayout;
    this.progressIndicator = progressIndicator;
    this.historyRecyclerView = historyRecyclerView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProfileSubHistoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_sub_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The checks run in this order: demo trade button, no-history container, banner image, the two
   * cat images, top banner layout, progress indicator, history list. If the list is the only
   * absent view, all seven earlier lookups still run before the throw.
   */
  public static ProfileSubHistoryBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.btnOpenDemoTrade;
      Button openDemoTradeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (openDemoTradeButton == null) {
        break missingId;
      }

      id = R.id.flProfileHistoryNoHist;
      ConstraintLayout noHistoryContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (noHistoryContainer == null) {
        break missingId;
      }

      id = R.id.imgBannerHistory;
      ImageView bannerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.imgCatWalkingBalloonLeftAnimation;
      ImageView catWalkingBalloonLeftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (catWalkingBalloonLeftImage == null) {
        break missingId;
      }

      id = R.id.imgCatWalkingLeftAnimation;
      ImageView catWalkingLeftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (catWalkingLeftImage == null) {
        break missingId;
      }

      id = R.id.layoutTopBanner;
      ConstraintLayout topBannerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBannerLayout == null) {
        break missingId;
      }

      id = R.id.progressIndicatorView;
      ProgressIndicatorView progressIndicator = (ProgressIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.rvProfileHistory;
      RecyclerView historyRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point, and all eight child fields are
      // non-null here.
      return new ProfileSubHistoryBinding((ConstraintLayout) rootView, openDemoTradeButton,
          noHistoryContainer, bannerImage, catWalkingBalloonLeftImage, catWalkingLeftImage,
          topBannerLayout, progressIndicator, historyRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
