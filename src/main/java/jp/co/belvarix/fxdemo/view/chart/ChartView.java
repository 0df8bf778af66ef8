/*
 * Draws a price chart on an Android View, either as a line or as candlesticks, choosing the mode
 * from a stored preference when the view is built. When the view size changes, refreshChart turns
 * the price bars, the moving-average series, the order and limit prices and the economic events
 * into cached screen geometry: points, rectangles, labels, markers and Paths. onDraw only paints
 * that cached geometry. Every vertical position goes through priceToY, so all of it depends on
 * minValue/maxValue, the spread read from ChartData and viewHeight, and it has to be rebuilt
 * whenever any of those change. The nested value classes carry the precomputed coordinates between
 * the build step and the draw step.
 */
package jp.co.belvarix.fxdemo.view.chart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.profile2.ChartData;
import app.profile2.MemberStore;
import util.ChartLabel;
import util.DpConverter;
import chartutil.PriceBar;
import app.stepup.prefs.AppSharedPreferences;
import app.trade.Side;
import app.util.DateHelper;
import app.util.PreferenceStore;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.FinanceRateEconEvtDao;
import jp.co.belvarix.fxdemo.view.superchart.ChartType;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChartView extends View {

    /**
     * Screen position where two average segments intersect. isGoldenCross chooses which of two
     * fill colors onDraw uses for the circle.
     */
    public static final class CrossHighlight {
        private final float x;
        private final float y;
        private final boolean isGoldenCross;

        public CrossHighlight(float x, float y, boolean isGoldenCross) {
            this.x = x;
            this.y = y;
            this.isGoldenCross = isGoldenCross;
        }

        public final float getX() {
            return this.x;
        }

        public final float getY() {
            return this.y;
        }

        public final boolean isGoldenCross() {
            return this.isGoldenCross;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CrossHighlight)) {
                return false;
            }
            CrossHighlight crossHighlight = (CrossHighlight) obj;
            // Float.compare is used instead of == so that NaN equals NaN and 0.0f differs from
            // -0.0f, which keeps equals consistent with the floatToIntBits hash below.
            if (Float.compare(this.x, crossHighlight.x) != 0) {
                return false;
            }
            return Float.compare(this.y, crossHighlight.y) == 0 && this.isGoldenCross == crossHighlight.isGoldenCross;
        }

        @Override
        public int hashCode() {
            // The hash is built from floatToIntBits, which agrees with Float.compare equality. The
            // int arithmetic may overflow and wrap, which is harmless for a hash.
            int iFloatToIntBits = ((Float.floatToIntBits(this.x) * 31) + Float.floatToIntBits(this.y)) * 31;
            int goldenCrossHash = this.isGoldenCross ? 1 : 0;
            return iFloatToIntBits + goldenCrossHash;
        }

        @Override
        public String toString() {
            return "CrossHighlight(x=" + this.x + ", y=" + this.y + ", isGoldenCross=" + this.isGoldenCross + ")";
        }
    }

    public interface Listener {
    }

    /**
     * One vertex of an average line, together with the vertex before it. previousX/previousY are
     * -1 for the first plotted value. isDiscontinuePath tells buildPaths to start a new subpath
     * here instead of joining to the previous vertex.
     */
    public static final class PointDiscretePath {
        private final float currentX;
        private final float currentY;
        private final boolean isDiscontinuePath;
        private final float previousX;
        private final float previousY;

        public PointDiscretePath(float previousX, float previousY, float currentX, float currentY, boolean isDiscontinuePath) {
            this.previousX = previousX;
            this.previousY = previousY;
            this.currentX = currentX;
            this.currentY = currentY;
            this.isDiscontinuePath = isDiscontinuePath;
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

        public final boolean isDiscontinuePath() {
            return this.isDiscontinuePath;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PointDiscretePath)) {
                return false;
            }
            PointDiscretePath pointDiscretePath = (PointDiscretePath) obj;
            if (Float.compare(this.previousX, pointDiscretePath.previousX) != 0) {
                return false;
            }
            if (Float.compare(this.previousY, pointDiscretePath.previousY) != 0) {
                return false;
            }
            if (Float.compare(this.currentX, pointDiscretePath.currentX) != 0) {
                return false;
            }
            return Float.compare(this.currentY, pointDiscretePath.currentY) == 0 && this.isDiscontinuePath == pointDiscretePath.isDiscontinuePath;
        }

        @Override
        public int hashCode() {
            int iFloatToIntBits = ((((((Float.floatToIntBits(this.previousX) * 31) + Float.floatToIntBits(this.previousY)) * 31) + Float.floatToIntBits(this.currentX)) * 31) + Float.floatToIntBits(this.currentY)) * 31;
            int discontinueHash = this.isDiscontinuePath ? 1 : 0;
            return iFloatToIntBits + discontinueHash;
        }

        @Override
        public String toString() {
            return "PointDiscretePath(previousX=" + this.previousX + ", previousY=" + this.previousY + ", currentX=" + this.currentX + ", currentY=" + this.currentY + ", isDiscontinuePath=" + this.isDiscontinuePath + ")";
        }
    }

    /**
     * Straight segment used for candle wicks and for the horizontal order and limit lines.
     * isProfit is null for the order and limit lines, and the wick loop in onDraw skips entries
     * whose flag is null.
     */
    public static final class PointLine {
        private final float endX;
        private final float endY;
        private final Boolean isProfit;
        private final float startX;
        private final float startY;

        public PointLine(float startX, float startY, float endX, float endY, Boolean isProfit) {
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;
            this.isProfit = isProfit;
        }

        public final float getEndX() {
            return this.endX;
        }

        public final float getEndY() {
            return this.endY;
        }

        public final float getStartX() {
            return this.startX;
        }

        public final float getStartY() {
            return this.startY;
        }

        public final Boolean isProfit() {
            return this.isProfit;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PointLine)) {
                return false;
            }
            PointLine pointLine = (PointLine) obj;
            if (Float.compare(this.startX, pointLine.startX) != 0) {
                return false;
            }
            if (Float.compare(this.startY, pointLine.startY) != 0) {
                return false;
            }
            if (Float.compare(this.endX, pointLine.endX) != 0) {
                return false;
            }
            // Intrinsics.areEqual compares the nullable Boolean flags without throwing when either
            // one is null.
            return Float.compare(this.endY, pointLine.endY) == 0 && Intrinsics.areEqual(this.isProfit, pointLine.isProfit);
        }

        @Override
        public int hashCode() {
            int iFloatToIntBits = ((((((Float.floatToIntBits(this.startX) * 31) + Float.floatToIntBits(this.startY)) * 31) + Float.floatToIntBits(this.endX)) * 31) + Float.floatToIntBits(this.endY)) * 31;
            Boolean bool = this.isProfit;
            return iFloatToIntBits + (bool == null ? 0 : bool.hashCode());
        }

        @Override
        public String toString() {
            return "PointLine(startX=" + this.startX + ", startY=" + this.startY + ", endX=" + this.endX + ", endY=" + this.endY + ", isProfit=" + this.isProfit + ")";
        }
    }

    /**
     * One vertex of the price line with its predecessor. Only the current coordinates are read
     * when the path is built, but all four take part in equality.
     */
    public static final class PointPath {
        private final float currentX;
        private final float currentY;
        private final float previousX;
        private final float previousY;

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

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PointPath)) {
                return false;
            }
            PointPath pointPath = (PointPath) obj;
            if (Float.compare(this.previousX, pointPath.previousX) != 0) {
                return false;
            }
            if (Float.compare(this.previousY, pointPath.previousY) != 0) {
                return false;
            }
            if (Float.compare(this.currentX, pointPath.currentX) != 0) {
                return false;
            }
            return Float.compare(this.currentY, pointPath.currentY) == 0;
        }

        @Override
        public int hashCode() {
            return (((((Float.floatToIntBits(this.previousX) * 31) + Float.floatToIntBits(this.previousY)) * 31) + Float.floatToIntBits(this.currentX)) * 31) + Float.floatToIntBits(this.currentY);
        }

        @Override
        public String toString() {
            return "PointPath(previousX=" + this.previousX + ", previousY=" + this.previousY + ", currentX=" + this.currentX + ", currentY=" + this.currentY + ")";
        }
    }

    /**
     * Candle body. buildChartData stores the open price's Y as top and the close price's Y as
     * bottom, so top can be greater than bottom for a rising candle.
     */
    public static final class PointRectPosition {
        private final float bottom;
        private final float left;
        private final float right;
        private final float top;
        private final Boolean isProfit;

        public PointRectPosition(float left, float top, float right, float bottom, Boolean isProfit) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.isProfit = isProfit;
        }

        public final float getBottom() {
            return this.bottom;
        }

        public final float getLeft() {
            return this.left;
        }

        public final float getRight() {
            return this.right;
        }

        public final float getTop() {
            return this.top;
        }

        public final Boolean isProfit() {
            return this.isProfit;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PointRectPosition)) {
                return false;
            }
            PointRectPosition pointRectPosition = (PointRectPosition) obj;
            if (Float.compare(this.left, pointRectPosition.left) != 0) {
                return false;
            }
            if (Float.compare(this.top, pointRectPosition.top) != 0) {
                return false;
            }
            if (Float.compare(this.right, pointRectPosition.right) != 0) {
                return false;
            }
            return Float.compare(this.bottom, pointRectPosition.bottom) == 0 && Intrinsics.areEqual(this.isProfit, pointRectPosition.isProfit);
        }

        @Override
        public int hashCode() {
            int iFloatToIntBits = ((((((Float.floatToIntBits(this.left) * 31) + Float.floatToIntBits(this.top)) * 31) + Float.floatToIntBits(this.right)) * 31) + Float.floatToIntBits(this.bottom)) * 31;
            Boolean bool = this.isProfit;
            return iFloatToIntBits + (bool == null ? 0 : bool.hashCode());
        }

        @Override
        public String toString() {
            return "PointRectPosition(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ", isProfit=" + this.isProfit + ")";
        }
    }

    /**
     * Economic-event marker at a fixed screen position. Its list is mutable and loadEconEvents
     * appends to it when another event lands within the hit radius.
     */
    public static final class EconEventPoint {
        private final List<FinanceRateEconEvtDao> econDataList;
        private final float x;
        private final float y;

        public EconEventPoint(float x, float y, List<FinanceRateEconEvtDao> econDataList) {
            this.x = x;
            this.y = y;
            this.econDataList = econDataList;
        }

        public final List<FinanceRateEconEvtDao> getEconDataList() {
            return this.econDataList;
        }

        public final float getX() {
            return this.x;
        }

        public final float getY() {
            return this.y;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof EconEventPoint)) {
                return false;
            }
            EconEventPoint econEventPoint = (EconEventPoint) obj;
            if (Float.compare(this.x, econEventPoint.x) != 0) {
                return false;
            }
            return Float.compare(this.y, econEventPoint.y) == 0 && Intrinsics.areEqual(this.econDataList, econEventPoint.econDataList);
        }

        @Override
        public int hashCode() {
            // The hash includes the mutable list, so appending an event changes the hash. Do not
            // keep an instance in a hashed collection while loadEconEvents may still add to it.
            return (((Float.floatToIntBits(this.x) * 31) + Float.floatToIntBits(this.y)) * 31) + this.econDataList.hashCode();
        }

        @Override
        public String toString() {
            return "EconEventPoint(x=" + this.x + ", y=" + this.y + ", econDataList=" + this.econDataList + ")";
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }

    public static final Companion Companion = new Companion();
    /**
     * Minutes per bar. Zero disables date labels, changes the econ-event range in loadEconEvents,
     * and values of 1440 or more switch label format and average-line joining.
     */
    private int timeframeMinutes;
    private PointLine orderLine;
    private PointLine limitLine;
    private float viewHeight;
    private float viewWidth;
    /**
     * Picks between the two order colors in getPaintColor. It only matters while hasOrderValue is
     * true.
     */
    private boolean useAltColor;
    /**
     * Kept in step with orderValue by setOrderValue. When true, getPaintColor switches the chart
     * to the order colors.
     */
    private boolean hasOrderValue;
    private float orderValue;
    /**
     * Null means no limit line. updateLimitPrice stores the float form of the caller's BigDecimal
     * here.
     */
    private Float limitPrice;
    /**
     * -1 works as an "unset" marker: the order and limit lines are built only when both bounds are
     * above zero.
     */
    private BigDecimal maxValue = new BigDecimal(-1);
    private BigDecimal minValue = new BigDecimal(-1);
    /**
     * Price bars in plotting order. Index i is drawn at marginLeft + i * gap, and the last index
     * is treated as the most recent bar by formatDateLabel.
     */
    private List<PriceBar> entries = new ArrayList<>();
    /**
     * Average series aligned by index with entries. A value equal to BigDecimal.ZERO leaves a gap
     * in the drawn line.
     */
    private List<BigDecimal> shortAverageValues = new ArrayList<>();
    private List<BigDecimal> middleAverageValues = new ArrayList<>();
    private List<BigDecimal> longAverageValues = new ArrayList<>();
    /**
     * Events keyed by string. Only the values are used, mapped to marker x positions by their
     * timestamp.
     */
    private Map<String, FinanceRateEconEvtDao> econEvents = MapsKt.emptyMap();
    private final float marginTop;
    private final float marginBottom;
    private final float labelBackgroundHeight;
    private final float marginLeft;
    private final float marginRight;
    private final float labelTextSize;
    private final float labelOffset;
    private final float gridStrokeWidth;
    private final float lineGap;
    private final float axisStrokeWidth;
    private final float candleGap;
    private final float candleBodyWidth;
    private final float minCandleHeight;
    private final float pointStrokeWidth;
    private final float lineStrokeWidth;
    private final float pointRadius;
    private final float eventMarkerSize;
    private final float eventMarkerOffset;
    private final float eventHitRadius;
    private final float labelPadding;
    private Paint linePaint;
    private Paint shortAveragePaint;
    private Paint middleAveragePaint;
    private Paint longAveragePaint;
    private Paint labelPaint;
    private Paint orderLinePaint;
    private Paint candleOutlinePaint;
    private Paint candleFillPaint;
    private Paint wickPaint;
    private Paint backgroundPaint;
    private Paint crossHighlightPaint;
    private Paint iconPaint;
    private Paint limitLinePaint;
    /**
     * Geometry caches cleared and refilled by buildChartData and read by buildPaths and onDraw.
     * They are final, so they are cleared and refilled rather than replaced.
     */
    private final List<PointPath> linePoints;
    private final List<ChartLabel> dateLabels;
    private final List<PointLine> wickLines;
    private final List<PointRectPosition> candleRects;
    private final List<Object> pendingMarkers;
    /**
     * Replaced as a whole by buildDiscretePoints, and only when the level check in buildChartData
     * passes. Otherwise they keep their previous contents.
     */
    private List<PointDiscretePath> shortAveragePoints;
    private List<PointDiscretePath> middleAveragePoints;
    private List<PointDiscretePath> longAveragePoints;
    /**
     * Cleared and refilled by findCrossings in the same level-gated block as the average points.
     */
    private List<CrossHighlight> crossHighlights;
    private List<EconEventPoint> econEventPoints;
    /**
     * Decoded once at construction and drawn unscaled at each econ-event position.
     */
    private final Bitmap indicatorBitmap;
    /**
     * Paths are reset and rebuilt in buildPaths from the point lists, so they always reflect the
     * most recent buildChartData.
     */
    private final Path linePath;
    private final Path shortAveragePath;
    private final Path middleAveragePath;
    private final Path longAveragePath;
    /**
     * Reused scratch Rect that getTextBounds fills for each date label, which avoids an allocation
     * per label.
     */
    private final Rect textBounds;
    private float lastX;
    private float lastY;
    /**
     * Fixed at construction from the preference. It decides which geometry buildChartData produces
     * and the per-entry spacing.
     */
    private ChartType chartType;

    /**
     * Horizontal distance between consecutive entries: lineGap in line mode, candle body width
     * plus gap in candle mode.
     */
    private final float getGapBetweenEachEntry() {
        return this.chartType == ChartType.LINE ? this.lineGap : this.candleGap + this.candleBodyWidth;
    }

    private final float getEntryWidthIncludedGap() {
        return this.chartType == ChartType.LINE ? 0.0f : this.candleBodyWidth + this.candleGap;
    }

    public ChartView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    /**
     * Reads the margins and sizes from resources and DpConverter, allocates every Paint, list and
     * Path up front so drawing does not allocate them, then styles the paints. initialize must
     * come last because it reads the stroke widths set above.
     */
    public ChartView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.marginTop = context.getResources().getDimension(R.dimen.chart_margin_top);
        this.marginBottom = context.getResources().getDimension(R.dimen.chart_margin_bottom_top_page);
        this.labelBackgroundHeight = context.getResources().getDimension(R.dimen.chart_label_bg_height);
        this.marginLeft = DpConverter.toPx(10, context);
        this.marginRight = DpConverter.toPx(11, context);
        this.labelTextSize = DpConverter.toPx(8, context);
        this.labelOffset = DpConverter.toPx(3, context);
        this.gridStrokeWidth = DpConverter.toPx(1, context);
        this.lineGap = DpConverter.toPx(6, context);
        this.axisStrokeWidth = DpConverter.toPx(1, context);
        this.candleGap = DpConverter.toPxFloat(1.5F, context);
        this.candleBodyWidth = DpConverter.toPxFloat(4.5F, context);
        this.minCandleHeight = DpConverter.toPxFloat(0.5F, context);
        this.pointStrokeWidth = DpConverter.toPx(1, context);
        this.lineStrokeWidth = DpConverter.toPxFloat(1.5F, context);
        this.pointRadius = DpConverter.toPx(7, context);
        this.eventMarkerSize = DpConverter.toPx(13, context);
        this.eventMarkerOffset = DpConverter.toPx(17, context);
        this.eventHitRadius = DpConverter.toPx(15, context);
        this.labelPadding = DpConverter.toPx(3, context);
        this.linePaint = new Paint(1);
        this.shortAveragePaint = new Paint(1);
        this.middleAveragePaint = new Paint(1);
        this.longAveragePaint = new Paint(1);
        this.labelPaint = new Paint(1);
        this.orderLinePaint = new Paint(1);
        this.candleOutlinePaint = new Paint(1);
        this.candleFillPaint = new Paint(1);
        this.wickPaint = new Paint(1);
        this.backgroundPaint = new Paint(1);
        this.crossHighlightPaint = new Paint(1);
        this.iconPaint = new Paint(1);
        this.limitLinePaint = new Paint(1);
        this.linePoints = new ArrayList<>();
        this.dateLabels = new ArrayList<>();
        this.wickLines = new ArrayList<>();
        this.candleRects = new ArrayList<>();
        this.pendingMarkers = new ArrayList<>();
        this.shortAveragePoints = CollectionsKt.emptyList();
        this.middleAveragePoints = CollectionsKt.emptyList();
        this.longAveragePoints = CollectionsKt.emptyList();
        this.crossHighlights = new ArrayList<>();
        this.econEventPoints = new ArrayList<>();
        // Decoded once here rather than in onDraw so the bitmap is not reloaded on every frame.
        this.indicatorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_indicators_blue);
        this.linePath = new Path();
        this.shortAveragePath = new Path();
        this.middleAveragePath = new Path();
        this.longAveragePath = new Path();
        this.textBounds = new Rect();
        this.lastX = -1.0F;
        this.lastY = -1.0F;
        // A stored value of 1, or no stored value (default 1), selects LINE. Any other integer
        // selects CANDLE.
        this.chartType = PreferenceStore.getInstance(context).getInt("chart_type", 1) == 1 ? ChartType.LINE : ChartType.CANDLE;
        initialize();
    }

    /**
     * Applies fixed colors, strokes and styles. Paints whose color depends on state (line,
     * candles, wicks, limit line, cross circles) are recolored later in onDraw or
     * updateLimitPrice.
     */
    private final void initialize() {
        // This color is only an initial value: onDraw overwrites it with getPaintColor before
        // every draw.
        this.linePaint.setARGB(255, 254, 92, 91);
        this.linePaint.setStrokeWidth(this.axisStrokeWidth);
        this.linePaint.setStyle(Paint.Style.STROKE);
        // The three average paints use alpha 128, so they are half transparent and price geometry
        // shows through them.
        this.shortAveragePaint.setARGB(128, 51, 187, 1);
        this.shortAveragePaint.setStrokeWidth(this.lineStrokeWidth);
        this.shortAveragePaint.setStyle(Paint.Style.STROKE);
        this.middleAveragePaint.setARGB(128, 254, 91, 1);
        this.middleAveragePaint.setStrokeWidth(this.lineStrokeWidth);
        this.middleAveragePaint.setStyle(Paint.Style.STROKE);
        this.longAveragePaint.setARGB(128, 159, 109, 224);
        this.longAveragePaint.setStrokeWidth(this.lineStrokeWidth);
        this.longAveragePaint.setStyle(Paint.Style.STROKE);
        this.orderLinePaint.setColor(-1);
        this.orderLinePaint.setStrokeWidth(this.gridStrokeWidth);
        this.orderLinePaint.setStyle(Paint.Style.STROKE);
        this.labelPaint.setColor(-16777216);
        this.labelPaint.setTextSize(this.labelTextSize);
        this.labelPaint.setTextAlign(Paint.Align.LEFT);
        this.candleOutlinePaint.setColor(Color.rgb(3, 105, 208));
        this.candleOutlinePaint.setStrokeWidth(this.pointStrokeWidth);
        this.candleOutlinePaint.setStyle(Paint.Style.STROKE);
        this.candleFillPaint.setColor(Color.rgb(3, 105, 208));
        this.candleFillPaint.setStrokeWidth(this.pointStrokeWidth);
        this.candleFillPaint.setStyle(Paint.Style.FILL);
        this.wickPaint.setColor(Color.rgb(3, 105, 208));
        this.wickPaint.setStrokeWidth(this.gridStrokeWidth);
        this.backgroundPaint.setColor(1728053247);
        this.crossHighlightPaint.setStyle(Paint.Style.FILL);
        this.limitLinePaint.setStyle(Paint.Style.STROKE);
        this.limitLinePaint.setStrokeWidth(getResources().getDimension(R.dimen.chart_limit_price_line_width));
        // The limit line is dashed, with dash length and spacing taken from dimension resources
        // and phase 0.
        this.limitLinePaint.setPathEffect(new DashPathEffect(new float[]{getResources().getDimension(R.dimen.chart_limit_price_dash_line_interval_width), getResources().getDimension(R.dimen.chart_limit_price_dash_line_spacing)}, 0.0f));
    }

    /**
     * The width is computed from the entry count rather than taken from the parent, so the view
     * grows with the data. The height is passed through unchanged.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float gapBetweenEachEntry = getGapBetweenEachEntry();
        // Example: 10 entries in line mode give marginLeft + 9 * lineGap + marginRight. With no
        // entries the middle term is -1 * gap, so the width is smaller than the two margins
        // combined.
        super.onMeasure(MeasureSpec.makeMeasureSpec((int) (this.marginLeft + (this.entries.size() - 1) * gapBetweenEachEntry + this.marginRight), 1073741824), heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.viewWidth = (float) width;
        this.viewHeight = (float) height;
        refreshChart();
    }

    /**
     * Order matters: buildChartData fills the point lists that buildPaths turns into Paths.
     * loadEconEvents depends only on size and preferences. refreshChart itself does not invalidate
     * the view.
     */
    private final void refreshChart() {
        buildChartData();
        loadEconEvents();
        buildPaths();
    }

    /**
     * Resets all four Paths first, so a series with no points draws nothing instead of keeping the
     * old shape.
     */
    private final void buildPaths() {
        this.linePath.reset();
        this.shortAveragePath.reset();
        this.middleAveragePath.reset();
        this.longAveragePath.reset();
        if (!this.linePoints.isEmpty()) {
            int i = 0;
            for (PointPath pointPath : this.linePoints) {
                int i2 = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // The first vertex is moved to marginLeft rather than its own x. The two match for
                // the price line, because buildChartData also starts at marginLeft.
                if (i == 0) {
                    this.linePath.moveTo(this.marginLeft, pointPath.getCurrentY());
                } else {
                    this.linePath.lineTo(pointPath.getCurrentX(), pointPath.getCurrentY());
                }
                i = i2;
            }
        }
        if (!this.shortAveragePoints.isEmpty()) {
            int i3 = 0;
            for (PointDiscretePath pointDiscretePath : this.shortAveragePoints) {
                int i4 = i3 + 1;
                if (i3 < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                // A discontinued vertex starts a new subpath, which leaves a gap over the zero
                // values before it. The first vertex, if not discontinued, starts at marginLeft.
                // Later vertices join with lineTo.
                if (pointDiscretePath.isDiscontinuePath()) {
                    this.shortAveragePath.moveTo(pointDiscretePath.getCurrentX(), pointDiscretePath.getCurrentY());
                } else if (i3 != 0) {
                    this.shortAveragePath.lineTo(pointDiscretePath.getCurrentX(), pointDiscretePath.getCurrentY());
                } else {
                    this.shortAveragePath.moveTo(this.marginLeft, pointDiscretePath.getCurrentY());
                }
                i3 = i4;
            }
        }
        if (!this.middleAveragePoints.isEmpty()) {
            int i5 = 0;
            for (PointDiscretePath pointDiscretePath2 : this.middleAveragePoints) {
                int i6 = i5 + 1;
                if (i5 < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                if (pointDiscretePath2.isDiscontinuePath()) {
                    this.middleAveragePath.moveTo(pointDiscretePath2.getCurrentX(), pointDiscretePath2.getCurrentY());
                } else if (i5 != 0) {
                    this.middleAveragePath.lineTo(pointDiscretePath2.getCurrentX(), pointDiscretePath2.getCurrentY());
                } else {
                    this.middleAveragePath.moveTo(this.marginLeft, pointDiscretePath2.getCurrentY());
                }
                i5 = i6;
            }
        }
        if (!this.longAveragePoints.isEmpty()) {
            int i7 = 0;
            for (PointDiscretePath pointDiscretePath3 : this.longAveragePoints) {
                int i8 = i7 + 1;
                if (i7 < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                if (pointDiscretePath3.isDiscontinuePath()) {
                    this.longAveragePath.moveTo(pointDiscretePath3.getCurrentX(), pointDiscretePath3.getCurrentY());
                } else if (i7 != 0) {
                    this.longAveragePath.lineTo(pointDiscretePath3.getCurrentX(), pointDiscretePath3.getCurrentY());
                } else {
                    this.longAveragePath.moveTo(this.marginLeft, pointDiscretePath3.getCurrentY());
                }
                i7 = i8;
            }
        }
    }

    /**
     * Rebuilds all price geometry in one pass over entries, advancing x by the entry gap. It then
     * rebuilds the average lines and crossings when the level check passes, and finally the order
     * and limit lines from the current bounds.
     */
    private final void buildChartData() {
        this.linePoints.clear();
        this.dateLabels.clear();
        this.wickLines.clear();
        this.candleRects.clear();
        float x = this.marginLeft;
        // Labels are placed every 8 entries, counted back from the last one. Example: with 20
        // entries this is 4, so labels fall where nextIndex is 4, 12 and 20, i.e. at indices 3, 11
        // and 19. The last entry is always labelled.
        int labelStartIndex = this.entries.size() % 8;
        float gapBetweenEachEntry = getGapBetweenEachEntry();
        Iterator<PriceBar> iterator = this.entries.iterator();
        float previousX = -1.0F;
        float previousY = -1.0F;
        int index = 0;
        while (iterator.hasNext()) {
            PriceBar priceBar = iterator.next();
            int nextIndex = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            float y;
            // In line mode each bar adds one vertex at its last price and carries its coordinates
            // forward as the next vertex's predecessor.
            if (this.chartType == ChartType.LINE) {
                y = priceToY(priceBar.getLastPrice(), true);
                this.linePoints.add(new PointPath(previousX, previousY, x, y));
                previousX = x;
            } else {
                // In candle mode no line vertex is produced, so previousY simply keeps its
                // starting -1.
                y = previousY;
            }
            if (this.chartType == ChartType.CANDLE) {
                float halfBodyWidth = this.candleBodyWidth / 2.0F;
                float highY = priceToY(priceBar.getHighPrice(), true);
                float lowY = priceToY(priceBar.getLowPrice(), true);
                float openY = priceToY(priceBar.getOpenPrice(), true);
                float closeY = priceToY(priceBar.getClosePrice(), true);
                // Bodies flatter than minCandleHeight are stretched downward from openY so that an
                // unchanged bar still shows a visible body.
                if (Math.abs(openY - closeY) < this.minCandleHeight) {
                    closeY = openY + this.minCandleHeight;
                }
                // An unchanged bar (open equal to close) counts as profit, so onDraw draws its
                // body as an outline rather than a filled block.
                boolean isProfit = priceBar.getOpenPrice().compareTo(priceBar.getClosePrice()) <= 0;
                this.candleRects.add(new PointRectPosition(x - halfBodyWidth, openY, x + halfBodyWidth, closeY, Boolean.valueOf(isProfit)));
                // Upper wick runs from the high to the upper body edge (the smaller Y, since Y
                // grows downward). The max keeps its end from rising above the high.
                this.wickLines.add(new PointLine(x, highY, x, Math.max(Math.min(openY, closeY), highY), Boolean.valueOf(isProfit)));
                // Lower wick runs from the low to the lower body edge. The min keeps its end from
                // dropping below the low.
                this.wickLines.add(new PointLine(x, lowY, x, Math.min(Math.max(openY, closeY), lowY), Boolean.valueOf(isProfit)));
            }
            // x is advanced before the label check, so the label position below is recomputed from
            // index and matches this entry's x.
            x += gapBetweenEachEntry;
            // Labels are skipped entirely when timeframeMinutes is 0, because formatDateLabel
            // would produce the same time for every bar.
            if (this.timeframeMinutes > 0 && nextIndex % 8 == labelStartIndex) {
                String label = formatDateLabel(index);
                this.labelPaint.getTextBounds(label, 0, label.length(), this.textBounds);
                // Half the measured text width, corrected by the bounds' left offset, so the label
                // is centred on the entry's x.
                float halfLabelWidth = this.textBounds.width() / 2.0F - this.textBounds.left;
                // Labels sit labelOffset above the bottom edge of the view, below the plot area.
                this.dateLabels.add(new ChartLabel(label, this.marginLeft + index * gapBetweenEachEntry - halfLabelWidth, this.viewHeight - this.labelOffset));
            }
            index = nextIndex;
            previousY = y;
        }
        // Average lines and crossings are rebuilt only when MemberStore reports a level of at
        // least 5. Below that, the lists from an earlier build stay in place.
        if (MemberStore.getInstance().getLevel2() >= 5) {
            this.shortAveragePoints = buildDiscretePoints(this.shortAverageValues);
            this.middleAveragePoints = buildDiscretePoints(this.middleAverageValues);
            this.longAveragePoints = buildDiscretePoints(this.longAverageValues);
            this.crossHighlights.clear();
            findCrossings(this.shortAveragePoints, this.middleAveragePoints);
        }
        PointLine orderLine;
        // Needs a positive order value and both bounds set above zero. Otherwise orderLine is
        // cleared and onDraw draws nothing for it.
        if (this.orderValue > 0.0F && this.minValue.compareTo(BigDecimal.ZERO) > 0 && this.maxValue.compareTo(BigDecimal.ZERO) > 0) {
            // Clamped so an order price outside the visible range is pinned to the top or bottom
            // edge of the plot area instead of being drawn off it.
            float orderY = clampedPriceToY(new BigDecimal(this.orderValue));
            orderLine = new PointLine(this.marginLeft, orderY, this.viewWidth - this.marginRight, orderY, null);
        } else {
            orderLine = null;
        }
        this.orderLine = orderLine;
        PointLine limitLine = null;
        Float limitPrice = this.limitPrice;
        // Same bounds check as the order line, but any non-null limit price is accepted, including
        // zero or negative values.
        if (limitPrice != null) {
            float limitValue = limitPrice.floatValue();
            if (this.minValue.compareTo(BigDecimal.ZERO) > 0 && this.maxValue.compareTo(BigDecimal.ZERO) > 0) {
                float limitY = clampedPriceToY(new BigDecimal(limitValue));
                limitLine = new PointLine(this.marginLeft, limitY, this.viewWidth - this.marginRight, limitY, null);
            }
        }
        this.limitLine = limitLine;
    }

    /**
     * Places economic-event markers on a time axis covering the last rangeMinutes, but only when
     * the preference enables indicators. Nearby events share one marker. The list is cleared
     * first, so disabling the preference removes every marker.
     */
    private final void loadEconEvents() {
        this.econEventPoints.clear();
        if (new AppSharedPreferences(getContext()).isEconomicIndicatorEnabled()) {
            int timeframeMinutes = this.timeframeMinutes;
            // The time window is 120 bars long. Example: a 5-minute timeframe gives 600 minutes,
            // while a timeframeMinutes of 0 gives 0.07 * 120 = 8.4, truncated to 8.
            int rangeMinutes = (int) ((timeframeMinutes == 0 ? 0.07F : timeframeMinutes) * 120);
            long jEpochSecondsMinutesAgo = DateHelper.getInstance().getEpochSecondsMinutesAgo(rangeMinutes);
            // All markers share one y, placed eventMarkerOffset above the label background at the
            // bottom.
            float y = this.viewHeight - this.labelBackgroundHeight - this.eventMarkerOffset;
            float chartWidthWithoutMargin = getChartWidthWithoutMargin();
            for (Map.Entry<String, FinanceRateEconEvtDao> entry : MapsKt.toMap(this.econEvents).entrySet()) {
                FinanceRateEconEvtDao eventData = entry.getValue();
                // Fraction of the window at which the event falls. Example: with rangeMinutes 600
                // and a timestamp 18000 after the window start, 18000 / 60 / 600 = 0.5, so the
                // marker sits mid-chart. Long.parseLong throws NumberFormatException on a
                // non-numeric value.
                float ratio = (Long.parseLong(eventData.getUtsJa()) - jEpochSecondsMinutesAgo) / 60.0F / rangeMinutes;
                // Both ends are exclusive, so an event exactly at the window start or at the
                // current moment gets no marker.
                if (ratio > 0.0f && ratio < 1.0f) {
                    // Subtracting half the marker size centres the bitmap horizontally on the
                    // event time.
                    float x = this.marginLeft + ratio * chartWidthWithoutMargin - this.eventMarkerSize / 2;
                    // If an existing marker lies within eventHitRadius, the event is appended to
                    // that marker's list instead of adding an overlapping one. The first matching
                    // marker in list order wins.
                    EconEventPoint econEventPointAt = findEconPointAt(x);
                    if (econEventPointAt != null) {
                        econEventPointAt.getEconDataList().add(eventData);
                        continue;
                    }
                    this.econEventPoints.add(new EconEventPoint(x, y, CollectionsKt.mutableListOf(eventData)));
                }
            }
        }
    }

    /**
     * Stores the limit price, recolors the dashed line by side, and rebuilds just the limit line
     * so it updates without a full refreshChart. A null price clears the line.
     */
    public final void updateLimitPrice(BigDecimal bigDecimal, Side side) {
        Float fValueOf;
        if (bigDecimal != null) {
            // A null side leaves the previous color in place. Sides other than BID and ASK also
            // leave it unchanged.
            if (side != null) {
                switch (side) {
                    case BID:
                        this.limitLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.blue14));
                        break;
                    case ASK:
                        this.limitLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.red9));
                        break;
                    default:
                        break;
                }
            }
            fValueOf = Float.valueOf(bigDecimal.floatValue());
        } else {
            fValueOf = null;
        }
        this.limitPrice = fValueOf;
        // The limit line position is computed here with the current bounds, then redrawn.
        PointLine limitLine = null;
        // Same conditions and geometry as the limit-line step in buildChartData, so both paths
        // place the line identically.
        if (fValueOf != null && this.minValue.compareTo(BigDecimal.ZERO) > 0 && this.maxValue.compareTo(BigDecimal.ZERO) > 0) {
            float limitY = clampedPriceToY(new BigDecimal(fValueOf.floatValue()));
            limitLine = new PointLine(this.marginLeft, limitY, this.viewWidth - this.marginRight, limitY, null);
        }
        this.limitLine = limitLine;
        invalidate();
    }

    /**
     * Passes a null side, so the line keeps whatever color an earlier updateLimitPrice set.
     */
    public final void setLimitPrice(BigDecimal bigDecimal) {
        updateLimitPrice(bigDecimal, null);
    }

    /**
     * Only switches the order color. Because getPaintColor is read at draw time, invalidate alone
     * is enough to apply it.
     */
    public final void setLineColor(boolean useAltColor) {
        this.useAltColor = useAltColor;
        invalidate();
    }

    /**
     * Does not rebuild orderLine or invalidate. The new value reaches the line at the next
     * refreshChart, while the color switch applies at the next draw.
     */
    public final void setOrderValue(float orderValue) {
        this.orderValue = orderValue;
        this.hasOrderValue = orderValue > 0.0F;
    }

    public final Listener getListener() {
        return null;
    }

    public final void setListener(Listener listener) {
    }

    /**
     * Paints cached geometry back to front: price and average paths, candle bodies, wicks, date
     * labels, order and limit lines, crossing circles, then event markers.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The price line color is recomputed on every draw so that order state changes show
        // without rebuilding paths.
        this.linePaint.setColor(getPaintColor());
        if (canvas != null) {
            canvas.drawPath(this.linePath, this.linePaint);
        }
        if (canvas != null) {
            canvas.drawPath(this.shortAveragePath, this.shortAveragePaint);
        }
        if (canvas != null) {
            canvas.drawPath(this.middleAveragePath, this.middleAveragePaint);
        }
        if (canvas != null) {
            canvas.drawPath(this.longAveragePath, this.longAveragePaint);
        }
        // Profit candles use the stroke paint and show as outlines; loss candles use the fill
        // paint and show as solid blocks. Both get the same state-dependent color.
        for (PointRectPosition pointRectPosition : this.candleRects) {
            Boolean bool = pointRectPosition.isProfit();
            if (bool != null) {
                if (bool.booleanValue()) {
                    this.candleOutlinePaint.setColor(getPaintColor());
                    if (canvas != null) {
                        canvas.drawRect(pointRectPosition.getLeft(), pointRectPosition.getTop(), pointRectPosition.getRight(), pointRectPosition.getBottom(), this.candleOutlinePaint);
                    }
                } else {
                    this.candleFillPaint.setColor(getPaintColor());
                    if (canvas != null) {
                        canvas.drawRect(pointRectPosition.getLeft(), pointRectPosition.getTop(), pointRectPosition.getRight(), pointRectPosition.getBottom(), this.candleFillPaint);
                    }
                }
            }
        }
        // Wicks share one color for both directions. Segments with a null profit flag are skipped.
        this.wickPaint.setColor(getPaintColor());
        for (PointLine pointLine : this.wickLines) {
            Boolean bool2 = pointLine.isProfit();
            if (bool2 != null) {
                if (bool2.booleanValue()) {
                    if (canvas != null) {
                        canvas.drawLine(pointLine.getStartX(), pointLine.getStartY(), pointLine.getEndX(), pointLine.getEndY(), this.wickPaint);
                    }
                } else if (canvas != null) {
                    canvas.drawLine(pointLine.getStartX(), pointLine.getStartY(), pointLine.getEndX(), pointLine.getEndY(), this.wickPaint);
                }
            }
        }
        for (ChartLabel chartLabel : this.dateLabels) {
            if (canvas != null) {
                canvas.drawText(chartLabel.getText(), chartLabel.getX(), chartLabel.getY(), this.labelPaint);
            }
        }
        // The order and limit lines are drawn after the candles and labels, so they sit on top of
        // them.
        PointLine pointLine2 = this.orderLine;
        if (pointLine2 != null && canvas != null) {
            canvas.drawLine(pointLine2.getStartX(), pointLine2.getStartY(), pointLine2.getEndX(), pointLine2.getEndY(), this.orderLinePaint);
        }
        PointLine pointLine3 = this.limitLine;
        if (pointLine3 != null && canvas != null) {
            canvas.drawLine(pointLine3.getStartX(), pointLine3.getStartY(), pointLine3.getEndX(), pointLine3.getEndY(), this.limitLinePaint);
        }
        // Golden and other crossings get different fixed colors at alpha 180. Each is drawn as a
        // circle of pointRadius at the intersection point.
        for (CrossHighlight crossHighlight : this.crossHighlights) {
            int red;
            int green;
            int blue;
            if (crossHighlight.isGoldenCross()) {
                red = 223;
                green = 137;
                blue = 174;
            } else {
                red = 134;
                green = 164;
                blue = 216;
            }
            this.crossHighlightPaint.setARGB(180, red, green, blue);
            if (canvas != null) {
                canvas.drawCircle(crossHighlight.getX(), crossHighlight.getY(), this.pointRadius, this.crossHighlightPaint);
            }
        }
        // Nothing is ever added to this list, so the loop body never runs.
        for (Object pendingMarker : this.pendingMarkers) {
            if (canvas != null) {
                throw null;
            }
        }
        // The bitmap's top-left corner is placed at the marker position. That x was already
        // shifted by half the marker size in loadEconEvents.
        for (EconEventPoint econEventPoint : this.econEventPoints) {
            if (canvas != null) {
                canvas.drawBitmap(this.indicatorBitmap, econEventPoint.getX(), econEventPoint.getY(), this.iconPaint);
            }
        }
    }

    /**
     * With no order value the chart uses one fixed color. With an order value, useAltColor picks
     * between two other fixed colors.
     */
    private final int getPaintColor() {
        if (this.hasOrderValue) {
            return this.useAltColor ? Color.rgb(254, 3, 115) : Color.rgb(115, 115, 115);
        }
        return Color.rgb(3, 105, 208);
    }

    // Y position of a price, clamped to the area between the top and bottom margins.
    private final float clampedPriceToY(BigDecimal bigDecimal) {
        // addSpread is false here, so order and limit prices are not shifted by the spread,
        // although the range used by priceToY is still widened by it.
        float y = priceToY(bigDecimal, false);
        float top = this.marginTop;
        float bottom = this.viewHeight - this.marginBottom;
        if (y < top) {
            y = top;
        } else if (y > bottom) {
            y = bottom;
        }
        return y;
    }

    // Maps a price onto the chart height; the value range is widened by the spread on both ends.
    private final float priceToY(BigDecimal bigDecimal, boolean addSpread) {
        // The value goes through String.valueOf so that BigDecimal gets the short decimal text of
        // the number rather than its exact binary expansion.
        BigDecimal spread = new BigDecimal(String.valueOf(ChartData.getInstance().getLastValue()));
        BigDecimal upperBound = this.maxValue.add(spread.abs());
        BigDecimal lowerBound = this.minValue.subtract(spread.abs());
        // If max equals min and the spread is zero the range is zero, and the price is then placed
        // at mid-height instead of dividing.
        BigDecimal range = upperBound.subtract(lowerBound);
        if (addSpread) {
            // The spread is added with its sign, while the bounds use its absolute value. A
            // negative spread therefore moves prices down within a range that is still widened on
            // both ends.
            bigDecimal = bigDecimal.add(spread);
        }
        BigDecimal offset = bigDecimal.subtract(this.minValue.subtract(spread.abs()));
        // Higher prices give smaller Y. Example: bounds 100 to 110, spread 1, addSpread true: the
        // range is 111 - 99 = 12, price 105 becomes 106, and the offset is 106 - 99 = 7. 7 / 12
        // truncates to 0.5833, so the ratio is 0.4167. Prices outside the bounds give ratios
        // outside 0 to 1.
        float ratio = range.signum() == 0 ? 0.5f : 1 - offset.divide(range, 4, RoundingMode.DOWN).floatValue();
        return this.marginTop + getChartHeightExcludedMargin() * ratio;
    }

    /**
     * Drawable width between the side margins. loadEconEvents uses it to scale event time ratios
     * onto x.
     */
    private final float getChartWidthWithoutMargin() {
        return (this.viewWidth - this.marginLeft) - this.marginRight;
    }

    /**
     * Drawable height between the top and bottom margins. priceToY scales price ratios by it.
     */
    private final float getChartHeightExcludedMargin() {
        return (this.viewHeight - this.marginBottom) - this.marginTop;
    }

    /**
     * Converts an average series to vertices at the same x spacing as the price entries, so value
     * i lines up with entry i. Line mode returns an empty list, so averages appear only on candle
     * charts.
     */
    private final List<PointDiscretePath> buildDiscretePoints(List<BigDecimal> list) {
        if (this.chartType == ChartType.LINE) {
            return CollectionsKt.emptyList();
        }
        List<PointDiscretePath> points = new ArrayList<>();
        float x = this.marginLeft;
        float gapBetweenEachEntry = getGapBetweenEachEntry();
        Iterator<BigDecimal> it = list.iterator();
        boolean isDiscontinued = false;
        float previousX = -1.0f;
        float previousY = -1.0f;
        while (it.hasNext()) {
            BigDecimal bigDecimal = it.next();
            // BigDecimal.equals also compares scale, so only a zero with the same scale as
            // BigDecimal.ZERO counts as a gap. A value like 0.00 would be plotted as a price.
            if (!Intrinsics.areEqual(bigDecimal, BigDecimal.ZERO)) {
                float y = priceToY(bigDecimal, true);
                // At timeframes of 1440 minutes or more gaps are never marked, so the line bridges
                // straight across missing values. Below that, the first vertex after a gap starts
                // a new subpath.
                points.add(new PointDiscretePath(previousX, previousY, x, y, this.timeframeMinutes >= 1440 ? false : isDiscontinued));
                previousX = x;
                previousY = y;
                isDiscontinued = false;
            } else {
                isDiscontinued = true;
            }
            // x advances for gaps too, so later vertices stay aligned with their price entries.
            x += gapBetweenEachEntry;
        }
        return points;
    }

    // Marks the points where segments of the two average lines intersect.
    private final void findCrossings(List<PointDiscretePath> list, List<PointDiscretePath> list2) {
        // Pairs vertices by list position, so both lists must have the same length. Each pair of
        // segments ending at index i is tested for an intersection with the standard two-segment
        // parametric formula.
        if (!list.isEmpty() && list.size() == list2.size()) {
            int size = list.size();
            // Starts at 1 because the first vertex's previous coordinates are the -1 starting
            // values, not a real segment.
            for (int i = 1; i < size; i++) {
                PointDiscretePath pointDiscretePath = list.get(i);
                PointDiscretePath pointDiscretePath2 = list2.get(i);
                // Only the first list's gap flag is checked. A segment that begins after a gap in
                // that list is skipped.
                if (!pointDiscretePath.isDiscontinuePath()) {
                    // Cross product of the two segment directions. Example: segments (0,0)->(2,2)
                    // and (0,2)->(2,0) give 2 * -2 - 2 * 2 = -8, and both ratios come out as -4 /
                    // -8 = 0.5.
                    float denominator = (pointDiscretePath.getCurrentX() - pointDiscretePath.getPreviousX()) * (pointDiscretePath2.getCurrentY() - pointDiscretePath2.getPreviousY())
                            - (pointDiscretePath.getCurrentY() - pointDiscretePath.getPreviousY()) * (pointDiscretePath2.getCurrentX() - pointDiscretePath2.getPreviousX());
                    float firstRatio = ((pointDiscretePath2.getPreviousX() - pointDiscretePath.getPreviousX()) * (pointDiscretePath2.getCurrentY() - pointDiscretePath2.getPreviousY())
                            - (pointDiscretePath2.getPreviousY() - pointDiscretePath.getPreviousY()) * (pointDiscretePath2.getCurrentX() - pointDiscretePath2.getPreviousX())) / denominator;
                    float secondRatio = ((pointDiscretePath2.getPreviousX() - pointDiscretePath.getPreviousX()) * (pointDiscretePath.getCurrentY() - pointDiscretePath.getPreviousY())
                            - (pointDiscretePath2.getPreviousY() - pointDiscretePath.getPreviousY()) * (pointDiscretePath.getCurrentX() - pointDiscretePath.getPreviousX())) / denominator;
                    // Both ratios must lie in 0 to 1 inclusive. Parallel segments divide by zero,
                    // giving NaN or infinity, which fails these comparisons, so no crossing is
                    // recorded for them.
                    if (0.0f <= firstRatio && firstRatio <= 1.0f) {
                        if (0.0f <= secondRatio && secondRatio <= 1.0f) {
                            Boolean bool;
                            // Smaller Y means a higher price, so the cross counts as golden when
                            // the first line ends above the second. When the ends are level, bool
                            // stays null and no point is recorded.
                            if (pointDiscretePath.getCurrentY() < pointDiscretePath2.getCurrentY()) {
                                bool = Boolean.TRUE;
                            } else if (pointDiscretePath.getCurrentY() > pointDiscretePath2.getCurrentY()) {
                                bool = Boolean.FALSE;
                            } else {
                                bool = null;
                            }
                            if (bool != null) {
                                // Interpolates along the first segment by firstRatio. In the
                                // example above this gives (1,1), and since 2 > 0 at the segment
                                // ends it is recorded as not golden.
                                this.crossHighlights.add(new CrossHighlight(
                                        pointDiscretePath.getPreviousX() + (pointDiscretePath.getCurrentX() - pointDiscretePath.getPreviousX()) * firstRatio,
                                        pointDiscretePath.getPreviousY() + firstRatio * (pointDiscretePath.getCurrentY() - pointDiscretePath.getPreviousY()),
                                        bool.booleanValue()));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Linear scan returning the first marker whose x is within eventHitRadius of the given x, both
     * ends inclusive, or null if none is close enough.
     */
    private final EconEventPoint findEconPointAt(float f) {
        Iterator<EconEventPoint> it = this.econEventPoints.iterator();
        while (it.hasNext()) {
            EconEventPoint econEventPoint = it.next();
            float left = econEventPoint.getX() - this.eventHitRadius;
            float right = econEventPoint.getX() + this.eventHitRadius;
            if (left <= f && f <= right) {
                return econEventPoint;
            }
        }
        return null;
    }

    /**
     * Builds the label text for an entry by stepping back from the current time one timeframe per
     * bar after it. A new SimpleDateFormat is created on each call.
     */
    private final String formatDateLabel(int index) {
        // Example: 20 entries, 15-minute bars, index 3 give (19 - 3) * 15 = 240 minutes before
        // now.
        int minutesAgo = (CollectionsKt.getLastIndex(this.entries) - index) * this.timeframeMinutes;
        Calendar instance = Calendar.getInstance();
        instance.add(12, -minutesAgo);
        int timeframeMinutes = this.timeframeMinutes;
        // Timeframes of 1440 or more use the month-day pattern, 30 to 1439 the day-hour pattern,
        // and shorter ones the hour-minute pattern.
        String pattern = timeframeMinutes >= 1440 ? DateHelper.getInstance().getMonthDayPattern() : timeframeMinutes >= 30 ? DateHelper.getInstance().getDayHourPattern() : DateHelper.getInstance().getHourMinutePattern();
        // Formatting uses the Japanese locale and the device's default time zone, from the
        // Calendar instance.
        return new SimpleDateFormat(pattern, Locale.JAPAN).format(instance.getTime());
    }
}
