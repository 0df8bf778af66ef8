/*
 * Horizontal scroll container that reports its new horizontal scroll offset and its new width to
 * at most one listener each. Both callbacks run after the superclass has handled the event, and
 * each setter replaces the previous listener; setting null turns that callback off.
 */
package jp.co.belvarix.fxdemo.view.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public final class ChartHorizontalScrollView extends HorizontalScrollView
{
    private OnScrollListener listener;
    private OnSizeListener   sizeListener;

    public ChartHorizontalScrollView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public ChartHorizontalScrollView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public final OnScrollListener getListener()
    {
        return listener;
    }

    public final OnSizeListener getSizeListener()
    {
        return sizeListener;
    }

    @Override protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);

        if(listener != null)
        {
            // Only the new horizontal offset is passed; the vertical and old offsets are dropped.
            listener.onChartScrollChanged(l);
        }
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        if(sizeListener != null)
        {
            // Only the new width is reported, so a change of height alone still triggers the call
            // with an unchanged width.
            sizeListener.onChartHorizontalScrollViewSizeChanged(w);
        }
    }

    public final void setListener(OnScrollListener onScrollListener)
    {
        this.listener = onScrollListener;
    }

    public final void setSizeListener(OnSizeListener onSizeListener)
    {
        this.sizeListener = onSizeListener;
    }

    public interface OnScrollListener
    {
        void onChartScrollChanged(int scrollX);
    }

    public interface OnSizeListener
    {
        void onChartHorizontalScrollViewSizeChanged(int w);
    }
}
