/*
 * Holds typed references to the views of the fragment_step_up_play layout, so callers reach each
 * one through a field instead of repeated lookups. An instance comes from inflate, which inflates
 * the layout and hands its root to bind, or from bind directly on a view tree inflated elsewhere.
 * bind looks up every id in a fixed order. If all are found, it passes them with the root, cast to
 * ConstraintLayout, to the private constructor, which stores each in a final field. The first id
 * that cannot be found ends the lookup with a NullPointerException naming that id's resource, so
 * no instance ever exists with a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.view.ProgressIndicatorView;
import jp.co.belvarix.fxdemo.view.chart.ChartHorizontalScrollView;
import jp.co.belvarix.fxdemo.view.common.BidAskButton;
import jp.co.belvarix.fxdemo.view.stepup.ChartArrowAnimationOverlay;
import jp.co.belvarix.fxdemo.view.stepup.ChartHorizontalGuideLineView;
import jp.co.belvarix.fxdemo.view.stepup.ChartSideLabelView;
import jp.co.belvarix.fxdemo.view.stepup.StepUpChart;
import jp.co.belvarix.fxdemo.view.stepup.StepUpChartVerticalLabel;

/**
 * Declared final with a private constructor, so the static bind method is the only way to get an
 * instance and no subclass can add or replace views. Once built, an instance never changes which
 * views it points to; only the views' own state changes.
 */
public final class FragmentStepUpPlayBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object the caller passed to
   * bind, cast to ConstraintLayout, so its concrete type is fixed by that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other seventy public fields, this is final and assigned once in the constructor. The
   * NonNull promise holds because bind throws before construction whenever a lookup returns null,
   * so callers read these fields without null checks.
   */
  @NonNull
  public final ChartHorizontalGuideLineView bottomChartHorizontalGuideLine;

  @NonNull
  public final ChartSideLabelView bottomChartSideLabel;

  /**
   * btnAsk and btnBid share the BidAskButton type, so the compiler cannot catch a swap between
   * them in the constructor call or its parameter list; only the order of arguments tells them
   * apart.
   */
  @NonNull
  public final BidAskButton btnAsk;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final BidAskButton btnBid;

  @NonNull
  public final ImageButton btnDecreaseLot;

  @NonNull
  public final ImageButton btnIncreaseLot;

  @NonNull
  public final ImageView btnStageInfo;

  @NonNull
  public final ChartArrowAnimationOverlay chartArrowAnimationOverlay;

  @NonNull
  public final StepUpChartVerticalLabel chartViewVerticalLabel;

  /**
   * A ConstraintLayout Group draws nothing itself; it references other views by id, and setting
   * its visibility applies that visibility to each referenced view. Changing a member view's
   * visibility directly can therefore be overridden the next time the Group's visibility is set.
   * The same holds for the other six Group fields.
   */
  @NonNull
  public final Group groupAssetsInfo;

  @NonNull
  public final Group groupBottomChart;

  @NonNull
  public final Group groupLotInput;

  @NonNull
  public final Group groupOverBroughtAndSold;

  @NonNull
  public final Group groupPauseEventMask;

  @NonNull
  public final Group groupTradingInfo;

  @NonNull
  public final Group groupTutorialPointer;

  /**
   * A Guideline is an invisible anchor for constraints, not something drawn. Moving it at runtime,
   * for example with setGuidelinePercent, shifts every view constrained to it.
   */
  @NonNull
  public final Guideline guidelineScreenCenter;

  @NonNull
  public final ImageView imgAssetsBg;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgBottomChartOverBrought;

  @NonNull
  public final ImageView imgBottomChartOverSold;

  @NonNull
  public final ImageView imgBuySellOpportunity;

  @NonNull
  public final ImageView imgChangeSpeed;

  @NonNull
  public final ImageView imgCharacter;

  /**
   * Declared as a plain View even though other img-prefixed fields are ImageView, so only View
   * methods are available on it without a cast; the lookup in bind uses the same View type.
   */
  @NonNull
  public final View imgChartArea;

  @NonNull
  public final ImageView imgChartFooterBg;

  @NonNull
  public final ImageView imgChartHeaderBg;

  @NonNull
  public final ImageView imgChartHeaderProfitAnimation;

  @NonNull
  public final ImageView imgCoinAnimation;

  @NonNull
  public final ImageView imgCurrencyPair;

  @NonNull
  public final ImageView imgCurrentSpeed;

  @NonNull
  public final ImageView imgLegendType1;

  @NonNull
  public final ImageView imgLegendType5;

  @NonNull
  public final ImageView imgLotBg;

  @NonNull
  public final ImageView imgLotInputBg;

  @NonNull
  public final ImageView imgNextMessage;

  @NonNull
  public final ImageView imgPlayPause;

  @NonNull
  public final ImageView imgPointer;

  @NonNull
  public final ImageView imgProgressBar;

  @NonNull
  public final ImageView imgProgressBarBg;

  @NonNull
  public final ImageView imgTradingBg;

  /**
   * The four legend containers are typed as LinearLayout, so callers can add, remove or reorder
   * children through the ViewGroup API rather than only toggling visibility.
   */
  @NonNull
  public final LinearLayout legend2Container;

  @NonNull
  public final LinearLayout legend3Container;

  @NonNull
  public final LinearLayout legend4Container;

  @NonNull
  public final LinearLayout legend6Container;

  /**
   * Typed with this program's own ProgressIndicatorView class. bind requires the view with this id
   * to be an instance of that class, not merely present.
   */
  @NonNull
  public final ProgressIndicatorView progressIndicatorView;

  @NonNull
  public final ChartHorizontalScrollView scrollViewChart;

  /**
   * Typed with this program's StepUpChart class. Like every custom-typed field here, a layout
   * entry of another class fails in bind with a ClassCastException, not with the missing-view
   * error.
   */
  @NonNull
  public final StepUpChart stepUpChart;

  @NonNull
  public final TextView tvAssets1;

  @NonNull
  public final TextView tvAssets2;

  @NonNull
  public final TextView tvCharacterMessage;

  @NonNull
  public final TextView tvCurrentTradePositionProfit;

  @NonNull
  public final TextView tvLotInput;

  @NonNull
  public final TextView tvOrderLot;

  @NonNull
  public final TextView tvPointerMessage;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvProgressUnit;

  @NonNull
  public final TextView tvRequiredMoney;

  @NonNull
  public final TextView tvSpan;

  @NonNull
  public final TextView tvSpread;

  @NonNull
  public final TextView tvStageTitle;

  @NonNull
  public final TextView tvTotalProfit;

  /**
   * The View-typed fields from here to the end expose only the plain View API; any drawing they
   * show comes from the layout's attributes.
   */
  @NonNull
  public final View viewBottomChartBg;

  @NonNull
  public final View viewChartBorder;

  @NonNull
  public final View viewChartBottomLabelBg;

  @NonNull
  public final View viewChartHorizontalSeparator;

  @NonNull
  public final View viewChartVerticalSeparator;

  @NonNull
  public final View viewPauseEventBlackMask;

  @NonNull
  public final View viewPauseEventMask;

  /**
   * Declared as a plain View, so its width and height are read through the ordinary View
   * measurement methods.
   */
  @NonNull
  public final View viewProgressBarMaxWidth;

  /**
   * Parameters must stay in exactly the order used by the call at the end of bind. Many neighbours
   * share a type (ImageView, TextView, Group, View), so swapping two of them still compiles but
   * wires each field to the wrong view, with no error at runtime.
   */
  private FragmentStepUpPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChartHorizontalGuideLineView bottomChartHorizontalGuideLine,
      @NonNull ChartSideLabelView bottomChartSideLabel, @NonNull BidAskButton btnAsk,
      @NonNull ImageButton btnBack, @NonNull BidAskButton btnBid,
      @NonNull ImageButton btnDecreaseLot, @NonNull ImageButton btnIncreaseLot,
      @NonNull ImageView btnStageInfo, @NonNull ChartArrowAnimationOverlay chartArrowAnimationOverlay,
      @NonNull StepUpChartVerticalLabel chartViewVerticalLabel, @NonNull Group groupAssetsInfo,
      @NonNull Group groupBottomChart, @NonNull Group groupLotInput,
      @NonNull Group groupOverBroughtAndSold, @NonNull Group groupPauseEventMask,
      @NonNull Group groupTradingInfo, @NonNull Group groupTutorialPointer,
      @NonNull Guideline guidelineScreenCenter, @NonNull ImageView imgAssetsBg,
      @NonNull ImageView imgBg, @NonNull ImageView imgBottomChartOverBrought,
      @NonNull ImageView imgBottomChartOverSold, @NonNull ImageView imgBuySellOpportunity,
      @NonNull ImageView imgChangeSpeed, @NonNull ImageView imgCharacter,
      @NonNull View imgChartArea, @NonNull ImageView imgChartFooterBg,
      @NonNull ImageView imgChartHeaderBg, @NonNull ImageView imgChartHeaderProfitAnimation,
      @NonNull ImageView imgCoinAnimation, @NonNull ImageView imgCurrencyPair,
      @NonNull ImageView imgCurrentSpeed, @NonNull ImageView imgLegendType1,
      @NonNull ImageView imgLegendType5, @NonNull ImageView imgLotBg,
      @NonNull ImageView imgLotInputBg, @NonNull ImageView imgNextMessage,
      @NonNull ImageView imgPlayPause, @NonNull ImageView imgPointer,
      @NonNull ImageView imgProgressBar, @NonNull ImageView imgProgressBarBg,
      @NonNull ImageView imgTradingBg, @NonNull LinearLayout legend2Container,
      @NonNull LinearLayout legend3Container, @NonNull LinearLayout legend4Container,
      @NonNull LinearLayout legend6Container, @NonNull ProgressIndicatorView progressIndicatorView,
      @NonNull ChartHorizontalScrollView scrollViewChart, @NonNull StepUpChart stepUpChart,
      @NonNull TextView tvAssets1, @NonNull TextView tvAssets2,
      @NonNull TextView tvCharacterMessage, @NonNull TextView tvCurrentTradePositionProfit,
      @NonNull TextView tvLotInput, @NonNull TextView tvOrderLot,
      @NonNull TextView tvPointerMessage, @NonNull TextView tvProgress,
      @NonNull TextView tvProgressUnit, @NonNull TextView tvRequiredMoney,
      @NonNull TextView tvSpan, @NonNull TextView tvSpread, @NonNull TextView tvStageTitle,
      @NonNull TextView tvTotalProfit, @NonNull View viewBottomChartBg,
      @NonNull View viewChartBorder, @NonNull View viewChartBottomLabelBg,
      @NonNull View viewChartHorizontalSeparator, @NonNull View viewChartVerticalSeparator,
      @NonNull View viewPauseEventBlackMask, @NonNull View viewPauseEventMask,
      @NonNull View viewProgressBarMaxWidth) {
    // No checks happen here; the constructor trusts that bind found every view. Each parameter
    // lands in the field of the same name, and a field left unassigned would not compile because
    // all of them are final.
    this.rootView = rootView;
    this.bottomChartHorizontalGuideLine = bottomChartHorizontalGuideLine;
    this.bottomChartSideLabel = bottomChartSideLabel;
    this.btnAsk = btnAsk;
    this.btnBack = btnBack;
    this.btnBid = btnBid;
    this.btnDecreaseLot = btnDecreaseLot;
    this.btnIncreaseLot = btnIncreaseLot;
    this.btnStageInfo = btnStageInfo;
    this.chartArrowAnimationOverlay = chartArrowAnimationOverlay;
    this.chartViewVerticalLabel = chartViewVerticalLabel;
    this.groupAssetsInfo = groupAssetsInfo;
    this.groupBottomChart = groupBottomChart;
    this.groupLotInput = groupLotInput;
    this.groupOverBroughtAndSold = groupOverBroughtAndSold;
    this.groupPauseEventMask = groupPauseEventMask;
    this.groupTradingInfo = groupTradingInfo;
    this.groupTutorialPointer = groupTutorialPointer;
    this.guidelineScreenCenter = guidelineScreenCenter;
    this.imgAssetsBg = imgAssetsBg;
    this.imgBg = imgBg;
    this.imgBottomChartOverBrought = imgBottomChartOverBrought;
    this.imgBottomChartOverSold = imgBottomChartOverSold;
    this.imgBuySellOpportunity = imgBuySellOpportunity;
    this.imgChangeSpeed = imgChangeSpeed;
    this.imgCharacter = imgCharacter;
    this.imgChartArea = imgChartArea;
    this.imgChartFooterBg = imgChartFooterBg;
    this.imgChartHeaderBg = imgChartHeaderBg;
    this.imgChartHeaderProfitAnimation = imgChartHeaderProfitAnimation;
    this.imgCoinAnimation = imgCoinAnimation;
    this.imgCurrencyPair = imgCurrencyPair;
    this.imgCurrentSpeed = imgCurrentSpeed;
    this.imgLegendType1 = imgLegendType1;
    this.imgLegendType5 = imgLegendType5;
    this.imgLotBg = imgLotBg;
    this.imgLotInputBg = imgLotInputBg;
    this.imgNextMessage = imgNextMessage;
    this.imgPlayPause = imgPlayPause;
    this.imgPointer = imgPointer;
    this.imgProgressBar = imgProgressBar;
    this.imgProgressBarBg = imgProgressBarBg;
    this.imgTradingBg = imgTradingBg;
    this.legend2Container = legend2Container;
    this.legend3Container = legend3Container;
    this.legend4Container = legend4Container;
    this.legend6Container = legend6Container;
    this.progressIndicatorView = progressIndicatorView;
    this.scrollViewChart = scrollViewChart;
    this.stepUpChart = stepUpChart;
    this.tvAssets1 = tvAssets1;
    this.tvAssets2 = tvAssets2;
    this.tvCharacterMessage = tvCharacterMessage;
    this.tvCurrentTradePositionProfit = tvCurrentTradePositionProfit;
    this.tvLotInput = tvLotInput;
    this.tvOrderLot = tvOrderLot;
    this.tvPointerMessage = tvPointerMessage;
    this.tvProgress = tvProgress;
    this.tvProgressUnit = tvProgressUnit;
    this.tvRequiredMoney = tvRequiredMoney;
    this.tvSpan = tvSpan;
    this.tvSpread = tvSpread;
    this.tvStageTitle = tvStageTitle;
    this.tvTotalProfit = tvTotalProfit;
    this.viewBottomChartBg = viewBottomChartBg;
    this.viewChartBorder = viewChartBorder;
    this.viewChartBottomLabelBg = viewChartBottomLabelBg;
    this.viewChartHorizontalSeparator = viewChartHorizontalSeparator;
    this.viewChartVerticalSeparator = viewChartVerticalSeparator;
    this.viewPauseEventBlackMask = viewPauseEventBlackMask;
    this.viewPauseEventMask = viewPauseEventMask;
    this.viewProgressBarMaxWidth = viewProgressBarMaxWidth;
  }

  /**
   * Returns the view that bind received, so after inflate it is the freshly inflated layout root.
   * A fragment returns this from its view-creation callback, or an activity passes it to
   * setContentView, to display the layout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is then added to it
   * directly. When attachToParent is false, parent may be null; it then only supplies layout
   * parameters during inflation.
   */
  @NonNull
  public static FragmentStepUpPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. With false, LayoutInflater returns the layout's own
    // root rather than the parent, which is the view bind must receive. A non-null parent still
    // supplies the LayoutParams the root is created with.
    View root = inflater.inflate(R.layout.fragment_step_up_play, parent, false);
    // The attach step is done by hand after inflation, so the root joins the parent with the
    // layout parameters created for it, and bind still sees the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as the NullPointerException thrown by bind. When
    // attachToParent was true, the root has already been added to parent by that point.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout or an equivalent tree, and it must be a
   * ConstraintLayout. A different root type passes every lookup and then fails with a
   * ClassCastException at the constructor call. The lookups search rootView's descendants, so a
   * view tree inflated elsewhere works as long as it contains every id.
   */
  @NonNull
  public static FragmentStepUpPlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // A labelled block instead of a loop. Each failed lookup jumps past the return to the code
    // after the block, with id still holding the failing id. Example: if btnBid is absent, the
    // first four lookups succeed, id is set to R.id.btnBid, the null check breaks out, the
    // exception names btnBid, and none of the later ids is looked up.
    missingId: {
      // Setting id before the lookup, not after the check, keeps the error report accurate. If the
      // assignment moved below the null check, a failure would report the previous id instead of
      // the missing one.
      id = R.id.bottomChartHorizontalGuideLine;
      // findChildViewById returns a type inferred from the variable, so the check against
      // ChartHorizontalGuideLineView happens at this assignment. A view with this id but another
      // class throws ClassCastException here and bypasses the missing-view report.
      ChartHorizontalGuideLineView bottomChartHorizontalGuideLine = ViewBindings.findChildViewById(rootView, id);
      // A null result means no descendant carries this id. That is the only condition that leaves
      // the block early; every lookup below repeats this pattern.
      if (bottomChartHorizontalGuideLine == null) {
        break missingId;
      }

      id = R.id.bottomChartSideLabel;
      ChartSideLabelView bottomChartSideLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomChartSideLabel == null) {
        break missingId;
      }

      // BidAskButton is this program's own type. A plain Button with this id in the layout fails
      // at this assignment with a ClassCastException rather than being reported as missing.
      id = R.id.btnAsk;
      BidAskButton btnAsk = ViewBindings.findChildViewById(rootView, id);
      if (btnAsk == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBid;
      BidAskButton btnBid = ViewBindings.findChildViewById(rootView, id);
      if (btnBid == null) {
        break missingId;
      }

      id = R.id.btnDecreaseLot;
      ImageButton btnDecreaseLot = ViewBindings.findChildViewById(rootView, id);
      if (btnDecreaseLot == null) {
        break missingId;
      }

      id = R.id.btnIncreaseLot;
      ImageButton btnIncreaseLot = ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseLot == null) {
        break missingId;
      }

      id = R.id.btnStageInfo;
      ImageView btnStageInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnStageInfo == null) {
        break missingId;
      }

      // The overlay view is looked up like any other child. Its drawing order relative to the
      // chart comes from the layout, not from this binding.
      id = R.id.chartArrowAnimationOverlay;
      ChartArrowAnimationOverlay chartArrowAnimationOverlay = ViewBindings.findChildViewById(rootView, id);
      if (chartArrowAnimationOverlay == null) {
        break missingId;
      }

      id = R.id.chartViewVerticalLabel;
      StepUpChartVerticalLabel chartViewVerticalLabel = ViewBindings.findChildViewById(rootView, id);
      if (chartViewVerticalLabel == null) {
        break missingId;
      }

      // Group objects are real children of the ConstraintLayout, so they are found by id like
      // ordinary views even though they draw nothing.
      id = R.id.groupAssetsInfo;
      Group groupAssetsInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupAssetsInfo == null) {
        break missingId;
      }

      id = R.id.groupBottomChart;
      Group groupBottomChart = ViewBindings.findChildViewById(rootView, id);
      if (groupBottomChart == null) {
        break missingId;
      }

      id = R.id.groupLotInput;
      Group groupLotInput = ViewBindings.findChildViewById(rootView, id);
      if (groupLotInput == null) {
        break missingId;
      }

      id = R.id.groupOverBroughtAndSold;
      Group groupOverBroughtAndSold = ViewBindings.findChildViewById(rootView, id);
      if (groupOverBroughtAndSold == null) {
        break missingId;
      }

      id = R.id.groupPauseEventMask;
      Group groupPauseEventMask = ViewBindings.findChildViewById(rootView, id);
      if (groupPauseEventMask == null) {
        break missingId;
      }

      id = R.id.groupTradingInfo;
      Group groupTradingInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupTradingInfo == null) {
        break missingId;
      }

      id = R.id.groupTutorialPointer;
      Group groupTutorialPointer = ViewBindings.findChildViewById(rootView, id);
      if (groupTutorialPointer == null) {
        break missingId;
      }

      // Guidelines are also children of the ConstraintLayout and are found the same way. A layout
      // that drops this guideline fails here even if nothing else uses it.
      id = R.id.guidelineScreenCenter;
      Guideline guidelineScreenCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScreenCenter == null) {
        break missingId;
      }

      id = R.id.imgAssetsBg;
      ImageView imgAssetsBg = ViewBindings.findChildViewById(rootView, id);
      if (imgAssetsBg == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgBottomChartOverBrought;
      ImageView imgBottomChartOverBrought = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomChartOverBrought == null) {
        break missingId;
      }

      id = R.id.imgBottomChartOverSold;
      ImageView imgBottomChartOverSold = ViewBindings.findChildViewById(rootView, id);
      if (imgBottomChartOverSold == null) {
        break missingId;
      }

      id = R.id.imgBuySellOpportunity;
      ImageView imgBuySellOpportunity = ViewBindings.findChildViewById(rootView, id);
      if (imgBuySellOpportunity == null) {
        break missingId;
      }

      id = R.id.imgChangeSpeed;
      ImageView imgChangeSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeSpeed == null) {
        break missingId;
      }

      id = R.id.imgCharacter;
      ImageView imgCharacter = ViewBindings.findChildViewById(rootView, id);
      if (imgCharacter == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view class with this id satisfies the check; this lookup
      // cannot fail on type.
      id = R.id.imgChartArea;
      View imgChartArea = ViewBindings.findChildViewById(rootView, id);
      if (imgChartArea == null) {
        break missingId;
      }

      id = R.id.imgChartFooterBg;
      ImageView imgChartFooterBg = ViewBindings.findChildViewById(rootView, id);
      if (imgChartFooterBg == null) {
        break missingId;
      }

      id = R.id.imgChartHeaderBg;
      ImageView imgChartHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (imgChartHeaderBg == null) {
        break missingId;
      }

      id = R.id.imgChartHeaderProfitAnimation;
      ImageView imgChartHeaderProfitAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imgChartHeaderProfitAnimation == null) {
        break missingId;
      }

      id = R.id.imgCoinAnimation;
      ImageView imgCoinAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imgCoinAnimation == null) {
        break missingId;
      }

      id = R.id.imgCurrencyPair;
      ImageView imgCurrencyPair = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrencyPair == null) {
        break missingId;
      }

      id = R.id.imgCurrentSpeed;
      ImageView imgCurrentSpeed = ViewBindings.findChildViewById(rootView, id);
      if (imgCurrentSpeed == null) {
        break missingId;
      }

      id = R.id.imgLegendType1;
      ImageView imgLegendType1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLegendType1 == null) {
        break missingId;
      }

      id = R.id.imgLegendType5;
      ImageView imgLegendType5 = ViewBindings.findChildViewById(rootView, id);
      if (imgLegendType5 == null) {
        break missingId;
      }

      id = R.id.imgLotBg;
      ImageView imgLotBg = ViewBindings.findChildViewById(rootView, id);
      if (imgLotBg == null) {
        break missingId;
      }

      id = R.id.imgLotInputBg;
      ImageView imgLotInputBg = ViewBindings.findChildViewById(rootView, id);
      if (imgLotInputBg == null) {
        break missingId;
      }

      id = R.id.imgNextMessage;
      ImageView imgNextMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgNextMessage == null) {
        break missingId;
      }

      id = R.id.imgPlayPause;
      ImageView imgPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayPause == null) {
        break missingId;
      }

      id = R.id.imgPointer;
      ImageView imgPointer = ViewBindings.findChildViewById(rootView, id);
      if (imgPointer == null) {
        break missingId;
      }

      id = R.id.imgProgressBar;
      ImageView imgProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (imgProgressBar == null) {
        break missingId;
      }

      id = R.id.imgProgressBarBg;
      ImageView imgProgressBarBg = ViewBindings.findChildViewById(rootView, id);
      if (imgProgressBarBg == null) {
        break missingId;
      }

      id = R.id.imgTradingBg;
      ImageView imgTradingBg = ViewBindings.findChildViewById(rootView, id);
      if (imgTradingBg == null) {
        break missingId;
      }

      // The four legend lookups run in name order, so a layout missing several of them reports
      // only legend2Container first, then the next one after that is restored.
      id = R.id.legend2Container;
      LinearLayout legend2Container = ViewBindings.findChildViewById(rootView, id);
      if (legend2Container == null) {
        break missingId;
      }

      id = R.id.legend3Container;
      LinearLayout legend3Container = ViewBindings.findChildViewById(rootView, id);
      if (legend3Container == null) {
        break missingId;
      }

      id = R.id.legend4Container;
      LinearLayout legend4Container = ViewBindings.findChildViewById(rootView, id);
      if (legend4Container == null) {
        break missingId;
      }

      id = R.id.legend6Container;
      LinearLayout legend6Container = ViewBindings.findChildViewById(rootView, id);
      if (legend6Container == null) {
        break missingId;
      }

      id = R.id.progressIndicatorView;
      ProgressIndicatorView progressIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorView == null) {
        break missingId;
      }

      // scrollViewChart and stepUpChart are looked up independently from rootView. The binding
      // does not check whether the chart sits inside the scroll view; that depends only on the
      // layout.
      id = R.id.scrollViewChart;
      ChartHorizontalScrollView scrollViewChart = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewChart == null) {
        break missingId;
      }

      // Custom chart classes must be those exact classes or subclasses for this assignment to
      // succeed.
      id = R.id.stepUpChart;
      StepUpChart stepUpChart = ViewBindings.findChildViewById(rootView, id);
      if (stepUpChart == null) {
        break missingId;
      }

      id = R.id.tvAssets1;
      TextView tvAssets1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAssets1 == null) {
        break missingId;
      }

      id = R.id.tvAssets2;
      TextView tvAssets2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAssets2 == null) {
        break missingId;
      }

      id = R.id.tvCharacterMessage;
      TextView tvCharacterMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterMessage == null) {
        break missingId;
      }

      id = R.id.tvCurrentTradePositionProfit;
      TextView tvCurrentTradePositionProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTradePositionProfit == null) {
        break missingId;
      }

      id = R.id.tvLotInput;
      TextView tvLotInput = ViewBindings.findChildViewById(rootView, id);
      if (tvLotInput == null) {
        break missingId;
      }

      id = R.id.tvOrderLot;
      TextView tvOrderLot = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLot == null) {
        break missingId;
      }

      id = R.id.tvPointerMessage;
      TextView tvPointerMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPointerMessage == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressUnit;
      TextView tvProgressUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressUnit == null) {
        break missingId;
      }

      id = R.id.tvRequiredMoney;
      TextView tvRequiredMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredMoney == null) {
        break missingId;
      }

      id = R.id.tvSpan;
      TextView tvSpan = ViewBindings.findChildViewById(rootView, id);
      if (tvSpan == null) {
        break missingId;
      }

      id = R.id.tvSpread;
      TextView tvSpread = ViewBindings.findChildViewById(rootView, id);
      if (tvSpread == null) {
        break missingId;
      }

      id = R.id.tvStageTitle;
      TextView tvStageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStageTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalProfit;
      TextView tvTotalProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProfit == null) {
        break missingId;
      }

      // The View-typed lookups from here on accept any view class, so they can fail only when the
      // id is absent from the layout.
      id = R.id.viewBottomChartBg;
      View viewBottomChartBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomChartBg == null) {
        break missingId;
      }

      id = R.id.viewChartBorder;
      View viewChartBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewChartBorder == null) {
        break missingId;
      }

      id = R.id.viewChartBottomLabelBg;
      View viewChartBottomLabelBg = ViewBindings.findChildViewById(rootView, id);
      if (viewChartBottomLabelBg == null) {
        break missingId;
      }

      id = R.id.viewChartHorizontalSeparator;
      View viewChartHorizontalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewChartHorizontalSeparator == null) {
        break missingId;
      }

      id = R.id.viewChartVerticalSeparator;
      View viewChartVerticalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewChartVerticalSeparator == null) {
        break missingId;
      }

      id = R.id.viewPauseEventBlackMask;
      View viewPauseEventBlackMask = ViewBindings.findChildViewById(rootView, id);
      if (viewPauseEventBlackMask == null) {
        break missingId;
      }

      id = R.id.viewPauseEventMask;
      View viewPauseEventMask = ViewBindings.findChildViewById(rootView, id);
      if (viewPauseEventMask == null) {
        break missingId;
      }

      // The last of seventy-one lookups. Reaching the return below means every id was found with a
      // compatible type.
      id = R.id.viewProgressBarMaxWidth;
      View viewProgressBarMaxWidth = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBarMaxWidth == null) {
        break missingId;
      }

      // The cast of rootView is the final check and happens only after all lookups succeed, so a
      // wrong root type is reported as ClassCastException, never as a missing id. Argument order
      // must mirror the constructor's parameter list exactly.
      return new FragmentStepUpPlayBinding((ConstraintLayout) rootView,
          bottomChartHorizontalGuideLine, bottomChartSideLabel, btnAsk, btnBack, btnBid,
          btnDecreaseLot, btnIncreaseLot, btnStageInfo, chartArrowAnimationOverlay,
          chartViewVerticalLabel, groupAssetsInfo, groupBottomChart, groupLotInput,
          groupOverBroughtAndSold, groupPauseEventMask, groupTradingInfo, groupTutorialPointer,
          guidelineScreenCenter, imgAssetsBg, imgBg, imgBottomChartOverBrought,
          imgBottomChartOverSold, imgBuySellOpportunity, imgChangeSpeed, imgCharacter, imgChartArea,
          imgChartFooterBg, imgChartHeaderBg, imgChartHeaderProfitAnimation, imgCoinAnimation,
          imgCurrencyPair, imgCurrentSpeed, imgLegendType1, imgLegendType5, imgLotBg, imgLotInputBg,
          imgNextMessage, imgPlayPause, imgPointer, imgProgressBar, imgProgressBarBg, imgTradingBg,
          legend2Container, legend3Container, legend4Container, legend6Container,
          progressIndicatorView, scrollViewChart, stepUpChart, tvAssets1, tvAssets2,
          tvCharacterMessage, tvCurrentTradePositionProfit, tvLotInput, tvOrderLot,
          tvPointerMessage, tvProgress, tvProgressUnit, tvRequiredMoney, tvSpan, tvSpread,
          tvStageTitle, tvTotalProfit, viewBottomChartBg, viewChartBorder, viewChartBottomLabelBg,
          viewChartHorizontalSeparator, viewChartVerticalSeparator, viewPauseEventBlackMask,
          viewPauseEventMask, viewProgressBarMaxWidth);
    }
    // Reached only by a break, so id holds the resource id of the first missing view.
    // getResourceName turns it into the package:type/entry form, for example
    // jp.co.belvarix.fxdemo:id/btnBid, which points straight at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, and through it from inflate; nothing in this class catches it. The message
    // joins the fixed prefix with the resource name, giving for example "Missing required view
    // with ID: jp.co.belvarix.fxdemo:id/btnBid".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
