/*
 * Gathers the profile screen's views into one object with a typed field per child, so callers
 * reach them without repeated ID lookups. The root is a DrawerLayout, and that same object is
 * exposed both through getRoot and through the drawerLayout field. inflate builds the tree from
 * the fragment_profile layout, optionally attaches it to a parent, and delegates to bind. bind
 * checks thirty-three IDs one by one in a fixed order. It either returns an instance in which all
 * thirty-four public view fields are non-null, or throws with the resource name of the first ID it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.view.AnimationTitleView;

public final class FragmentProfileBinding {
  /**
   * Returned by getRoot. It is the same object as drawerLayout, because bind passes the root view
   * for both.
   */
  private final DrawerLayout rootView;

  /**
   * Like every public view field here, set once in the constructor and non-null in any instance
   * that bind returns.
   */
  public final ImageButton btnCvStatus;

  public final ImageButton btnHelp;

  /**
   * Not found by ID. bind fills it with the root view itself, so it is identical to what getRoot
   * returns.
   */
  public final DrawerLayout drawerLayout;

  public final FrameLayout flProfileIntroLayout;

  public final HorizontalScrollView hsvProfileTicker;

  /**
   * Declared as AnimationTitleView, so the layout element with this ID must be that class or a
   * subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  public final AnimationTitleView idAnimationTitle;

  public final ImageView imageView16;

  /**
   * Typed AnimationTitleView like idAnimationTitle, so bind applies the same class requirement to
   * the element with this ID.
   */
  public final AnimationTitleView imgConvBanner;

  public final ImageView imgProfileLevelBg;

  public final ImageView imgProfileLifeBg;

  public final ImageView ivInviteFriend;

  public final ImageView ivLifeOn;

  public final ImageView ivProfileAvatar;

  public final ImageView ivProfileEdit;

  public final ImageView ivProfileLbarBg;

  public final ImageView ivProfileLbarL;

  public final ImageView ivProfileLbarMid;

  public final ImageView ivProfileLbarR;

  public final ImageView ivProfileLifePlus;

  public final RelativeLayout layoutBanner;

  public final LinearLayout layoutDots;

  public final LinearLayout profileRow1Container;

  /**
   * Looked up with R.id.recyclerView, but only within this root's subtree, so other layouts that
   * reuse that ID do not interfere.
   */
  public final RecyclerView recyclerView;

  public final TabLayout tlProfileTabLayout;

  public final TextView tvProfileActionBarTitle;

  public final TextView tvProfileChargeLabel;

  public final TextView tvProfileIntroLabel;

  public final TextView tvProfileLevelLabel;

  public final TextView tvProfileLifeLabel;

  public final TextView tvProfileNickName;

  public final TextView tvProfileTickerText;

  public final TextView tvRecoveryLabel;

  /**
   * viewPagerBanner is a ViewPager and vpProfileViewPager a ViewPager2. These are unrelated
   * classes, so each layout element must match its own field's type.
   */
  public final ViewPager viewPagerBanner;

  public final ViewPager2 vpProfileViewPager;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. Many
   * neighbouring parameters share a type. The argument list at the return in bind must keep this
   * exact order, because swapping two ImageView or TextView arguments would still compile.
   */
  private FragmentProfileBinding(DrawerLayout rootView, ImageButton btnCvStatus,
      ImageButton btnHelp, DrawerLayout drawerLayout,
      FrameLayout flProfileIntroLayout, HorizontalScrollView hsvProfileTicker,
      AnimationTitleView idAnimationTitle, ImageView imageView16,
      AnimationTitleView imgConvBanner, ImageView imgProfileLevelBg,
      ImageView imgProfileLifeBg, ImageView ivInviteFriend,
      ImageView ivLifeOn, ImageView ivProfileAvatar,
      ImageView ivProfileEdit, ImageView ivProfileLbarBg,
      ImageView ivProfileLbarL, ImageView ivProfileLbarMid,
      ImageView ivProfileLbarR, ImageView ivProfileLifePlus,
      RelativeLayout layoutBanner, LinearLayout layoutDots,
      LinearLayout profileRow1Container, RecyclerView recyclerView,
      TabLayout tlProfileTabLayout, TextView tvProfileActionBarTitle,
      TextView tvProfileChargeLabel, TextView tvProfileIntroLabel,
      TextView tvProfileLevelLabel, TextView tvProfileLifeLabel,
      TextView tvProfileNickName, TextView tvProfileTickerText,
      TextView tvRecoveryLabel, ViewPager viewPagerBanner,
      ViewPager2 vpProfileViewPager) {
    this.rootView = rootView;
    this.btnCvStatus = btnCvStatus;
    this.btnHelp = btnHelp;
    this.drawerLayout = drawerLayout;
    this.flProfileIntroLayout = flProfileIntroLayout;
    this.hsvProfileTicker = hsvProfileTicker;
    this.idAnimationTitle = idAnimationTitle;
    this.imageView16 = imageView16;
    this.imgConvBanner = imgConvBanner;
    this.imgProfileLevelBg = imgProfileLevelBg;
    this.imgProfileLifeBg = imgProfileLifeBg;
    this.ivInviteFriend = ivInviteFriend;
    this.ivLifeOn = ivLifeOn;
    this.ivProfileAvatar = ivProfileAvatar;
    this.ivProfileEdit = ivProfileEdit;
    this.ivProfileLbarBg = ivProfileLbarBg;
    this.ivProfileLbarL = ivProfileLbarL;
    this.ivProfileLbarMid = ivProfileLbarMid;
    this.ivProfileLbarR = ivProfileLbarR;
    this.ivProfileLifePlus = ivProfileLifePlus;
    this.layoutBanner = layoutBanner;
    this.layoutDots = layoutDots;
    this.profileRow1Container = profileRow1Container;
    this.recyclerView = recyclerView;
    this.tlProfileTabLayout = tlProfileTabLayout;
    this.tvProfileActionBarTitle = tvProfileActionBarTitle;
    this.tvProfileChargeLabel = tvProfileChargeLabel;
    this.tvProfileIntroLabel = tvProfileIntroLabel;
    this.tvProfileLevelLabel = tvProfileLevelLabel;
    this.tvProfileLifeLabel = tvProfileLifeLabel;
    this.tvProfileNickName = tvProfileNickName;
    this.tvProfileTickerText = tvProfileTickerText;
    this.tvRecoveryLabel = tvRecoveryLabel;
    this.viewPagerBanner = viewPagerBanner;
    this.vpProfileViewPager = vpProfileViewPager;
  }

  /**
   * Returns the top-level DrawerLayout of the inflated tree. This is the view to place in a
   * hierarchy, and it equals drawerLayout.
   */
  public DrawerLayout getRoot() {
    return rootView;
  }

  public static FragmentProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent so it can build layout parameters for the root. Adding the view
    // is left to the explicit addView call, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but only a DrawerLayout whose subtree contains all thirty-three looked-up
   * IDs with matching classes yields an instance. A missing ID ends in NullPointerException. A
   * child of the wrong class ends in ClassCastException at its assignment.
   */
  public static FragmentProfileBinding bind(View rootView) {
    int id;
    // Every lookup writes its ID into id first. The first null result breaks out of this block
    // with id still naming the view that failed, and skips the construction at the end.
    missingId: {
      id = R.id.btnCvStatus;
      ImageButton btnCvStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnCvStatus == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      ImageButton btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      // The root doubles as the drawerLayout field. This cast comes after the first two lookups,
      // so a root of another type throws ClassCastException here before any later ID is checked,
      // provided btnCvStatus and btnHelp were found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.flProfileIntroLayout;
      FrameLayout flProfileIntroLayout = ViewBindings.findChildViewById(rootView, id);
      if (flProfileIntroLayout == null) {
        break missingId;
      }

      id = R.id.hsvProfileTicker;
      HorizontalScrollView hsvProfileTicker = ViewBindings.findChildViewById(rootView, id);
      if (hsvProfileTicker == null) {
        break missingId;
      }

      id = R.id.idAnimationTitle;
      AnimationTitleView idAnimationTitle = ViewBindings.findChildViewById(rootView, id);
      if (idAnimationTitle == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      // The declared type of the local variable decides the cast applied to the lookup result.
      // Changing the element class in the layout requires changing this type, the field and the
      // constructor parameter together.
      id = R.id.imgConvBanner;
      AnimationTitleView imgConvBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgConvBanner == null) {
        break missingId;
      }

      id = R.id.imgProfileLevelBg;
      ImageView imgProfileLevelBg = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileLevelBg == null) {
        break missingId;
      }

      id = R.id.imgProfileLifeBg;
      ImageView imgProfileLifeBg = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileLifeBg == null) {
        break missingId;
      }

      id = R.id.ivInviteFriend;
      ImageView ivInviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteFriend == null) {
        break missingId;
      }

      id = R.id.ivLifeOn;
      ImageView ivLifeOn = ViewBindings.findChildViewById(rootView, id);
      if (ivLifeOn == null) {
        break missingId;
      }

      id = R.id.ivProfileAvatar;
      ImageView ivProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileAvatar == null) {
        break missingId;
      }

      id = R.id.ivProfileEdit;
      ImageView ivProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileEdit == null) {
        break missingId;
      }

      id = R.id.ivProfileLbarBg;
      ImageView ivProfileLbarBg = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileLbarBg == null) {
        break missingId;
      }

      id = R.id.ivProfileLbarL;
      ImageView ivProfileLbarL = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileLbarL == null) {
        break missingId;
      }

      id = R.id.ivProfileLbarMid;
      ImageView ivProfileLbarMid = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileLbarMid == null) {
        break missingId;
      }

      id = R.id.ivProfileLbarR;
      ImageView ivProfileLbarR = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileLbarR == null) {
        break missingId;
      }

      id = R.id.ivProfileLifePlus;
      ImageView ivProfileLifePlus = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileLifePlus == null) {
        break missingId;
      }

      id = R.id.layoutBanner;
      RelativeLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layoutDots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.profileRow1Container;
      LinearLayout profileRow1Container = ViewBindings.findChildViewById(rootView, id);
      if (profileRow1Container == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tlProfileTabLayout;
      TabLayout tlProfileTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlProfileTabLayout == null) {
        break missingId;
      }

      id = R.id.tvProfileActionBarTitle;
      TextView tvProfileActionBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileActionBarTitle == null) {
        break missingId;
      }

      id = R.id.tvProfileChargeLabel;
      TextView tvProfileChargeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileChargeLabel == null) {
        break missingId;
      }

      id = R.id.tvProfileIntroLabel;
      TextView tvProfileIntroLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileIntroLabel == null) {
        break missingId;
      }

      id = R.id.tvProfileLevelLabel;
      TextView tvProfileLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileLevelLabel == null) {
        break missingId;
      }

      id = R.id.tvProfileLifeLabel;
      TextView tvProfileLifeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileLifeLabel == null) {
        break missingId;
      }

      id = R.id.tvProfileNickName;
      TextView tvProfileNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileNickName == null) {
        break missingId;
      }

      id = R.id.tvProfileTickerText;
      TextView tvProfileTickerText = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTickerText == null) {
        break missingId;
      }

      id = R.id.tvRecoveryLabel;
      TextView tvRecoveryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoveryLabel == null) {
        break missingId;
      }

      id = R.id.viewPagerBanner;
      ViewPager viewPagerBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBanner == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, every looked-up view has been verified non-null and control
      // reaches the construction below.
      id = R.id.vpProfileViewPager;
      ViewPager2 vpProfileViewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpProfileViewPager == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as drawerLayout, which is why getRoot and
      // drawerLayout always refer to the same object.
      return new FragmentProfileBinding((DrawerLayout) rootView, btnCvStatus, btnHelp,
          drawerLayout, flProfileIntroLayout, hsvProfileTicker, idAnimationTitle, imageView16,
          imgConvBanner, imgProfileLevelBg, imgProfileLifeBg, ivInviteFriend, ivLifeOn,
          ivProfileAvatar, ivProfileEdit, ivProfileLbarBg, ivProfileLbarL, ivProfileLbarMid,
          ivProfileLbarR, ivProfileLifePlus, layoutBanner, layoutDots, profileRow1Container,
          recyclerView, tlProfileTabLayout, tvProfileActionBarTitle, tvProfileChargeLabel,
          tvProfileIntroLabel, tvProfileLevelLabel, tvProfileLifeLabel, tvProfileNickName,
          tvProfileTickerText, tvRecoveryLabel, viewPagerBanner, vpProfileViewPager);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name; for example, a missing tvRecoveryLabel yields a message ending in id/tvRecoveryLabel.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so neither bind nor inflate declares it, and callers meet it only at run time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
