package jp.co.belvarix.fxdemo.screen.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;

import analytics.AnalyticsLogger;
import analytics.AnalyticsScreen;
import analytics.DialogTrigger;
import analytics.UiElementId;

import app.binding.TutorialBinding;
import app.campaign.InjectableActivity;
import app.core.DateUtils;
import app.stepup.prefs.AppSharedPreferences;
import app.trade.Side;
import app.tutorial.TutorialDialogFragment;
import app.util.DeviceInfo;

import jp.co.belvarix.fxdemo.activity.MainActivity;
import jp.co.belvarix.fxdemo.data.dao.FinanceOrderstartOrderDao;
import jp.co.belvarix.fxdemo.data.database.TutorialDataSource;

import kotlin.Unit;

import tutorial.StepUpChartFragment;

/**
 * The basic trade tutorial, opened after the terms are accepted and again from the demo-trade
 * menu. It plays one order from TutorialDataSource's canned responses: the user buys or sells, the
 * rate moves in two ticks, the user settles, and the tutorial is marked finished before the main
 * screen opens. Skipping (after a confirmation) ends it the same way. No request reaches the
 * server.
 */
public final class TutorialActivity extends InjectableActivity {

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
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TutorialBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getInjector().inject(this);

        binding.tutorialProgressView.setOnSkipListener(this::confirmSkip);
        binding.tutorialProgressView.setSkipButtonVisibility(true);
        binding.btnOrderAsk.setOnClickListener(v -> startOrder(Side.ASK));
        binding.btnOrderBid.setOnClickListener(v -> startOrder(Side.BID));
        binding.btnKesaiLeft.setOnClickListener(v -> settleOrder());
        binding.btnKesaiRight.setOnClickListener(v -> settleOrder());
        // The pointer waits until the buy button has been laid out.
        binding.btnOrderAsk.post(() -> moveHighlightTo(binding.btnOrderAsk, 57, 45));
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
        FinanceOrderstartOrderDao order = dataSource.getMockOrderStartResponse(side, StepUpChartFragment.BASIC);
        if (order == null) {
            return;
        }
        currentOrder = order;
        orderSide = side;
        busy = true;
        binding.viewTouchPointer.hide();
        binding.tvOrderRate.setText(order.getOrateStart());
        binding.tvOrderDateTime.setText(sessionInfo.formatDateTimeSlash(order.getCreateDate()));
        binding.tutorialProgressView.setProgress(0.5F);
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
            binding.tutorialProgressView.setProgress(0.75F);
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
     * Shows the canned settle response for the open position, then ends the tutorial.
     */
    private void settleOrder() {
        if (busy || currentOrder == null) {
            return;
        }
        FinanceOrderstartOrderDao settled = dataSource.getMockOrderSettle(orderSide, StepUpChartFragment.BASIC);
        if (settled == null) {
            return;
        }
        binding.viewTouchPointer.hide();
        binding.tvOrderRate.setText(settled.getOrateEnd());
        binding.tvTradePanelProfit.setText(settled.getProfit());
        binding.tutorialProgressView.setProgress(1.0F);
        finishTutorial();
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
