/*
 * Custom view that draws a rate series as a smoothed line over a vertical gradient fill, plus an
 * optional dashed horizontal line at a start rate. setChartData and onSizeChanged both call
 * refresh, which first maps each entry to an (x, y) segment and sets the paint colours and
 * gradient, then turns the segments into paths. onDraw only draws the three prebuilt paths: fill,
 * then line, then dashed. All geometry depends on the last size seen, so the paths are rebuilt on
 * every size change.
 */
package app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import util.DpConverter;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.database.WidgetRateChart;
import kotlin.collections.CollectionsKt;

public final class RateChartView extends View {

    /**
     * One curve segment from the previous point to the current one; the first segment has previous
     * coordinates of -1, which buildPaths treats as the start marker.
     */
    public static final class PointPath {
        private final float previousX;
        private final float previousY;
        private final float currentX;
        private final float currentY;

        public PointPath(float previousX, float previousY, float currentX, float currentY) {
            this.previousX = previousX;
            this.previousY = previousY;
            this.currentX = currentX;
            this.currentY = currentY;
        }

        public final float getCurrentX() {
            return this.currentX;
        }

        public final float getCurrentY() {
            return this.currentY;
        }

        public final float getPreviousX() {
            return this.previousX;
        }

        public final float getPreviousY() {
            return this.previousY;
        }

        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof PointPath)) return false;
            PointPath pointPath = (PointPath) obj;
            if (Float.compare(this.previousX, pointPath.previousX) != 0) return false;
            if (Float.compare(this.previousY, pointPath.previousY) != 0) return false;
            if (Float.compare(this.currentX, pointPath.currentX) != 0) return false;
            if (Float.compare(this.currentY, pointPath.currentY) != 0) return false;
            return true;
        }

        public int hashCode() {
            // A 31-based combination of the bit patterns of the four floats, matching the
            // Float.compare equality above.
            return ((Float.floatToIntBits(this.previousX) * 31 + Float.floatToIntBits(this.previousY)) * 31 + Float.floatToIntBits(this.currentX)) * 31 + Float.floatToIntBits(this.currentY);
        }

        public String toString() {
            return "PointPath(previousX=" + this.previousX + ", previousY=" + this.previousY + ", currentX=" + this.currentX + ", currentY=" + this.currentY + ")";
        }
    }
    /**
     * Each element is cast to WidgetRateChart when points are built; the default empty list
     * produces no paths.
     */
    private List chartEntryList;

    private BigDecimal maxRate;

    private BigDecimal minRate;

    /**
     * A value equal to BigDecimal.ZERO means no dashed start line is drawn.
     */
    private BigDecimal startRate;

    public static final Companion Companion = new Companion(null);
    private final float topMargin;
    private final float bottomMargin;
    private final float leftMargin;
    private final float rightMargin;
    private final float lineStrokeWidth;
    private final float dashedStrokeWidth;
    /**
     * Cleared and refilled with one PointPath per entry on every refresh.
     */
    private final List points;
    private final Path linePath;
    private final int upLineColor;
    private final int downLineColor;
    private final int upGradientTopColor;
    private final int downGradientTopColor;
    private final int gradientBottomColor;
    private final Path fillPath;
    private final Path startPath;
    /**
     * Width and height stay 0 until the first onSizeChanged, so paths built earlier are degenerate
     * and get rebuilt once the size is known.
     */
    private float width;
    private float height;
    private boolean isUp;
    private float topOffset;
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint dashedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RateChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.chartEntryList = CollectionsKt.emptyList();
        BigDecimal bigDecimal = BigDecimal.ZERO;
        Intrinsics.checkNotNullExpressionValue(bigDecimal, "ZERO");
        this.maxRate = bigDecimal;
        BigDecimal bigDecimal2 = BigDecimal.ZERO;
        Intrinsics.checkNotNullExpressionValue(bigDecimal2, "ZERO");
        this.minRate = bigDecimal2;
        BigDecimal bigDecimal3 = BigDecimal.ZERO;
        Intrinsics.checkNotNullExpressionValue(bigDecimal3, "ZERO");
        this.startRate = bigDecimal3;
        // Margins are 1dp at the top and bottom and 0 at the sides; the line stroke is 2dp and the
        // dashed stroke 1.5dp.
        this.topMargin = DpConverter.dpToPx(1, context);
        this.bottomMargin = DpConverter.dpToPx(1, context);
        this.leftMargin = DpConverter.dpToPx(0, context);
        this.rightMargin = DpConverter.dpToPx(0, context);
        this.lineStrokeWidth = DpConverter.dpToPx(2, context);
        this.dashedStrokeWidth = DpConverter.dpToPx(1.5f, context);
        this.points = new ArrayList();
        this.linePath = new Path();
        this.upLineColor = ContextCompat.getColor(context, R.color.widgetChartUpLine);
        this.downLineColor = ContextCompat.getColor(context, R.color.widgetChartDownLine);
        this.upGradientTopColor = ContextCompat.getColor(context, R.color.widgetChartUpGradientTop);
        this.downGradientTopColor = ContextCompat.getColor(context, R.color.widgetChartDownGradientTop);
        this.gradientBottomColor = ContextCompat.getColor(context, R.color.widgetChartGradientBottom);
        this.fillPath = new Path();
        this.startPath = new Path();
        this.isUp = true;
        initPaints();
    }

    public RateChartView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of the mask replaces attrs with null and bit 4 replaces defStyleAttr with 0; for
        // example, mask 6 calls (context, null, 0).
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * The spread terms are all zero, so this reduces to y = topMargin + innerHeight * (1 - (rate -
     * min) / (max - min)). For example, with min 100, max 110, rate 105 and height 102, y = 1 +
     * 100 * 0.5 = 51. When maxRate equals minRate the rate sits at mid-height.
     */
    private final float convertRateToY(BigDecimal rate, boolean includeStartRate) {
        BigDecimal spread = BigDecimal.ZERO;
        BigDecimal rangeTop = this.maxRate;
        BigDecimal abs = spread.abs();
        Intrinsics.checkNotNullExpressionValue(abs, "spread.abs()");
        BigDecimal upperBound = rangeTop.add(abs);
        Intrinsics.checkNotNullExpressionValue(upperBound, "this.add(other)");
        BigDecimal rangeBottom = this.minRate;
        BigDecimal abs2 = spread.abs();
        Intrinsics.checkNotNullExpressionValue(abs2, "spread.abs()");
        BigDecimal lowerBound = rangeBottom.subtract(abs2);
        Intrinsics.checkNotNullExpressionValue(lowerBound, "this.subtract(other)");
        BigDecimal range = upperBound.subtract(lowerBound);
        Intrinsics.checkNotNullExpressionValue(range, "this.subtract(other)");
        BigDecimal adjustedRate = rate;
        if (includeStartRate) {
            Intrinsics.checkNotNullExpressionValue(spread, "spread");
            BigDecimal shiftedRate = rate.add(spread);
            Intrinsics.checkNotNullExpressionValue(shiftedRate, "this.add(other)");
            adjustedRate = shiftedRate;
        }
        BigDecimal rangeMin = this.minRate;
        BigDecimal abs3 = spread.abs();
        Intrinsics.checkNotNullExpressionValue(abs3, "spread.abs()");
        BigDecimal offsetBase = rangeMin.subtract(abs3);
        Intrinsics.checkNotNullExpressionValue(offsetBase, "this.subtract(other)");
        BigDecimal offset = adjustedRate.subtract(offsetBase);
        Intrinsics.checkNotNullExpressionValue(offset, "this.subtract(other)");
        // The quotient is cut to 4 decimals, rounding down. A rate outside min to max gives a
        // proportion outside 0 to 1: with min 100, max 110, rate 112 and height 102, proportion =
        // 1 - 1.2 = -0.2 and y = 1 - 20 = -19, above the view.
        float proportion = range.signum() == 0 ? 0.5F : 1 - offset.divide(range, 4, RoundingMode.DOWN).floatValue();
        return this.topMargin + (getChartHeightExcludedMargin() * proportion);
    }

    private final void initPaints() {
        this.linePaint.setStrokeWidth(this.lineStrokeWidth);
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.dashedPaint.setStyle(Paint.Style.STROKE);
        this.dashedPaint.setStrokeWidth(this.dashedStrokeWidth);
        // Dashes are 3dp on and 3dp off, starting with no phase offset.
        this.dashedPaint.setPathEffect(new DashPathEffect(new float[]{DpConverter.dpToPx(3, getContext()), DpConverter.dpToPx(3, getContext())}, 0.0f));
    }

    private final void updatePoints() {
        this.points.clear();
        this.startPath.reset();
        // -1 marks the first entry as having no predecessor; buildPaths checks for values below 0.
        float previousXPos = -1.0f;
        float previousYPos = -1.0f;
        // x starts at leftMargin and advances by the entry gap after each entry.
        float nextXPos = this.leftMargin;
        float entryInterval = getGapBetweenEachEntry();
        int index = 0;
        for (Object entry : this.chartEntryList) {
            int currentIndex = index;
            int index2 = index + 1;
            // The index is counted as an int, and a wrap to a negative value throws instead of
            // going on silently.
            if (currentIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            float nextYPos = convertRateToY(((WidgetRateChart) entry).getRate(), true);
            this.points.add(new PointPath(previousXPos, previousYPos, nextXPos, nextYPos));
            // Each entry's point becomes the previous point of the next entry's segment.
            previousYPos = nextYPos;
            index = index2;
            previousXPos = nextXPos;
            nextXPos += entryInterval;
        }
        // areEqual uses BigDecimal.equals, which also compares scale, so only a zero of scale 0
        // skips the line; 0.00 draws one at the bottom.
        if (!Intrinsics.areEqual(this.startRate, BigDecimal.ZERO)) {
            float startYPos = convertRateToY(this.startRate, true);
            // The dashed line starts at x = 0 and spans the chart width.
            this.startPath.moveTo(0.0f, startYPos);
            this.startPath.lineTo(getChartWidth(), startYPos);
        }
        // A new gradient is needed on each refresh because it runs from y = 0 down to the current
        // height and its top colour depends on isUp.
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 0.0f, this.height, getGradientTopColor(), this.gradientBottomColor, Shader.TileMode.CLAMP);
        this.fillPaint.setShader(linearGradient);
        // The line and the dashed line share one colour, chosen by isUp.
        this.linePaint.setColor(getLineChartColor());
        this.dashedPaint.setColor(getLineChartColor());
    }

    private final void refresh() {
        // updatePoints must run first, because buildPaths reads only the points list it fills.
        updatePoints();
        buildPaths();
    }

    private final void buildPaths() {
        this.fillPath.reset();
        this.linePath.reset();
        // With no points, both paths stay reset and nothing is drawn.
        if (!this.points.isEmpty()) {
            // The fill starts at the bottom-left corner so that it can later close along the
            // bottom edge.
            this.fillPath.moveTo(this.leftMargin, this.topOffset + getChartHeight());
            Iterator it = this.points.iterator();
            while (it.hasNext()) {
                PointPath p = (PointPath) it.next();
                // First point: the fill rises straight up to it, and the line only moves there
                // without drawing.
                if (p.getPreviousX() < 0.0f || p.getPreviousY() < 0.0f) {
                    this.fillPath.lineTo(this.leftMargin, p.getCurrentY());
                    this.linePath.moveTo(this.leftMargin, p.getCurrentY());
                } else {
                    // Both control points sit at the horizontal midpoint, at 1/8 and 7/8 of the
                    // vertical change. For example, from (0,10) to (40,50) the controls are
                    // (20,15) and (20,45).
                    this.fillPath.cubicTo(p.getPreviousX() + ((p.getCurrentX() - p.getPreviousX()) / 2.0f), p.getPreviousY() + (((p.getCurrentY() - p.getPreviousY()) * 1) / 8.0f), p.getPreviousX() + ((p.getCurrentX() - p.getPreviousX()) / 2.0f), p.getPreviousY() + (((p.getCurrentY() - p.getPreviousY()) * 7) / 8.0f), p.getCurrentX(), p.getCurrentY());
                    this.linePath.cubicTo(p.getPreviousX() + ((p.getCurrentX() - p.getPreviousX()) / 2.0f), p.getPreviousY() + (((p.getCurrentY() - p.getPreviousY()) * 1) / 8.0f), p.getPreviousX() + ((p.getCurrentX() - p.getPreviousX()) / 2.0f), p.getPreviousY() + (((p.getCurrentY() - p.getPreviousY()) * 7) / 8.0f), p.getCurrentX(), p.getCurrentY());
                }
            }
            // The fill drops to the bottom under the last point, and close() joins back to the
            // starting corner.
            this.fillPath.lineTo(((PointPath) CollectionsKt.last(this.points)).getCurrentX(), this.topOffset + getChartHeight());
            this.fillPath.close();
        }
    }

    private final float getChartHeight() {
        return this.height;
    }

    private final float getChartHeightExcludedMargin() {
        // Plot height inside the margins; for example, a height of 102 with 1dp margins at 1px per
        // dp gives 100.
        return (this.height - this.bottomMargin) - this.topMargin;
    }

    private final float getChartWidth() {
        return (this.width - this.leftMargin) - this.rightMargin;
    }

    private final float getGapBetweenEachEntry() {
        // The gap divides the full width, not getChartWidth, by intervals; 5 entries across 400px
        // are 100px apart. One or zero entries give 0.
        return this.chartEntryList.size() > 1 ? this.width / (this.chartEntryList.size() - 1) : 0.0f;
    }

    private final int getGradientTopColor() {
        return this.isUp ? this.upGradientTopColor : this.downGradientTopColor;
    }

    private final int getLineChartColor() {
        return this.isUp ? this.upLineColor : this.downLineColor;
    }

    /**
     * Stores the data, rebuilds the paths against the current size, then asks for layout and a
     * redraw.
     */
    public final void setChartData(List chartEntryList, BigDecimal chartMinRate, BigDecimal chartMaxRate, BigDecimal startRate, boolean isUp) {
        Intrinsics.checkNotNullParameter(chartEntryList, "chartEntryList");
        Intrinsics.checkNotNullParameter(chartMinRate, "chartMinRate");
        Intrinsics.checkNotNullParameter(chartMaxRate, "chartMaxRate");
        Intrinsics.checkNotNullParameter(startRate, "startRate");
        this.chartEntryList = chartEntryList;
        this.minRate = chartMinRate;
        this.maxRate = chartMaxRate;
        this.startRate = startRate;
        this.isUp = isUp;
        refresh();
        requestLayout();
        invalidate();
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each draw is guarded against a null canvas.
        if (canvas != null) {
            canvas.drawPath(this.fillPath, this.fillPaint);
        }
        if (canvas != null) {
            canvas.drawPath(this.linePath, this.linePaint);
        }
        if (canvas != null) {
            canvas.drawPath(this.startPath, this.dashedPaint);
        }
    }

    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        // The new size is stored before refresh so that every coordinate uses it.
        this.width = width;
        this.height = height;
        refresh();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
