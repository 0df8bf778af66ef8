package jp.co.belvarix.fxdemo.screen.tutorial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import analytics.AnalyticsLogger;
import analytics.AnalyticsScreen;
import analytics.DialogTrigger;
import analytics.UiElementId;

import app.binding.TutorialBinding;
import app.campaign.Condition;
import app.campaign.InjectableActivity;
import app.core.DateUtils;
import app.limitorder.ui.LimitTradeResultDialog;
import app.limitorder.ui.LimitTradeTransactionResultType;
import app.order.LimitOrderData;
import app.order.LimitOrderPriceFragment;
import app.order.PositionRequestType;
import app.stepup.prefs.AppSharedPreferences;
import app.trade.OrderData;
import app.trade.Side;
import app.trade2.ClosingPosition;
import app.tutorial.TutorialDialogFragment;
import app.util.DeviceInfo;
import app.util.KeyboardUtil;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.activity.MainActivity;
import jp.co.belvarix.fxdemo.data.dao.FinanceOrderstartOrderDao;
import jp.co.belvarix.fxdemo.data.database.TutorialDataSource;
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpProfitLossState;

import kotlin.Unit;

import tutorial.ResultCallback;
import tutorial.StepUpChartFragment;
import tutorial.TradeTutorialType;

/**
 * The trade tutorial, opened after the terms are accepted and again from the demo-trade menu. It
 * plays one order from TutorialDataSource's canned responses (the user buys or sells, the rate
 * moves in two ticks, the user settles), then the limit-order lesson: the limit order screens in
 * tutorial mode, whose steps this host follows as their ResultCallback. The chart shows
 * TutorialDataSource's lesson chart. The menu's limit-trade and spread lessons open it at their
 * lesson alone: the limit-order lesson, or the order and settle with the spread lesson's canned
 * orders and chart. The tutorial is marked finished before the main screen opens; skipping (after
 * a confirmation) ends it the same way. No request reaches the server.
 */
public final class TutorialActivity extends InjectableActivity implements ResultCallback, Condition {

    /**
     * The menu's lesson (TradeTutorialType) to play alone; without it the whole tutorial plays.
     */
    static final String EXTRA_TRADE_TUTORIAL_TYPE = "EXTRA_TRADE_TUTORIAL_TYPE";

    /**
     * The limit prices the limit order screens show in tutorial mode, and the profit they show.
     */
    private static final BigDecimal LIMIT_OPEN_PRICE = new BigDecimal("109.330");
    private static final BigDecimal LIMIT_CLOSE_PRICE = new BigDecimal("113.958");
    private static final BigDecimal LIMIT_PROFIT = new BigDecimal(21500);

    AnalyticsLogger analytics;
    AppSharedPreferences preferences;
    DateUtils sessionInfo;
    TutorialDataSource dataSource;

    TutorialBinding binding;

    /**
     * True while the rate animation runs; order and settle taps are ignored until it ends.
     */
    boolean busy;

    /**
     * The canned open position, or null before the first order.
     */
    FinanceOrderstartOrderDao currentOrder;

    private Side orderSide;
    private TradeTutorialType tradeTutorialType;
    private StepUpChartFragment lesson = StepUpChartFragment.BASIC;
    private List<Float> chartRates;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Opens the menu's lesson of that type.
     */
    public static Intent newIntent(Context context, TradeTutorialType type) {
        return new Intent(context, TutorialActivity.class).putExtra(EXTRA_TRADE_TUTORIAL_TYPE, type);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TutorialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getInjector().inject(this);
        tradeTutorialType = (TradeTutorialType) getIntent().getSerializableExtra(EXTRA_TRADE_TUTORIAL_TYPE);
        if (tradeTutorialType == TradeTutorialType.SPREAD) {
            lesson = StepUpChartFragment.SPREAD;
        }
        chartRates = lesson == StepUpChartFragment.SPREAD ? dataSource.getSpreadChartData() : dataSource.getSellTutorialChartData();

        binding.tutorialProgressView.setOnSkipListener(this::confirmSkip);
        // A skip dialog restored with this screen has lost its listener: it is asked again.
        TutorialDialogFragment restoredSkip = (TutorialDialogFragment) getSupportFragmentManager().findFragmentByTag("TutorialDialogFragment");
        if (restoredSkip != null) {
            restoredSkip.dismiss();
            confirmSkip();
        }
        binding.tutorialProgressView.setSkipButtonVisibility(true);
        binding.btnOrderAsk.setOnClickListener(v -> startOrder(Side.ASK));
        binding.btnOrderBid.setOnClickListener(v -> startOrder(Side.BID));
        binding.btnKesaiLeft.setOnClickListener(v -> settleOrder());
        binding.btnKesaiRight.setOnClickListener(v -> settleOrder());
        // The chart and the pointer wait until the screen has been laid out.
        binding.tutorialChartView.post(() -> binding.tutorialChartView.setRates(chartRates, chartRates.size() - 1,
            () -> StepUpProfitLossState.NORMAL));
        if (tradeTutorialType == TradeTutorialType.LIMIT_TRADE) {
            binding.btnOrderAsk.post(() -> showLimitOrderPrice(PositionRequestType.OPEN_POSITION_REQUEST, Side.ASK, null));
        } else {
            binding.btnOrderAsk.post(() -> moveHighlightTo(binding.btnOrderAsk, 57, 45));
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Places the touch pointer on the target view, shifted by the given offsets in dp.
     */
    void moveHighlightTo(View target, int offsetXDp, int offsetYDp) {
        int[] targetLocation = new int[2];
        int[] pointerLocation = new int[2];
        target.getLocationInWindow(targetLocation);
        binding.viewTouchPointer.getLocationInWindow(pointerLocation);
        binding.viewTouchPointer.showAtOffset(
            targetLocation[0] - pointerLocation[0],
            targetLocation[1] - pointerLocation[1],
            DeviceInfo.getInstance().dpToPx(offsetXDp),
            DeviceInfo.getInstance().dpToPx(offsetYDp));
    }

    /**
     * Opens the canned position for the chosen side and starts the rate animation.
     */
    private void startOrder(Side side) {
        if (busy || currentOrder != null) {
            return;
        }
        FinanceOrderstartOrderDao order = dataSource.getMockOrderStartResponse(side, lesson);
        if (order == null) {
            return;
        }
        currentOrder = order;
        orderSide = side;
        busy = true;
        binding.viewTouchPointer.hide();
        binding.tvOrderRate.setText(order.getOrateStart());
        binding.tvOrderDateTime.setText(sessionInfo.formatDateTimeSlash(order.getCreateDate()));
        binding.tutorialChartView.setOpenPosition(Float.parseFloat(order.getOrateStart()));
        String label = order.getPto().toUpperCase() + "/" + order.getPfrom().toUpperCase();
        handler.post(new RateAnimationRunnable(this, label, handler));
    }

    /**
     * One tick of the rate animation: the rate moves by step in the order's favour, and the rate
     * and the open profit are shown. The last tick unlocks the screen and points at settle.
     */
    void applyRateTick(float rateStart, float step, boolean last, String label) {
        int direction = Integer.parseInt(currentOrder.getOdir());
        BigDecimal start = new BigDecimal(Float.toString(rateStart));
        BigDecimal rate = start.add(new BigDecimal(Float.toString(step)).multiply(BigDecimal.valueOf(direction)));
        binding.tvCurrentRateLabel.setText(label);
        binding.tvCurrentAskRate.setText(rate.toPlainString());
        binding.tvCurrentBidRate.setText(rate.toPlainString());
        binding.tvTradePanelProfit.setText(profitOf(start, rate, direction).toPlainString());
        if (last) {
            busy = false;
            moveHighlightTo(orderSide == Side.ASK ? binding.btnKesaiRight : binding.btnKesaiLeft, 57, 45);
        }
    }

    /**
     * Profit in yen: the rate difference in the order's direction times lot times the pair unit.
     */
    private BigDecimal profitOf(BigDecimal start, BigDecimal rate, int direction) {
        return rate.subtract(start)
            .multiply(BigDecimal.valueOf(direction))
            .multiply(new BigDecimal(currentOrder.getLot()))
            .multiply(new BigDecimal(currentOrder.getPair()))
            .setScale(0, RoundingMode.DOWN);
    }

    /**
     * Shows the canned settle response for the open position, then goes on to the limit-order
     * lesson; the spread lesson ends here.
     */
    private void settleOrder() {
        if (busy || currentOrder == null) {
            return;
        }
        FinanceOrderstartOrderDao settled = dataSource.getMockOrderSettle(orderSide, lesson);
        if (settled == null) {
            return;
        }
        binding.viewTouchPointer.hide();
        binding.tvOrderRate.setText(settled.getOrateEnd());
        binding.tvTradePanelProfit.setText(settled.getProfit());
        binding.tutorialChartView.setOpenPosition(null);
        if (lesson == StepUpChartFragment.SPREAD) {
            finishTutorial();
        } else {
            showLimitOrderPrice(PositionRequestType.OPEN_POSITION_REQUEST, Side.ASK, null);
        }
    }

    /**
     * The limit order screen in tutorial mode over the chart, at the chart's last rate.
     */
    private void showLimitOrderPrice(PositionRequestType type, Side side, OrderData orderData) {
        BigDecimal rate = new BigDecimal(Float.toString(chartRates.get(chartRates.size() - 1)));
        getSupportFragmentManager().beginTransaction()
            .add(R.id.contentContainerTutorial, LimitOrderPriceFragment.newInstance(type, side, rate, orderData, true))
            .addToBackStack(null)
            .commit();
    }

    /**
     * A limit order's result in tutorial mode, with the pair, lot and date of the canned buy.
     */
    private void showLimitResult(LimitTradeTransactionResultType type, ClosingPosition state, Side side, BigDecimal rate, BigDecimal profit) {
        FinanceOrderstartOrderDao order = dataSource.getMockOrderStartResponse(Side.ASK, StepUpChartFragment.BASIC);
        LimitOrderData data = new LimitOrderData(order.getOrderId(), side, rate, rate, profit, Integer.parseInt(order.getLot()),
            LIMIT_OPEN_PRICE, order.getCreateDate(), order.getPfrom(), order.getPto());
        LimitTradeResultDialog.openDialog(type, state, data, true).show(getSupportFragmentManager(), "LimitTradeResultDialog");
    }

    @Override
    public void updateProgress(int step, int stepCount) {
        binding.tutorialProgressView.setProgress((float) step / stepCount);
    }

    /**
     * The buy limit is set: its line is drawn and its placement shown.
     */
    @Override
    public void onOpenPositionTutorialFinished() {
        getSupportFragmentManager().popBackStack();
        binding.tutorialChartView.setLimitPrice(LIMIT_OPEN_PRICE.floatValue(), Side.ASK);
        showLimitResult(LimitTradeTransactionResultType.PLACED_ORDER, ClosingPosition.NOT_DURING_CLOSING_POSITION, Side.ASK,
            LIMIT_OPEN_PRICE, BigDecimal.ZERO);
    }

    /**
     * The buy limit is filled: the position line replaces the limit line.
     */
    @Override
    public void onTutorialOrderPlaced() {
        binding.tutorialChartView.setLimitPrice(null, null);
        binding.tutorialChartView.setOpenPosition(LIMIT_OPEN_PRICE.floatValue());
        showLimitResult(LimitTradeTransactionResultType.POSITION_OPENED_CLOSED, ClosingPosition.NOT_DURING_CLOSING_POSITION,
            Side.ASK, LIMIT_OPEN_PRICE, BigDecimal.ZERO);
    }

    @Override
    public void onTutorialPositionOpened() {
        FinanceOrderstartOrderDao order = dataSource.getMockOrderStartResponse(Side.ASK, StepUpChartFragment.BASIC);
        showLimitOrderPrice(PositionRequestType.CLOSE_POSITION_REQUEST, Side.BID, new OrderData(order.getOrderId(),
            order.getOrderId(), LIMIT_OPEN_PRICE, LIMIT_OPEN_PRICE, Integer.parseInt(order.getLot()), Side.ASK,
            ClosingPosition.NOT_DURING_CLOSING_POSITION, order.getCreateDate()));
    }

    /**
     * The sell limit that closes the position is set: its line is drawn and its placement shown.
     */
    @Override
    public void onClosePositionTutorialFinished() {
        getSupportFragmentManager().popBackStack();
        binding.tutorialChartView.setLimitPrice(LIMIT_CLOSE_PRICE.floatValue(), Side.BID);
        showLimitResult(LimitTradeTransactionResultType.PLACED_ORDER, ClosingPosition.DURING_CLOSING_POSITION, Side.BID,
            LIMIT_CLOSE_PRICE, LIMIT_PROFIT);
    }

    /**
     * The sell limit is filled: the position is closed with the tutorial's profit.
     */
    @Override
    public void onTutorialReverseOrderPlaced() {
        binding.tutorialChartView.setLimitPrice(null, null);
        binding.tutorialChartView.setOpenPosition(null);
        showLimitResult(LimitTradeTransactionResultType.POSITION_OPENED_CLOSED, ClosingPosition.DURING_CLOSING_POSITION,
            Side.BID, LIMIT_CLOSE_PRICE, LIMIT_PROFIT);
    }

    @Override
    public void onTutorialPositionClosed() {
        finishTutorial();
    }

    /**
     * Back on a tutorial dialog asks whether to skip, as the skip button does.
     */
    @Override
    public void onTutorialBackPressed() {
        confirmSkip();
    }

    /**
     * The limit order screen's keyboard check: hides the keyboard when a view has the focus.
     */
    @Override
    public boolean isSatisfied() {
        View view = getCurrentFocus();
        if (view == null) {
            return false;
        }
        KeyboardUtil.getInstance().hideKeyboard(view);
        return true;
    }

    /**
     * Asks before skipping; only a confirmed skip ends the tutorial.
     */
    private void confirmSkip() {
        analytics.logDialog(DialogTrigger.DEMO_TUTORIAL_SKIP);
        TutorialDialogFragment dialog = TutorialDialogFragment.newInstance(false);
        dialog.setOnConfirmListener(() -> {
            analytics.logButton(UiElementId.DEMO_TUTORIAL_SKIP);
            finishTutorial();
            return Unit.INSTANCE;
        });
        dialog.show(getSupportFragmentManager(), "TutorialDialogFragment");
    }

    /**
     * Marks the tutorial finished, so the next start goes straight to the main screen, and opens
     * the main screen in a new task.
     */
    private void finishTutorial() {
        handler.removeCallbacksAndMessages(null);
        preferences.setTutorialFinished(true);
        analytics.logScreenViewEvent(AnalyticsScreen.BASIC_TUTORIAL_END_TERM_AND_CONDITION);
        // 268468224 is FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK.
        startActivity(new Intent(this, MainActivity.class).addFlags(268468224));
        finish();
    }
}
