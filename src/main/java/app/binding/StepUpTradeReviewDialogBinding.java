/*
 * Binds the dialog_step_up_trade_review layout. inflate builds the tree and bind finds eleven
 * required children below a ConstraintLayout root, five of them the app's own chart classes. Each
 * lookup is checked in a fixed order, and the first missing id ends bind with NullPointerException
 * naming it. Otherwise all views are passed, in constructor order, into a binding whose fields are
 * all final and non-null. The binding stores references only and performs no layout or drawing
 * work of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.view.chart.ChartHorizontalScrollView;
import jp.co.belvarix.fxdemo.view.stepup.ChartSideLabelView;
import jp.co.belvarix.fxdemo.view.stepup.StepUpChartVerticalLabel;
import jp.co.belvarix.fxdemo.view.stepup.StepUpResultChart;
import jp.co.belvarix.fxdemo.view.stepup.StepUpResultChartBorder;

public final class StepUpTradeReviewDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The five app chart view types (ChartSideLabelView, StepUpResultChart,
   * StepUpChartVerticalLabel, ChartHorizontalScrollView, StepUpResultChartBorder) must match the
   * class of the view under each id exactly or as a subclass. Otherwise the assignment in bind
   * throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ChartSideLabelView bottomChartSideLabel;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final StepUpResultChart chartView;

  @NonNull
  public final StepUpChartVerticalLabel chartViewVerticalLabel;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgCharacterMessageBg;

  @NonNull
  public final ImageView imgLegend;

  @NonNull
  public final ImageView imgTitleLabel;

  /**
   * The scrolling view and chartView are separate fields. bind only requires both ids to exist
   * somewhere below the root, not that one contains the other.
   */
  @NonNull
  public final ChartHorizontalScrollView scrollViewChart;

  @NonNull
  public final StepUpResultChartBorder stepUpResultChartBorder;

  @NonNull
  public final TextView tvCharacterMessage;

  /**
   * Stores each argument unchanged. bind must pass them in this order, since the four ImageView
   * parameters can be swapped without a compile error.
   */
  private StepUpTradeReviewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChartSideLabelView bottomChartSideLabel, @NonNull ImageButton btnClose,
      @NonNull StepUpResultChart chartView,
      @NonNull StepUpChartVerticalLabel chartViewVerticalLabel, @NonNull ImageView imgBg,
      @NonNull ImageView imgCharacterMessageBg, @NonNull ImageView imgLegend,
      @NonNull ImageView imgTitleLabel, @NonNull ChartHorizontalScrollView scrollViewChart,
      @NonNull StepUpResultChartBorder stepUpResultChartBorder,
      @NonNull TextView tvCharacterMessage) {
    this.rootView = rootView;
    this.bottomChartSideLabel = bottomChartSideLabel;
    this.btnClose = btnClose;
    this.chartView = chartView;
    this.chartViewVerticalLabel = chartViewVerticalLabel;
    this.imgBg = imgBg;
    this.imgCharacterMessageBg = imgCharacterMessageBg;
    this.imgLegend = imgLegend;
    this.imgTitleLabel = imgTitleLabel;
    this.scrollViewChart = scrollViewChart;
    this.stepUpResultChartBorder = stepUpResultChartBorder;
    this.tvCharacterMessage = tvCharacterMessage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepUpTradeReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent is used only to build the root's layout params. A
    // true attachToParent requires that parent to be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_step_up_trade_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepUpTradeReviewDialogBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, skipping the return and reaching the throw. Views
    // after the failed one are never looked up.
    missingId: {
      id = R.id.bottomChartSideLabel;
      // findChildViewById searches inside rootView's children, not rootView itself, and returns
      // null for a root that is not a ViewGroup.
      ChartSideLabelView bottomChartSideLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomChartSideLabel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.chartView;
      StepUpResultChart chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.chartViewVerticalLabel;
      // Example: if chartView is found but this lookup returns null, id holds
      // R.id.chartViewVerticalLabel at the break, and that is the name in the message.
      StepUpChartVerticalLabel chartViewVerticalLabel = ViewBindings.findChildViewById(rootView, id);
      if (chartViewVerticalLabel == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgCharacterMessageBg;
      ImageView imgCharacterMessageBg = ViewBindings.findChildViewById(rootView, id);
      if (imgCharacterMessageBg == null) {
        break missingId;
      }

      id = R.id.imgLegend;
      ImageView imgLegend = ViewBindings.findChildViewById(rootView, id);
      if (imgLegend == null) {
        break missingId;
      }

      id = R.id.imgTitleLabel;
      ImageView imgTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleLabel == null) {
        break missingId;
      }

      id = R.id.scrollViewChart;
      ChartHorizontalScrollView scrollViewChart = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewChart == null) {
        break missingId;
      }

      id = R.id.stepUpResultChartBorder;
      StepUpResultChartBorder stepUpResultChartBorder = ViewBindings.findChildViewById(rootView, id);
      if (stepUpResultChartBorder == null) {
        break missingId;
      }

      id = R.id.tvCharacterMessage;
      TextView tvCharacterMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterMessage == null) {
        break missingId;
      }

      // Needs the top view of the layout to be a ConstraintLayout. Otherwise the cast throws
      // ClassCastException after all lookups passed.
      return new StepUpTradeReviewDialogBinding((ConstraintLayout) rootView, bottomChartSideLabel,
          btnClose, chartView, chartViewVerticalLabel, imgBg, imgCharacterMessageBg, imgLegend,
          imgTitleLabel, scrollViewChart, stepUpResultChartBorder, tvCharacterMessage);
    }
    // Converts the numeric id of the first missing view into its full resource name for the
    // message. No other missing ids are reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
