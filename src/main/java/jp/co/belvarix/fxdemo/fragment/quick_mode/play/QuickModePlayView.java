/*
 * Wires the inflated binding's buttons, scroll view and chart to a list of PlayListeners, and
 * offers one setter per screen value that writes straight into the binding. bind must run before
 * any setter, because every setter dereferences binding without checking it. The chart data and
 * the latest close price are kept here because the price-axis label needs both, so whichever of
 * setChartData or setPriceData arrives second triggers the first label update. Every event goes to
 * a snapshot of the listeners.
 */
package jp.co.belvarix.fxdemo.fragment.quick_mode.play;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.binding.FragmentQuickModePlayBinding;
import app.extensions.NumberFormatKt;
import app.extensions.StringKt;
import app.extensions.TextViewKt;
import app.quickmode.BuySellStateChange;
import app.quickmode.CharacterExpression;
import app.quickmode.OrderState;
import app.quickmode.QuickModeChartState;
import app.quickmode.QuickModeEventData;
import app.quickmode.QuickModeGameData;
import app.quickmode.QuickModePlayingStatus;
import app.quickmode.StockChartData;
import jp.co.belvarix.fxdemo.R;
import kotlin.Pair;

/**
 * Root view of the quick-mode play screen (fragment_quick_mode_play). It turns taps on its buttons,
 * chart scrolls and the chart's candle animation into PlayListener calls, and shows the values the
 * fragment passes on from QuickModePlayViewModel.
 */
public final class QuickModePlayView extends FrameLayout {

    /**
     * What the screen reports: pause (onPlayActivated), resume (onNextRoundClicked), the speed
     * button (onResultAcknowledged), the back button (onQuitRequested), lot changes, the two order
     * buttons, chart scrolls and the current candle's animation progress.
     */
    public interface PlayListener {
        void onPlayActivated();

        void onResultAcknowledged();

        void onChartScrolled(int visible, int total);

        void onIncreaseLot();

        void onDecreaseLotClicked();

        void onAskClicked();

        void onBidClicked();

        void onNextRoundClicked();

        void onQuitRequested();

        void onLastCandleBarAnimationChanged(double value);
    }

    /**
     * Listeners are notified in the order they were added. Adding the same listener twice notifies
     * it twice.
     */
    private final List<PlayListener> listeners = new ArrayList<>();
    private FragmentQuickModePlayBinding binding;
    private StockChartData chartData;
    private BigDecimal lastPrice;

    public QuickModePlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuickModePlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addListener(PlayListener listener) {
        listeners.add(listener);
    }

    public void removeListener(PlayListener listener) {
        listeners.remove(listener);
    }

    /**
     * A fresh copy is made per event, so a listener that adds or removes listeners during a
     * callback does not disturb the loop or throw ConcurrentModificationException.
     */
    private List<PlayListener> listenersCopy() {
        return new ArrayList<>(listeners);
    }

    /**
     * Keeps the binding for the setters and installs every click and scroll handler. Calling it
     * again points the handlers at the new binding's views.
     */
    public void bind(FragmentQuickModePlayBinding binding) {
        this.binding = binding;
        // The election countdown belongs to event mode; showEventMode brings it back.
        binding.imgEventDayCountDownBg.setVisibility(View.GONE);
        binding.tvElectionCountDown.setVisibility(View.GONE);
        binding.tvFromTheElectionDateLabel.setVisibility(View.GONE);
        binding.tvDayUnit.setVisibility(View.GONE);
        binding.btnAsk.setOnClickListener(v -> {
            for (PlayListener l : listenersCopy()) l.onAskClicked();
        });
        binding.btnBid.setOnClickListener(v -> {
            for (PlayListener l : listenersCopy()) l.onBidClicked();
        });
        binding.btnPlus.setOnClickListener(v -> {
            for (PlayListener l : listenersCopy()) l.onIncreaseLot();
        });
        binding.btnMinus.setOnClickListener(v -> {
            for (PlayListener l : listenersCopy()) l.onDecreaseLotClicked();
        });
        binding.btnPause.setOnClickListener(v -> {
            for (PlayListener l : listenersCopy()) l.onPlayActivated();
        });
        binding.btnPlay.setOnClickListener(v -> {
            for (PlayListener l : listenersCopy()) l.onNextRoundClicked();
        });
        binding.btnFastForward.setOnClickListener(v -> {
            for (PlayListener l : listenersCopy()) l.onResultAcknowledged();
        });
        binding.btnBack.setOnClickListener(v -> {
            for (PlayListener l : listenersCopy()) l.onQuitRequested();
        });
        binding.scrollViewChart.setListener(scrollX -> {
            // visible receives the scroll view's width and total receives the horizontal scroll
            // offset, both in pixels.
            for (PlayListener l : listenersCopy()) l.onChartScrolled(binding.scrollViewChart.getWidth(), scrollX);
        });
        binding.quickModeChart.setListener(rate -> {
            // This fires once per animation frame, so listeners run on every frame while the
            // candle grows.
            for (PlayListener l : listenersCopy()) l.onLastCandleBarAnimationChanged(rate);
        });
    }

    /** Quick-game event mode: the countdown to the election day is shown. */
    public void showEventMode() {
        binding.imgEventDayCountDownBg.setVisibility(View.VISIBLE);
        binding.tvElectionCountDown.setVisibility(View.VISIBLE);
        binding.tvFromTheElectionDateLabel.setVisibility(View.VISIBLE);
        binding.tvDayUnit.setVisibility(View.VISIBLE);
    }

    /**
     * The number is formatted by formatWholeNumber with showSign passed through. The result then
     * goes through appendYen, and shrinkLastChar with 0.75, before it is shown.
     */
    private CharSequence yen(BigDecimal value, boolean showSign) {
        String text = NumberFormatKt.formatWholeNumber(value, showSign, true);
        return StringKt.shrinkLastChar(StringKt.appendYen(text, getContext(), false), 0.75f);
    }

    /** Money and the ratio to the starting money; an open position enables only its closing button. */
    public void setStatus(BuySellStateChange state) {
        binding.tvMoney.setText(yen(state.getCurrentMoney(), false));
        binding.tvProfitRatioByInitAssets.setText(state.getAssetsPerInitInvestment().toPlainString());
        OrderState orderState = state.getCurrentGamePlayState();
        binding.btnAsk.setEnabled(orderState != OrderState.ORDER_BUY_POSITION);
        binding.btnBid.setEnabled(orderState != OrderState.ORDER_SELL_POSITION);
        // Any state other than NORMAL counts as an open position. The requested group then
        // replaces the input group.
        boolean hasPosition = orderState != OrderState.NORMAL;
        binding.groupRequested.setVisibility(hasPosition ? View.VISIBLE : View.GONE);
        binding.groupInput.setVisibility(hasPosition ? View.GONE : View.VISIBLE);
    }

    /** Bid and ask prices, first and second of the pair. */
    public void setAsk(Pair<BigDecimal, BigDecimal> bidAsk) {
        binding.tvPriceBid.setText(NumberFormatKt.formatJapanese(bidAsk.getFirst(), false, false, 3));
        binding.tvPriceAsk.setText(NumberFormatKt.formatJapanese(bidAsk.getSecond(), false, false, 3));
    }

    /** The lot count for the next order. */
    public void setAmount(Integer lots) {
        binding.tvBuyLot.setText(String.valueOf(lots));
    }

    /** Messages and countdowns of the events at the current chart entry. */
    public void setList(List<QuickModeEventData> events) {
        // Events are applied in list order, so when several carry text the last non-empty one
        // stays on screen. Empty strings keep the previous text, and an empty list changes
        // nothing.
        for (QuickModeEventData event : events) {
            if (!event.getEvent().isEmpty()) {
                binding.tvCharacterMessage.setText(event.getEvent());
            }
            if (!event.getCountdown().isEmpty()) {
                binding.tvElectionCountDown.setText(event.getCountdown());
            }
        }
    }

    /** Shows pause while the game runs and play while it is paused. */
    public void setTrade(QuickModePlayingStatus status) {
        binding.btnPause.setVisibility(status.isPlaying() ? View.VISIBLE : View.GONE);
        binding.btnPlay.setVisibility(status.isPlaying() ? View.GONE : View.VISIBLE);
    }

    /** The game-speed badge image. */
    public void setCounter(Integer imageRes) {
        binding.imgGameSpeedBadge.setImageResource(imageRes);
    }

    /** The chart background image, which follows the open position's profit or loss. */
    public void setCount(Integer backgroundRes) {
        binding.imgChartBg.setImageResource(backgroundRes);
    }

    /** Whether the lot can be lowered. */
    public void setFlag(Boolean enabled) {
        // enabled must not be null, because it is unboxed to the boolean that setEnabled takes.
        binding.btnMinus.setEnabled(enabled);
    }

    /** The total profit of the settled trades. */
    public void setProfit(BigDecimal profit) {
        binding.tvCumulativeProfit.setText(yen(profit, true));
        // The text and its colour both follow the same value, so a negative total gets the sign
        // colour that setPositiveSignColor picks.
        TextViewKt.setPositiveSignColor(binding.tvCumulativeProfit, profit);
    }

    /** The lot count of the open position. */
    public void setOrder(Integer lots) {
        binding.tvOrderLot.setText(String.valueOf(lots));
    }

    /** The open position's running profit or loss. */
    public void setBalance(BigDecimal profit) {
        binding.tvOrderProfit.setText(yen(profit, true));
        TextViewKt.setPositiveSignColor(binding.tvOrderProfit, profit);
    }

    /** Each tick: progress, the current entry's time, the chart position and the latest price. */
    public void setPriceData(QuickModeGameData data) {
        binding.tvProgress.setText(String.valueOf(data.getProgressNum()));
        // The pivot sits at the left edge, so scaling shrinks the bar towards its start. A ratio
        // of 0.4 shows the left 40% of the image.
        binding.imgProgressBar.setPivotX(0f);
        binding.imgProgressBar.setScaleX(data.getProgressRatio());
        StockChartData chart = chartData;
        // The date changes only when chart data has arrived and the index is inside its list.
        // Otherwise the previous date stays.
        if (chart != null && data.getCurrentEntry() < chart.getChartEntryList().size()) {
            binding.tvChartProgressDate.setText(((ChartEntry) chart.getChartEntryList().get(data.getCurrentEntry())).getTime());
        }
        // Restarts the candle's growth for this entry over the tick's update duration, so each
        // tick's candle animates anew.
        binding.quickModeChart.startAnimation(data.getCurrentEntry(), data.getGameUpdateDurationMs());
        // Keeps the current entry in view, at about two thirds of the visible width.
        int x = (int) binding.quickModeChart.entryX(data.getCurrentEntry()) - binding.scrollViewChart.getWidth() * 2 / 3;
        // For example, at 2px per dp, entry 30 sits at 20 + 30 × 22 = 680. With a 600px-wide view,
        // x = 680 − 400 = 280. Early entries give a negative x, which is clamped to 0 so the
        // scroll stays at the start.
        binding.scrollViewChart.smoothScrollTo(Math.max(x, 0), 0);
        // Kept so that updateLabelRange, which needs both a price and chart data, can run again
        // when new chart data arrives.
        lastPrice = data.getCurrentClosePrice();
        updateLabelRange();
    }

    /** The open position's price and profit-or-loss state on the chart and its price axis. */
    public void setLimit(QuickModeChartState state) {
        // The axis label and the chart get the same state, so the order line and the label agree.
        binding.chartViewVerticalLabel.updateChartState(state);
        binding.quickModeChart.setChartState(state);
    }

    /** The margin the next order needs. */
    public void setRate(BigDecimal requiredMoney) {
        binding.tvRequiredMoney.setText(yen(requiredMoney, false));
    }

    /**
     * Kept for the date lookup in setPriceData and for the axis range.
     */
    public void setChartData(StockChartData data) {
        chartData = data;
        binding.quickModeChart.setChartData(data);
        updateLabelRange();
    }

    /**
     * Does nothing until both chart data and a close price have arrived.
     */
    private void updateLabelRange() {
        StockChartData chart = chartData;
        if (chart != null && lastPrice != null) {
            binding.chartViewVerticalLabel.setPriceRange(chart.getMinWithBottomPadding(), chart.getMaxWithTopPadding(), lastPrice);
        }
    }

    /**
     * HAPPY and CRY choose their animations, and HIDE hides the character and returns. Every other
     * value, NORMAL included, shows the base drawable.
     */
    public void setCharacterExpression(CharacterExpression expression) {
        int res;
        switch (expression) {
            case ANIMATION_HAPPY:
                res = R.drawable.animation_event_status_happy;
                break;
            case ANIMATION_CRY:
                res = R.drawable.animation_event_status_sad;
                break;
            case HIDE:
                binding.imgCharacter.setVisibility(View.GONE);
                return;
            default:
                res = R.drawable.animation_event_status_base;
                break;
        }
        binding.imgCharacter.setVisibility(View.VISIBLE);
        Drawable drawable = ContextCompat.getDrawable(getContext(), res);
        binding.imgCharacter.setImageDrawable(drawable);
        // Only an AnimationDrawable is started, and never for NORMAL, so NORMAL shows the base
        // drawable without playing it.
        if (expression != CharacterExpression.NORMAL && drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
    }

    /** The loading indicator's visibility. */
    public void setCounterA(Integer visibility) {
        binding.progressIndicatorView.setVisibility(visibility);
    }

    /** Shows the settled trade's result behind the trade info for two seconds: profit. */
    public void showProfitDialog() {
        flashResult(R.drawable.event_bg_chart_profit);
    }

    /** Shows the settled trade's result behind the trade info for two seconds: loss. */
    public void showLossDialog() {
        flashResult(R.drawable.event_bg_chart_loss);
    }

    /**
     * Restores the base background. It runs after the delay set in flashResult and is removed
     * before every repost.
     */
    private final Runnable resetResultBackground = () -> {
        if (binding != null) {
            binding.imgTradeInfoProfitLossBg.setImageResource(R.drawable.event_bg_chart_base);
        }
    };

    private void flashResult(int imageRes) {
        // A later result restarts the two seconds.
        removeCallbacks(resetResultBackground);
        binding.imgTradeInfoProfitLossBg.setImageResource(imageRes);
        // Uses the view's own handler, so the reset runs on the main thread 2000 ms later.
        postDelayed(resetResultBackground, 2000L);
    }
}
