/*
 * Draws a rate line chart with time labels along the bottom and one indicator icon, on a view
 * whose width grows with the number of entries. setChartData stores the entries, rate bounds and
 * the time of the last entry, rebuilds line points, icon and path, then requests a new measure
 * because onMeasure sizes the width from the entry count; onSizeChanged rebuilds everything with
 * the new height. buildLinePoints must run before buildLinePath, which turns the stored segments
 * into a Path, and onDraw paints path, labels and icon in that order, so the icon lands on top.
 */
package jp.co.belvarix.fxdemo.view.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import app.profile2.ChartData;
import app.util.DateHelper;

import util.ChartLabel;
import util.DpConverter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.view.superchart.ChartType;

import kotlin.collections.CollectionsKt;

public final class ChartModalView extends View
{
    public static final Companion Companion = new Companion();

    private final float marginTop;
    private final float marginBottom;
    /**
     * Height of the time-label band at the bottom; the icon is placed above it.
     */
    private final float labelBgHeight;
    private final float paddingLeft;
    private final float paddingRight;
    private final float labelTextSize;
    private final float labelOffsetY;
    /**
     * Fixed horizontal step between neighbouring entries; the chart is not squeezed to fit, the
     * measured width follows from this step instead.
     */
    private final float gapBetweenEachEntry;
    private final float strokeWidth;
    private final float iconSize;
    private final float iconMarginBottom;
    /**
     * Segments from the last build; the first carries -1 as its previous point to mark where the
     * path starts.
     */
    private final List<LinePathSegment> linePoints;
    private final List<ChartLabel> labels;
    private final Bitmap iconBitmap;
    private final Path linePath;
    private final Rect textBounds;

    /**
     * Expected to hold LineChartEntry items, since buildLinePoints casts each one.
     */
    private List              entries;
    private Paint             linePaint;
    private Paint             labelPaint;
    private Paint             iconPaint;
    private List<IconPosition> icons;

    /**
     * Minutes between neighbouring entries; zero or less turns off the time labels.
     */
    private int        intervalMinutes;
    /**
     * Clock time of the last entry, together with minute; earlier labels count back from it.
     */
    private int        hour;
    private int        minute;
    private float        width;
    private float        height;
    /**
     * Rate bounds of the plot; toYPosition widens them by the absolute spread on both sides.
     */
    private BigDecimal maxRate;
    private BigDecimal minRate;
    /**
     * Only LINE builds line points; any other type leaves the path empty but still gets labels and
     * the icon.
     */
    private ChartType  chartType;

    public ChartModalView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        BigDecimal ZERO = BigDecimal.ZERO;
        this.maxRate = ZERO;
        BigDecimal ZERO2 = BigDecimal.ZERO;
        this.minRate = ZERO2;
        this.entries = new ArrayList();
        this.marginTop = context.getResources().getDimension(R.dimen.chart_margin_top);
        this.marginBottom = context.getResources().getDimension(R.dimen.chart_margin_bottom);
        this.labelBgHeight = context.getResources().getDimension(R.dimen.chart_label_bg_height);
        this.paddingLeft = DpConverter.dpToPx(0, context);
        this.paddingRight = DpConverter.dpToPx(11, context);
        this.labelTextSize = DpConverter.dpToPx(8, context);
        this.labelOffsetY = DpConverter.dpToPx(3, context);
        this.gapBetweenEachEntry = DpConverter.floatDpToPx(9.5F, context);
        this.strokeWidth = DpConverter.dpToPx(1, context);
        this.iconSize = DpConverter.dpToPx(13, context);
        this.iconMarginBottom = DpConverter.dpToPx(17, context);
        this.linePaint = new Paint(1);
        this.labelPaint = new Paint(1);
        this.iconPaint = new Paint(1);
        this.linePoints = new ArrayList();
        this.labels = new ArrayList();
        this.icons = new ArrayList();
        this.iconBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_indicators_blue);
        this.linePath = new Path();
        this.textBounds = new Rect();
        this.chartType = ChartType.LINE;
        initPaints();
    }

    public ChartModalView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * Derives the clock time of the entry at index by counting back from the last entry: with 12
     * entries, interval 5 and last time 10:30, index 6 is 5 entries back, so 25 minutes earlier,
     * 10:05.
     */
    private final String buildTimeLabel(int index)
    {
        int offsetFromRight = CollectionsKt.getLastIndex(entries) - index;
        int timeOffset = offsetFromRight * intervalMinutes;

        Calendar calendar = Calendar.getInstance();
        // The date stays today, so a negative offset can move back into the previous day.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.add(Calendar.MINUTE, -timeOffset);

        String pattern = DateHelper.getInstance().getHourMinutePattern();
        // Uses the pattern from DateHelper with a fixed locale, so the device locale does not
        // change the output.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.JAPAN);

        Date time = calendar.getTime();
        String format = simpleDateFormat.format(time);

        return format;
    }

    private final float toYPosition(BigDecimal rate, boolean isAddCurrentValue)
    {

        // The spread is read from ChartData.getInstance() on every call, so the scale follows that
        // value at the moment the layout is built.
        BigDecimal spread = new BigDecimal(String.valueOf(ChartData.getInstance().getLastValue()));
        BigDecimal bigDecimal = maxRate.add(spread.abs());
        BigDecimal bigDecimal2 = minRate.subtract(spread.abs());
        // range = (max + |s|) - (min - |s|) = max - min + 2|s|, leaving room for rates shifted by
        // the spread in either direction.
        BigDecimal range = bigDecimal.subtract(bigDecimal2);


        if (isAddCurrentValue) {
            rate = rate.add(spread);
        }
        // Example: min 100, max 110, spread 1, rate 104 shifted to 105: (105 - 99) / 12 = 0.5, so
        // ratio 0.5 places it halfway down; max plus spread maps to ratio 0, the top margin.
        BigDecimal subtract = rate.subtract(minRate.subtract(spread.abs()));
        // Rounded down to four decimals before converting; a range of zero places the rate in the
        // vertical middle.
        float ratio = range.signum() == 0 ? 0.5F : 1 - subtract.divide(range, 4, RoundingMode.DOWN).floatValue();

        return this.marginTop + ratio * getChartHeightExcludedMargin();
    }

    private final void initPaints()
    {
        linePaint.setARGB(255, 3, 105, 208);
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setStyle(Paint.Style.STROKE);
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * Walks the entries once, adding a segment per entry for line charts and a time label on every
     * fifth entry, with x advancing by one gap per entry whatever the chart type.
     */
    private final void buildLinePoints()
    {
        linePoints.clear();
        labels.clear();
        float x = paddingLeft;
        // Sets the label phase so the last entry is always labelled: with 12 entries the remainder
        // is 2, so indices 1, 6 and 11 get labels.
        int labelRemainder = entries.size() % 5;
        float gapBetweenEachEntry = getGapBetweenEachEntry();
        // -1 marks that no point exists yet, so the first segment starts the path.
        float previousX = -1.0F;
        float previousY = -1.0F;
        int index = 0;

        for (Object entryObj : entries)
        {
            int nextIndex = index + 1;

            LineChartEntry entry = (LineChartEntry) entryObj;
            if (chartType == ChartType.LINE)
            {
                // true adds the spread to the rate before it is mapped to a height.
                float y = toYPosition(entry.getRate(), true); // スプレッドを加算
                linePoints.add(new LinePathSegment(previousX, previousY, x, y));
                previousX = x;
                previousY = y;
            }
            x += gapBetweenEachEntry;

            if (intervalMinutes > 0 && nextIndex % 5 == labelRemainder)
            {
                String timeLabel = buildTimeLabel(index);
                labelPaint.getTextBounds(timeLabel, 0, timeLabel.length(), textBounds);

                float textHalfWidth = textBounds.width() / 2.0F;
                // Centers the text under the entry's x, which is paddingLeft + index * gap,
                // correcting for the left offset of the text bounds.
                float labelX = paddingLeft + index * gapBetweenEachEntry - (textHalfWidth - textBounds.left);
                // The baseline sits labelOffsetY above the bottom edge.
                float labelY = height - labelOffsetY;
                labels.add(new ChartLabel(timeLabel, labelX, labelY));
            }

            index = nextIndex;
        }
    }

    /**
     * Places a single icon centred on the x of the entry at index 12, whatever the entry count,
     * and raised above the label band; the stored point is its top-left corner, as drawBitmap
     * expects.
     */
    private final void buildIcons()
    {
        icons.clear();

        float halfIconSize = iconSize / 2;
        float x = paddingLeft + 12 * gapBetweenEachEntry - halfIconSize;
        float y = height - labelBgHeight - iconMarginBottom;

        icons.add(new IconPosition(x, y));
    }

    private final float getChartHeightExcludedMargin()
    {
        return height - marginBottom - marginTop;
    }

    private final float getChartWidth()
    {
        return width - paddingLeft - paddingRight;
    }

    private final float getGapBetweenEachEntry()
    {
        return gapBetweenEachEntry;
    }

    /**
     * Order matters: buildLinePath reads the segments buildLinePoints has just made, while the
     * icon depends on neither.
     */
    private final void refreshLayout()
    {
        buildLinePoints();
        buildIcons();
        buildLinePath();
    }

    /**
     * Starts the path at the segment marked with a negative previous coordinate, moved to
     * paddingLeft at its own height, and joins each later segment's current point with a straight
     * line; only current points are used.
     */
    private final void buildLinePath()
    {
        linePath.reset();

        if (!linePoints.isEmpty())
        {
            for (LinePathSegment point : linePoints)
            {
                if (point.getPreviousX() < 0.0F || point.getPreviousY() < 0.0F)
                {
                    linePath.moveTo(paddingLeft, point.getCurrentY());
                }
                else
                {
                    linePath.lineTo(point.getCurrentX(), point.getCurrentY());
                }
            }
        }
    }

    public final void setChartData(
            List chartEntryList,
            int intervalMinutes,
            BigDecimal minRate,
            BigDecimal maxRate,
            int hour,
            int minute
                                  )
    {
        this.entries = chartEntryList;
        this.intervalMinutes = intervalMinutes;
        this.minRate = minRate;
        this.maxRate = maxRate;
        this.hour = hour;
        this.minute = minute;

        refreshLayout();
        // The measured width depends on the entry count, so a new entry list needs a fresh
        // measure, not just a redraw.
        requestLayout();
        invalidate();
    }

    @Override protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        if (canvas != null)
        {
            canvas.drawPath(linePath, linePaint);
        }
        for (ChartLabel label : labels)
        {
            if (canvas != null)
            {
                canvas.drawText(label.getText(), label.getX(), label.getY(), labelPaint);
            }
        }
        for (IconPosition icon : icons)
        {
            if (canvas != null)
            {
                canvas.drawBitmap(iconBitmap, icon.getX(), icon.getY(), iconPaint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        float gap = getGapBetweenEachEntry();
        // Width is forced to fit all entries exactly: 61 entries with a 9.5 dp gap give 0 + 60 ×
        // 9.5 + 11 = 581 dp in pixels; the height spec passes through unchanged.
        int totalWidth = (int) (paddingLeft + (entries.size() - 1) * gap + paddingRight);

        int adjustedWidthSpec = View.MeasureSpec.makeMeasureSpec(totalWidth, View.MeasureSpec.EXACTLY);

        super.onMeasure(adjustedWidthSpec, heightMeasureSpec);
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        width = (float)w;
        height = (float)h;
        // Rebuilds with the new height, since the y positions, label baselines and icon all depend
        // on it.
        refreshLayout();
    }

    public static final class Companion
    {
        private Companion()
        {
        }
    }

    /**
     * Top-left corner of an icon bitmap, compared by value.
     */
    public static final class IconPosition
    {
        private final float x;
        private final float y;

        public IconPosition(float x, float y)
        {
            this.x = x;
            this.y = y;
        }

        public final float getX()
        {
            return x;
        }

        public final float getY()
        {
            return y;
        }

        /**
         * Float.compare treats NaN as equal to itself and 0.0 and -0.0 as different, in line with
         * floatToIntBits in hashCode.
         */
        public boolean equals(Object obj)
        {
            if(this == obj)
            {
                return true;
            }
            if(!(obj instanceof IconPosition))
            {
                return false;
            }

            IconPosition other = (IconPosition)obj;
            if(Float.compare(x, other.x) != 0)
            {
                return false;
            }
            if(Float.compare(y, other.y) != 0)
            {
                return false;
            }

            return true;
        }

        public int hashCode()
        {
            return (Float.floatToIntBits(this.x) * 31) + Float.floatToIntBits(this.y);
        }

        public String toString()
        {
            return "EconEventPoint(x=" + this.x + ", y=" + this.y + ")";
        }
    }

    /**
     * A single rate point; equality uses BigDecimal.equals, so 1.0 and 1.00 count as different
     * entries.
     */
    public static final class LineChartEntry
    {
        private BigDecimal rate;

        public LineChartEntry(BigDecimal rate)
        {
            this.rate = rate;
        }

        public final BigDecimal getRate()
        {
            return rate;
        }

        @Override public boolean equals(Object obj)
        {
            if(this == obj)
            {
                return true;
            }
            if(!(obj instanceof LineChartEntry))
            {
                return false;
            }

            LineChartEntry other = (LineChartEntry)obj;
            if(!Objects.equals(rate, other.rate))
            {
                return false;
            }

            return true;
        }

        @Override public int hashCode()
        {
            return rate.hashCode();
        }

        @Override public String toString()
        {
            return "EconLineChartEntry(rate=" + rate + ")";
        }
    }

    /**
     * One step of the line, holding the point before it and this point; -1 previous coordinates
     * mark the first step.
     */
    public static final class LinePathSegment
    {
        private final float previousX;
        private final float previousY;
        private final float currentX;
        private final float currentY;

        public LinePathSegment(float previousX, float previousY, float currentX, float currentY)
        {
            this.previousX = previousX;
            this.previousY = previousY;
            this.currentX = currentX;
            this.currentY = currentY;
        }

        public final float getCurrentX()
        {
            return currentX;
        }

        public final float getCurrentY()
        {
            return currentY;
        }

        public final float getPreviousX()
        {
            return previousX;
        }

        public final float getPreviousY()
        {
            return previousY;
        }

        public boolean equals(Object obj)
        {
            if(this == obj)
            {
                return true;
            }

            if(!(obj instanceof LinePathSegment))
            {
                return false;
            }

            LinePathSegment other = (LinePathSegment)obj;
            if(Float.compare(previousX, other.previousX) != 0)
            {
                return false;
            }
            if(Float.compare(previousY, other.previousY) != 0)
            {
                return false;
            }
            if(Float.compare(currentX, other.currentX) != 0)
            {
                return false;
            }
            if(Float.compare(currentY, other.currentY) != 0)
            {
                return false;
            }

            return true;
        }

        public int hashCode()
        {
            return ((((Float.floatToIntBits(this.previousX) * 31) + Float.floatToIntBits(
                    this.previousY
            )) * 31) + Float.floatToIntBits(this.currentX)) * 31 + Float.floatToIntBits(
                    this.currentY
            );
        }

        public String toString()
        {
            return "PointPath(previousX=" + this.previousX + ", previousY=" + this.previousY + ", currentX=" + this.currentX + ", currentY=" + this.currentY + ")";
        }
    }
}
