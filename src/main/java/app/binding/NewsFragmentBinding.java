/*
 * Binds the news screen layout to one object whose public final fields hold its toolbar, tab,
 * pager, notification, tooltip and highlight views. Callers either inflate the layout, optionally
 * adding it to a parent, or hand an existing tree to bind; both paths end in bind, which resolves
 * sixteen child IDs in a fixed order. The root must be a ConstraintLayout, and it serves as both
 * the private root and the public contentLayout field. Any missing child stops construction with
 * an exception naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.view.AnimationTitleView;
import jp.co.belvarix.fxdemo.view.TooltipViewGroup;
import jp.co.belvarix.fxdemo.view.TransparentBgWithHighlightView;

public final class NewsFragmentBinding {
  /**
   * Same object as contentLayout; getRoot is the only way to reach it through this name.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backToTradeTabButton;

  @NonNull
  public final FrameLayout econEventPlaceholder;

  /**
   * A ConstraintLayout Group is a helper that applies visibility and similar changes to the views
   * it references together rather than holding them as children.
   */
  @NonNull
  public final Group econTooltipGroup;

  @NonNull
  public final AnimationTitleView animationTitle;

  @NonNull
  public final ImageView econEventNotification;

  @NonNull
  public final ImageView econTooltip;

  @NonNull
  public final ImageView newsColumnNotification;

  @NonNull
  public final ImageView simNotification;

  @NonNull
  public final ImageView newsConfigButton;

  /**
   * Not a separate child: bind assigns the root itself here, so changes through contentLayout and
   * getRoot affect the same view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView tabLayoutSenior;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TooltipViewGroup tooltipViewGroup;

  @NonNull
  public final TransparentBgWithHighlightView transparentBgWithHighlightView;

  @NonNull
  public final TextView staticWebTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private NewsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backToTradeTabButton, @NonNull FrameLayout econEventPlaceholder,
      @NonNull Group econTooltipGroup, @NonNull AnimationTitleView animationTitle,
      @NonNull ImageView econEventNotification, @NonNull ImageView econTooltip,
      @NonNull ImageView newsColumnNotification, @NonNull ImageView simNotification,
      @NonNull ImageView newsConfigButton, @NonNull ConstraintLayout contentLayout,
      @NonNull TabLayout tabLayout, @NonNull ImageView tabLayoutSenior,
      @NonNull ConstraintLayout toolbar, @NonNull TooltipViewGroup tooltipViewGroup,
      @NonNull TransparentBgWithHighlightView transparentBgWithHighlightView,
      @NonNull TextView staticWebTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backToTradeTabButton = backToTradeTabButton;
    this.econEventPlaceholder = econEventPlaceholder;
    this.econTooltipGroup = econTooltipGroup;
    this.animationTitle = animationTitle;
    this.econEventNotification = econEventNotification;
    this.econTooltip = econTooltip;
    this.newsColumnNotification = newsColumnNotification;
    this.simNotification = simNotification;
    this.newsConfigButton = newsConfigButton;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.tabLayoutSenior = tabLayoutSenior;
    this.toolbar = toolbar;
    this.tooltipViewGroup = tooltipViewGroup;
    this.transparentBgWithHighlightView = transparentBgWithHighlightView;
    this.staticWebTitle = staticWebTitle;
    this.viewPager = viewPager;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the inflater a parent for layout params without
    // attaching; the manual addView below then runs only on request.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the last ID tried,
    // which is the one whose lookup failed.
    int id;
    // Each lookup sets id first and breaks out of missingId on null; the return inside the block
    // runs only if all sixteen views resolve, otherwise control falls through to the throw.
    missingId: {
      id = R.id.btnBackToTradeTab;
      ImageButton backToTradeTabButton = ViewBindings.findChildViewById(rootView, id);
      if (backToTradeTabButton == null) {
        break missingId;
      }

      id = R.id.econEventPlaceholder;
      FrameLayout econEventPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (econEventPlaceholder == null) {
        break missingId;
      }

      id = R.id.groupEconTooltip;
      Group econTooltipGroup = ViewBindings.findChildViewById(rootView, id);
      if (econTooltipGroup == null) {
        break missingId;
      }

      id = R.id.idAnimationTitle;
      AnimationTitleView animationTitle = ViewBindings.findChildViewById(rootView, id);
      if (animationTitle == null) {
        break missingId;
      }

      id = R.id.imgEconEventNotification;
      ImageView econEventNotification = ViewBindings.findChildViewById(rootView, id);
      if (econEventNotification == null) {
        break missingId;
      }

      id = R.id.imgEconTooltip;
      ImageView econTooltip = ViewBindings.findChildViewById(rootView, id);
      if (econTooltip == null) {
        break missingId;
      }

      id = R.id.imgNewsColumnNotification;
      ImageView newsColumnNotification = ViewBindings.findChildViewById(rootView, id);
      if (newsColumnNotification == null) {
        break missingId;
      }

      id = R.id.imgSimNotification;
      ImageView simNotification = ViewBindings.findChildViewById(rootView, id);
      if (simNotification == null) {
        break missingId;
      }

      id = R.id.news_config_button;
      ImageView newsConfigButton = ViewBindings.findChildViewById(rootView, id);
      if (newsConfigButton == null) {
        break missingId;
      }

      // The root is cast instead of looked up; a root that is not a ConstraintLayout throws
      // ClassCastException here, after the nine lookups before it have already succeeded.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabLayoutSenior;
      ImageView tabLayoutSenior = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSenior == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tooltipViewGroup;
      TooltipViewGroup tooltipViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (tooltipViewGroup == null) {
        break missingId;
      }

      id = R.id.transparentBgWithHighlightView;
      TransparentBgWithHighlightView transparentBgWithHighlightView =
          ViewBindings.findChildViewById(rootView, id);
      if (transparentBgWithHighlightView == null) {
        break missingId;
      }

      id = R.id.tvStaticWebTitle;
      TextView staticWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (staticWebTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // contentLayout is passed twice, once as rootView and once as the contentLayout field, so
      // both refer to the root.
      return new NewsFragmentBinding(contentLayout, backToTradeTabButton,
          econEventPlaceholder, econTooltipGroup, animationTitle, econEventNotification,
          econTooltip, newsColumnNotification, simNotification, newsConfigButton, contentLayout,
          tabLayout, tabLayoutSenior, toolbar, tooltipViewGroup, transparentBgWithHighlightView,
          staticWebTitle, viewPager);
    }
    // Example: if every view before imgSimNotification resolves but it does not, id is
    // R.id.imgSimNotification, getResourceName turns it into its package:type/entry name, and the
    // message ends with that name; views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
