/*
 * Gives typed, final references to the widgets of one inflated layout, so calling code needs no
 * lookups of its own. The one-argument inflate delegates to the three-argument one, which inflates
 * the layout, optionally adds it to a parent and passes the root to bind. bind also accepts a root
 * that was inflated elsewhere. bind resolves each id in turn under the root, casts it to the
 * field's declared type and, only when every lookup succeeds, hands all views by position to the
 * private constructor. A failed lookup leaves a labeled block early and ends in a
 * NullPointerException that names the id, so no partly filled binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.CombinedChart;

import androidx.viewbinding.ViewBindings;
import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.screen.tutorial.LimitTutorialBalloonView;
import jp.co.belvarix.fxdemo.view.CatAnimViewGroup;
import jp.co.belvarix.fxdemo.view.ChartZoomView;
import jp.co.belvarix.fxdemo.view.TouchPointerViewGroup;
import jp.co.belvarix.fxdemo.view.Typewriter;
import jp.co.belvarix.fxdemo.view.trade.ChartTypeSwipeableSwitchView;
import jp.co.belvarix.fxdemo.view.trade.LimitTradeOrderRequestView;
import jp.co.belvarix.fxdemo.view.tutorial.CatAnimationViewGroup;
import jp.co.belvarix.fxdemo.view.tutorial.TutorialBalloonView;
import jp.co.belvarix.fxdemo.view.tutorial.TutorialChartView;
import jp.co.belvarix.fxdemo.view.tutorial.TutorialProgressView;

/**
 * Bindings for activity_tutorial.xml.
 */
public final class TutorialBinding {

    /**
     * Root of the hierarchy this binding was built from, readable only through getRoot. It is the
     * same object bind received. bind casts it to RelativeLayout, so a root of any other class
     * fails with ClassCastException before an instance exists. The public rootRelativeLayout field
     * holds this same reference.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull public final ImageButton btnBidAsk;
    @NonNull public final ImageButton btnChartTime;
    @NonNull public final ImageButton btnCvStatus;
    @NonNull public final ImageButton btnKesaiLeft;
    /**
     * An ImageView, while its neighbour btnKesaiLeft is an ImageButton. bind casts each to its own
     * declared type, and the two come from separate ids.
     */
    @NonNull public final ImageView btnKesaiLeftCover;
    @NonNull public final ImageButton btnKesaiRight;
    @NonNull public final ImageView btnKesaiRightCover;
    /**
     * Typed as LinearLayout despite its prefix. bind casts the lookup result to LinearLayout, so
     * the layout must use that class or a subclass under this id.
     */
    @NonNull public final LinearLayout btnKesaiSpreadHelp;
    /**
     * A Button rather than an ImageButton. bind casts to Button, so changing the widget class in
     * the layout means changing this type, the constructor parameter and the cast in bind
     * together.
     */
    @NonNull public final Button btnLotFieldActionBlocker;
    @NonNull public final Button btnLotHelp;
    @NonNull public final ImageButton btnLotMinus;
    /**
     * Same type as btnLotMinus but bound from its own id. The two fields are separate views with
     * separate lookups, and neither is derived from the other.
     */
    @NonNull public final ImageButton btnLotMinusDummy;
    @NonNull public final ImageButton btnLotPlus;
    @NonNull public final ImageButton btnLotPlusDummy;
    @NonNull public final ImageButton btnOrderAsk;
    @NonNull public final ImageButton btnOrderBid;
    /**
     * The overlay select fields are Buttons. A Button is a TextView subclass, so text and
     * background calls are available without further casts.
     */
    @NonNull public final Button btnOverlayRateSelect;
    @NonNull public final Button btnOverlayTimeSelect;
    /**
     * Declared as plain View, so bind stores the lookup result uncast and any widget class under
     * this id is accepted. Callers get only View methods unless they cast it themselves.
     */
    @NonNull public final View btnOverlayTrendLineSetting;
    @NonNull public final Button btnShowProfileToggle;
    /**
     * Like btnOverlayTrendLineSetting, these three toggles are typed as View. bind therefore
     * checks only that their ids exist, not which class the layout declares for them.
     */
    @NonNull public final View btnTradeInfoShowToggleLeft;
    @NonNull public final View btnTradeInfoShowToggleRight;
    @NonNull public final View btnTradeInfoShowToggleRightExpand;
    @NonNull public final ImageButton btnTrendLineSetting;
    /**
     * The two settings containers share a stem but differ in class: ConstraintLayout here and
     * LinearLayout for chartSettingContainer2. Each has its own id and its own lookup.
     */
    @NonNull public final ConstraintLayout chartSettingContainer;
    @NonNull public final LinearLayout chartSettingContainer2;
    @NonNull public final View chartTopBorder;
    /**
     * Typed as a project view class. bind casts the lookup result to it, so the layout must
     * declare ChartTypeSwipeableSwitchView or a subclass under this id. No listener or state is
     * attached to it in this class.
     */
    @NonNull public final ChartTypeSwipeableSwitchView chartTypeSwipeableSwitchView;
    /**
     * Another project view class, held only as a reference. Its own behaviour comes from its
     * class, and bind adds nothing beyond locating and casting it.
     */
    @NonNull public final ChartZoomView chartZoomView;
    /**
     * A chart from the MPAndroidChart library that can draw several kinds of data, such as lines
     * and bars, in one plot. bind only locates it. No data, axes or styling are set in this class,
     * so it shows whatever its own defaults and the layout give it.
     */
    @NonNull public final CombinedChart combinedChart;
    @NonNull public final FrameLayout contentContainerTutorial;
    /**
     * Not looked up by id. bind fills it with the root view itself, so it is the very object
     * returned by getRoot and held in rootView.
     */
    @NonNull public final RelativeLayout rootRelativeLayout;
    /**
     * A ConstraintLayout Group draws nothing itself. Setting its visibility applies that
     * visibility to each view whose id it references, so one call can show or hide several views.
     * groupLimitPriceBalloon2 works the same way for its own set of ids.
     */
    @NonNull public final Group groupLimitPriceBalloon1;
    @NonNull public final Group groupLimitPriceBalloon2;
    /**
     * Guidelines are invisible ConstraintLayout helpers that serve only as anchors for other
     * views' constraints. Moving one at runtime, for example with setGuidelinePercent or
     * setGuidelineBegin, repositions every view constrained to it. All fields from here through
     * guideSliderContentBoundDuringExpand are Guidelines.
     */
    @NonNull public final Guideline guideBidAskCenter;
    @NonNull public final Guideline guideCollapseOffsetLeft;
    @NonNull public final Guideline guideKesaiBidAskCenter;
    @NonNull public final Guideline guideLabel1Top;
    @NonNull public final Guideline guideLabel2Top;
    @NonNull public final Guideline guideLabel3Top;
    @NonNull public final Guideline guideLabel4Top;
    @NonNull public final Guideline guideLabel5Top;
    @NonNull public final Guideline guideLineRateSelectTxtBottom;
    @NonNull public final Guideline guideLineRateSelectTxtRight;
    @NonNull public final Guideline guideLineTreadInfoBottom;
    @NonNull public final Guideline guideLineTreadInfoTop;
    @NonNull public final Guideline guideSliderButtonDuringExpand;
    @NonNull public final Guideline guideSliderContentBoundDuringExpand;
    @NonNull public final ImageButton ibRateSel;
    @NonNull public final ImageView imgArrowCenter;
    @NonNull public final ImageView imgArrowLeft;
    @NonNull public final ImageView imgArrowRight;
    @NonNull public final ImageView imgBuyBalloon;
    @NonNull public final ImageView imgCatWalkingBalloon;
    @NonNull public final ImageView imgCatWalkingMessage;
    @NonNull public final ImageView imgCatWalkingMessageBelow;
    @NonNull public final ImageView imgChartTimeNotifyMark;
    @NonNull public final ImageView imgConfirmBuyBalloon;
    @NonNull public final ImageView imgConfirmBuyMessage;
    @NonNull public final ImageView imgConfirmSellBalloon;
    @NonNull public final ImageView imgConfirmSellMessage;
    @NonNull public final ImageView imgLimitPriceBalloon1;
    @NonNull public final ImageView imgLimitPriceBalloon2;
    @NonNull public final ImageView imgLimitTrade;
    @NonNull public final ImageView imgLotBg;
    @NonNull public final ImageView imgLotBgDummy;
    @NonNull public final ImageView imgLotContainerBg;
    @NonNull public final ImageView imgLotUnlockCriteria;
    @NonNull public final ImageView imgNewRateNotify;
    @NonNull public final ImageView imgNormalTrade;
    @NonNull public final ImageView imgOrderPair;
    @NonNull public final ImageView imgProfileExtendBg;
    /**
     * Despite its prefix this is a ConstraintLayout, not an ImageView. bind casts the lookup
     * result to ConstraintLayout, so calls that exist only on ImageView are not available on it.
     */
    @NonNull public final ConstraintLayout imgRateSelectPage;
    /**
     * A NestedScrollView from androidx.core, which scrolls its single direct child vertically.
     * bind only locates it and leaves its scroll position as inflation set it.
     */
    @NonNull public final NestedScrollView imgRateSelectPageScroll;
    @NonNull public final ImageView imgSellBalloon;
    @NonNull public final ImageView imgSellMessage;
    @NonNull public final ImageView imgTimeDialogPage;
    @NonNull public final ImageView imgTopPanelArrow;
    @NonNull public final ImageView imgTradeInfoArrow;
    @NonNull public final ImageView imgTradeModeBg;
    @NonNull public final ImageView imgTradePanelMoneyLabel;
    @NonNull public final ImageView imgTradePanelNeededMoneyLabel;
    @NonNull public final ImageView imgTradePanelProfitLabel;
    @NonNull public final ImageView imgTradePanelRow1Bg;
    @NonNull public final ImageView imgTradePanelRow2Bg;
    @NonNull public final ImageView imgTwChartPart1;
    @NonNull public final ImageView imgTwChartPart2;
    @NonNull public final ImageView ivCatCheer;
    @NonNull public final ImageView ivCatHappyBuy;
    /**
     * LottieAnimationView plays Lottie animation files and is itself an ImageView subclass. None
     * of the three animation fields is loaded or started by this class, so playback is left to
     * whoever uses the binding.
     */
    @NonNull public final LottieAnimationView ivCatHappyBuyAnimation;
    @NonNull public final ImageView ivCatHappySell;
    @NonNull public final LottieAnimationView ivCatHappySellAnimation;
    @NonNull public final ImageView ivCatWalking;
    @NonNull public final LottieAnimationView ivCatWalkingAnimation;
    @NonNull public final ImageView ivChartBgMask;
    @NonNull public final ImageView ivConfigHelp;
    @NonNull public final ImageView ivConfigHelp1;
    @NonNull public final ImageView ivCur;
    @NonNull public final ImageView ivLbarBg;
    @NonNull public final ImageView ivLbarL;
    @NonNull public final ImageView ivLbarMid;
    @NonNull public final ImageView ivLbarR;
    @NonNull public final ImageView ivLifeOn;
    @NonNull public final ImageView ivLifePlus;
    @NonNull public final ImageView ivRate;
    @NonNull public final ImageView ivSpreadHelp;
    /**
     * Despite the iv prefix this is a LinearLayout. bind casts it as such, so the layout must use
     * LinearLayout or a subclass for this id.
     */
    @NonNull public final LinearLayout ivStopLessContainer;
    @NonNull public final ImageView ivStopLossConfig;
    @NonNull public final ImageView ivStopLossConfig1;
    @NonNull public final LinearLayout kesaiLayout2;
    @NonNull public final ConstraintLayout layoutAnimationCat;
    @NonNull public final RelativeLayout layoutBidAsk;
    @NonNull public final ConstraintLayout layoutBuyBalloon;
    @NonNull public final LinearLayout layoutBuySellCenter;
    @NonNull public final ConstraintLayout layoutCatWakingBalloon;
    /**
     * A RelativeLayout, so its children are positioned relative to each other and to it. bind only
     * exposes the container and adds or removes nothing.
     */
    @NonNull public final RelativeLayout layoutChartContent;
    @NonNull public final RelativeLayout layoutChartPart2;
    @NonNull public final LinearLayout layoutConfigHelp;
    @NonNull public final LinearLayout layoutConfigHelp1;
    @NonNull public final RelativeLayout layoutConfirmAskBalloon;
    /**
     * A ConstraintLayout Group despite the layout prefix. It has no children of its own and only
     * forwards visibility to the views it references. layoutConfirmBidBalloonGroup below is the
     * same kind of helper.
     */
    @NonNull public final Group layoutConfirmAskBalloonGroup;
    @NonNull public final RelativeLayout layoutConfirmBidBalloon;
    @NonNull public final Group layoutConfirmBidBalloonGroup;
    @NonNull public final ConstraintLayout layoutContainer;
    @NonNull public final FrameLayout layoutFilterToolbar;
    @NonNull public final LinearLayout layoutKesaiSpread;
    @NonNull public final LinearLayout layoutKesaiSpread2;
    /**
     * A separate id from btnKesaiSpreadHelp, with its own lookup in bind. Both fields are
     * LinearLayouts, so exchanging them at the constructor call would still compile.
     */
    @NonNull public final LinearLayout layoutKesaiSpreadbtnKesaiSpreadHelp;
    @NonNull public final RelativeLayout layoutLotEnableOverlay;
    @NonNull public final LinearLayout layoutOrderSpread;
    @NonNull public final LinearLayout layoutPipsNumber;
    @NonNull public final LinearLayout layoutPipsNumber1;
    @NonNull public final ConstraintLayout layoutSellBalloon;
    @NonNull public final LinearLayout layoutSpreadGapTutorial;
    @NonNull public final ConstraintLayout layoutTop;
    @NonNull public final LinearLayout layoutTradePanelNeededMoney;
    @NonNull public final LinearLayout layoutTradePanelProfit;
    @NonNull public final LinearLayout levelBarContainer;
    /**
     * A RelativeLayout, while levelBarContainer just above is a LinearLayout. Each field is cast
     * to its own class, so the two are not interchangeable.
     */
    @NonNull public final RelativeLayout levelGaugeContainer;
    @NonNull public final LinearLayout lifeContainer;
    /**
     * Typed as the project class LimitTradeOrderRequestView. bind casts to it, and the view's
     * construction and state come entirely from layout inflation, not from this class.
     */
    @NonNull public final LimitTradeOrderRequestView limitTradeOrderRequestView;
    /**
     * Imported from a different package than the other project views, as the imports show. The
     * cast in bind uses exactly that class.
     */
    @NonNull public final LimitTutorialBalloonView limitTutorialBalloonView;
    @NonNull public final ConstraintLayout profileContainer;
    @NonNull public final ConstraintLayout profileExtendableRow;
    @NonNull public final LinearLayout profileTopRow;
    /**
     * Found by its own id like the other views, unlike rootRelativeLayout, which is the root
     * itself and never looked up.
     */
    @NonNull public final RelativeLayout relativeLayout;
    /**
     * An ImageView despite its name. bind attaches no listeners to it or to any other view.
     */
    @NonNull public final ImageView returnToTopButton;
    /**
     * A HorizontalScrollView, which scrolls its single child sideways. bind leaves its scroll
     * position untouched.
     */
    @NonNull public final HorizontalScrollView svTicker;
    @NonNull public final LinearLayout textTickerContainer;
    @NonNull public final LinearLayout todayProfitContainer;
    @NonNull public final LinearLayout totalAssetsContainer;
    /**
     * tradeInfoBottomContainer and tradeInfoBottomView are both ConstraintLayouts with separate
     * ids. Passing them in swapped order to the constructor would compile and bind each to the
     * other's field.
     */
    @NonNull public final ConstraintLayout tradeInfoBottomContainer;
    @NonNull public final View tradeInfoBottomOverlay;
    @NonNull public final ConstraintLayout tradeInfoBottomView;
    @NonNull public final ImageView tradeInfoSliderBgLevel1;
    @NonNull public final LinearLayout tradeLayout2;
    @NonNull public final ConstraintLayout tradeModeContainer;
    /**
     * A field name is tied to its view only through the matching R.id reference in bind. Renaming
     * the field alone does not change which id is looked up, and renaming the id requires the
     * lookup to change.
     */
    @NonNull public final ConstraintLayout treadInfoSidePanelContainer;
    /**
     * TutorialChartView and TutorialProgressView are project classes. bind casts to each, so the
     * layout must declare them, or subclasses, under these ids.
     */
    @NonNull public final TutorialChartView tutorialChartView;
    @NonNull public final TutorialProgressView tutorialProgressView;
    /**
     * The fields from here through tvYenTotal are all TextViews. bind sets no text on them, so
     * each shows what the layout declares until a caller changes it.
     */
    @NonNull public final TextView tvChartTimeLabel;
    @NonNull public final TextView tvConfigHelp;
    @NonNull public final TextView tvConfigHelp1;
    @NonNull public final TextView tvCurrentAskRate;
    @NonNull public final TextView tvCurrentBidRate;
    @NonNull public final TextView tvCurrentRateLabel;
    @NonNull public final TextView tvKesaiAskRate;
    @NonNull public final TextView tvKesaiBidRate;
    @NonNull public final TextView tvKesaiSpread;
    @NonNull public final TextView tvKesaiSpreadLabel;
    @NonNull public final TextView tvLevelLabel;
    @NonNull public final TextView tvLife;
    @NonNull public final TextView tvLifeLabel;
    @NonNull public final TextView tvLimitPriceBalloon1;
    @NonNull public final TextView tvLimitPriceBalloon2;
    @NonNull public final TextView tvLv;
    @NonNull public final TextView tvMaxStopLoss;
    @NonNull public final TextView tvMaxStopLoss1;
    @NonNull public final TextView tvMoney;
    @NonNull public final TextView tvOrderDateTime;
    @NonNull public final TextView tvOrderLabel;
    @NonNull public final TextView tvOrderNeededMoney;
    @NonNull public final TextView tvOrderRate;
    @NonNull public final TextView tvRecoveryLabel;
    @NonNull public final TextView tvRecoveryTime;
    @NonNull public final TextView tvStopLossConfig;
    @NonNull public final TextView tvStopLossConfig1;
    @NonNull public final TextView tvTickerText;
    @NonNull public final TextView tvTodayProfitLabel;
    @NonNull public final TextView tvTotalAssetsLabel;
    @NonNull public final TextView tvTradeHigh;
    @NonNull public final TextView tvTradePanelProfit;
    @NonNull public final TextView tvYenToday;
    @NonNull public final TextView tvYenTotal;
    /**
     * twBuyBalloon, twCatWalkingBalloon and twSellBalloon are plain TextViews, while the four
     * fields between them are Typewriter. bind casts each to its own declared type, so changing a
     * widget class in the layout means updating the matching field, parameter and cast.
     */
    @NonNull public final TextView twBuyBalloon;
    @NonNull public final TextView twCatWalkingBalloon;
    /**
     * Typewriter is a project class. The cast in bind requires the layout to declare it, or a
     * subclass, under this id.
     */
    @NonNull public final Typewriter twChartPart1;
    @NonNull public final Typewriter twChartPart2;
    @NonNull public final Typewriter twConfirmBuyBalloon;
    @NonNull public final Typewriter twConfirmSellBalloon;
    @NonNull public final TextView twSellBalloon;
    /**
     * Fields typed as plain View, such as this one, viewBuySellButtonTop and the viewOverlay
     * fields, are stored without a cast. Their ids must exist, but their classes are not checked.
     */
    @NonNull public final View viewBidAskButtonOverlay;
    @NonNull public final View viewBuySellButtonTop;
    /**
     * CatAnimViewGroup and CatAnimationViewGroup are two different classes imported from different
     * packages. Each field is cast to its own class, so exchanging their ids in the layout would
     * throw ClassCastException in bind.
     */
    @NonNull public final CatAnimViewGroup viewCatAnimViewGroup;
    @NonNull public final CatAnimationViewGroup viewCatAnimationViewGroup;
    /**
     * A plain View, not a ConstraintLayout Guideline like the guide fields above. bind stores it
     * uncast and places no constraint on its class.
     */
    @NonNull public final View viewCenterVerticalGuide;
    @NonNull public final View viewOverlayAskBtn;
    @NonNull public final View viewOverlayBidBtn;
    @NonNull public final View viewOverlayKesaiSpread;
    @NonNull public final View viewOverlayKesaiSpread1;
    @NonNull public final View viewOverlayOrderSetAskBtn;
    @NonNull public final View viewOverlayOrderSetBidBtn;
    @NonNull public final View viewOverlaySpead;
    @NonNull public final View viewOverlayTradeMode;
    /**
     * TouchPointerViewGroup is a project class. bind only casts and stores it, leaving its touch
     * behaviour to that class.
     */
    @NonNull public final TouchPointerViewGroup viewTouchPointer;
    /**
     * Cast to TutorialBalloonView in bind. The layout must declare that class, or a subclass,
     * under this id.
     */
    @NonNull public final TutorialBalloonView viewTutorialBalloon;
    /**
     * The last field. It is also the last view bind looks up and the last argument passed to the
     * constructor, so the field, parameter and lookup lists all run in the same order.
     */
    @NonNull public final View viewWholeScreenTouchable;

    /**
     * Private, so bind is the only way to obtain an instance. Arguments are matched purely by
     * position, and many neighbouring parameters share a type, such as imgLimitPriceBalloon1 and
     * imgLimitPriceBalloon2. Swapping two of them at the call in bind would compile and silently
     * store each view in the other's field. Adding a view takes four matching edits: a field, a
     * parameter here with its assignment, and a lookup plus an argument in bind.
     */
    private TutorialBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageButton btnBidAsk,
            @NonNull ImageButton btnChartTime,
            @NonNull ImageButton btnCvStatus,
            @NonNull ImageButton btnKesaiLeft,
            @NonNull ImageView btnKesaiLeftCover,
            @NonNull ImageButton btnKesaiRight,
            @NonNull ImageView btnKesaiRightCover,
            @NonNull LinearLayout btnKesaiSpreadHelp,
            @NonNull Button btnLotFieldActionBlocker,
            @NonNull Button btnLotHelp,
            @NonNull ImageButton btnLotMinus,
            @NonNull ImageButton btnLotMinusDummy,
            @NonNull ImageButton btnLotPlus,
            @NonNull ImageButton btnLotPlusDummy,
            @NonNull ImageButton btnOrderAsk,
            @NonNull ImageButton btnOrderBid,
            @NonNull Button btnOverlayRateSelect,
            @NonNull Button btnOverlayTimeSelect,
            @NonNull View btnOverlayTrendLineSetting,
            @NonNull Button btnShowProfileToggle,
            @NonNull View btnTradeInfoShowToggleLeft,
            @NonNull View btnTradeInfoShowToggleRight,
            @NonNull View btnTradeInfoShowToggleRightExpand,
            @NonNull ImageButton btnTrendLineSetting,
            @NonNull ConstraintLayout chartSettingContainer,
            @NonNull LinearLayout chartSettingContainer2,
            @NonNull View chartTopBorder,
            @NonNull ChartTypeSwipeableSwitchView chartTypeSwipeableSwitchView,
            @NonNull ChartZoomView chartZoomView,
            @NonNull CombinedChart combinedChart,
            @NonNull FrameLayout contentContainerTutorial,
            @NonNull RelativeLayout rootRelativeLayout,
            @NonNull Group groupLimitPriceBalloon1,
            @NonNull Group groupLimitPriceBalloon2,
            @NonNull Guideline guideBidAskCenter,
            @NonNull Guideline guideCollapseOffsetLeft,
            @NonNull Guideline guideKesaiBidAskCenter,
            @NonNull Guideline guideLabel1Top,
            @NonNull Guideline guideLabel2Top,
            @NonNull Guideline guideLabel3Top,
            @NonNull Guideline guideLabel4Top,
            @NonNull Guideline guideLabel5Top,
            @NonNull Guideline guideLineRateSelectTxtBottom,
            @NonNull Guideline guideLineRateSelectTxtRight,
            @NonNull Guideline guideLineTreadInfoBottom,
            @NonNull Guideline guideLineTreadInfoTop,
            @NonNull Guideline guideSliderButtonDuringExpand,
            @NonNull Guideline guideSliderContentBoundDuringExpand,
            @NonNull ImageButton ibRateSel,
            @NonNull ImageView imgArrowCenter,
            @NonNull ImageView imgArrowLeft,
            @NonNull ImageView imgArrowRight,
            @NonNull ImageView imgBuyBalloon,
            @NonNull ImageView imgCatWalkingBalloon,
            @NonNull ImageView imgCatWalkingMessage,
            @NonNull ImageView imgCatWalkingMessageBelow,
            @NonNull ImageView imgChartTimeNotifyMark,
            @NonNull ImageView imgConfirmBuyBalloon,
            @NonNull ImageView imgConfirmBuyMessage,
            @NonNull ImageView imgConfirmSellBalloon,
            @NonNull ImageView imgConfirmSellMessage,
            @NonNull ImageView imgLimitPriceBalloon1,
            @NonNull ImageView imgLimitPriceBalloon2,
            @NonNull ImageView imgLimitTrade,
            @NonNull ImageView imgLotBg,
            @NonNull ImageView imgLotBgDummy,
            @NonNull ImageView imgLotContainerBg,
            @NonNull ImageView imgLotUnlockCriteria,
            @NonNull ImageView imgNewRateNotify,
            @NonNull ImageView imgNormalTrade,
            @NonNull ImageView imgOrderPair,
            @NonNull ImageView imgProfileExtendBg,
            @NonNull ConstraintLayout imgRateSelectPage,
            @NonNull NestedScrollView imgRateSelectPageScroll,
            @NonNull ImageView imgSellBalloon,
            @NonNull ImageView imgSellMessage,
            @NonNull ImageView imgTimeDialogPage,
            @NonNull ImageView imgTopPanelArrow,
            @NonNull ImageView imgTradeInfoArrow,
            @NonNull ImageView imgTradeModeBg,
            @NonNull ImageView imgTradePanelMoneyLabel,
            @NonNull ImageView imgTradePanelNeededMoneyLabel,
            @NonNull ImageView imgTradePanelProfitLabel,
            @NonNull ImageView imgTradePanelRow1Bg,
            @NonNull ImageView imgTradePanelRow2Bg,
            @NonNull ImageView imgTwChartPart1,
            @NonNull ImageView imgTwChartPart2,
            @NonNull ImageView ivCatCheer,
            @NonNull ImageView ivCatHappyBuy,
            @NonNull LottieAnimationView ivCatHappyBuyAnimation,
            @NonNull ImageView ivCatHappySell,
            @NonNull LottieAnimationView ivCatHappySellAnimation,
            @NonNull ImageView ivCatWalking,
            @NonNull LottieAnimationView ivCatWalkingAnimation,
            @NonNull ImageView ivChartBgMask,
            @NonNull ImageView ivConfigHelp,
            @NonNull ImageView ivConfigHelp1,
            @NonNull ImageView ivCur,
            @NonNull ImageView ivLbarBg,
            @NonNull ImageView ivLbarL,
            @NonNull ImageView ivLbarMid,
            @NonNull ImageView ivLbarR,
            @NonNull ImageView ivLifeOn,
            @NonNull ImageView ivLifePlus,
            @NonNull ImageView ivRate,
            @NonNull ImageView ivSpreadHelp,
            @NonNull LinearLayout ivStopLessContainer,
            @NonNull ImageView ivStopLossConfig,
            @NonNull ImageView ivStopLossConfig1,
            @NonNull LinearLayout kesaiLayout2,
            @NonNull ConstraintLayout layoutAnimationCat,
            @NonNull RelativeLayout layoutBidAsk,
            @NonNull ConstraintLayout layoutBuyBalloon,
            @NonNull LinearLayout layoutBuySellCenter,
            @NonNull ConstraintLayout layoutCatWakingBalloon,
            @NonNull RelativeLayout layoutChartContent,
            @NonNull RelativeLayout layoutChartPart2,
            @NonNull LinearLayout layoutConfigHelp,
            @NonNull LinearLayout layoutConfigHelp1,
            @NonNull RelativeLayout layoutConfirmAskBalloon,
            @NonNull Group layoutConfirmAskBalloonGroup,
            @NonNull RelativeLayout layoutConfirmBidBalloon,
            @NonNull Group layoutConfirmBidBalloonGroup,
            @NonNull ConstraintLayout layoutContainer,
            @NonNull FrameLayout layoutFilterToolbar,
            @NonNull LinearLayout layoutKesaiSpread,
            @NonNull LinearLayout layoutKesaiSpread2,
            @NonNull LinearLayout layoutKesaiSpreadbtnKesaiSpreadHelp,
            @NonNull RelativeLayout layoutLotEnableOverlay,
            @NonNull LinearLayout layoutOrderSpread,
            @NonNull LinearLayout layoutPipsNumber,
            @NonNull LinearLayout layoutPipsNumber1,
            @NonNull ConstraintLayout layoutSellBalloon,
            @NonNull LinearLayout layoutSpreadGapTutorial,
            @NonNull ConstraintLayout layoutTop,
            @NonNull LinearLayout layoutTradePanelNeededMoney,
            @NonNull LinearLayout layoutTradePanelProfit,
            @NonNull LinearLayout levelBarContainer,
            @NonNull RelativeLayout levelGaugeContainer,
            @NonNull LinearLayout lifeContainer,
            @NonNull LimitTradeOrderRequestView limitTradeOrderRequestView,
            @NonNull LimitTutorialBalloonView limitTutorialBalloonView,
            @NonNull ConstraintLayout profileContainer,
            @NonNull ConstraintLayout profileExtendableRow,
            @NonNull LinearLayout profileTopRow,
            @NonNull RelativeLayout relativeLayout,
            @NonNull ImageView returnToTopButton,
            @NonNull HorizontalScrollView svTicker,
            @NonNull LinearLayout textTickerContainer,
            @NonNull LinearLayout todayProfitContainer,
            @NonNull LinearLayout totalAssetsContainer,
            @NonNull ConstraintLayout tradeInfoBottomContainer,
            @NonNull View tradeInfoBottomOverlay,
            @NonNull ConstraintLayout tradeInfoBottomView,
            @NonNull ImageView tradeInfoSliderBgLevel1,
            @NonNull LinearLayout tradeLayout2,
            @NonNull ConstraintLayout tradeModeContainer,
            @NonNull ConstraintLayout treadInfoSidePanelContainer,
            @NonNull TutorialChartView tutorialChartView,
            @NonNull TutorialProgressView tutorialProgressView,
            @NonNull TextView tvChartTimeLabel,
            @NonNull TextView tvConfigHelp,
            @NonNull TextView tvConfigHelp1,
            @NonNull TextView tvCurrentAskRate,
            @NonNull TextView tvCurrentBidRate,
            @NonNull TextView tvCurrentRateLabel,
            @NonNull TextView tvKesaiAskRate,
            @NonNull TextView tvKesaiBidRate,
            @NonNull TextView tvKesaiSpread,
            @NonNull TextView tvKesaiSpreadLabel,
            @NonNull TextView tvLevelLabel,
            @NonNull TextView tvLife,
            @NonNull TextView tvLifeLabel,
            @NonNull TextView tvLimitPriceBalloon1,
            @NonNull TextView tvLimitPriceBalloon2,
            @NonNull TextView tvLv,
            @NonNull TextView tvMaxStopLoss,
            @NonNull TextView tvMaxStopLoss1,
            @NonNull TextView tvMoney,
            @NonNull TextView tvOrderDateTime,
            @NonNull TextView tvOrderLabel,
            @NonNull TextView tvOrderNeededMoney,
            @NonNull TextView tvOrderRate,
            @NonNull TextView tvRecoveryLabel,
            @NonNull TextView tvRecoveryTime,
            @NonNull TextView tvStopLossConfig,
            @NonNull TextView tvStopLossConfig1,
            @NonNull TextView tvTickerText,
            @NonNull TextView tvTodayProfitLabel,
            @NonNull TextView tvTotalAssetsLabel,
            @NonNull TextView tvTradeHigh,
            @NonNull TextView tvTradePanelProfit,
            @NonNull TextView tvYenToday,
            @NonNull TextView tvYenTotal,
            @NonNull TextView twBuyBalloon,
            @NonNull TextView twCatWalkingBalloon,
            @NonNull Typewriter twChartPart1,
            @NonNull Typewriter twChartPart2,
            @NonNull Typewriter twConfirmBuyBalloon,
            @NonNull Typewriter twConfirmSellBalloon,
            @NonNull TextView twSellBalloon,
            @NonNull View viewBidAskButtonOverlay,
            @NonNull View viewBuySellButtonTop,
            @NonNull CatAnimViewGroup viewCatAnimViewGroup,
            @NonNull CatAnimationViewGroup viewCatAnimationViewGroup,
            @NonNull View viewCenterVerticalGuide,
            @NonNull View viewOverlayAskBtn,
            @NonNull View viewOverlayBidBtn,
            @NonNull View viewOverlayKesaiSpread,
            @NonNull View viewOverlayKesaiSpread1,
            @NonNull View viewOverlayOrderSetAskBtn,
            @NonNull View viewOverlayOrderSetBidBtn,
            @NonNull View viewOverlaySpead,
            @NonNull View viewOverlayTradeMode,
            @NonNull TouchPointerViewGroup viewTouchPointer,
            @NonNull TutorialBalloonView viewTutorialBalloon,
            @NonNull View viewWholeScreenTouchable) {
        // Stored without any check. The @NonNull promise rests on bind having tested every lookup
        // before calling.
        this.rootView = rootView;
        this.btnBidAsk = btnBidAsk;
        this.btnChartTime = btnChartTime;
        this.btnCvStatus = btnCvStatus;
        this.btnKesaiLeft = btnKesaiLeft;
        this.btnKesaiLeftCover = btnKesaiLeftCover;
        this.btnKesaiRight = btnKesaiRight;
        this.btnKesaiRightCover = btnKesaiRightCover;
        this.btnKesaiSpreadHelp = btnKesaiSpreadHelp;
        this.btnLotFieldActionBlocker = btnLotFieldActionBlocker;
        this.btnLotHelp = btnLotHelp;
        this.btnLotMinus = btnLotMinus;
        this.btnLotMinusDummy = btnLotMinusDummy;
        this.btnLotPlus = btnLotPlus;
        this.btnLotPlusDummy = btnLotPlusDummy;
        this.btnOrderAsk = btnOrderAsk;
        this.btnOrderBid = btnOrderBid;
        this.btnOverlayRateSelect = btnOverlayRateSelect;
        this.btnOverlayTimeSelect = btnOverlayTimeSelect;
        this.btnOverlayTrendLineSetting = btnOverlayTrendLineSetting;
        this.btnShowProfileToggle = btnShowProfileToggle;
        this.btnTradeInfoShowToggleLeft = btnTradeInfoShowToggleLeft;
        this.btnTradeInfoShowToggleRight = btnTradeInfoShowToggleRight;
        this.btnTradeInfoShowToggleRightExpand = btnTradeInfoShowToggleRightExpand;
        this.btnTrendLineSetting = btnTrendLineSetting;
        this.chartSettingContainer = chartSettingContainer;
        this.chartSettingContainer2 = chartSettingContainer2;
        this.chartTopBorder = chartTopBorder;
        this.chartTypeSwipeableSwitchView = chartTypeSwipeableSwitchView;
        this.chartZoomView = chartZoomView;
        this.combinedChart = combinedChart;
        this.contentContainerTutorial = contentContainerTutorial;
        // Receives the same reference as rootView, because bind passes the root twice: once as the
        // first argument and once as rootRelativeLayout.
        this.rootRelativeLayout = rootRelativeLayout;
        this.groupLimitPriceBalloon1 = groupLimitPriceBalloon1;
        this.groupLimitPriceBalloon2 = groupLimitPriceBalloon2;
        this.guideBidAskCenter = guideBidAskCenter;
        this.guideCollapseOffsetLeft = guideCollapseOffsetLeft;
        this.guideKesaiBidAskCenter = guideKesaiBidAskCenter;
        this.guideLabel1Top = guideLabel1Top;
        this.guideLabel2Top = guideLabel2Top;
        this.guideLabel3Top = guideLabel3Top;
        this.guideLabel4Top = guideLabel4Top;
        this.guideLabel5Top = guideLabel5Top;
        this.guideLineRateSelectTxtBottom = guideLineRateSelectTxtBottom;
        this.guideLineRateSelectTxtRight = guideLineRateSelectTxtRight;
        this.guideLineTreadInfoBottom = guideLineTreadInfoBottom;
        this.guideLineTreadInfoTop = guideLineTreadInfoTop;
        this.guideSliderButtonDuringExpand = guideSliderButtonDuringExpand;
        this.guideSliderContentBoundDuringExpand = guideSliderContentBoundDuringExpand;
        this.ibRateSel = ibRateSel;
        this.imgArrowCenter = imgArrowCenter;
        this.imgArrowLeft = imgArrowLeft;
        this.imgArrowRight = imgArrowRight;
        this.imgBuyBalloon = imgBuyBalloon;
        this.imgCatWalkingBalloon = imgCatWalkingBalloon;
        this.imgCatWalkingMessage = imgCatWalkingMessage;
        this.imgCatWalkingMessageBelow = imgCatWalkingMessageBelow;
        this.imgChartTimeNotifyMark = imgChartTimeNotifyMark;
        this.imgConfirmBuyBalloon = imgConfirmBuyBalloon;
        this.imgConfirmBuyMessage = imgConfirmBuyMessage;
        this.imgConfirmSellBalloon = imgConfirmSellBalloon;
        this.imgConfirmSellMessage = imgConfirmSellMessage;
        this.imgLimitPriceBalloon1 = imgLimitPriceBalloon1;
        this.imgLimitPriceBalloon2 = imgLimitPriceBalloon2;
        this.imgLimitTrade = imgLimitTrade;
        this.imgLotBg = imgLotBg;
        this.imgLotBgDummy = imgLotBgDummy;
        this.imgLotContainerBg = imgLotContainerBg;
        this.imgLotUnlockCriteria = imgLotUnlockCriteria;
        this.imgNewRateNotify = imgNewRateNotify;
        this.imgNormalTrade = imgNormalTrade;
        this.imgOrderPair = imgOrderPair;
        this.imgProfileExtendBg = imgProfileExtendBg;
        this.imgRateSelectPage = imgRateSelectPage;
        this.imgRateSelectPageScroll = imgRateSelectPageScroll;
        this.imgSellBalloon = imgSellBalloon;
        this.imgSellMessage = imgSellMessage;
        this.imgTimeDialogPage = imgTimeDialogPage;
        this.imgTopPanelArrow = imgTopPanelArrow;
        this.imgTradeInfoArrow = imgTradeInfoArrow;
        this.imgTradeModeBg = imgTradeModeBg;
        this.imgTradePanelMoneyLabel = imgTradePanelMoneyLabel;
        this.imgTradePanelNeededMoneyLabel = imgTradePanelNeededMoneyLabel;
        this.imgTradePanelProfitLabel = imgTradePanelProfitLabel;
        this.imgTradePanelRow1Bg = imgTradePanelRow1Bg;
        this.imgTradePanelRow2Bg = imgTradePanelRow2Bg;
        this.imgTwChartPart1 = imgTwChartPart1;
        this.imgTwChartPart2 = imgTwChartPart2;
        this.ivCatCheer = ivCatCheer;
        this.ivCatHappyBuy = ivCatHappyBuy;
        this.ivCatHappyBuyAnimation = ivCatHappyBuyAnimation;
        this.ivCatHappySell = ivCatHappySell;
        this.ivCatHappySellAnimation = ivCatHappySellAnimation;
        this.ivCatWalking = ivCatWalking;
        this.ivCatWalkingAnimation = ivCatWalkingAnimation;
        this.ivChartBgMask = ivChartBgMask;
        this.ivConfigHelp = ivConfigHelp;
        this.ivConfigHelp1 = ivConfigHelp1;
        this.ivCur = ivCur;
        this.ivLbarBg = ivLbarBg;
        this.ivLbarL = ivLbarL;
        this.ivLbarMid = ivLbarMid;
        this.ivLbarR = ivLbarR;
        this.ivLifeOn = ivLifeOn;
        this.ivLifePlus = ivLifePlus;
        this.ivRate = ivRate;
        this.ivSpreadHelp = ivSpreadHelp;
        this.ivStopLessContainer = ivStopLessContainer;
        this.ivStopLossConfig = ivStopLossConfig;
        this.ivStopLossConfig1 = ivStopLossConfig1;
        this.kesaiLayout2 = kesaiLayout2;
        this.layoutAnimationCat = layoutAnimationCat;
        this.layoutBidAsk = layoutBidAsk;
        this.layoutBuyBalloon = layoutBuyBalloon;
        this.layoutBuySellCenter = layoutBuySellCenter;
        this.layoutCatWakingBalloon = layoutCatWakingBalloon;
        this.layoutChartContent = layoutChartContent;
        this.layoutChartPart2 = layoutChartPart2;
        this.layoutConfigHelp = layoutConfigHelp;
        this.layoutConfigHelp1 = layoutConfigHelp1;
        this.layoutConfirmAskBalloon = layoutConfirmAskBalloon;
        this.layoutConfirmAskBalloonGroup = layoutConfirmAskBalloonGroup;
        this.layoutConfirmBidBalloon = layoutConfirmBidBalloon;
        this.layoutConfirmBidBalloonGroup = layoutConfirmBidBalloonGroup;
        this.layoutContainer = layoutContainer;
        this.layoutFilterToolbar = layoutFilterToolbar;
        this.layoutKesaiSpread = layoutKesaiSpread;
        this.layoutKesaiSpread2 = layoutKesaiSpread2;
        this.layoutKesaiSpreadbtnKesaiSpreadHelp = layoutKesaiSpreadbtnKesaiSpreadHelp;
        this.layoutLotEnableOverlay = layoutLotEnableOverlay;
        this.layoutOrderSpread = layoutOrderSpread;
        this.layoutPipsNumber = layoutPipsNumber;
        this.layoutPipsNumber1 = layoutPipsNumber1;
        this.layoutSellBalloon = layoutSellBalloon;
        this.layoutSpreadGapTutorial = layoutSpreadGapTutorial;
        this.layoutTop = layoutTop;
        this.layoutTradePanelNeededMoney = layoutTradePanelNeededMoney;
        this.layoutTradePanelProfit = layoutTradePanelProfit;
        this.levelBarContainer = levelBarContainer;
        this.levelGaugeContainer = levelGaugeContainer;
        this.lifeContainer = lifeContainer;
        this.limitTradeOrderRequestView = limitTradeOrderRequestView;
        this.limitTutorialBalloonView = limitTutorialBalloonView;
        this.profileContainer = profileContainer;
        this.profileExtendableRow = profileExtendableRow;
        this.profileTopRow = profileTopRow;
        this.relativeLayout = relativeLayout;
        this.returnToTopButton = returnToTopButton;
        this.svTicker = svTicker;
        this.textTickerContainer = textTickerContainer;
        this.todayProfitContainer = todayProfitContainer;
        this.totalAssetsContainer = totalAssetsContainer;
        this.tradeInfoBottomContainer = tradeInfoBottomContainer;
        this.tradeInfoBottomOverlay = tradeInfoBottomOverlay;
        this.tradeInfoBottomView = tradeInfoBottomView;
        this.tradeInfoSliderBgLevel1 = tradeInfoSliderBgLevel1;
        this.tradeLayout2 = tradeLayout2;
        this.tradeModeContainer = tradeModeContainer;
        this.treadInfoSidePanelContainer = treadInfoSidePanelContainer;
        this.tutorialChartView = tutorialChartView;
        this.tutorialProgressView = tutorialProgressView;
        this.tvChartTimeLabel = tvChartTimeLabel;
        this.tvConfigHelp = tvConfigHelp;
        this.tvConfigHelp1 = tvConfigHelp1;
        this.tvCurrentAskRate = tvCurrentAskRate;
        this.tvCurrentBidRate = tvCurrentBidRate;
        this.tvCurrentRateLabel = tvCurrentRateLabel;
        this.tvKesaiAskRate = tvKesaiAskRate;
        this.tvKesaiBidRate = tvKesaiBidRate;
        this.tvKesaiSpread = tvKesaiSpread;
        this.tvKesaiSpreadLabel = tvKesaiSpreadLabel;
        this.tvLevelLabel = tvLevelLabel;
        this.tvLife = tvLife;
        this.tvLifeLabel = tvLifeLabel;
        this.tvLimitPriceBalloon1 = tvLimitPriceBalloon1;
        this.tvLimitPriceBalloon2 = tvLimitPriceBalloon2;
        this.tvLv = tvLv;
        this.tvMaxStopLoss = tvMaxStopLoss;
        this.tvMaxStopLoss1 = tvMaxStopLoss1;
        this.tvMoney = tvMoney;
        this.tvOrderDateTime = tvOrderDateTime;
        this.tvOrderLabel = tvOrderLabel;
        this.tvOrderNeededMoney = tvOrderNeededMoney;
        this.tvOrderRate = tvOrderRate;
        this.tvRecoveryLabel = tvRecoveryLabel;
        this.tvRecoveryTime = tvRecoveryTime;
        this.tvStopLossConfig = tvStopLossConfig;
        this.tvStopLossConfig1 = tvStopLossConfig1;
        this.tvTickerText = tvTickerText;
        this.tvTodayProfitLabel = tvTodayProfitLabel;
        this.tvTotalAssetsLabel = tvTotalAssetsLabel;
        this.tvTradeHigh = tvTradeHigh;
        this.tvTradePanelProfit = tvTradePanelProfit;
        this.tvYenToday = tvYenToday;
        this.tvYenTotal = tvYenTotal;
        this.twBuyBalloon = twBuyBalloon;
        this.twCatWalkingBalloon = twCatWalkingBalloon;
        this.twChartPart1 = twChartPart1;
        this.twChartPart2 = twChartPart2;
        this.twConfirmBuyBalloon = twConfirmBuyBalloon;
        this.twConfirmSellBalloon = twConfirmSellBalloon;
        this.twSellBalloon = twSellBalloon;
        this.viewBidAskButtonOverlay = viewBidAskButtonOverlay;
        this.viewBuySellButtonTop = viewBuySellButtonTop;
        this.viewCatAnimViewGroup = viewCatAnimViewGroup;
        this.viewCatAnimationViewGroup = viewCatAnimationViewGroup;
        this.viewCenterVerticalGuide = viewCenterVerticalGuide;
        this.viewOverlayAskBtn = viewOverlayAskBtn;
        this.viewOverlayBidBtn = viewOverlayBidBtn;
        this.viewOverlayKesaiSpread = viewOverlayKesaiSpread;
        this.viewOverlayKesaiSpread1 = viewOverlayKesaiSpread1;
        this.viewOverlayOrderSetAskBtn = viewOverlayOrderSetAskBtn;
        this.viewOverlayOrderSetBidBtn = viewOverlayOrderSetBidBtn;
        this.viewOverlaySpead = viewOverlaySpead;
        this.viewOverlayTradeMode = viewOverlayTradeMode;
        this.viewTouchPointer = viewTouchPointer;
        this.viewTutorialBalloon = viewTutorialBalloon;
        // Once this last assignment runs, every field is set and, being final, fixed for the
        // binding's lifetime. The views themselves stay in whatever hierarchy they were inflated
        // into.
        this.viewWholeScreenTouchable = viewWholeScreenTouchable;
    }

    /**
     * Returns the root that bind received, already cast to RelativeLayout, so callers get the same
     * object rootRelativeLayout holds without casting again.
     */
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so LayoutInflater cannot turn the root element's layout_ attributes
     * into LayoutParams. The root gets params only when a parent later adds it.
     */
    @NonNull
    public static TutorialBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, so the addView branch never runs
        // and the null parent is never dereferenced.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because the root is
     * then added to it with addView. With attachToParent false, parent may be null and only
     * affects the layout parameters built for the root.
     */
    @NonNull
    public static TutorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, even when the caller wants attachment. With true,
        // inflate would return parent instead of the layout's own root, and bind needs that root.
        // Passing parent still lets the inflater build LayoutParams for the root from its layout_
        // attributes.
        View root = inflater.inflate(R.layout.activity_tutorial, parent, false);
        if (attachToParent) {
            // addView without explicit params reuses the LayoutParams the inflater derived from
            // parent, so the root is sized as its XML says. The view is added before bind runs, so
            // if bind then throws, the root stays a child of parent.
            parent.addView(root);
        }
        // The inflated root goes to bind. The returned binding's getRoot is this view whether or
        // not it was added to parent.
        return bind(root);
    }

    /**
     * Accepts any view, but ids are searched below rootView and rootView itself is cast to
     * RelativeLayout, so it must be this layout's root or carry the same ids beneath a
     * RelativeLayout. It throws NullPointerException for the first absent id, or
     * ClassCastException when a found view or the root has an unexpected class. Calling bind twice
     * on the same root gives two bindings that refer to the same views.
     */
    @NonNull
    public static TutorialBinding bind(@NonNull View rootView) {
        // Every view is required; the first missing id is reported below.
        int id;
        // A Java label on a plain block. Every break missingId jumps straight past the block to
        // the exception code, and the return at the block's end is the only other way out.
        // Reaching the code after the block therefore always means a lookup failed. If btnBidAsk
        // is found and btnChartTime is not, id holds R.id.btnChartTime when control leaves, and
        // that id is the one reported.
        missingId:
        {
            // id is reassigned just before each lookup, so at any break it holds exactly the id
            // being searched. Moving an assignment after its lookup would report the previous view
            // instead.
            id = R.id.btnBidAsk;
            // findChildViewById searches the views below rootView and returns null when none has
            // this id. Casting null never throws, so the null check after the cast still works. A
            // found view of another class, however, throws ClassCastException here rather than the
            // missing-view exception.
            ImageButton btnBidAsk = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            // A null result aborts the whole binding. No view in this binding is optional, so a
            // missing one never yields a partly filled object.
            if (btnBidAsk == null) {
                break missingId;
            }

            id = R.id.btnChartTime;
            ImageButton btnChartTime = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnChartTime == null) {
                break missingId;
            }

            id = R.id.btnCvStatus;
            ImageButton btnCvStatus = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnCvStatus == null) {
                break missingId;
            }

            id = R.id.btnKesaiLeft;
            ImageButton btnKesaiLeft = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnKesaiLeft == null) {
                break missingId;
            }

            id = R.id.btnKesaiLeftCover;
            // Cast to ImageView, not ImageButton. ImageButton is an ImageView subclass, so either
            // class in the layout passes this cast, whereas only an ImageButton passes the cast
            // for btnKesaiLeft above.
            ImageView btnKesaiLeftCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnKesaiLeftCover == null) {
                break missingId;
            }

            id = R.id.btnKesaiRight;
            ImageButton btnKesaiRight = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnKesaiRight == null) {
                break missingId;
            }

            id = R.id.btnKesaiRightCover;
            ImageView btnKesaiRightCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnKesaiRightCover == null) {
                break missingId;
            }

            id = R.id.btnKesaiSpreadHelp;
            // Cast to LinearLayout despite the btn prefix. An actual button under this id would
            // fail the cast, since buttons are not LinearLayouts.
            LinearLayout btnKesaiSpreadHelp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnKesaiSpreadHelp == null) {
                break missingId;
            }

            // The order of lookups only decides which id is reported when several are missing.
            // With btnLotFieldActionBlocker and btnLotHelp both absent, the earlier lookup,
            // btnLotFieldActionBlocker, is the one named.
            id = R.id.btnLotFieldActionBlocker;
            Button btnLotFieldActionBlocker = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnLotFieldActionBlocker == null) {
                break missingId;
            }

            id = R.id.btnLotHelp;
            Button btnLotHelp = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnLotHelp == null) {
                break missingId;
            }

            id = R.id.btnLotMinus;
            ImageButton btnLotMinus = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnLotMinus == null) {
                break missingId;
            }

            id = R.id.btnLotMinusDummy;
            // A separate id from btnLotMinus. Each of the two gets its own lookup and null check,
            // so either can be the one reported missing.
            ImageButton btnLotMinusDummy = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnLotMinusDummy == null) {
                break missingId;
            }

            id = R.id.btnLotPlus;
            ImageButton btnLotPlus = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnLotPlus == null) {
                break missingId;
            }

            id = R.id.btnLotPlusDummy;
            ImageButton btnLotPlusDummy = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnLotPlusDummy == null) {
                break missingId;
            }

            id = R.id.btnOrderAsk;
            ImageButton btnOrderAsk = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnOrderAsk == null) {
                break missingId;
            }

            id = R.id.btnOrderBid;
            ImageButton btnOrderBid = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnOrderBid == null) {
                break missingId;
            }

            id = R.id.btnOverlayRateSelect;
            // Button is a TextView subclass. An ImageButton under this id would fail this cast,
            // because ImageButton derives from ImageView, not Button.
            Button btnOverlayRateSelect = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnOverlayRateSelect == null) {
                break missingId;
            }

            id = R.id.btnOverlayTimeSelect;
            Button btnOverlayTimeSelect = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnOverlayTimeSelect == null) {
                break missingId;
            }

            id = R.id.btnOverlayTrendLineSetting;
            // No cast, because the field is a plain View. Any class with this id passes, and the
            // only failure possible here is a missing id.
            View btnOverlayTrendLineSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnOverlayTrendLineSetting == null) {
                break missingId;
            }

            id = R.id.btnShowProfileToggle;
            Button btnShowProfileToggle = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnShowProfileToggle == null) {
                break missingId;
            }

            id = R.id.btnTradeInfoShowToggleLeft;
            View btnTradeInfoShowToggleLeft = ViewBindings.findChildViewById(rootView, id);
            if (btnTradeInfoShowToggleLeft == null) {
                break missingId;
            }

            id = R.id.btnTradeInfoShowToggleRight;
            View btnTradeInfoShowToggleRight = ViewBindings.findChildViewById(rootView, id);
            if (btnTradeInfoShowToggleRight == null) {
                break missingId;
            }

            id = R.id.btnTradeInfoShowToggleRightExpand;
            View btnTradeInfoShowToggleRightExpand = ViewBindings.findChildViewById(rootView, id);
            if (btnTradeInfoShowToggleRightExpand == null) {
                break missingId;
            }

            id = R.id.btnTrendLineSetting;
            ImageButton btnTrendLineSetting = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnTrendLineSetting == null) {
                break missingId;
            }

            id = R.id.chartSettingContainer;
            // The two chart settings lookups cast to different classes, ConstraintLayout here and
            // LinearLayout next. Each id must carry the matching class in the layout.
            ConstraintLayout chartSettingContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (chartSettingContainer == null) {
                break missingId;
            }

            id = R.id.chartSettingContainer2;
            LinearLayout chartSettingContainer2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (chartSettingContainer2 == null) {
                break missingId;
            }

            id = R.id.chartTopBorder;
            View chartTopBorder = ViewBindings.findChildViewById(rootView, id);
            if (chartTopBorder == null) {
                break missingId;
            }

            id = R.id.chartTypeSwipeableSwitchView;
            // The cast to the project class succeeds only if the layout declares
            // ChartTypeSwipeableSwitchView, or a subclass, for this id. A plain View with the same
            // id would throw ClassCastException instead of reaching the break.
            ChartTypeSwipeableSwitchView chartTypeSwipeableSwitchView =
                    (ChartTypeSwipeableSwitchView) ViewBindings.findChildViewById(rootView, id);
            if (chartTypeSwipeableSwitchView == null) {
                break missingId;
            }

            id = R.id.chartZoomView;
            // Same pattern for ChartZoomView: the lookup must find a view and that view must be a
            // ChartZoomView for bind to go on.
            ChartZoomView chartZoomView = (ChartZoomView) ViewBindings.findChildViewById(rootView, id);
            if (chartZoomView == null) {
                break missingId;
            }

            id = R.id.combinedChart;
            // The chart is only located. Whether it holds data is not checked, so a chart with no
            // data still binds.
            CombinedChart combinedChart = (CombinedChart) ViewBindings.findChildViewById(rootView, id);
            if (combinedChart == null) {
                break missingId;
            }

            id = R.id.contentContainerTutorial;
            // Cast to FrameLayout. Any FrameLayout subclass under this id also passes.
            FrameLayout contentContainerTutorial = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentContainerTutorial == null) {
                break missingId;
            }

            // The root is not searched for. It is cast directly and needs no null check, because
            // bind's parameter is the root itself. If the root is not a RelativeLayout this throws
            // ClassCastException, and only after the earlier lookups have succeeded, since an
            // earlier missing id breaks out first.
            RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

            id = R.id.groupLimitPriceBalloon1;
            // Groups are ordinary views in the hierarchy, so findChildViewById finds them by id
            // like any widget even though they draw nothing.
            Group groupLimitPriceBalloon1 = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupLimitPriceBalloon1 == null) {
                break missingId;
            }

            id = R.id.groupLimitPriceBalloon2;
            Group groupLimitPriceBalloon2 = (Group) ViewBindings.findChildViewById(rootView, id);
            if (groupLimitPriceBalloon2 == null) {
                break missingId;
            }

            id = R.id.guideBidAskCenter;
            // Guidelines never draw, but as views with ids they are found the same way. Visibility
            // plays no part in the lookup.
            Guideline guideBidAskCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideBidAskCenter == null) {
                break missingId;
            }

            id = R.id.guideCollapseOffsetLeft;
            Guideline guideCollapseOffsetLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideCollapseOffsetLeft == null) {
                break missingId;
            }

            id = R.id.guideKesaiBidAskCenter;
            Guideline guideKesaiBidAskCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideKesaiBidAskCenter == null) {
                break missingId;
            }

            id = R.id.guideLabel1Top;
            Guideline guideLabel1Top = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideLabel1Top == null) {
                break missingId;
            }

            id = R.id.guideLabel2Top;
            Guideline guideLabel2Top = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideLabel2Top == null) {
                break missingId;
            }

            id = R.id.guideLabel3Top;
            Guideline guideLabel3Top = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideLabel3Top == null) {
                break missingId;
            }

            id = R.id.guideLabel4Top;
            Guideline guideLabel4Top = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideLabel4Top == null) {
                break missingId;
            }

            id = R.id.guideLabel5Top;
            Guideline guideLabel5Top = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideLabel5Top == null) {
                break missingId;
            }

            id = R.id.guideLineRateSelectTxtBottom;
            Guideline guideLineRateSelectTxtBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideLineRateSelectTxtBottom == null) {
                break missingId;
            }

            id = R.id.guideLineRateSelectTxtRight;
            Guideline guideLineRateSelectTxtRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideLineRateSelectTxtRight == null) {
                break missingId;
            }

            id = R.id.guideLineTreadInfoBottom;
            Guideline guideLineTreadInfoBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideLineTreadInfoBottom == null) {
                break missingId;
            }

            id = R.id.guideLineTreadInfoTop;
            Guideline guideLineTreadInfoTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideLineTreadInfoTop == null) {
                break missingId;
            }

            id = R.id.guideSliderButtonDuringExpand;
            Guideline guideSliderButtonDuringExpand = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideSliderButtonDuringExpand == null) {
                break missingId;
            }

            id = R.id.guideSliderContentBoundDuringExpand;
            Guideline guideSliderContentBoundDuringExpand = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (guideSliderContentBoundDuringExpand == null) {
                break missingId;
            }

            id = R.id.ibRateSel;
            // The ImageButton cast also accepts subclasses of ImageButton, but a plain ImageView
            // under this id would fail.
            ImageButton ibRateSel = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (ibRateSel == null) {
                break missingId;
            }

            id = R.id.imgArrowCenter;
            ImageView imgArrowCenter = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgArrowCenter == null) {
                break missingId;
            }

            id = R.id.imgArrowLeft;
            ImageView imgArrowLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgArrowLeft == null) {
                break missingId;
            }

            id = R.id.imgArrowRight;
            ImageView imgArrowRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgArrowRight == null) {
                break missingId;
            }

            id = R.id.imgBuyBalloon;
            ImageView imgBuyBalloon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgBuyBalloon == null) {
                break missingId;
            }

            id = R.id.imgCatWalkingBalloon;
            ImageView imgCatWalkingBalloon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgCatWalkingBalloon == null) {
                break missingId;
            }

            id = R.id.imgCatWalkingMessage;
            ImageView imgCatWalkingMessage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgCatWalkingMessage == null) {
                break missingId;
            }

            id = R.id.imgCatWalkingMessageBelow;
            ImageView imgCatWalkingMessageBelow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgCatWalkingMessageBelow == null) {
                break missingId;
            }

            id = R.id.imgChartTimeNotifyMark;
            ImageView imgChartTimeNotifyMark = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgChartTimeNotifyMark == null) {
                break missingId;
            }

            id = R.id.imgConfirmBuyBalloon;
            ImageView imgConfirmBuyBalloon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgConfirmBuyBalloon == null) {
                break missingId;
            }

            id = R.id.imgConfirmBuyMessage;
            ImageView imgConfirmBuyMessage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgConfirmBuyMessage == null) {
                break missingId;
            }

            id = R.id.imgConfirmSellBalloon;
            ImageView imgConfirmSellBalloon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgConfirmSellBalloon == null) {
                break missingId;
            }

            id = R.id.imgConfirmSellMessage;
            ImageView imgConfirmSellMessage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgConfirmSellMessage == null) {
                break missingId;
            }

            id = R.id.imgLimitPriceBalloon1;
            ImageView imgLimitPriceBalloon1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgLimitPriceBalloon1 == null) {
                break missingId;
            }

            id = R.id.imgLimitPriceBalloon2;
            ImageView imgLimitPriceBalloon2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgLimitPriceBalloon2 == null) {
                break missingId;
            }

            id = R.id.imgLimitTrade;
            ImageView imgLimitTrade = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgLimitTrade == null) {
                break missingId;
            }

            id = R.id.imgLotBg;
            ImageView imgLotBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgLotBg == null) {
                break missingId;
            }

            id = R.id.imgLotBgDummy;
            // Looked up separately from imgLotBg, so the two ids must both exist even if only one
            // is shown at a time.
            ImageView imgLotBgDummy = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgLotBgDummy == null) {
                break missingId;
            }

            id = R.id.imgLotContainerBg;
            ImageView imgLotContainerBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgLotContainerBg == null) {
                break missingId;
            }

            id = R.id.imgLotUnlockCriteria;
            ImageView imgLotUnlockCriteria = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgLotUnlockCriteria == null) {
                break missingId;
            }

            id = R.id.imgNewRateNotify;
            ImageView imgNewRateNotify = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgNewRateNotify == null) {
                break missingId;
            }

            id = R.id.imgNormalTrade;
            ImageView imgNormalTrade = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgNormalTrade == null) {
                break missingId;
            }

            id = R.id.imgOrderPair;
            ImageView imgOrderPair = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgOrderPair == null) {
                break missingId;
            }

            id = R.id.imgProfileExtendBg;
            ImageView imgProfileExtendBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgProfileExtendBg == null) {
                break missingId;
            }

            id = R.id.imgRateSelectPage;
            // Despite the img prefix, the cast is to ConstraintLayout. An ImageView under this id
            // would throw ClassCastException here.
            ConstraintLayout imgRateSelectPage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (imgRateSelectPage == null) {
                break missingId;
            }

            id = R.id.imgRateSelectPageScroll;
            // Cast to the androidx.core NestedScrollView. A platform ScrollView under this id
            // would fail, because the two are unrelated classes.
            NestedScrollView imgRateSelectPageScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (imgRateSelectPageScroll == null) {
                break missingId;
            }

            id = R.id.imgSellBalloon;
            ImageView imgSellBalloon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgSellBalloon == null) {
                break missingId;
            }

            id = R.id.imgSellMessage;
            ImageView imgSellMessage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgSellMessage == null) {
                break missingId;
            }

            id = R.id.imgTimeDialogPage;
            ImageView imgTimeDialogPage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgTimeDialogPage == null) {
                break missingId;
            }

            id = R.id.imgTopPanelArrow;
            ImageView imgTopPanelArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgTopPanelArrow == null) {
                break missingId;
            }

            id = R.id.imgTradeInfoArrow;
            ImageView imgTradeInfoArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgTradeInfoArrow == null) {
                break missingId;
            }

            id = R.id.imgTradeModeBg;
            ImageView imgTradeModeBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgTradeModeBg == null) {
                break missingId;
            }

            id = R.id.imgTradePanelMoneyLabel;
            ImageView imgTradePanelMoneyLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgTradePanelMoneyLabel == null) {
                break missingId;
            }

            id = R.id.imgTradePanelNeededMoneyLabel;
            ImageView imgTradePanelNeededMoneyLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgTradePanelNeededMoneyLabel == null) {
                break missingId;
            }

            id = R.id.imgTradePanelProfitLabel;
            ImageView imgTradePanelProfitLabel = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgTradePanelProfitLabel == null) {
                break missingId;
            }

            id = R.id.imgTradePanelRow1Bg;
            ImageView imgTradePanelRow1Bg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgTradePanelRow1Bg == null) {
                break missingId;
            }

            id = R.id.imgTradePanelRow2Bg;
            ImageView imgTradePanelRow2Bg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgTradePanelRow2Bg == null) {
                break missingId;
            }

            id = R.id.imgTwChartPart1;
            ImageView imgTwChartPart1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgTwChartPart1 == null) {
                break missingId;
            }

            id = R.id.imgTwChartPart2;
            ImageView imgTwChartPart2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgTwChartPart2 == null) {
                break missingId;
            }

            id = R.id.ivCatCheer;
            ImageView ivCatCheer = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCatCheer == null) {
                break missingId;
            }

            id = R.id.ivCatHappyBuy;
            ImageView ivCatHappyBuy = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCatHappyBuy == null) {
                break missingId;
            }

            id = R.id.ivCatHappyBuyAnimation;
            // LottieAnimationView comes from the Lottie library. The cast requires that class or a
            // subclass, so a plain ImageView under this id fails even though LottieAnimationView
            // is itself an ImageView.
            LottieAnimationView ivCatHappyBuyAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (ivCatHappyBuyAnimation == null) {
                break missingId;
            }

            id = R.id.ivCatHappySell;
            ImageView ivCatHappySell = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCatHappySell == null) {
                break missingId;
            }

            id = R.id.ivCatHappySellAnimation;
            LottieAnimationView ivCatHappySellAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (ivCatHappySellAnimation == null) {
                break missingId;
            }

            id = R.id.ivCatWalking;
            ImageView ivCatWalking = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCatWalking == null) {
                break missingId;
            }

            id = R.id.ivCatWalkingAnimation;
            LottieAnimationView ivCatWalkingAnimation = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (ivCatWalkingAnimation == null) {
                break missingId;
            }

            id = R.id.ivChartBgMask;
            ImageView ivChartBgMask = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivChartBgMask == null) {
                break missingId;
            }

            id = R.id.ivConfigHelp;
            ImageView ivConfigHelp = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivConfigHelp == null) {
                break missingId;
            }

            id = R.id.ivConfigHelp1;
            ImageView ivConfigHelp1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivConfigHelp1 == null) {
                break missingId;
            }

            id = R.id.ivCur;
            ImageView ivCur = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivCur == null) {
                break missingId;
            }

            id = R.id.ivLbarBg;
            ImageView ivLbarBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLbarBg == null) {
                break missingId;
            }

            id = R.id.ivLbarL;
            ImageView ivLbarL = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLbarL == null) {
                break missingId;
            }

            id = R.id.ivLbarMid;
            ImageView ivLbarMid = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLbarMid == null) {
                break missingId;
            }

            id = R.id.ivLbarR;
            ImageView ivLbarR = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLbarR == null) {
                break missingId;
            }

            id = R.id.ivLifeOn;
            ImageView ivLifeOn = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLifeOn == null) {
                break missingId;
            }

            id = R.id.ivLifePlus;
            ImageView ivLifePlus = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLifePlus == null) {
                break missingId;
            }

            id = R.id.ivRate;
            ImageView ivRate = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivRate == null) {
                break missingId;
            }

            id = R.id.ivSpreadHelp;
            ImageView ivSpreadHelp = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSpreadHelp == null) {
                break missingId;
            }

            id = R.id.ivStopLessContainer;
            // Cast to LinearLayout regardless of the iv prefix, matching the field's declared
            // type.
            LinearLayout ivStopLessContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ivStopLessContainer == null) {
                break missingId;
            }

            id = R.id.ivStopLossConfig;
            ImageView ivStopLossConfig = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStopLossConfig == null) {
                break missingId;
            }

            id = R.id.ivStopLossConfig1;
            ImageView ivStopLossConfig1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivStopLossConfig1 == null) {
                break missingId;
            }

            id = R.id.kesaiLayout2;
            LinearLayout kesaiLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (kesaiLayout2 == null) {
                break missingId;
            }

            id = R.id.layoutAnimationCat;
            ConstraintLayout layoutAnimationCat = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutAnimationCat == null) {
                break missingId;
            }

            id = R.id.layoutBidAsk;
            // A RelativeLayout cast. Changing the container class in the layout requires this
            // cast, the field and the constructor parameter to change with it.
            RelativeLayout layoutBidAsk = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBidAsk == null) {
                break missingId;
            }

            id = R.id.layoutBuyBalloon;
            ConstraintLayout layoutBuyBalloon = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBuyBalloon == null) {
                break missingId;
            }

            id = R.id.layoutBuySellCenter;
            LinearLayout layoutBuySellCenter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutBuySellCenter == null) {
                break missingId;
            }

            id = R.id.layoutCatWakingBalloon;
            ConstraintLayout layoutCatWakingBalloon = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutCatWakingBalloon == null) {
                break missingId;
            }

            id = R.id.layoutChartContent;
            RelativeLayout layoutChartContent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutChartContent == null) {
                break missingId;
            }

            id = R.id.layoutChartPart2;
            RelativeLayout layoutChartPart2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutChartPart2 == null) {
                break missingId;
            }

            id = R.id.layoutConfigHelp;
            LinearLayout layoutConfigHelp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutConfigHelp == null) {
                break missingId;
            }

            id = R.id.layoutConfigHelp1;
            LinearLayout layoutConfigHelp1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutConfigHelp1 == null) {
                break missingId;
            }

            id = R.id.layoutConfirmAskBalloon;
            RelativeLayout layoutConfirmAskBalloon = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutConfirmAskBalloon == null) {
                break missingId;
            }

            id = R.id.layoutConfirmAskBalloonGroup;
            // The Group cast means the layout must declare a ConstraintLayout Group, not a layout,
            // under this id, despite the name.
            Group layoutConfirmAskBalloonGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (layoutConfirmAskBalloonGroup == null) {
                break missingId;
            }

            id = R.id.layoutConfirmBidBalloon;
            RelativeLayout layoutConfirmBidBalloon = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutConfirmBidBalloon == null) {
                break missingId;
            }

            id = R.id.layoutConfirmBidBalloonGroup;
            Group layoutConfirmBidBalloonGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (layoutConfirmBidBalloonGroup == null) {
                break missingId;
            }

            id = R.id.layoutContainer;
            ConstraintLayout layoutContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutContainer == null) {
                break missingId;
            }

            id = R.id.layoutFilterToolbar;
            FrameLayout layoutFilterToolbar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutFilterToolbar == null) {
                break missingId;
            }

            id = R.id.layoutKesaiSpread;
            LinearLayout layoutKesaiSpread = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutKesaiSpread == null) {
                break missingId;
            }

            id = R.id.layoutKesaiSpread2;
            LinearLayout layoutKesaiSpread2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutKesaiSpread2 == null) {
                break missingId;
            }

            id = R.id.layoutKesaiSpreadbtnKesaiSpreadHelp;
            // A separate lookup from btnKesaiSpreadHelp. The two ids are distinct resources even
            // though one name contains the other.
            LinearLayout layoutKesaiSpreadbtnKesaiSpreadHelp = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutKesaiSpreadbtnKesaiSpreadHelp == null) {
                break missingId;
            }

            id = R.id.layoutLotEnableOverlay;
            RelativeLayout layoutLotEnableOverlay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutLotEnableOverlay == null) {
                break missingId;
            }

            id = R.id.layoutOrderSpread;
            LinearLayout layoutOrderSpread = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutOrderSpread == null) {
                break missingId;
            }

            id = R.id.layoutPipsNumber;
            LinearLayout layoutPipsNumber = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPipsNumber == null) {
                break missingId;
            }

            id = R.id.layoutPipsNumber1;
            LinearLayout layoutPipsNumber1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutPipsNumber1 == null) {
                break missingId;
            }

            id = R.id.layoutSellBalloon;
            ConstraintLayout layoutSellBalloon = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSellBalloon == null) {
                break missingId;
            }

            id = R.id.layoutSpreadGapTutorial;
            LinearLayout layoutSpreadGapTutorial = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSpreadGapTutorial == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            ConstraintLayout layoutTop = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.layoutTradePanelNeededMoney;
            LinearLayout layoutTradePanelNeededMoney = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTradePanelNeededMoney == null) {
                break missingId;
            }

            id = R.id.layoutTradePanelProfit;
            LinearLayout layoutTradePanelProfit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTradePanelProfit == null) {
                break missingId;
            }

            id = R.id.levelBarContainer;
            LinearLayout levelBarContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (levelBarContainer == null) {
                break missingId;
            }

            id = R.id.levelGaugeContainer;
            // Cast to RelativeLayout, while the neighbouring levelBarContainer lookup casts to
            // LinearLayout.
            RelativeLayout levelGaugeContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (levelGaugeContainer == null) {
                break missingId;
            }

            id = R.id.lifeContainer;
            LinearLayout lifeContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (lifeContainer == null) {
                break missingId;
            }

            id = R.id.limitTradeOrderRequestView;
            // Split over two lines only for width. It is the same lookup, cast and null check as
            // the others.
            LimitTradeOrderRequestView limitTradeOrderRequestView =
                    (LimitTradeOrderRequestView) ViewBindings.findChildViewById(rootView, id);
            if (limitTradeOrderRequestView == null) {
                break missingId;
            }

            id = R.id.limitTutorialBalloonView;
            // LimitTutorialBalloonView is imported from a different package than the other project
            // views. The cast uses that class, so a same-named class elsewhere would not satisfy
            // it.
            LimitTutorialBalloonView limitTutorialBalloonView = (LimitTutorialBalloonView) ViewBindings.findChildViewById(rootView, id);
            if (limitTutorialBalloonView == null) {
                break missingId;
            }

            id = R.id.profileContainer;
            ConstraintLayout profileContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (profileContainer == null) {
                break missingId;
            }

            id = R.id.profileExtendableRow;
            ConstraintLayout profileExtendableRow = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (profileExtendableRow == null) {
                break missingId;
            }

            id = R.id.profileTopRow;
            LinearLayout profileTopRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (profileTopRow == null) {
                break missingId;
            }

            id = R.id.relativeLayout;
            // Looked up by its own id, unlike rootRelativeLayout, which is the root itself.
            // Whether rootView also carries this id does not affect that field.
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = R.id.returnToTopButton;
            // Cast to ImageView, matching the field despite the button name. A Button under this
            // id would fail the cast.
            ImageView returnToTopButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (returnToTopButton == null) {
                break missingId;
            }

            id = R.id.svTicker;
            // Cast to the platform HorizontalScrollView. A vertical scroll container with this id
            // would fail.
            HorizontalScrollView svTicker = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
            if (svTicker == null) {
                break missingId;
            }

            id = R.id.textTickerContainer;
            LinearLayout textTickerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (textTickerContainer == null) {
                break missingId;
            }

            id = R.id.todayProfitContainer;
            LinearLayout todayProfitContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (todayProfitContainer == null) {
                break missingId;
            }

            id = R.id.totalAssetsContainer;
            LinearLayout totalAssetsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (totalAssetsContainer == null) {
                break missingId;
            }

            id = R.id.tradeInfoBottomContainer;
            ConstraintLayout tradeInfoBottomContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (tradeInfoBottomContainer == null) {
                break missingId;
            }

            id = R.id.tradeInfoBottomOverlay;
            // No cast, because the field is a plain View, so only the id's presence is checked.
            View tradeInfoBottomOverlay = ViewBindings.findChildViewById(rootView, id);
            if (tradeInfoBottomOverlay == null) {
                break missingId;
            }

            id = R.id.tradeInfoBottomView;
            // Cast to ConstraintLayout, like tradeInfoBottomContainer. Both ids must exist
            // separately, and both must be ConstraintLayouts.
            ConstraintLayout tradeInfoBottomView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (tradeInfoBottomView == null) {
                break missingId;
            }

            id = R.id.tradeInfoSliderBgLevel1;
            ImageView tradeInfoSliderBgLevel1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tradeInfoSliderBgLevel1 == null) {
                break missingId;
            }

            id = R.id.tradeLayout2;
            LinearLayout tradeLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (tradeLayout2 == null) {
                break missingId;
            }

            id = R.id.tradeModeContainer;
            ConstraintLayout tradeModeContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (tradeModeContainer == null) {
                break missingId;
            }

            id = R.id.treadInfoSidePanelContainer;
            ConstraintLayout treadInfoSidePanelContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (treadInfoSidePanelContainer == null) {
                break missingId;
            }

            id = R.id.tutorialChartView;
            // Casts to project classes succeed only when the layout names the class itself or a
            // subclass. A rename of TutorialChartView must be mirrored in the layout, or this cast
            // fails when the screen is created.
            TutorialChartView tutorialChartView = (TutorialChartView) ViewBindings.findChildViewById(rootView, id);
            if (tutorialChartView == null) {
                break missingId;
            }

            id = R.id.tutorialProgressView;
            // Same rule for TutorialProgressView: a missing id breaks out, and a view of another
            // class throws ClassCastException here.
            TutorialProgressView tutorialProgressView = (TutorialProgressView) ViewBindings.findChildViewById(rootView, id);
            if (tutorialProgressView == null) {
                break missingId;
            }

            id = R.id.tvChartTimeLabel;
            // The run of TextView lookups that starts here follows the field order. When several
            // text views are missing, the one reported is the earliest in this list.
            TextView tvChartTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvChartTimeLabel == null) {
                break missingId;
            }

            id = R.id.tvConfigHelp;
            TextView tvConfigHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConfigHelp == null) {
                break missingId;
            }

            id = R.id.tvConfigHelp1;
            TextView tvConfigHelp1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvConfigHelp1 == null) {
                break missingId;
            }

            id = R.id.tvCurrentAskRate;
            TextView tvCurrentAskRate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentAskRate == null) {
                break missingId;
            }

            id = R.id.tvCurrentBidRate;
            TextView tvCurrentBidRate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentBidRate == null) {
                break missingId;
            }

            id = R.id.tvCurrentRateLabel;
            TextView tvCurrentRateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentRateLabel == null) {
                break missingId;
            }

            id = R.id.tvKesaiAskRate;
            TextView tvKesaiAskRate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKesaiAskRate == null) {
                break missingId;
            }

            id = R.id.tvKesaiBidRate;
            TextView tvKesaiBidRate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKesaiBidRate == null) {
                break missingId;
            }

            id = R.id.tvKesaiSpread;
            TextView tvKesaiSpread = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKesaiSpread == null) {
                break missingId;
            }

            id = R.id.tvKesaiSpreadLabel;
            TextView tvKesaiSpreadLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvKesaiSpreadLabel == null) {
                break missingId;
            }

            id = R.id.tvLevelLabel;
            TextView tvLevelLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLevelLabel == null) {
                break missingId;
            }

            id = R.id.tvLife;
            TextView tvLife = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLife == null) {
                break missingId;
            }

            id = R.id.tvLifeLabel;
            TextView tvLifeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLifeLabel == null) {
                break missingId;
            }

            id = R.id.tvLimitPriceBalloon1;
            TextView tvLimitPriceBalloon1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLimitPriceBalloon1 == null) {
                break missingId;
            }

            id = R.id.tvLimitPriceBalloon2;
            TextView tvLimitPriceBalloon2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLimitPriceBalloon2 == null) {
                break missingId;
            }

            id = R.id.tvLv;
            TextView tvLv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLv == null) {
                break missingId;
            }

            id = R.id.tvMaxStopLoss;
            TextView tvMaxStopLoss = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMaxStopLoss == null) {
                break missingId;
            }

            id = R.id.tvMaxStopLoss1;
            TextView tvMaxStopLoss1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMaxStopLoss1 == null) {
                break missingId;
            }

            id = R.id.tvMoney;
            TextView tvMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tvOrderDateTime;
            TextView tvOrderDateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderDateTime == null) {
                break missingId;
            }

            id = R.id.tvOrderLabel;
            TextView tvOrderLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderLabel == null) {
                break missingId;
            }

            id = R.id.tvOrderNeededMoney;
            TextView tvOrderNeededMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderNeededMoney == null) {
                break missingId;
            }

            id = R.id.tvOrderRate;
            TextView tvOrderRate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOrderRate == null) {
                break missingId;
            }

            id = R.id.tvRecoveryLabel;
            TextView tvRecoveryLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRecoveryLabel == null) {
                break missingId;
            }

            id = R.id.tvRecoveryTime;
            TextView tvRecoveryTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvRecoveryTime == null) {
                break missingId;
            }

            id = R.id.tvStopLossConfig;
            TextView tvStopLossConfig = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStopLossConfig == null) {
                break missingId;
            }

            id = R.id.tvStopLossConfig1;
            TextView tvStopLossConfig1 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvStopLossConfig1 == null) {
                break missingId;
            }

            id = R.id.tvTickerText;
            TextView tvTickerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTickerText == null) {
                break missingId;
            }

            id = R.id.tvTodayProfitLabel;
            TextView tvTodayProfitLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTodayProfitLabel == null) {
                break missingId;
            }

            id = R.id.tvTotalAssetsLabel;
            TextView tvTotalAssetsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalAssetsLabel == null) {
                break missingId;
            }

            id = R.id.tvTradeHigh;
            TextView tvTradeHigh = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTradeHigh == null) {
                break missingId;
            }

            id = R.id.tvTradePanelProfit;
            TextView tvTradePanelProfit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTradePanelProfit == null) {
                break missingId;
            }

            id = R.id.tvYenToday;
            TextView tvYenToday = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvYenToday == null) {
                break missingId;
            }

            id = R.id.tvYenTotal;
            TextView tvYenTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvYenTotal == null) {
                break missingId;
            }

            id = R.id.twBuyBalloon;
            // twBuyBalloon is cast to plain TextView, while the twChartPart and twConfirm lookups
            // below cast to Typewriter. Each cast must match the class its field declares.
            TextView twBuyBalloon = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (twBuyBalloon == null) {
                break missingId;
            }

            id = R.id.twCatWalkingBalloon;
            TextView twCatWalkingBalloon = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (twCatWalkingBalloon == null) {
                break missingId;
            }

            id = R.id.twChartPart1;
            // Cast to the project class Typewriter. A plain TextView under this id would throw
            // ClassCastException rather than reach the break.
            Typewriter twChartPart1 = (Typewriter) ViewBindings.findChildViewById(rootView, id);
            if (twChartPart1 == null) {
                break missingId;
            }

            id = R.id.twChartPart2;
            Typewriter twChartPart2 = (Typewriter) ViewBindings.findChildViewById(rootView, id);
            if (twChartPart2 == null) {
                break missingId;
            }

            id = R.id.twConfirmBuyBalloon;
            Typewriter twConfirmBuyBalloon = (Typewriter) ViewBindings.findChildViewById(rootView, id);
            if (twConfirmBuyBalloon == null) {
                break missingId;
            }

            id = R.id.twConfirmSellBalloon;
            Typewriter twConfirmSellBalloon = (Typewriter) ViewBindings.findChildViewById(rootView, id);
            if (twConfirmSellBalloon == null) {
                break missingId;
            }

            id = R.id.twSellBalloon;
            TextView twSellBalloon = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (twSellBalloon == null) {
                break missingId;
            }

            id = R.id.viewBidAskButtonOverlay;
            // Plain View, no cast, so the only possible failure is a missing id.
            View viewBidAskButtonOverlay = ViewBindings.findChildViewById(rootView, id);
            if (viewBidAskButtonOverlay == null) {
                break missingId;
            }

            id = R.id.viewBuySellButtonTop;
            View viewBuySellButtonTop = ViewBindings.findChildViewById(rootView, id);
            if (viewBuySellButtonTop == null) {
                break missingId;
            }

            id = R.id.viewCatAnimViewGroup;
            // CatAnimViewGroup, from the view package, and CatAnimationViewGroup, from
            // view.tutorial, are different classes. Each lookup casts to its own class, so
            // exchanging the two ids in the layout throws ClassCastException.
            CatAnimViewGroup viewCatAnimViewGroup = (CatAnimViewGroup) ViewBindings.findChildViewById(rootView, id);
            if (viewCatAnimViewGroup == null) {
                break missingId;
            }

            id = R.id.viewCatAnimationViewGroup;
            CatAnimationViewGroup viewCatAnimationViewGroup = (CatAnimationViewGroup) ViewBindings.findChildViewById(rootView, id);
            if (viewCatAnimationViewGroup == null) {
                break missingId;
            }

            id = R.id.viewCenterVerticalGuide;
            // Not a Guideline: this lookup stores a plain View uncast, unlike the guide lookups
            // earlier, which cast to Guideline.
            View viewCenterVerticalGuide = ViewBindings.findChildViewById(rootView, id);
            if (viewCenterVerticalGuide == null) {
                break missingId;
            }

            id = R.id.viewOverlayAskBtn;
            View viewOverlayAskBtn = ViewBindings.findChildViewById(rootView, id);
            if (viewOverlayAskBtn == null) {
                break missingId;
            }

            id = R.id.viewOverlayBidBtn;
            View viewOverlayBidBtn = ViewBindings.findChildViewById(rootView, id);
            if (viewOverlayBidBtn == null) {
                break missingId;
            }

            id = R.id.viewOverlayKesaiSpread;
            View viewOverlayKesaiSpread = ViewBindings.findChildViewById(rootView, id);
            if (viewOverlayKesaiSpread == null) {
                break missingId;
            }

            id = R.id.viewOverlayKesaiSpread1;
            View viewOverlayKesaiSpread1 = ViewBindings.findChildViewById(rootView, id);
            if (viewOverlayKesaiSpread1 == null) {
                break missingId;
            }

            id = R.id.viewOverlayOrderSetAskBtn;
            View viewOverlayOrderSetAskBtn = ViewBindings.findChildViewById(rootView, id);
            if (viewOverlayOrderSetAskBtn == null) {
                break missingId;
            }

            id = R.id.viewOverlayOrderSetBidBtn;
            View viewOverlayOrderSetBidBtn = ViewBindings.findChildViewById(rootView, id);
            if (viewOverlayOrderSetBidBtn == null) {
                break missingId;
            }

            id = R.id.viewOverlaySpead;
            View viewOverlaySpead = ViewBindings.findChildViewById(rootView, id);
            if (viewOverlaySpead == null) {
                break missingId;
            }

            id = R.id.viewOverlayTradeMode;
            View viewOverlayTradeMode = ViewBindings.findChildViewById(rootView, id);
            if (viewOverlayTradeMode == null) {
                break missingId;
            }

            id = R.id.viewTouchPointer;
            // Cast to the project class TouchPointerViewGroup, which the layout must declare under
            // this id.
            TouchPointerViewGroup viewTouchPointer = (TouchPointerViewGroup) ViewBindings.findChildViewById(rootView, id);
            if (viewTouchPointer == null) {
                break missingId;
            }

            id = R.id.viewTutorialBalloon;
            // Cast to TutorialBalloonView. A missing id here breaks out with id set to this view's
            // id.
            TutorialBalloonView viewTutorialBalloon = (TutorialBalloonView) ViewBindings.findChildViewById(rootView, id);
            if (viewTutorialBalloon == null) {
                break missingId;
            }

            id = R.id.viewWholeScreenTouchable;
            // The final lookup. A null here is the last possible break; past it, the constructor
            // call below always runs with every view present.
            View viewWholeScreenTouchable = ViewBindings.findChildViewById(rootView, id);
            if (viewWholeScreenTouchable == null) {
                break missingId;
            }

            // Reached only after every check has passed. The root is cast to RelativeLayout a
            // second time, which cannot fail because the same cast already succeeded for
            // rootRelativeLayout. Arguments are positional and must stay in the constructor's
            // parameter order.
            return new TutorialBinding((RelativeLayout) rootView, btnBidAsk, btnChartTime, btnCvStatus,
                    btnKesaiLeft, btnKesaiLeftCover, btnKesaiRight, btnKesaiRightCover, btnKesaiSpreadHelp,
                    btnLotFieldActionBlocker, btnLotHelp, btnLotMinus, btnLotMinusDummy, btnLotPlus,
                    btnLotPlusDummy, btnOrderAsk, btnOrderBid, btnOverlayRateSelect, btnOverlayTimeSelect,
                    btnOverlayTrendLineSetting, btnShowProfileToggle, btnTradeInfoShowToggleLeft,
                    btnTradeInfoShowToggleRight, btnTradeInfoShowToggleRightExpand, btnTrendLineSetting,
                    chartSettingContainer, chartSettingContainer2, chartTopBorder, chartTypeSwipeableSwitchView,
                    chartZoomView, combinedChart, contentContainerTutorial, rootRelativeLayout,
                    groupLimitPriceBalloon1, groupLimitPriceBalloon2, guideBidAskCenter,
                    guideCollapseOffsetLeft, guideKesaiBidAskCenter, guideLabel1Top, guideLabel2Top,
                    guideLabel3Top, guideLabel4Top, guideLabel5Top, guideLineRateSelectTxtBottom,
                    guideLineRateSelectTxtRight, guideLineTreadInfoBottom, guideLineTreadInfoTop,
                    guideSliderButtonDuringExpand, guideSliderContentBoundDuringExpand, ibRateSel,
                    imgArrowCenter, imgArrowLeft, imgArrowRight, imgBuyBalloon, imgCatWalkingBalloon,
                    imgCatWalkingMessage, imgCatWalkingMessageBelow, imgChartTimeNotifyMark,
                    imgConfirmBuyBalloon, imgConfirmBuyMessage, imgConfirmSellBalloon, imgConfirmSellMessage,
                    imgLimitPriceBalloon1, imgLimitPriceBalloon2, imgLimitTrade, imgLotBg, imgLotBgDummy,
                    imgLotContainerBg, imgLotUnlockCriteria, imgNewRateNotify, imgNormalTrade,
                    imgOrderPair, imgProfileExtendBg, imgRateSelectPage, imgRateSelectPageScroll,
                    imgSellBalloon, imgSellMessage, imgTimeDialogPage, imgTopPanelArrow, imgTradeInfoArrow,
                    imgTradeModeBg, imgTradePanelMoneyLabel, imgTradePanelNeededMoneyLabel,
                    imgTradePanelProfitLabel, imgTradePanelRow1Bg, imgTradePanelRow2Bg, imgTwChartPart1,
                    imgTwChartPart2, ivCatCheer, ivCatHappyBuy, ivCatHappyBuyAnimation, ivCatHappySell,
                    ivCatHappySellAnimation, ivCatWalking, ivCatWalkingAnimation, ivChartBgMask,
                    ivConfigHelp, ivConfigHelp1, ivCur, ivLbarBg, ivLbarL, ivLbarMid, ivLbarR, ivLifeOn,
                    ivLifePlus, ivRate, ivSpreadHelp, ivStopLessContainer, ivStopLossConfig,
                    ivStopLossConfig1, kesaiLayout2, layoutAnimationCat, layoutBidAsk, layoutBuyBalloon,
                    layoutBuySellCenter, layoutCatWakingBalloon, layoutChartContent, layoutChartPart2,
                    layoutConfigHelp, layoutConfigHelp1, layoutConfirmAskBalloon,
                    layoutConfirmAskBalloonGroup, layoutConfirmBidBalloon, layoutConfirmBidBalloonGroup,
                    layoutContainer, layoutFilterToolbar, layoutKesaiSpread, layoutKesaiSpread2,
                    layoutKesaiSpreadbtnKesaiSpreadHelp, layoutLotEnableOverlay, layoutOrderSpread,
                    layoutPipsNumber, layoutPipsNumber1, layoutSellBalloon, layoutSpreadGapTutorial,
                    layoutTop, layoutTradePanelNeededMoney, layoutTradePanelProfit, levelBarContainer,
                    levelGaugeContainer, lifeContainer, limitTradeOrderRequestView,
                    limitTutorialBalloonView, profileContainer, profileExtendableRow, profileTopRow,
                    relativeLayout, returnToTopButton, svTicker, textTickerContainer, todayProfitContainer,
                    totalAssetsContainer, tradeInfoBottomContainer, tradeInfoBottomOverlay,
                    tradeInfoBottomView, tradeInfoSliderBgLevel1, tradeLayout2, tradeModeContainer,
                    treadInfoSidePanelContainer, tutorialChartView, tutorialProgressView, tvChartTimeLabel,
                    tvConfigHelp, tvConfigHelp1, tvCurrentAskRate, tvCurrentBidRate, tvCurrentRateLabel,
                    tvKesaiAskRate, tvKesaiBidRate, tvKesaiSpread, tvKesaiSpreadLabel, tvLevelLabel,
                    tvLife, tvLifeLabel, tvLimitPriceBalloon1, tvLimitPriceBalloon2, tvLv, tvMaxStopLoss,
                    tvMaxStopLoss1, tvMoney, tvOrderDateTime, tvOrderLabel, tvOrderNeededMoney, tvOrderRate,
                    tvRecoveryLabel, tvRecoveryTime, tvStopLossConfig, tvStopLossConfig1, tvTickerText,
                    tvTodayProfitLabel, tvTotalAssetsLabel, tvTradeHigh, tvTradePanelProfit, tvYenToday,
                    tvYenTotal, twBuyBalloon, twCatWalkingBalloon, twChartPart1, twChartPart2,
                    twConfirmBuyBalloon, twConfirmSellBalloon, twSellBalloon, viewBidAskButtonOverlay,
                    viewBuySellButtonTop, viewCatAnimViewGroup, viewCatAnimationViewGroup,
                    viewCenterVerticalGuide, viewOverlayAskBtn, viewOverlayBidBtn, viewOverlayKesaiSpread,
                    viewOverlayKesaiSpread1, viewOverlayOrderSetAskBtn, viewOverlayOrderSetBidBtn,
                    viewOverlaySpead, viewOverlayTradeMode, viewTouchPointer, viewTutorialBalloon,
                    viewWholeScreenTouchable);
        }
        // Only reached through a break, with id holding the id that was not found. getResourceName
        // yields the full name in package:type/entry form, so a missing btnChartTime is reported
        // with type id and entry btnChartTime. If the root's resources do not know the id, it
        // throws Resources.NotFoundException instead.
        String name = rootView.getResources().getResourceName(id);
        // The failure is a thrown NullPointerException, not a null return, so callers never
        // receive a binding with a missing view. The message is the fixed prefix followed by the
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
