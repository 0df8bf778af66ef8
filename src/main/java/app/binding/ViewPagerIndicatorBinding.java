/*
 * Binds a layout whose root is itself the indicator LinearLayout. bind therefore needs no child
 * lookups and stores the same object as both rootView and indicatorLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import jp.co.belvarix.fxdemo.R;

public final class ViewPagerIndicatorBinding {
  private final LinearLayout rootView;

  public final LinearLayout indicatorLayout;

  private ViewPagerIndicatorBinding(LinearLayout rootView,
      LinearLayout indicatorLayout) {
    this.rootView = rootView;
    this.indicatorLayout = indicatorLayout;
  }

  public static ViewPagerIndicatorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_view_view_pager_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no child lookups there is no id to report, so a null root is rejected explicitly here. A
   * root that is not a LinearLayout fails with ClassCastException.
   */
  public static ViewPagerIndicatorBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout indicatorLayout = (LinearLayout) rootView;

    return new ViewPagerIndicatorBinding((LinearLayout) rootView, indicatorLayout);
  }
}
