/*
 * Inflates fragment_news_column_list and resolves four required children into final fields: a
 * ViewPagerIndicator, a ProgressIndicatorView, a RecyclerView and a ViewPager2. getRoot returns
 * the ConstraintLayout root. inflate feeds the new tree to bind, which checks each id in turn and
 * throws on the first absent one, naming it by resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.view.ProgressIndicatorView;
import jp.co.belvarix.fxdemo.view.ViewPagerIndicator;

public final class FragmentNewsColumnListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's ViewPagerIndicator and looked up by id pagerIndicatorContainer; a view with
   * that id of another class makes bind fail with ClassCastException.
   */
  @NonNull
  public final ViewPagerIndicator pagerIndicatorContainer;

  @NonNull
  public final ProgressIndicatorView progressIndicatorView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager2 viewPagerBanner;

  private FragmentNewsColumnListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPagerIndicator pagerIndicatorContainer,
      @NonNull ProgressIndicatorView progressIndicatorView, @NonNull RecyclerView recyclerView,
      @NonNull ViewPager2 viewPagerBanner) {
    this.rootView = rootView;
    this.pagerIndicatorContainer = pagerIndicatorContainer;
    this.progressIndicatorView = progressIndicatorView;
    this.recyclerView = recyclerView;
    this.viewPagerBanner = viewPagerBanner;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object passed to bind, so it is the same view that inflate created or that a
    // caller bound directly.
    return rootView;
  }

  @NonNull
  public static FragmentNewsColumnListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // At inflate time, parent is used only for layout params. Attaching is left to the branch
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news_column_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsColumnListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in alphabetical order of id. The first null ends the block with id still set to
    // that view, so the error names it.
    missingId: {
      id = R.id.pagerIndicatorContainer;
      ViewPagerIndicator pagerIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.progressIndicatorView;
      ProgressIndicatorView progressIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewPagerBanner;
      ViewPager2 viewPagerBanner = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBanner == null) {
        break missingId;
      }

      // The root is cast only once all four children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentNewsColumnListBinding((ConstraintLayout) rootView, pagerIndicatorContainer,
          progressIndicatorView, recyclerView, viewPagerBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
