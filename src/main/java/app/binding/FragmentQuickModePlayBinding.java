/*
 * Holds typed references to the views of the fragment_quick_mode_play layout, so callers can reach
 * them without repeated lookups. A caller either uses inflate, which builds the layout from the
 * resource and passes its root to bind, or calls bind directly on a root it already has. bind
 * resolves each child by resource id in a fixed sequence. It calls the private constructor only
 * when every lookup succeeded, so any instance it returns has every field set to a non-null view.
 * A missing child stops bind with a NullPointerException naming that child's resource id, and
 * getRoot returns the root cast to QuickModePlayView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBindings;
import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.fragment.quick_mode.play.QuickModeChart;
import jp.co.belvarix.fxdemo.fragment.quick_mode.play.QuickModeChartVerticalLabel;
import jp.co.belvarix.fxdemo.fragment.quick_mode.play.QuickModePlayView;
import jp.co.belvarix.fxdemo.view.ProgressIndicatorView;
import jp.co.belvarix.fxdemo.view.chart.ChartHorizontalScrollView;

/**
 * Silences unused-member warnings, because every bound child is exposed as a field whether or not
 * callers read it.
 */
@SuppressWarnings("unused")
public final class FragmentQuickModePlayBinding {
  /**
   * Root of the layout, kept private and returned through getRoot. bind casts the passed view to
   * QuickModePlayView before storing it, so it is always that type here.
   */
  private final QuickModePlayView rootView;

  /**
   * Barrier is a ConstraintLayout helper that takes its position from the views it references. It
   * draws nothing, but other views can be constrained to it.
   */
  public final Barrier barrierChartAreaBottom;

  /**
   * Each bound child is public and final. It is set once in the constructor and never reassigned,
   * and the binding holds a reference to that view for as long as the binding object is kept.
   */
  public final ImageButton btnAsk;

  public final ImageButton btnBack;

  public final ImageButton btnBid;

  public final ImageButton btnFastForward;

  public final ImageButton btnMinus;

  public final ImageButton btnPause;

  public final ImageButton btnPlay;

  public final ImageButton btnPlus;

  public final QuickModeChartVerticalLabel chartViewVerticalLabel;

  /**
   * Group is a ConstraintLayout helper that applies its visibility to the views it references, so
   * toggling it shows or hides a set of views at once.
   */
  public final Group groupInput;

  public final Group groupRequested;

  /**
   * Guideline is an invisible ConstraintLayout anchor at a fixed offset or fraction of the parent.
   * Other views can be constrained to it.
   */
  public final Guideline guidelineScreenCenter;

  public final Guideline guidelineTitleArea;

  public final ImageView imgBanner;

  public final ImageView imgCharacter;

  public final ImageView imgChartBg;

  public final ImageView imgCountDownBg;

  public final ImageView imgCumulativeProfitBg;

  public final ImageView imgCurrencyPair;

  public final ImageView imgCurrencyPairBg;

  public final ImageView imgEventDayCountDownBg;

  public final ImageView imgGameSpeedBadge;

  public final ImageView imgProgressBar;

  public final ImageView imgProgressBarBg;

  public final ImageView imgSpreadBg;

  public final ImageView imgTapC2A;

  public final ImageView imgTradeInfoAssetsBg;

  public final ImageView imgTradeInfoInputBg;

  public final ImageView imgTradeInfoProfitLossBg;

  /**
   * LottieAnimationView plays a Lottie animation. Nothing in this class chooses, starts or
   * configures the animation.
   */
  public final LottieAnimationView lottieCountDownAnimation;

  public final ProgressIndicatorView progressIndicatorView;

  public final QuickModeChart quickModeChart;

  public final ChartHorizontalScrollView scrollViewChart;

  /**
   * Space views take up room in the layout without drawing anything.
   */
  public final Space spaceBetweenBidAskButton;

  public final Space spaceChartMaxHeight;

  public final Space spaceChartMaxHeightBottom;

  public final Space spacePlayPausePlaceHolder;

  public final Space spaceProgressBarPlaceHolder;

  /**
   * Declared as a plain View, so bind stores it without a cast and accepts any view class that
   * carries this id.
   */
  public final View titleAreaBg;

  public final TextView tvBuyLot;

  public final TextView tvCharacterMessage;

  public final TextView tvChartProgressDate;

  public final TextView tvCumulativeProfit;

  public final TextView tvDayUnit;

  public final TextView tvElectionCountDown;

  public final TextView tvFromTheElectionDateLabel;

  public final TextView tvMoney;

  public final TextView tvOrderLot;

  public final TextView tvOrderProfit;

  public final TextView tvPriceAsk;

  public final TextView tvPriceBid;

  public final TextView tvProfitRatioByInitAssets;

  public final TextView tvProgress;

  public final TextView tvProgressUnit;

  public final TextView tvRequiredMoney;

  public final TextView tvSpread;

  public final TextView tvTapC2ABalloon;

  /**
   * Also a plain View: like titleAreaBg, any view class with this id binds.
   */
  public final View viewChartBottomLabelBg;

  /**
   * Private, so bind is the only way to build an instance. bind calls it only after every lookup
   * succeeded, which is why no field is ever null.
   */
  private FragmentQuickModePlayBinding(QuickModePlayView rootView,
      Barrier barrierChartAreaBottom, ImageButton btnAsk,
      ImageButton btnBack, ImageButton btnBid,
      ImageButton btnFastForward, ImageButton btnMinus,
      ImageButton btnPause, ImageButton btnPlay, ImageButton btnPlus,
      QuickModeChartVerticalLabel chartViewVerticalLabel, Group groupInput,
      Group groupRequested, Guideline guidelineScreenCenter,
      Guideline guidelineTitleArea, ImageView imgBanner,
      ImageView imgCharacter, ImageView imgChartBg,
      ImageView imgCountDownBg, ImageView imgCumulativeProfitBg,
      ImageView imgCurrencyPair, ImageView imgCurrencyPairBg,
      ImageView imgEventDayCountDownBg, ImageView imgGameSpeedBadge,
      ImageView imgProgressBar, ImageView imgProgressBarBg,
      ImageView imgSpreadBg, ImageView imgTapC2A,
      ImageView imgTradeInfoAssetsBg, ImageView imgTradeInfoInputBg,
      ImageView imgTradeInfoProfitLossBg,
      LottieAnimationView lottieCountDownAnimation,
      ProgressIndicatorView progressIndicatorView, QuickModeChart quickModeChart,
      ChartHorizontalScrollView scrollViewChart,
      Space spaceBetweenBidAskButton, Space spaceChartMaxHeight,
      Space spaceChartMaxHeightBottom, Space spacePlayPausePlaceHolder,
      Space spaceProgressBarPlaceHolder, View titleAreaBg,
      TextView tvBuyLot, TextView tvCharacterMessage,
      TextView tvChartProgressDate, TextView tvCumulativeProfit,
      TextView tvDayUnit, TextView tvElectionCountDown,
      TextView tvFromTheElectionDateLabel, TextView tvMoney,
      TextView tvOrderLot, TextView tvOrderProfit, TextView tvPriceAsk,
      TextView tvPriceBid, TextView tvProfitRatioByInitAssets,
      TextView tvProgress, TextView tvProgressUnit,
      TextView tvRequiredMoney, TextView tvSpread,
      TextView tvTapC2ABalloon, View viewChartBottomLabelBg) {
    // Only stores references. No listeners or view state are set here, and no null checks are
    // repeated because bind has already made them.
    this.rootView = rootView;
    this.barrierChartAreaBottom = barrierChartAreaBottom;
    this.btnAsk = btnAsk;
    this.btnBack = btnBack;
    this.btnBid = btnBid;
    this.btnFastForward = btnFastForward;
    this.btnMinus = btnMinus;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnPlus = btnPlus;
    this.chartViewVerticalLabel = chartViewVerticalLabel;
    this.groupInput = groupInput;
    this.groupRequested = groupRequested;
    this.guidelineScreenCenter = guidelineScreenCenter;
    this.guidelineTitleArea = guidelineTitleArea;
    this.imgBanner = imgBanner;
    this.imgCharacter = imgCharacter;
    this.imgChartBg = imgChartBg;
    this.imgCountDownBg = imgCountDownBg;
    this.imgCumulativeProfitBg = imgCumulativeProfitBg;
    this.imgCurrencyPair = imgCurrencyPair;
    this.imgCurrencyPairBg = imgCurrencyPairBg;
    this.imgEventDayCountDownBg = imgEventDayCountDownBg;
    this.imgGameSpeedBadge = imgGameSpeedBadge;
    this.imgProgressBar = imgProgressBar;
    this.imgProgressBarBg = imgProgressBarBg;
    this.imgSpreadBg = imgSpreadBg;
    this.imgTapC2A = imgTapC2A;
    this.imgTradeInfoAssetsBg = imgTradeInfoAssetsBg;
    this.imgTradeInfoInputBg = imgTradeInfoInputBg;
    this.imgTradeInfoProfitLossBg = imgTradeInfoProfitLossBg;
    this.lottieCountDownAnimation = lottieCountDownAnimation;
    this.progressIndicatorView = progressIndicatorView;
    this.quickModeChart = quickModeChart;
    this.scrollViewChart = scrollViewChart;
    this.spaceBetweenBidAskButton = spaceBetweenBidAskButton;
    this.spaceChartMaxHeight = spaceChartMaxHeight;
    this.spaceChartMaxHeightBottom = spaceChartMaxHeightBottom;
    this.spacePlayPausePlaceHolder = spacePlayPausePlaceHolder;
    this.spaceProgressBarPlaceHolder = spaceProgressBarPlaceHolder;
    this.titleAreaBg = titleAreaBg;
    this.tvBuyLot = tvBuyLot;
    this.tvCharacterMessage = tvCharacterMessage;
    this.tvChartProgressDate = tvChartProgressDate;
    this.tvCumulativeProfit = tvCumulativeProfit;
    this.tvDayUnit = tvDayUnit;
    this.tvElectionCountDown = tvElectionCountDown;
    this.tvFromTheElectionDateLabel = tvFromTheElectionDateLabel;
    this.tvMoney = tvMoney;
    this.tvOrderLot = tvOrderLot;
    this.tvOrderProfit = tvOrderProfit;
    this.tvPriceAsk = tvPriceAsk;
    this.tvPriceBid = tvPriceBid;
    this.tvProfitRatioByInitAssets = tvProfitRatioByInitAssets;
    this.tvProgress = tvProgress;
    this.tvProgressUnit = tvProgressUnit;
    this.tvRequiredMoney = tvRequiredMoney;
    this.tvSpread = tvSpread;
    this.tvTapC2ABalloon = tvTapC2ABalloon;
    this.viewChartBottomLabelBg = viewChartBottomLabelBg;
  }

  /**
   * Returns the layout root with its concrete QuickModePlayView type, so callers can use that
   * class's own methods without casting.
   */
  public QuickModePlayView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false. With
   * true and a null parent, parent.addView throws a NullPointerException.
   */
  public static FragmentQuickModePlayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false, so inflate returns the new root rather than the parent. A non-null
    // parent is still used to build the root's LayoutParams, and attaching by hand afterwards
    // keeps bind working on the layout root itself.
    View root = inflater.inflate(R.layout.fragment_quick_mode_play, parent, false);
    // The view is added before bind runs. If a required child is missing, the root stays attached
    // to parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind both finds the children and casts the root. A layout whose root is not a
    // QuickModePlayView therefore fails here with a ClassCastException.
    return bind(root);
  }

  // Looks up every required child view; throws naming the first one that is missing.
  public static FragmentQuickModePlayBinding bind(View rootView) {
    // id is declared outside the labeled block and set before every lookup. After a break it still
    // holds the id that was not found, which the code after the block reads.
    int id;
    // A labeled block used as a forward jump: any break skips the return and lands on the
    // exception code. The block ends in a return, so control never falls out of it without a
    // break.
    missingId: {
      id = R.id.barrierChartAreaBottom;
      // findChildViewById searches the descendants of rootView's children, not rootView itself,
      // and returns null when nothing has this id. The cast runs before the null check, so a view
      // with this id but a different class throws ClassCastException instead of the missing-view
      // error.
      Barrier barrierChartAreaBottom = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrierChartAreaBottom == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss. For example, if btnAsk and
      // btnBid are both absent, only btnAsk is reported. Restoring it then surfaces btnBid on the
      // next run.
      id = R.id.btnAsk;
      ImageButton btnAsk = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnAsk == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBid;
      ImageButton btnBid = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnBid == null) {
        break missingId;
      }

      id = R.id.btnFastForward;
      ImageButton btnFastForward = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnFastForward == null) {
        break missingId;
      }

      id = R.id.btnMinus;
      ImageButton btnMinus = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.btnPause;
      ImageButton btnPause = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageButton btnPlay = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnPlus;
      ImageButton btnPlus = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btnPlus == null) {
        break missingId;
      }

      // App view class: the cast needs the layout to declare this class or a subclass of it at
      // this id.
      id = R.id.chartViewVerticalLabel;
      QuickModeChartVerticalLabel chartViewVerticalLabel = (QuickModeChartVerticalLabel) ViewBindings.findChildViewById(rootView, id);
      if (chartViewVerticalLabel == null) {
        break missingId;
      }

      // Group and Guideline helpers are children too and must carry these ids, even though they
      // draw nothing. Removing one from the layout breaks bind just as a missing button would.
      id = R.id.groupInput;
      Group groupInput = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupInput == null) {
        break missingId;
      }

      id = R.id.groupRequested;
      Group groupRequested = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupRequested == null) {
        break missingId;
      }

      id = R.id.guidelineScreenCenter;
      Guideline guidelineScreenCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineScreenCenter == null) {
        break missingId;
      }

      id = R.id.guidelineTitleArea;
      Guideline guidelineTitleArea = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTitleArea == null) {
        break missingId;
      }

      // ImageButton extends ImageView, so a layout that puts an ImageButton under one of these
      // ImageView ids still passes the cast. The reverse, a plain ImageView under a btn id, fails.
      id = R.id.imgBanner;
      ImageView imgBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.imgCharacter;
      ImageView imgCharacter = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCharacter == null) {
        break missingId;
      }

      id = R.id.imgChartBg;
      ImageView imgChartBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgChartBg == null) {
        break missingId;
      }

      id = R.id.imgCountDownBg;
      ImageView imgCountDownBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCountDownBg == null) {
        break missingId;
      }

      id = R.id.imgCumulativeProfitBg;
      ImageView imgCumulativeProfitBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCumulativeProfitBg == null) {
        break missingId;
      }

      id = R.id.imgCurrencyPair;
      ImageView imgCurrencyPair = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCurrencyPair == null) {
        break missingId;
      }

      id = R.id.imgCurrencyPairBg;
      ImageView imgCurrencyPairBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgCurrencyPairBg == null) {
        break missingId;
      }

      id = R.id.imgEventDayCountDownBg;
      ImageView imgEventDayCountDownBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgEventDayCountDownBg == null) {
        break missingId;
      }

      id = R.id.imgGameSpeedBadge;
      ImageView imgGameSpeedBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgGameSpeedBadge == null) {
        break missingId;
      }

      id = R.id.imgProgressBar;
      ImageView imgProgressBar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgProgressBar == null) {
        break missingId;
      }

      id = R.id.imgProgressBarBg;
      ImageView imgProgressBarBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgProgressBarBg == null) {
        break missingId;
      }

      id = R.id.imgSpreadBg;
      ImageView imgSpreadBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgSpreadBg == null) {
        break missingId;
      }

      id = R.id.imgTapC2A;
      ImageView imgTapC2A = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTapC2A == null) {
        break missingId;
      }

      id = R.id.imgTradeInfoAssetsBg;
      ImageView imgTradeInfoAssetsBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTradeInfoAssetsBg == null) {
        break missingId;
      }

      id = R.id.imgTradeInfoInputBg;
      ImageView imgTradeInfoInputBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTradeInfoInputBg == null) {
        break missingId;
      }

      id = R.id.imgTradeInfoProfitLossBg;
      ImageView imgTradeInfoProfitLossBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgTradeInfoProfitLossBg == null) {
        break missingId;
      }

      // The animation view must be present and of this class. A different animation view under
      // this id fails the cast.
      id = R.id.lottieCountDownAnimation;
      LottieAnimationView lottieCountDownAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (lottieCountDownAnimation == null) {
        break missingId;
      }

      // ProgressIndicatorView and the chart classes below are app views. Each cast holds for the
      // declared class or a subclass.
      id = R.id.progressIndicatorView;
      ProgressIndicatorView progressIndicatorView = (ProgressIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicatorView == null) {
        break missingId;
      }

      id = R.id.quickModeChart;
      QuickModeChart quickModeChart = (QuickModeChart) ViewBindings.findChildViewById(rootView, id);
      if (quickModeChart == null) {
        break missingId;
      }

      // scrollViewChart and quickModeChart are looked up separately by id. Because the search
      // reaches nested children, the chart can sit inside the scroll view and still be found.
      id = R.id.scrollViewChart;
      ChartHorizontalScrollView scrollViewChart = (ChartHorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollViewChart == null) {
        break missingId;
      }

      // Placeholder spaces are required like any other child. Dropping one from the layout breaks
      // bind even though it draws nothing.
      id = R.id.spaceBetweenBidAskButton;
      Space spaceBetweenBidAskButton = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceBetweenBidAskButton == null) {
        break missingId;
      }

      id = R.id.spaceChartMaxHeight;
      Space spaceChartMaxHeight = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceChartMaxHeight == null) {
        break missingId;
      }

      id = R.id.spaceChartMaxHeightBottom;
      Space spaceChartMaxHeightBottom = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceChartMaxHeightBottom == null) {
        break missingId;
      }

      id = R.id.spacePlayPausePlaceHolder;
      Space spacePlayPausePlaceHolder = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacePlayPausePlaceHolder == null) {
        break missingId;
      }

      id = R.id.spaceProgressBarPlaceHolder;
      Space spaceProgressBarPlaceHolder = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spaceProgressBarPlaceHolder == null) {
        break missingId;
      }

      id = R.id.titleAreaBg;
      // No cast, since the field type is View. A missing view is the only way this step fails.
      View titleAreaBg = ViewBindings.findChildViewById(rootView, id);
      if (titleAreaBg == null) {
        break missingId;
      }

      // TextView ids. Subclasses such as Button or EditText also pass these casts because they
      // extend TextView.
      id = R.id.tvBuyLot;
      TextView tvBuyLot = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBuyLot == null) {
        break missingId;
      }

      id = R.id.tvCharacterMessage;
      TextView tvCharacterMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCharacterMessage == null) {
        break missingId;
      }

      id = R.id.tvChartProgressDate;
      TextView tvChartProgressDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChartProgressDate == null) {
        break missingId;
      }

      id = R.id.tvCumulativeProfit;
      TextView tvCumulativeProfit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeProfit == null) {
        break missingId;
      }

      id = R.id.tvDayUnit;
      TextView tvDayUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDayUnit == null) {
        break missingId;
      }

      id = R.id.tvElectionCountDown;
      TextView tvElectionCountDown = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvElectionCountDown == null) {
        break missingId;
      }

      id = R.id.tvFromTheElectionDateLabel;
      TextView tvFromTheElectionDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFromTheElectionDateLabel == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvOrderLot;
      TextView tvOrderLot = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLot == null) {
        break missingId;
      }

      id = R.id.tvOrderProfit;
      TextView tvOrderProfit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderProfit == null) {
        break missingId;
      }

      id = R.id.tvPriceAsk;
      TextView tvPriceAsk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceAsk == null) {
        break missingId;
      }

      id = R.id.tvPriceBid;
      TextView tvPriceBid = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceBid == null) {
        break missingId;
      }

      id = R.id.tvProfitRatioByInitAssets;
      TextView tvProfitRatioByInitAssets = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProfitRatioByInitAssets == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvProgressUnit;
      TextView tvProgressUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgressUnit == null) {
        break missingId;
      }

      id = R.id.tvRequiredMoney;
      TextView tvRequiredMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRequiredMoney == null) {
        break missingId;
      }

      id = R.id.tvSpread;
      TextView tvSpread = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpread == null) {
        break missingId;
      }

      id = R.id.tvTapC2ABalloon;
      TextView tvTapC2ABalloon = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTapC2ABalloon == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every id in the sequence was found.
      id = R.id.viewChartBottomLabelBg;
      View viewChartBottomLabelBg = ViewBindings.findChildViewById(rootView, id);
      if (viewChartBottomLabelBg == null) {
        break missingId;
      }

      // The root is cast only here, after all child lookups, so a wrong root type surfaces as a
      // ClassCastException, not as a missing-view error. Arguments must follow the constructor's
      // parameter order. Many share a type, so a swap would still compile but bind the wrong view
      // to a field.
      return new FragmentQuickModePlayBinding((QuickModePlayView) rootView, barrierChartAreaBottom,
          btnAsk, btnBack, btnBid, btnFastForward, btnMinus, btnPause, btnPlay, btnPlus,
          chartViewVerticalLabel, groupInput, groupRequested, guidelineScreenCenter,
          guidelineTitleArea, imgBanner, imgCharacter, imgChartBg, imgCountDownBg,
          imgCumulativeProfitBg, imgCurrencyPair, imgCurrencyPairBg, imgEventDayCountDownBg,
          imgGameSpeedBadge, imgProgressBar, imgProgressBarBg, imgSpreadBg, imgTapC2A,
          imgTradeInfoAssetsBg, imgTradeInfoInputBg, imgTradeInfoProfitLossBg,
          lottieCountDownAnimation, progressIndicatorView, quickModeChart, scrollViewChart,
          spaceBetweenBidAskButton, spaceChartMaxHeight, spaceChartMaxHeightBottom,
          spacePlayPausePlaceHolder, spaceProgressBarPlaceHolder, titleAreaBg, tvBuyLot,
          tvCharacterMessage, tvChartProgressDate, tvCumulativeProfit, tvDayUnit,
          tvElectionCountDown, tvFromTheElectionDateLabel, tvMoney, tvOrderLot, tvOrderProfit,
          tvPriceAsk, tvPriceBid, tvProfitRatioByInitAssets, tvProgress, tvProgressUnit,
          tvRequiredMoney, tvSpread, tvTapC2ABalloon, viewChartBottomLabelBg);
    }
    // Reached only through a break, with id holding the failed lookup. getResourceName returns the
    // full name in the form package:type/entry. For example, a missing tvSpread gives a name
    // ending in id/tvSpread.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is built when this is thrown, so callers never receive an instance with some
    // views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
