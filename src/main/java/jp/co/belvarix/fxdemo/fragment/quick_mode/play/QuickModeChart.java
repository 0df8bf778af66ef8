/*
 * Draws candles and an order line on a Canvas from state pushed in through setters. setChartData
 * supplies the entries and the price range, startAnimation picks the last drawn entry and drives
 * lastCandleRate from 0 to 1, and setChartState supplies the buy price. Each setter invalidates,
 * so onDraw always reads the latest fields. priceToY maps every price into the band between the
 * top and bottom paddings. The animator's callbacks and the drawing share these fields without any
 * locking.
 */
package jp.co.belvarix.fxdemo.fragment.quick_mode.play;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.quickmode.ProfitLossState;
import app.quickmode.QuickModeChartState;
import app.quickmode.StockChartData;
import util.DpConverter;

/**
 * The quick-mode candle chart, placed in the horizontal scroll view. Each entry takes 11dp (a 10dp
 * body and a 1dp gap) after a 10dp left padding, the same widths QuickModePlayViewModel uses to
 * turn a scroll position into entry indices. Only the entries up to the current one are drawn; the
 * current candle grows from its open to its close over one game tick, and the progress of that
 * growth (0 to 1) goes to the listener. The vertical range is the padded range of the visible
 * entries that StockChartData carries.
 */
public final class QuickModeChart extends View {

    /**
     * Receives the current candle's growth on every animation frame, from 0 to 1.
     * QuickModePlayView forwards it to its own listeners.
     */
    public interface Listener {
        void onLastCandleBarAnimationChanged(double rate);
    }

    /**
     * These pixel sizes are resolved once in the constructor, so later density changes do not
     * affect them.
     */
    private final float leftPadding;
    private final float topPadding;
    private final float bottomPadding;
    private final float bodyWidth;
    private final float entryWidth;
    private final Paint risePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fallPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint orderLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * setChartData replaces this list without copying it. onMeasure sizes the width from its
     * count.
     */
    private List<ChartEntry> entries = new ArrayList<>();
    /**
     * max and min hold the padded top and bottom of the vertical range. When they are equal,
     * priceToY places every price at mid-height.
     */
    private BigDecimal max = BigDecimal.ZERO;
    private BigDecimal min = BigDecimal.ZERO;
    /**
     * Stays -1 until the first startAnimation, so onDraw draws nothing before the first tick.
     */
    private int currentIndex = -1;
    /**
     * A value of 1 draws the last candle at its full close. startAnimation resets it to 0 for each
     * new tick.
     */
    private float lastCandleRate = 1f;
    private QuickModeChartState chartState;
    private ValueAnimator animator;
    private Listener listener;

    public QuickModeChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickModeChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With 2px per dp, leftPadding is 20px, topPadding 22px, bottomPadding 2px, bodyWidth 20px
        // and entryWidth 22px.
        leftPadding = DpConverter.dpToPx(10, context);
        topPadding = DpConverter.dpToPx(11, context);
        bottomPadding = DpConverter.dpToPx(1, context);
        bodyWidth = DpConverter.dpToPx(10, context);
        entryWidth = bodyWidth + DpConverter.dpToPx(1, context);
        // Candles whose close is at or above the open use the first paint, the others the second.
        // The order line reuses the first paint's colour when in profit.
        risePaint.setARGB(255, 254, 92, 91);
        fallPaint.setARGB(255, 64, 140, 255);
        wickPaint.setARGB(255, 200, 200, 200);
        wickPaint.setStrokeWidth(DpConverter.dpToPx(1, context));
        orderLinePaint.setStrokeWidth(DpConverter.dpToPx(1, context));
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A first delivery (isUpdate false) brings a new entry list and resizes the chart to fit it;
     * updates only change the vertical range.
     */
    public void setChartData(StockChartData data) {
        @SuppressWarnings("unchecked")
        List<ChartEntry> list = (List<ChartEntry>) data.getChartEntryList();
        // The count is compared before entries is replaced, because a changed count means the
        // measured width is stale.
        boolean resized = list.size() != entries.size();
        entries = list;
        max = data.getMaxWithTopPadding();
        min = data.getMinWithBottomPadding();
        // An update with an unchanged count skips requestLayout, since the width depends only on
        // the count. Redrawing alone then picks up the new range.
        if (resized || !data.isUpdate()) {
            requestLayout();
        }
        invalidate();
    }

    /**
     * Shows the entries up to index and grows the last one over durationMs.
     */
    public void startAnimation(int index, long durationMs) {
        currentIndex = index;
        // Cancelling first stops the previous tick's animator from writing lastCandleRate or
        // calling the listener after the new tick starts.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMs);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            lastCandleRate = (float) animation.getAnimatedValue();
            if (listener != null) {
                listener.onLastCandleBarAnimationChanged(lastCandleRate);
            }
            invalidate();
        });
        // Set before start so that a frame drawn before the first update does not show the new
        // candle fully grown.
        lastCandleRate = 0f;
        animator.start();
    }

    /**
     * The open position's price is drawn as a horizontal line, coloured by its profit or loss.
     */
    public void setChartState(QuickModeChartState state) {
        chartState = state;
        invalidate();
    }

    /** The x position of the entry's left edge. */
    public float entryX(int index) {
        return leftPadding + index * entryWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is the left padding plus every entry, rounded up. For example, 100 entries at
        // 2px per dp give 20 + 100 × 22 = 2220px. The height comes from the parent's spec.
        int width = (int) Math.ceil(leftPadding + entries.size() * entryWidth);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator so it no longer invalidates the view or calls the listener once the
        // view has left the window.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /**
     * Maps min to the bottom of the band and max to topPadding. For example, with min 100, max
     * 110, a 200px band and a 22px top: 105 gives 22 + (1 − 0.5) × 200 = 122. A range of zero or
     * less returns the middle of the band instead of dividing by it. The maths runs in float.
     */
    private float priceToY(BigDecimal price) {
        float range = max.subtract(min).floatValue();
        float height = getHeight() - topPadding - bottomPadding;
        if (range <= 0f) {
            return topPadding + height / 2f;
        }
        return topPadding + (1f - (price.floatValue() - min.floatValue()) / range) * height;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clamped to the list, so an index past a shorter list cannot throw. With currentIndex -1
        // or an empty list the loop does not run.
        int last = Math.min(currentIndex, entries.size() - 1);
        for (int i = 0; i <= last; i++) {
            ChartEntry entry = entries.get(i);
            BigDecimal close = entry.getClose();
            BigDecimal high = entry.getHigh();
            BigDecimal low = entry.getLow();
            if (i == last && lastCandleRate < 1f) {
                // The current candle moves from its open towards its close; its wick follows.
                BigDecimal rate = new BigDecimal(Float.toString(lastCandleRate));
                // The float goes through its decimal string, so a rate such as 0.25 stays exact.
                // For example, with open 100, close 104 and rate 0.25, the drawn close is 100 + 4
                // × 0.25 = 101, with high 101 and low 100. The entry's real high and low appear
                // only when the rate reaches 1.
                close = entry.getOpen().add(entry.getClose().subtract(entry.getOpen()).multiply(rate));
                high = close.max(entry.getOpen());
                low = close.min(entry.getOpen());
            }
            float left = entryX(i);
            float center = left + bodyWidth / 2f;
            canvas.drawLine(center, priceToY(high), center, priceToY(low), wickPaint);
            float top = priceToY(close.max(entry.getOpen()));
            // The body is at least 1px tall, so a candle whose open equals its close still shows
            // as a line.
            float bottom = Math.max(priceToY(close.min(entry.getOpen())), top + 1f);
            canvas.drawRect(left, top, left + bodyWidth, bottom, close.compareTo(entry.getOpen()) >= 0 ? risePaint : fallPaint);
        }
        QuickModeChartState state = chartState;
        // The line is drawn only while a buy price is set. PROFIT uses the rise colour, LOSS uses
        // grey, and any other state uses white.
        if (state != null && state.getBuyPrice() != null) {
            ProfitLossState pl = state.getProfitLossState();
            orderLinePaint.setColor(pl == ProfitLossState.PROFIT ? risePaint.getColor()
                    : pl == ProfitLossState.LOSS ? 0xFF888888 : 0xFFFFFFFF);
            float y = priceToY(state.getBuyPrice());
            // The line spans the chart's full width, past the drawn entries and outside the
            // visible part.
            canvas.drawLine(0f, y, getWidth(), y, orderLinePaint);
        }
    }
}
