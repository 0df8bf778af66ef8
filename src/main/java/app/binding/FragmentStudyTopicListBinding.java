/*
 * Connects the fragment_study_topic_list layout to typed references. Its root is a DrawerLayout
 * holding two image views, two RecyclerViews, two text views and an appcompat Toolbar. inflate
 * creates the layout and passes its root to bind. bind looks up the children by id, takes drawer
 * from the root itself, and passes everything to the private constructor. getRoot returns the
 * root. If a child is missing, bind throws and names the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;

public final class FragmentStudyTopicListBinding {
  /**
   * The DrawerLayout passed to bind. It is the same object as drawer and is returned by getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ImageView ivRankingBanner;

  @NonNull
  public final ImageView ivSyuutokuBg;

  /**
   * rvTypeB and rvTypeBMenu are two separate required RecyclerViews, resolved from distinct ids.
   */
  @NonNull
  public final RecyclerView rvTypeB;

  @NonNull
  public final RecyclerView rvTypeBMenu;

  @NonNull
  public final TextView tvLevelpctLabel;

  @NonNull
  public final TextView tvTypeBToolbarTitle;

  /**
   * Not found by id: bind assigns rootView cast to DrawerLayout, so drawer == getRoot().
   */
  @NonNull
  public final DrawerLayout drawer;

  /**
   * Typed as androidx.appcompat.widget.Toolbar, so the view with id typebToolbar must be that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar typebToolbar;

  private FragmentStudyTopicListBinding(@NonNull DrawerLayout rootView,
      @NonNull ImageView ivRankingBanner, @NonNull ImageView ivSyuutokuBg,
      @NonNull RecyclerView rvTypeB, @NonNull RecyclerView rvTypeBMenu,
      @NonNull TextView tvLevelpctLabel, @NonNull TextView tvTypeBToolbarTitle,
      @NonNull DrawerLayout drawer, @NonNull Toolbar typebToolbar) {
    this.rootView = rootView;
    this.ivRankingBanner = ivRankingBanner;
    this.ivSyuutokuBg = ivSyuutokuBg;
    this.rvTypeB = rvTypeB;
    this.rvTypeBMenu = rvTypeBMenu;
    this.tvLevelpctLabel = tvLevelpctLabel;
    this.tvTypeBToolbarTitle = tvTypeBToolbarTitle;
    this.drawer = drawer;
    this.typebToolbar = typebToolbar;
  }

  /**
   * Returns the DrawerLayout given to bind, which is the same object as drawer.
   */
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static FragmentStudyTopicListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false returns the inflated DrawerLayout itself rather than parent,
    // which is what bind casts and searches.
    View root = inflater.inflate(R.layout.fragment_study_topic_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStudyTopicListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Lookups run in declaration order with id updated first. If ivSyuutokuBg and typebToolbar are
    // both missing, the message names ivSyuutokuBg.
    missingId: {
      id = R.id.ivRankingBanner;
      ImageView ivRankingBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivRankingBanner == null) {
        break missingId;
      }

      id = R.id.ivSyuutokuBg;
      ImageView ivSyuutokuBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSyuutokuBg == null) {
        break missingId;
      }

      id = R.id.rvTypeB;
      RecyclerView rvTypeB = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeB == null) {
        break missingId;
      }

      id = R.id.rvTypeBMenu;
      RecyclerView rvTypeBMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvTypeBMenu == null) {
        break missingId;
      }

      id = R.id.tvLevelpctLabel;
      TextView tvLevelpctLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelpctLabel == null) {
        break missingId;
      }

      id = R.id.tvTypeBToolbarTitle;
      TextView tvTypeBToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeBToolbarTitle == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a DrawerLayout throws ClassCastException
      // here, after the first six children were found and before typebToolbar is checked.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.typebToolbar;
      Toolbar typebToolbar = ViewBindings.findChildViewById(rootView, id);
      if (typebToolbar == null) {
        break missingId;
      }

      // rootView is cast again for the root field. drawer and rootView therefore hold the same
      // object.
      return new FragmentStudyTopicListBinding((DrawerLayout) rootView, ivRankingBanner,
          ivSyuutokuBg, rvTypeB, rvTypeBMenu, tvLevelpctLabel, tvTypeBToolbarTitle, drawer,
          typebToolbar);
    }
    // Reached only through a break, so id is the first child that was not found, shown in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
