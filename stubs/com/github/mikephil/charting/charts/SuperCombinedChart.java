// Stand-in for com.github.mikephil.charting.charts.SuperCombinedChart of the customised MPAndroidChart fork used by
// the app (not served by Maven Central; fork-only class, its extra member names are chosen here).
// Adds: a touch listener that lets charts pan (and highlight) together, greyed-out market-closed ranges, and taps on
// event pins and on those ranges.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.EventPin;
import com.github.mikephil.charting.data.IndexRange;
import com.github.mikephil.charting.listener.SuperChartClickListener;

import java.util.ArrayList;
import java.util.List;

public class SuperCombinedChart extends CombinedChart {
    /** Told of every touch event this chart gets from the user. */
    public interface TouchListener {
        void onTouch(MotionEvent event);
    }

    private TouchListener mTouchListener;
    private SuperChartClickListener mClickListener;
    private List<IndexRange> mMarketCloseEntries = new ArrayList<>();
    /** x value under the finger, drawn as a vertical line; NaN when none. */
    private float mHighlightX = Float.NaN;
    private float mLastTouchX;
    private float mDownX;
    private float mDownY;
    private boolean mMoved;

    public SuperCombinedChart(Context context) {
        super(context);
    }

    public SuperCombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperCombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setTouchListener(TouchListener listener) {
        mTouchListener = listener;
    }

    public void setSuperChartClickListener(SuperChartClickListener listener) {
        mClickListener = listener;
    }

    /** Market-closed ranges of x, drawn greyed out. */
    public void setMarketCloseEntries(List<IndexRange> ranges) {
        mMarketCloseEntries = ranges == null ? new ArrayList<>() : ranges;
        invalidate();
    }

    public List<IndexRange> getMarketCloseEntries() {
        return mMarketCloseEntries;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTouchListener != null) {
            mTouchListener.onTouch(event);
        }
        return handleTouch(event, true, true);
    }

    /**
     * Applies a touch event another chart received, so that the charts pan together; with
     * {@code highlight} this chart also marks the touched x. Taps are left to the chart touched.
     */
    public boolean onSyncedTouchEvent(MotionEvent event, boolean highlight) {
        return handleTouch(event, highlight, false);
    }

    /** A horizontal drag scrolls the visible window; a tap (when {@code handleTaps}) hits an event pin or a greyed-out range. */
    private boolean handleTouch(MotionEvent event, boolean highlight, boolean handleTaps) {
        if (highlight && getData() != null && event.getActionMasked() != MotionEvent.ACTION_UP && event.getActionMasked() != MotionEvent.ACTION_CANCEL) {
            float width = getWidth() - axisWidth();
            mHighlightX = width > 0f ? getLowestVisibleX() + event.getX() / width * getVisibleXRange() : Float.NaN;
        } else {
            mHighlightX = Float.NaN;
        }
        invalidate();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                mLastTouchX = event.getX();
                mMoved = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getX() - mLastTouchX;
                mLastTouchX = event.getX();
                if (Math.abs(event.getX() - mDownX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mMoved = true;
                }
                float width = getWidth() - axisWidth();
                if (mMoved && width > 0f) {
                    moveViewToX(getLowestVisibleX() - dx / width * getVisibleXRange());
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (!mMoved && handleTaps) {
                    handleTap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    private void handleTap(float px, float py) {
        if (mClickListener == null || getData() == null) {
            return;
        }
        for (EventPin pin : getXAxis().getEventPins()) {
            Drawable icon = pin.getIcon();
            float size = icon != null ? icon.getIntrinsicWidth() : 24f;
            float x = toPixelX(pin.getTs());
            if (Math.abs(px - x) <= size / 2f && py >= getHeight() - size) {
                mClickListener.onEventPinClicked(pin.getTs());
                return;
            }
        }
        for (IndexRange range : mMarketCloseEntries) {
            if (px >= toPixelX(range.getStartX()) && px <= toPixelX(range.getEndX())) {
                mClickListener.onGrayOutAreaClicked();
                return;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getData() != null && getData().getEntryCount() > 0) {
            mPaint.setColor(Color.argb(60, 128, 128, 128));
            for (IndexRange range : mMarketCloseEntries) {
                canvas.drawRect(toPixelX(range.getStartX()), 0f, toPixelX(range.getEndX()), getHeight(), mPaint);
            }
        }
        super.onDraw(canvas);
        if (getData() != null && getData().getEntryCount() > 0) {
            for (EventPin pin : getXAxis().getEventPins()) {
                Drawable icon = pin.getIcon();
                if (icon != null) {
                    int size = Math.max(icon.getIntrinsicWidth(), 1);
                    int x = (int) toPixelX(pin.getTs());
                    icon.setBounds(x - size / 2, getHeight() - size, x + size / 2, getHeight());
                    icon.draw(canvas);
                }
            }
            if (!Float.isNaN(mHighlightX)) {
                mPaint.setColor(Color.GRAY);
                float x = toPixelX(mHighlightX);
                canvas.drawLine(x, 0f, x, getHeight(), mPaint);
            }
        }
    }
}
