// Stand-in for com.github.mikephil.charting.charts.CombinedChart (MPAndroidChart, customised fork; not served by Maven Central).
// A plain view that keeps its data, axes and visible x window and draws lines, candles and markers simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.renderer.YAxisRenderer;

import java.util.List;

/**
 * This is a plain View without the library's built-in drag, pinch-zoom and tap-highlight handling,
 * legend, description, left axis or x axis drawing.
 */
public class CombinedChart extends View {
    private CombinedData mData;
    private String mNoDataText = "No chart data available.";
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisRight = new YAxis();
    private final YAxisRenderer mAxisRendererRight = new YAxisRenderer(mAxisRight);
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Fewest x units shown at once; 0 = no limit. */
    private float mVisibleXRangeMinimum;
    /** Zoom factor on x: 1 shows the whole data range. */
    protected float mScaleX = 1f;
    /** Left end of the visible x window. */
    protected float mLowestVisibleX;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setData(CombinedData data) {
        mData = data;
        if (data != null) {
            data.notifyDataChanged();
            mLowestVisibleX = Math.max(mLowestVisibleX, data.getXMin());
        }
        invalidate();
    }

    public CombinedData getData() {
        return mData;
    }

    /** Removes the data; the chart shows the no-data text. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxisRenderer getRendererRightYAxis() {
        return mAxisRendererRight;
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        mVisibleXRangeMinimum = minXRange;
    }

    /** Multiplies the zoom by scaleX (kept so that at least the minimum range stays visible); y zoom is not kept. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        // Here scaleY and the pixel centre (x, y) are ignored, and the window keeps its left end;
        // the library zooms both axes about the given point.
        mScaleX = Math.max(1f, mScaleX * scaleX);
        clampViewport();
        invalidate();
    }

    /** Scrolls so that the visible window starts at xValue. */
    public void moveViewToX(float xValue) {
        mLowestVisibleX = xValue;
        clampViewport();
        invalidate();
    }

    public float getVisibleXRange() {
        if (mData == null || mData.getEntryCount() == 0) {
            return 0f;
        }
        float range = Math.max(mData.getXMax() - mData.getXMin(), 1f);
        float visible = range / mScaleX;
        return mVisibleXRangeMinimum > 0f ? Math.max(visible, Math.min(mVisibleXRangeMinimum, range)) : visible;
    }

    public float getLowestVisibleX() {
        return mLowestVisibleX;
    }

    public float getHighestVisibleX() {
        return mLowestVisibleX + getVisibleXRange();
    }

    protected void clampViewport() {
        if (mData == null || mData.getEntryCount() == 0) {
            return;
        }
        float max = mData.getXMax() - getVisibleXRange();
        mLowestVisibleX = Math.max(mData.getXMin(), Math.min(mLowestVisibleX, Math.max(max, mData.getXMin())));
    }

    /** Width kept free at the right for the y axis labels. */
    protected float axisWidth() {
        mPaint.setTextSize(mAxisRight.getTextSize());
        String sample = mData == null ? "" : mAxisRight.getValueFormatter().getFormattedValue(mData.getYMax(), mAxisRight);
        return mAxisRight.getRequiredWidthSpace(mPaint.measureText(sample));
    }

    protected float toPixelX(float x) {
        float range = getVisibleXRange();
        float width = getWidth() - axisWidth();
        return range <= 0f ? 0f : (x - mLowestVisibleX) / range * width;
    }

    protected float toPixelY(float y) {
        // The span comes straight from the data's y minimum and maximum, with no axis range,
        // spacing or y zoom as in the library.
        float min = mData.getYMin();
        float max = mData.getYMax();
        float span = max - min == 0f ? 1f : max - min;
        return getHeight() - (y - min) / span * getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (!mNoDataText.isEmpty()) {
                mPaint.setColor(Color.GRAY);
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
                mPaint.setTextAlign(Paint.Align.LEFT);
            }
            return;
        }
        // Sets are drawn in list order, and bar or bubble sets not at all; the library draws by
        // its draw order, bars first by default.
        for (DataSet<? extends Entry> set : mData.getDataSets()) {
            mPaint.setColor(set.getColor());
            if (set instanceof CandleDataSet) {
                drawCandles(canvas, ((CandleDataSet) set).getEntries());
            } else if (set instanceof LineDataSet) {
                drawLine(canvas, (LineDataSet) set);
            } else if (set instanceof ScatterDataSet) {
                for (Entry e : ((ScatterDataSet) set).getEntries()) {
                    // Every point here is a 4-pixel circle; the library draws the set's shape at
                    // the set's size, a square by default.
                    canvas.drawCircle(toPixelX(e.getX()), toPixelY(e.getY()), 4f, mPaint);
                }
            }
        }
        drawAxisRight(canvas);
    }

    private void drawCandles(Canvas canvas, List<CandleEntry> entries) {
        float half = Math.max(1f, toPixelX(mLowestVisibleX + 0.35f) - toPixelX(mLowestVisibleX));
        for (CandleEntry e : entries) {
            float x = toPixelX(e.getX());
            canvas.drawLine(x, toPixelY(e.getHigh()), x, toPixelY(e.getLow()), mPaint);
            canvas.drawRect(x - half, toPixelY(Math.max(e.getOpen(), e.getClose())), x + half, toPixelY(Math.min(e.getOpen(), e.getClose())), mPaint);
        }
    }

    private void drawLine(Canvas canvas, LineDataSet set) {
        mPaint.setStrokeWidth(set.getLineWidth());
        List<Entry> entries = set.getEntries();
        for (int i = 1; i < entries.size(); i++) {
            Entry a = entries.get(i - 1);
            Entry b = entries.get(i);
            canvas.drawLine(toPixelX(a.getX()), toPixelY(a.getY()), toPixelX(b.getX()), toPixelY(b.getY()), mPaint);
        }
        // Only straight segments are drawn here; the circles, fill and cubic modes the library
        // offers are not drawn.
        mPaint.setStrokeWidth(0f);
    }

    private void drawAxisRight(Canvas canvas) {
        float left = getWidth() - axisWidth();
        for (LimitLine l : mAxisRight.getLimitLines()) {
            mPaint.setColor(l.getLineColor());
            mPaint.setStrokeWidth(l.getLineWidth());
            mPaint.setPathEffect(l.getDashPathEffect());
            float y = toPixelY(l.getLimit());
            canvas.drawLine(0f, y, left, y, mPaint);
            mPaint.setPathEffect(null);
            mPaint.setStrokeWidth(0f);
            if (!l.getLabel().isEmpty()) {
                mPaint.setColor(l.getTextColor());
                mPaint.setTextSize(l.getTextSize());
                canvas.drawText(l.getLabel(), left + l.getLabelPaddingHorizontal(), y, mPaint);
            }
        }
        // Only the highest and lowest y values get a label, and no grid lines are drawn, unlike
        // the library's evenly spaced axis labels and grid.
        Paint labels = mAxisRendererRight.getPaintAxisLabels();
        float min = mData.getYMin();
        float max = mData.getYMax();
        canvas.drawText(mAxisRight.getValueFormatter().getFormattedValue(max, mAxisRight), left + mAxisRight.getXOffset(), labels.getTextSize(), labels);
        canvas.drawText(mAxisRight.getValueFormatter().getFormattedValue(min, mAxisRight), left + mAxisRight.getXOffset(), getHeight(), labels);
    }
}
