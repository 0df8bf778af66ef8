/*
 * Binds a swipe toggle layout whose ConstraintLayout root holds a background image, a selected
 * ImageButton and an unselected image for the chart type. inflate creates the tree and passes it
 * to bind. bind casts the root, looks up the three children by ID, and throws with the first
 * missing ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;

public final class SwipeToggleViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same view as the private rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout chartTypeLayout;

  @NonNull
  public final ImageView chartTypeBg;

  @NonNull
  public final ImageButton selectedChartType;

  @NonNull
  public final ImageView unselectedChartType;

  private SwipeToggleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chartTypeLayout, @NonNull ImageView chartTypeBg,
      @NonNull ImageButton selectedChartType, @NonNull ImageView unselectedChartType) {
    this.rootView = rootView;
    this.chartTypeLayout = chartTypeLayout;
    this.chartTypeBg = chartTypeBg;
    this.selectedChartType = selectedChartType;
    this.unselectedChartType = unselectedChartType;
  }

  @NonNull
  public static SwipeToggleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; when attachToParent is true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.custom_view_swipe_toggle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeToggleViewBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, so after a break it identifies the child whose lookup returned
    // null.
    int id;
    missingId: {
      // The cast comes first, so a root of another type fails with ClassCastException before any
      // child lookup.
      ConstraintLayout chartTypeLayout = (ConstraintLayout) rootView;

      id = R.id.imgChartTypeBg;
      ImageView chartTypeBg = ViewBindings.findChildViewById(rootView, id);
      if (chartTypeBg == null) {
        break missingId;
      }

      id = R.id.imgSelectedChartType;
      ImageButton selectedChartType = ViewBindings.findChildViewById(rootView, id);
      if (selectedChartType == null) {
        break missingId;
      }

      id = R.id.imgUnselectedChartType;
      ImageView unselectedChartType = ViewBindings.findChildViewById(rootView, id);
      if (unselectedChartType == null) {
        break missingId;
      }

      // chartTypeLayout fills both the root slot and the chartTypeLayout slot.
      return new SwipeToggleViewBinding(chartTypeLayout, chartTypeLayout, chartTypeBg,
          selectedChartType, unselectedChartType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
