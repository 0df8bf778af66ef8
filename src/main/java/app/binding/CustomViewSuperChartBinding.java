/*
 * Connects the custom_view_super_chart layout to typed references: three SuperCombinedChart views,
 * a LinearLayout legend container and a plain separator view. inflate creates the hierarchy,
 * attaches it to a parent if asked, then calls bind. bind resolves each child by id in a fixed
 * order and stores the results in final fields. If any child is missing, no binding is built and
 * the exception names the first id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.SuperCombinedChart;

import jp.co.belvarix.fxdemo.R;

public final class CustomViewSuperChartBinding {
  /**
   * Holds the root passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * chart, chartXAxisValue and oscillatorChart share a type but are resolved from three distinct
   * ids, so the layout must declare all three.
   */
  @NonNull
  public final SuperCombinedChart chart;

  @NonNull
  public final SuperCombinedChart chartXAxisValue;

  @NonNull
  public final LinearLayout legendContainer;

  @NonNull
  public final SuperCombinedChart oscillatorChart;

  @NonNull
  public final View viewChatSeparatorLine;

  private CustomViewSuperChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperCombinedChart chart, @NonNull SuperCombinedChart chartXAxisValue,
      @NonNull LinearLayout legendContainer, @NonNull SuperCombinedChart oscillatorChart,
      @NonNull View viewChatSeparatorLine) {
    this.rootView = rootView;
    this.chart = chart;
    this.chartXAxisValue = chartXAxisValue;
    this.legendContainer = legendContainer;
    this.oscillatorChart = oscillatorChart;
    this.viewChatSeparatorLine = viewChatSeparatorLine;
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is then
   * called on it.
   */
  @NonNull
  public static CustomViewSuperChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root instead of parent.
    // bind needs that root to search its children.
    View root = inflater.inflate(R.layout.custom_view_super_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewSuperChartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The lookup order decides what is reported. If both legendContainer and viewChatSeparatorLine
    // are absent, the message names legendContainer, because the break happens there.
    missingId: {
      id = R.id.chart;
      SuperCombinedChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.chartXAxisValue;
      SuperCombinedChart chartXAxisValue = ViewBindings.findChildViewById(rootView, id);
      if (chartXAxisValue == null) {
        break missingId;
      }

      id = R.id.legendContainer;
      LinearLayout legendContainer = ViewBindings.findChildViewById(rootView, id);
      if (legendContainer == null) {
        break missingId;
      }

      id = R.id.oscillatorChart;
      SuperCombinedChart oscillatorChart = ViewBindings.findChildViewById(rootView, id);
      if (oscillatorChart == null) {
        break missingId;
      }

      id = R.id.viewChatSeparatorLine;
      // Typed as plain View, so any view class with this id satisfies the lookup.
      View viewChatSeparatorLine = ViewBindings.findChildViewById(rootView, id);
      if (viewChatSeparatorLine == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeds. A different root
      // type surfaces as ClassCastException, not as a missing-view error.
      return new CustomViewSuperChartBinding((ConstraintLayout) rootView, chart, chartXAxisValue,
          legendContainer, oscillatorChart, viewChatSeparatorLine);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
