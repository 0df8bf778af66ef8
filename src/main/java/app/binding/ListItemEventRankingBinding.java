/*
 * Binds one ranking row layout, whose root is a ConstraintLayout, to typed fields for its nine
 * child views. inflate creates the row from list_item_event_ranking and can attach it to a parent,
 * then calls bind. bind verifies each ID under the root in declaration order and throws on the
 * first one missing, so a returned instance holds no null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;

public final class ListItemEventRankingBinding {
  private final ConstraintLayout rootView;

  /**
   * A Button, while imgMaxRateIcon below is an ImageView. The two use separate IDs, and each
   * layout element must match its declared class or the assignment in bind throws
   * ClassCastException.
   */
  public final Button btnMaxRateIcon;

  public final ImageView imgMaxRateIcon;

  public final ImageView imgMedal;

  public final ImageView imgRank;

  /**
   * A Space element must exist under this ID even though it draws nothing. Its absence fails bind
   * just like any other missing view.
   */
  public final Space spaceRankPlaceholder;

  public final TextView tvAssets;

  public final TextView tvAssetsIncreaseRate;

  public final TextView tvRank;

  public final TextView tvUsername;

  private ListItemEventRankingBinding(ConstraintLayout rootView,
      Button btnMaxRateIcon, ImageView imgMaxRateIcon,
      ImageView imgMedal, ImageView imgRank, Space spaceRankPlaceholder,
      TextView tvAssets, TextView tvAssetsIncreaseRate, TextView tvRank,
      TextView tvUsername) {
    this.rootView = rootView;
    this.btnMaxRateIcon = btnMaxRateIcon;
    this.imgMaxRateIcon = imgMaxRateIcon;
    this.imgMedal = imgMedal;
    this.imgRank = imgRank;
    this.spaceRankPlaceholder = spaceRankPlaceholder;
    this.tvAssets = tvAssets;
    this.tvAssetsIncreaseRate = tvAssetsIncreaseRate;
    this.tvRank = tvRank;
    this.tvUsername = tvUsername;
  }

  /**
   * Returns the ConstraintLayout that forms the whole row.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListItemEventRankingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, with layout parameters taken from parent, and added only when
    // attachToParent is true. In that case parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.list_item_event_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemEventRankingBinding bind(View rootView) {
    int id;
    // Each step records its ID before searching. A break therefore carries the first missing ID
    // out of this block, and later lookups are skipped.
    missingId: {
      id = R.id.btnMaxRateIcon;
      Button btnMaxRateIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnMaxRateIcon == null) {
        break missingId;
      }

      id = R.id.imgMaxRateIcon;
      ImageView imgMaxRateIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgMaxRateIcon == null) {
        break missingId;
      }

      id = R.id.imgMedal;
      ImageView imgMedal = ViewBindings.findChildViewById(rootView, id);
      if (imgMedal == null) {
        break missingId;
      }

      id = R.id.imgRank;
      ImageView imgRank = ViewBindings.findChildViewById(rootView, id);
      if (imgRank == null) {
        break missingId;
      }

      id = R.id.spaceRankPlaceholder;
      Space spaceRankPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (spaceRankPlaceholder == null) {
        break missingId;
      }

      id = R.id.tvAssets;
      TextView tvAssets = ViewBindings.findChildViewById(rootView, id);
      if (tvAssets == null) {
        break missingId;
      }

      id = R.id.tvAssetsIncreaseRate;
      TextView tvAssetsIncreaseRate = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetsIncreaseRate == null) {
        break missingId;
      }

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a row layout with another top-level class fails
      // here after all nine children were found.
      return new ListItemEventRankingBinding((ConstraintLayout) rootView, btnMaxRateIcon,
          imgMaxRateIcon, imgMedal, imgRank, spaceRankPlaceholder, tvAssets, tvAssetsIncreaseRate,
          tvRank, tvUsername);
    }
    // getResourceName turns the stored numeric ID into its resource name, for example one ending
    // in id/tvUsername when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
