/*
 * Binds the fragment_step_up_play_result layout to one typed final field per required child view,
 * 33 in all, plus the root. inflate builds the tree and hands its root to bind. bind looks up each
 * child by id in a fixed order and stops at the first one it cannot find. The tooltipBalloon child
 * is not stored as a raw view: it is wrapped in a nested ProfileStarsBinding. The fields are
 * assigned once, in the private constructor, and never change afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mmin18.widget.RealtimeBlurView;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.view.chart.ChartHorizontalScrollView;
import jp.co.belvarix.fxdemo.view.stepup.ChartSideLabelView;
import jp.co.belvarix.fxdemo.view.stepup.StepUpChartVerticalLabel;
import jp.co.belvarix.fxdemo.view.stepup.StepUpResultChart;
import jp.co.belvarix.fxdemo.view.stepup.StepUpResultChartBorder;

public final class StepUpPlayResultBinding {
  /**
   * The view bind received, cast to ConstraintLayout only after every child lookup has succeeded;
   * getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout balloonContainer;

  /**
   * Held as the library's RealtimeBlurView type, so callers can use its own methods without
   * casting.
   */
  @NonNull
  public final RealtimeBlurView blurLayout;

  @NonNull
  public final ChartSideLabelView bottomChartSideLabel;

  @NonNull
  public final Button btnQuit;

  @NonNull
  public final ImageButton btnRankingCv;

  @NonNull
  public final Button btnReplay;

  @NonNull
  public final Button btnStarUnlockHelp;

  @NonNull
  public final StepUpResultChart chartView;

  @NonNull
  public final StepUpChartVerticalLabel chartViewVerticalLabel;

  /**
   * A ConstraintLayout Group is a helper view that applies visibility to the views it references
   * and draws nothing itself. It is still found by id like any other child.
   */
  @NonNull
  public final Group groupTooltip;

  /**
   * The three star images are separate fields with separate ids, not a collection, so each one is
   * addressed by its own name.
   */
  @NonNull
  public final ImageView img1Star;

  @NonNull
  public final ImageView img2Star;

  @NonNull
  public final ImageView img3Star;

  @NonNull
  public final ImageView imgCharacterMessageBg;

  @NonNull
  public final ImageView imgHeaderBg;

  @NonNull
  public final ImageView imgIndicatorInfo;

  @NonNull
  public final ImageView imgLegend;

  @NonNull
  public final ImageView imgMiddleAreaBg;

  @NonNull
  public final ImageView imgResultInfoBg;

  @NonNull
  public final ImageView imgTitleText;

  /**
   * Both Lottie fields are distinct views with their own ids; neither depends on the other being
   * present beyond bind's all-or-nothing rule.
   */
  @NonNull
  public final LottieAnimationView lottieLockIcon;

  @NonNull
  public final LottieAnimationView lottiePinchTutorial;

  @NonNull
  public final ChartHorizontalScrollView scrollViewChart;

  @NonNull
  public final StepUpResultChartBorder stepUpResultChartBorder;

  /**
   * A nested binding rather than a view: bind finds the child with id tooltipBalloon and passes it
   * to ProfileStarsBinding.bind. The included layout's own children are reached through this
   * object.
   */
  @NonNull
  public final ProfileStarsBinding tooltipBalloon;

  @NonNull
  public final TextView tvCharacterMessage;

  @NonNull
  public final TextView tvContentLockCountdown;

  @NonNull
  public final TextView tvProfitOrLoss;

  @NonNull
  public final TextView tvRankingCv;

  @NonNull
  public final TextView tvTradeWinRate;

  /**
   * Typed as plain View because bind asks for nothing more specific; callers needing a subtype
   * must cast.
   */
  @NonNull
  public final View viewHidePinchTutorialArea;

  @NonNull
  public final View viewTooltipBg;

  @NonNull
  public final FrameLayout viewTooltipContainer;

  /**
   * The parameter order mirrors bind's lookup order and the field order. Adding or removing a view
   * means changing the field, this constructor and bind together, or the positional arguments will
   * shift.
   */
  private StepUpPlayResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout balloonContainer, @NonNull RealtimeBlurView blurLayout,
      @NonNull ChartSideLabelView bottomChartSideLabel, @NonNull Button btnQuit,
      @NonNull ImageButton btnRankingCv, @NonNull Button btnReplay,
      @NonNull Button btnStarUnlockHelp, @NonNull StepUpResultChart chartView,
      @NonNull StepUpChartVerticalLabel chartViewVerticalLabel, @NonNull Group groupTooltip,
      @NonNull ImageView img1Star, @NonNull ImageView img2Star, @NonNull ImageView img3Star,
      @NonNull ImageView imgCharacterMessageBg, @NonNull ImageView imgHeaderBg,
      @NonNull ImageView imgIndicatorInfo, @NonNull ImageView imgLegend,
      @NonNull ImageView imgMiddleAreaBg, @NonNull ImageView imgResultInfoBg,
      @NonNull ImageView imgTitleText, @NonNull LottieAnimationView lottieLockIcon,
      @NonNull LottieAnimationView lottiePinchTutorial,
      @NonNull ChartHorizontalScrollView scrollViewChart,
      @NonNull StepUpResultChartBorder stepUpResultChartBorder,
      @NonNull ProfileStarsBinding tooltipBalloon, @NonNull TextView tvCharacterMessage,
      @NonNull TextView tvContentLockCountdown, @NonNull TextView tvProfitOrLoss,
      @NonNull TextView tvRankingCv, @NonNull TextView tvTradeWinRate,
      @NonNull View viewHidePinchTutorialArea, @NonNull View viewTooltipBg,
      @NonNull FrameLayout viewTooltipContainer) {
    this.rootView = rootView;
    this.balloonContainer = balloonContainer;
    this.blurLayout = blurLayout;
    this.bottomChartSideLabel = bottomChartSideLabel;
    this.btnQuit = btnQuit;
    this.btnRankingCv = btnRankingCv;
    this.btnReplay = btnReplay;
    this.btnStarUnlockHelp = btnStarUnlockHelp;
    this.chartView = chartView;
    this.chartViewVerticalLabel = chartViewVerticalLabel;
    this.groupTooltip = groupTooltip;
    this.img1Star = img1Star;
    this.img2Star = img2Star;
    this.img3Star = img3Star;
    this.imgCharacterMessageBg = imgCharacterMessageBg;
    this.imgHeaderBg = imgHeaderBg;
    this.imgIndicatorInfo = imgIndicatorInfo;
    this.imgLegend = imgLegend;
    this.imgMiddleAreaBg = imgMiddleAreaBg;
    this.imgResultInfoBg = imgResultInfoBg;
    this.imgTitleText = imgTitleText;
    this.lottieLockIcon = lottieLockIcon;
    this.lottiePinchTutorial = lottiePinchTutorial;
    this.scrollViewChart = scrollViewChart;
    this.stepUpResultChartBorder = stepUpResultChartBorder;
    this.tooltipBalloon = tooltipBalloon;
    this.tvCharacterMessage = tvCharacterMessage;
    this.tvContentLockCountdown = tvContentLockCountdown;
    this.tvProfitOrLoss = tvProfitOrLoss;
    this.tvRankingCv = tvRankingCv;
    this.tvTradeWinRate = tvTradeWinRate;
    this.viewHidePinchTutorialArea = viewHidePinchTutorialArea;
    this.viewTooltipBg = viewTooltipBg;
    this.viewTooltipContainer = viewTooltipContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepUpPlayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate forwards parent for layout params but attaches only through the explicit addView
    // below. attachToParent set to true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_step_up_play_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in alphabetical order of their names, from balloonContainer to
   * viewTooltipContainer. That order decides which id the error names when several are absent.
   */
  @NonNull
  public static StepUpPlayResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its id, which is reported below.
    int id;
    missingId: {
      // findChildViewById searches below rootView and returns null when the id is not found. That
      // null is the only signal the checks below rely on.
      id = R.id.balloonContainer;
      LinearLayout balloonContainer = ViewBindings.findChildViewById(rootView, id);
      if (balloonContainer == null) {
        break missingId;
      }

      id = R.id.blurLayout;
      RealtimeBlurView blurLayout = ViewBindings.findChildViewById(rootView, id);
      if (blurLayout == null) {
        break missingId;
      }

      id = R.id.bottomChartSideLabel;
      ChartSideLabelView bottomChartSideLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomChartSideLabel == null) {
        break missingId;
      }

      id = R.id.btnQuit;
      Button btnQuit = ViewBindings.findChildViewById(rootView, id);
      if (btnQuit == null) {
        break missingId;
      }

      id = R.id.btnRankingCv;
      ImageButton btnRankingCv = ViewBindings.findChildViewById(rootView, id);
      if (btnRankingCv == null) {
        break missingId;
      }

      id = R.id.btnReplay;
      Button btnReplay = ViewBindings.findChildViewById(rootView, id);
      if (btnReplay == null) {
        break missingId;
      }

      id = R.id.btnStarUnlockHelp;
      Button btnStarUnlockHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnStarUnlockHelp == null) {
        break missingId;
      }

      // chartView and scrollViewChart are both looked up directly from rootView, so either may sit
      // at any depth in the tree.
      id = R.id.chartView;
      StepUpResultChart chartView = ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.chartViewVerticalLabel;
      StepUpChartVerticalLabel chartViewVerticalLabel = ViewBindings.findChildViewById(rootView, id);
      if (chartViewVerticalLabel == null) {
        break missingId;
      }

      id = R.id.groupTooltip;
      // Group extends View, so the same generic lookup returns it typed as Group through inference
      // on the assignment.
      Group groupTooltip = ViewBindings.findChildViewById(rootView, id);
      if (groupTooltip == null) {
        break missingId;
      }

      id = R.id.img1Star;
      ImageView img1Star = ViewBindings.findChildViewById(rootView, id);
      if (img1Star == null) {
        break missingId;
      }

      id = R.id.img2Star;
      ImageView img2Star = ViewBindings.findChildViewById(rootView, id);
      if (img2Star == null) {
        break missingId;
      }

      id = R.id.img3Star;
      ImageView img3Star = ViewBindings.findChildViewById(rootView, id);
      if (img3Star == null) {
        break missingId;
      }

      id = R.id.imgCharacterMessageBg;
      ImageView imgCharacterMessageBg = ViewBindings.findChildViewById(rootView, id);
      if (imgCharacterMessageBg == null) {
        break missingId;
      }

      id = R.id.imgHeaderBg;
      ImageView imgHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (imgHeaderBg == null) {
        break missingId;
      }

      id = R.id.imgIndicatorInfo;
      ImageView imgIndicatorInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicatorInfo == null) {
        break missingId;
      }

      id = R.id.imgLegend;
      ImageView imgLegend = ViewBindings.findChildViewById(rootView, id);
      if (imgLegend == null) {
        break missingId;
      }

      id = R.id.imgMiddleAreaBg;
      ImageView imgMiddleAreaBg = ViewBindings.findChildViewById(rootView, id);
      if (imgMiddleAreaBg == null) {
        break missingId;
      }

      id = R.id.imgResultInfoBg;
      ImageView imgResultInfoBg = ViewBindings.findChildViewById(rootView, id);
      if (imgResultInfoBg == null) {
        break missingId;
      }

      id = R.id.imgTitleText;
      ImageView imgTitleText = ViewBindings.findChildViewById(rootView, id);
      if (imgTitleText == null) {
        break missingId;
      }

      id = R.id.lottieLockIcon;
      LottieAnimationView lottieLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lottieLockIcon == null) {
        break missingId;
      }

      id = R.id.lottiePinchTutorial;
      LottieAnimationView lottiePinchTutorial = ViewBindings.findChildViewById(rootView, id);
      if (lottiePinchTutorial == null) {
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

      id = R.id.tooltipBalloon;
      // Kept as View here because only the nested binding built from it is stored; the raw view is
      // not a field.
      View tooltipBalloon = ViewBindings.findChildViewById(rootView, id);
      if (tooltipBalloon == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so any exception it raises leaves bind before the
      // later lookups, from tvCharacterMessage onward, are attempted.
      ProfileStarsBinding binding_tooltipBalloon = ProfileStarsBinding.bind(tooltipBalloon);

      id = R.id.tvCharacterMessage;
      TextView tvCharacterMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterMessage == null) {
        break missingId;
      }

      id = R.id.tvContentLockCountdown;
      TextView tvContentLockCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLockCountdown == null) {
        break missingId;
      }

      id = R.id.tvProfitOrLoss;
      TextView tvProfitOrLoss = ViewBindings.findChildViewById(rootView, id);
      if (tvProfitOrLoss == null) {
        break missingId;
      }

      id = R.id.tvRankingCv;
      TextView tvRankingCv = ViewBindings.findChildViewById(rootView, id);
      if (tvRankingCv == null) {
        break missingId;
      }

      id = R.id.tvTradeWinRate;
      TextView tvTradeWinRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTradeWinRate == null) {
        break missingId;
      }

      id = R.id.viewHidePinchTutorialArea;
      View viewHidePinchTutorialArea = ViewBindings.findChildViewById(rootView, id);
      if (viewHidePinchTutorialArea == null) {
        break missingId;
      }

      id = R.id.viewTooltipBg;
      View viewTooltipBg = ViewBindings.findChildViewById(rootView, id);
      if (viewTooltipBg == null) {
        break missingId;
      }

      id = R.id.viewTooltipContainer;
      FrameLayout viewTooltipContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewTooltipContainer == null) {
        break missingId;
      }

      // Reached only when all 33 lookups are non-null. The root cast happens here, so a
      // non-ConstraintLayout root fails with ClassCastException only after every child was found.
      return new StepUpPlayResultBinding((ConstraintLayout) rootView, balloonContainer, blurLayout,
          bottomChartSideLabel, btnQuit, btnRankingCv, btnReplay, btnStarUnlockHelp, chartView,
          chartViewVerticalLabel, groupTooltip, img1Star, img2Star, img3Star, imgCharacterMessageBg,
          imgHeaderBg, imgIndicatorInfo, imgLegend, imgMiddleAreaBg, imgResultInfoBg, imgTitleText,
          lottieLockIcon, lottiePinchTutorial, scrollViewChart, stepUpResultChartBorder,
          binding_tooltipBalloon, tvCharacterMessage, tvContentLockCountdown, tvProfitOrLoss,
          tvRankingCv, tvTradeWinRate, viewHidePinchTutorialArea, viewTooltipBg,
          viewTooltipContainer);
    }
    // Names the first missing id in lookup order. For example, a tree lacking both btnQuit and
    // tvProfitOrLoss reports btnQuit, and the second absence surfaces only after the first is
    // fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
