/*
 * Binds fragment_study_content, whose root is a DrawerLayout, to typed fields for its toolbar,
 * images, scroll content, progress bar, menu list, texts and WebView. bind first casts the root,
 * then resolves fourteen children by id in a fixed order; the first one absent stops binding with
 * a NullPointerException naming its resource. inflate creates the tree and passes its root
 * straight to bind, and the private constructor stores each view unchanged. The root appears
 * twice: the public drawerLayout field and the private drawerRoot returned by getRoot are one
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.belvarix.fxdemo.R;

public final class StudyContentBinding {
  /**
   * Same instance as drawerRoot, reachable directly as a field as well as through getRoot.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Backs getRoot; filled from the constructor's rootView argument.
   */
  @NonNull
  private final DrawerLayout drawerRoot;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final ImageView pushViewTypeCImage;

  @NonNull
  public final ImageView syuutokuBgImage;

  @NonNull
  public final LinearLayout scrollInnerLayout;

  @NonNull
  public final ProgressBar loadProgressBar;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView nextContentText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView levelPercentLabel;

  @NonNull
  public final TextView toolbarTitleText;

  @NonNull
  public final WebView webViewTop3;

  /**
   * rootView and drawerLayout are separate parameters, but bind passes the same DrawerLayout for
   * both.
   */
  private StudyContentBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull Toolbar toolbar, @NonNull ImageView imageView14, @NonNull ImageView pushViewTypeCImage,
      @NonNull ImageView syuutokuBgImage, @NonNull LinearLayout scrollInnerLayout,
      @NonNull ProgressBar loadProgressBar, @NonNull RecyclerView menuRecyclerView,
      @NonNull ScrollView scrollView, @NonNull TextView detailText, @NonNull TextView nextContentText,
      @NonNull TextView titleText, @NonNull TextView levelPercentLabel,
      @NonNull TextView toolbarTitleText, @NonNull WebView webViewTop3) {
    this.drawerRoot = rootView;
    this.drawerLayout = drawerLayout;
    this.toolbar = toolbar;
    this.imageView14 = imageView14;
    this.pushViewTypeCImage = pushViewTypeCImage;
    this.syuutokuBgImage = syuutokuBgImage;
    this.scrollInnerLayout = scrollInnerLayout;
    this.loadProgressBar = loadProgressBar;
    this.menuRecyclerView = menuRecyclerView;
    this.scrollView = scrollView;
    this.detailText = detailText;
    this.nextContentText = nextContentText;
    this.titleText = titleText;
    this.levelPercentLabel = levelPercentLabel;
    this.toolbarTitleText = toolbarTitleText;
    this.webViewTop3 = webViewTop3;
  }

  @NonNull
  public DrawerLayout getRoot() {
    return drawerRoot;
  }

  @NonNull
  public static StudyContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the DrawerLayout root, not parent, which the cast at
    // the top of bind depends on.
    View root = inflater.inflate(R.layout.fragment_study_content, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyContentBinding bind(@NonNull View rootView) {
    // Cast before any lookup: a root that is not a DrawerLayout throws ClassCastException at once,
    // before any missing-view check runs.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;
    int id;
    // Each null lookup breaks out with id still set to that lookup's id, and the later ids are
    // never tried.
    missingId: {
      id = R.id.detailTypeBToolbar;
      // Cast to the AppCompat Toolbar class, so the layout must use that widget, or a subclass, at
      // this id; the platform Toolbar would fail the cast.
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.ivDetailTypeBPushViewTypeC;
      ImageView pushViewTypeCImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pushViewTypeCImage == null) {
        break missingId;
      }

      id = R.id.ivDetailTypeBSyuutokuBg;
      ImageView syuutokuBgImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (syuutokuBgImage == null) {
        break missingId;
      }

      id = R.id.llDetailTypeBScrollInner;
      LinearLayout scrollInnerLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollInnerLayout == null) {
        break missingId;
      }

      id = R.id.pbDetailTypeBLoad;
      ProgressBar loadProgressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loadProgressBar == null) {
        break missingId;
      }

      id = R.id.rvDetailTypeBMenu;
      // Only the RecyclerView instance is bound; no adapter or layout manager is set here.
      RecyclerView menuRecyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.svDetailTypeBScroll;
      ScrollView scrollView = (ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvDetailTypeBDetail;
      TextView detailText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = R.id.tvDetailTypeBNextContent;
      TextView nextContentText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nextContentText == null) {
        break missingId;
      }

      id = R.id.tvDetailTypeBTitle;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvDetailTypeLevelpctLabel;
      TextView levelPercentLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (levelPercentLabel == null) {
        break missingId;
      }

      id = R.id.tvdetailTypeBToolbarTitle;
      TextView toolbarTitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleText == null) {
        break missingId;
      }

      id = R.id.webViewTop3;
      WebView webViewTop3 = (WebView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (webViewTop3 == null) {
        break missingId;
      }

      // The root is cast again for the constructor's first argument. It already passed the same
      // cast at the top, so this one cannot fail.
      return new StudyContentBinding((DrawerLayout) rootView, drawerLayout, toolbar, imageView14,
          pushViewTypeCImage, syuutokuBgImage, scrollInnerLayout, loadProgressBar, menuRecyclerView,
          scrollView, detailText, nextContentText, titleText, levelPercentLabel, toolbarTitleText,
          webViewTop3);
    }
    // Built from the failed id; for example, a missing list gives a name ending in
    // id/rvDetailTypeBMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
