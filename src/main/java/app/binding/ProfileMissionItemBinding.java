/*
 * Gives a mission list item typed access to its views: a completion group, background, completed
 * badge and overlay images, a progress gauge image, number and title texts, and a gauge
 * placeholder layout. inflate builds the item layout and hands its root to bind. bind resolves the
 * views by id in a fixed order and throws on the first one not found. missionLayout is not looked
 * up: bind takes it from the root itself, so missionLayout and getRoot return the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import jp.co.belvarix.fxdemo.R;
import androidx.viewbinding.ViewBindings;

public final class ProfileMissionItemBinding {
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to every view it
   * references, so the views in the completion group can be shown or hidden together.
   */
  public final Group missionGroup;

  public final ImageView missionBackground;

  public final ImageView missionCompletedBadge;

  public final ImageView missionCompletedOverlay;

  public final ImageView progressGauge;

  /**
   * The same instance as rootView. bind assigns it from the root instead of finding it by id.
   */
  public final ConstraintLayout missionLayout;

  public final TextView missionNumberText;

  public final TextView missionTitleText;

  /**
   * bind casts the view under viewGaugePlaceholder to ConstraintLayout, so in this layout it must
   * be one.
   */
  public final ConstraintLayout gaugePlaceholder;

  private ProfileMissionItemBinding(ConstraintLayout rootView, Group missionGroup,
      ImageView missionBackground, ImageView missionCompletedBadge,
      ImageView missionCompletedOverlay, ImageView progressGauge,
      ConstraintLayout missionLayout, TextView missionNumberText,
      TextView missionTitleText, ConstraintLayout gaugePlaceholder) {
    this.rootView = rootView;
    this.missionGroup = missionGroup;
    this.missionBackground = missionBackground;
    this.missionCompletedBadge = missionCompletedBadge;
    this.missionCompletedOverlay = missionCompletedOverlay;
    this.progressGauge = progressGauge;
    this.missionLayout = missionLayout;
    this.missionNumberText = missionNumberText;
    this.missionTitleText = missionTitleText;
    this.gaugePlaceholder = gaugePlaceholder;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProfileMissionItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added manually, so bind gets the item's own root. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_profile_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine fields are filled but only eight ids are searched, because missionLayout comes from the
   * root. Each search sets id first, so a null result breaks out with id naming that view.
   */
  public static ProfileMissionItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.groupMissionCompleted;
      Group missionGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (missionGroup == null) {
        break missingId;
      }

      id = R.id.imgMissionBg;
      ImageView missionBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (missionBackground == null) {
        break missingId;
      }

      id = R.id.imgMissionCompletedBadge;
      ImageView missionCompletedBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (missionCompletedBadge == null) {
        break missingId;
      }

      id = R.id.imgMissionCompletedOverlay;
      ImageView missionCompletedOverlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (missionCompletedOverlay == null) {
        break missingId;
      }

      id = R.id.imgProgressGauge;
      ImageView progressGauge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressGauge == null) {
        break missingId;
      }

      // The root is cast here, between the gauge and number lookups. A root that is not a
      // ConstraintLayout therefore throws ClassCastException before the last three views are
      // checked.
      ConstraintLayout missionLayout = (ConstraintLayout) rootView;

      id = R.id.tvMissionNumber;
      TextView missionNumberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (missionNumberText == null) {
        break missingId;
      }

      id = R.id.tvMissionTitle;
      TextView missionTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (missionTitleText == null) {
        break missingId;
      }

      id = R.id.viewGaugePlaceholder;
      ConstraintLayout gaugePlaceholder = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (gaugePlaceholder == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as missionLayout, which makes the two
      // fields identical.
      return new ProfileMissionItemBinding((ConstraintLayout) rootView, missionGroup,
          missionBackground, missionCompletedBadge, missionCompletedOverlay, progressGauge,
          missionLayout, missionNumberText, missionTitleText, gaugePlaceholder);
    }
    // The failed id is turned into its resource name. For example, a missing tvMissionTitle ends
    // the message with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
