/*
 * Binds the profile mission tab: two ConstraintLayout Groups (mission and result), an
 * ImageViewScaleCropTopOrBottom background, a campaign banner, a gift code image, a mission
 * RecyclerView and a result message text. inflate creates the layout and delegates to bind. bind
 * looks up eight children by id, uses the root itself as contentLayout, and throws a
 * NullPointerException naming the first missing id. Because Groups switch the visibility of the
 * views they reference, toggling missionGroup and resultGroup shows or hides whole sections at
 * once.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.view.ImageViewScaleCropTopOrBottom;

public final class ProfileSubMissionBinding {
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group has no children of its own. It only changes the visibility of the
   * views it references in the same layout.
   */
  public final Group missionGroup;

  public final Group resultGroup;

  public final ImageViewScaleCropTopOrBottom backgroundImage;

  public final ImageView campaignDetailBanner;

  public final ImageView winnerGiftCodeImage;

  public final RecyclerView missionRecyclerView;

  /**
   * Same object as rootView.
   */
  public final ConstraintLayout contentLayout;

  public final TextView campaignResultMessage;

  public final View bannerBottomShadowOffset;

  private ProfileSubMissionBinding(ConstraintLayout rootView, Group missionGroup,
      Group resultGroup, ImageViewScaleCropTopOrBottom backgroundImage,
      ImageView campaignDetailBanner, ImageView winnerGiftCodeImage,
      RecyclerView missionRecyclerView, ConstraintLayout contentLayout,
      TextView campaignResultMessage, View bannerBottomShadowOffset) {
    this.rootView = rootView;
    this.missionGroup = missionGroup;
    this.resultGroup = resultGroup;
    this.backgroundImage = backgroundImage;
    this.campaignDetailBanner = campaignDetailBanner;
    this.winnerGiftCodeImage = winnerGiftCodeImage;
    this.missionRecyclerView = missionRecyclerView;
    this.contentLayout = contentLayout;
    this.campaignResultMessage = campaignResultMessage;
    this.bannerBottomShadowOffset = bannerBottomShadowOffset;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ProfileSubMissionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_profile_sub_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProfileSubMissionBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.groupMission;
      Group missionGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (missionGroup == null) {
        break missingId;
      }

      id = R.id.groupResult;
      Group resultGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (resultGroup == null) {
        break missingId;
      }

      // The campaign dialog binding also uses the id imgBg, but this binding expects the
      // ImageViewScaleCropTopOrBottom class. The cast throws ClassCastException if a view of
      // another class sits under this id.
      id = R.id.imgBg;
      ImageViewScaleCropTopOrBottom backgroundImage = (ImageViewScaleCropTopOrBottom) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.imgCampaignDetailBanner;
      ImageView campaignDetailBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (campaignDetailBanner == null) {
        break missingId;
      }

      id = R.id.imgWinnerGiftCode;
      ImageView winnerGiftCodeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (winnerGiftCodeImage == null) {
        break missingId;
      }

      id = R.id.recyclerViewMission;
      RecyclerView missionRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (missionRecyclerView == null) {
        break missingId;
      }

      // The root serves as contentLayout without a lookup. This cast runs before the last two
      // lookups, so a root that is not a ConstraintLayout fails here even if
      // tvCampaignResultMessage is also missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tvCampaignResultMessage;
      TextView campaignResultMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (campaignResultMessage == null) {
        break missingId;
      }

      id = R.id.viewBannerBottomShadowOffset;
      View bannerBottomShadowOffset = ViewBindings.findChildViewById(rootView, id);
      if (bannerBottomShadowOffset == null) {
        break missingId;
      }

      return new ProfileSubMissionBinding((ConstraintLayout) rootView, missionGroup, resultGroup,
          backgroundImage, campaignDetailBanner, winnerGiftCodeImage, missionRecyclerView,
          contentLayout, campaignResultMessage, bannerBottomShadowOffset);
    }
    // For example, if viewBannerBottomShadowOffset is the only view absent, id equals
    // R.id.viewBannerBottomShadowOffset and the message ends with id/viewBannerBottomShadowOffset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
