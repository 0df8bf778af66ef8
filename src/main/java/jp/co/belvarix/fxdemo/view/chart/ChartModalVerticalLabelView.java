/*
 * Draws the price labels of a chart's vertical axis, spaced between a minimum and a maximum rate.
 * setChartData stores the rates and rebuilds the labels, and onSizeChanged rebuilds them with the
 * new width and height, since label positions depend on both. buildLabels picks height fractions
 * from the rate span, turns each into a rate formatted to three decimals, and places the text at
 * the height of that rounded value; onDraw only paints the prepared list.
 */
package jp.co.belvarix.fxdemo.view.chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import util.ChartLabel;
import util.DpConverter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.belvarix.fxdemo.R;

import kotlin.collections.CollectionsKt;

public final class ChartModalVerticalLabelView extends View
{
    public static final Companion Companion = new Companion();
    private List entries;
    private List<ChartLabel> labels;
    private Paint paint;
    /**
     * Vertical space kept free above and below the plotted area; labels are placed between these
     * margins.
     */
    private final float       marginTop;
    private final float       marginBottom;
    private final float      textSize;
    private final Rect  textBounds;
    /**
     * Last size from onSizeChanged; zero until the first layout, so labels built before then are
     * recomputed once a size arrives.
     */
    private float        width;
    private float        height;
    /**
     * Rate at the top edge of the plotted area (fraction 0 of its height); minRate is the bottom
     * edge.
     */
    private BigDecimal maxRate;
    private BigDecimal minRate;

    public ChartModalVerticalLabelView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.marginTop = context.getResources()
                                .getDimension(R.dimen.chart_margin_top);
        this.marginBottom = context.getResources()
                                   .getDimension(R.dimen.chart_margin_bottom);
        this.textSize = DpConverter.dpToPx(9, context);
        entries = new ArrayList();
        labels = new ArrayList();
        paint = new Paint(1);
        textBounds = new Rect();
        BigDecimal ZERO = BigDecimal.ZERO;
        maxRate = ZERO;
        BigDecimal ZERO2 = BigDecimal.ZERO;
        minRate = ZERO2;
        initPaint();
    }

    public ChartModalVerticalLabelView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * Returns height fractions of the rate span, listed from high to low, for a grid line count; 1
     * gives the single middle fraction 0.5, some lists stop short of 1.0 or 0.0, and counts above
     * 20 or below 1 fall back to the six-step list used for 6.
     */
    private final List buildGridRatios(int gridLines)
    {
        switch(gridLines)
        {
            case 1: return CollectionsKt.listOf(Float.valueOf(0.5F));
            case 2: return CollectionsKt.listOf(Float.valueOf(1.0F), Float.valueOf(0.0F));
            case 3: return CollectionsKt.listOf(Float.valueOf(1.0F), Float.valueOf(0.5F), Float.valueOf(0.0F));
            case 4: return CollectionsKt.listOf(Float.valueOf(1.0F), Float.valueOf(0.666F), Float.valueOf(0.333F), Float.valueOf(0.0F));
            case 5: return CollectionsKt.listOf(Float.valueOf(1.0F), Float.valueOf(0.75F), Float.valueOf(0.5F), Float.valueOf(0.25F), Float.valueOf(0.0F));
            case 6: return CollectionsKt.listOf(Float.valueOf(1.0F), Float.valueOf(0.8F), Float.valueOf(0.6F), Float.valueOf(0.4F), Float.valueOf(0.2F), Float.valueOf(0.0F));
            case 7: return CollectionsKt.listOf(Float.valueOf(1.0F), Float.valueOf(0.833F), Float.valueOf(0.666F), Float.valueOf(0.5F), Float.valueOf(0.333F), Float.valueOf(0.166F), Float.valueOf(0.0F));
            case 8: return CollectionsKt.listOf(Float.valueOf(0.857F), Float.valueOf(0.714F), Float.valueOf(0.571F), Float.valueOf(0.429F), Float.valueOf(0.286F), Float.valueOf(0.143F), Float.valueOf(0.0F));
            case 9: return CollectionsKt.listOf(Float.valueOf(1.0F), Float.valueOf(0.75F), Float.valueOf(0.5F), Float.valueOf(0.25F), Float.valueOf(0.0F));
            case 10: return CollectionsKt.listOf(Float.valueOf(0.888F), Float.valueOf(0.6666F), Float.valueOf(0.4444F), Float.valueOf(0.222F), Float.valueOf(0.0F));
            case 11: return CollectionsKt.listOf(Float.valueOf(1.0F), Float.valueOf(0.8F), Float.valueOf(0.6F), Float.valueOf(0.4F), Float.valueOf(0.2F), Float.valueOf(0.0F));
            case 12: return CollectionsKt.listOf(Float.valueOf(0.909F), Float.valueOf(0.727F), Float.valueOf(0.545F), Float.valueOf(0.364F), Float.valueOf(0.181F), Float.valueOf(0.0F));
            case 13: return CollectionsKt.listOf(Float.valueOf(1.0F), Float.valueOf(0.75F), Float.valueOf(0.5F), Float.valueOf(0.25F), Float.valueOf(0.0F));
            case 14: return CollectionsKt.listOf(Float.valueOf(0.923F), Float.valueOf(0.692F), Float.valueOf(0.462F), Float.valueOf(0.231F), Float.valueOf(0.0F));
            case 15: return CollectionsKt.listOf(Float.valueOf(0.929F), Float.valueOf(0.714F), Float.valueOf(0.5F), Float.valueOf(0.286F), Float.valueOf(0.071F));
            case 16: return CollectionsKt.listOf(Float.valueOf(1.0F), Float.valueOf(0.8F), Float.valueOf(0.6F), Float.valueOf(0.4F), Float.valueOf(0.2F), Float.valueOf(0.0F));
            case 17: return CollectionsKt.listOf(Float.valueOf(0.938F), Float.valueOf(0.75F), Float.valueOf(0.563F), Float.valueOf(0.375F), Float.valueOf(0.188F), Float.valueOf(0.0F));
            case 18: return CollectionsKt.listOf(Float.valueOf(0.941F), Float.valueOf(0.765F), Float.valueOf(0.588F), Float.valueOf(0.411F), Float.valueOf(0.235F), Float.valueOf(0.0588F));
            case 19: return CollectionsKt.listOf(Float.valueOf(0.944F), Float.valueOf(0.722F), Float.valueOf(0.5F), Float.valueOf(0.278F), Float.valueOf(0.056F));
            case 20: return CollectionsKt.listOf(Float.valueOf(0.947F), Float.valueOf(0.789F), Float.valueOf(0.631F), Float.valueOf(0.474F), Float.valueOf(0.316F), Float.valueOf(0.158F), Float.valueOf(0.0F));
            default: return CollectionsKt.listOf(Float.valueOf(1.0F), Float.valueOf(0.8F), Float.valueOf(0.6F), Float.valueOf(0.4F), Float.valueOf(0.2F), Float.valueOf(0.0F));
        }
    }

    private final void buildLabels()
    {
        labels.clear();
        float chartH = getChartHeightExcludedMargin();

        // The span is read as a float for positioning, while the BigDecimal copy below is used for
        // exact step counting.
        BigDecimal bigDecimal = maxRate.subtract(minRate);
        float range = bigDecimal.floatValue();
        BigDecimal bigDecimal2 = maxRate.subtract(minRate);

        // Counts whole 0.001 steps in the span, rounding down: a span of 0.0047 gives 4, so five
        // grid lines with fractions 1, 0.75, 0.5, 0.25 and 0.
        BigDecimal divide = bigDecimal2.divide(new BigDecimal("0.001"), 0, RoundingMode.DOWN);

        Iterator<Float> it = buildGridRatios(divide.intValue() + 1).iterator();
        while(it.hasNext())
        {
            // Example: min 150.000, max 150.004 and fraction 0.75 give 150.003.
            float rate = minRate.floatValue() + (range * ((Number) it.next()).floatValue());
            DecimalFormat decimalFormat = new DecimalFormat("#.###");
            // With this minimum the pattern prints exactly three decimals, rounded HALF_UP, and
            // the explicit symbols keep '.' as separator whatever the default locale; 150.1 prints
            // as "150.100".
            decimalFormat.setMinimumFractionDigits(3);
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
            decimalFormatSymbols.setDecimalSeparator('.');
            decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);

            String format = decimalFormat.format(Float.valueOf(rate));

            // Position comes from the parsed, rounded label rather than the raw rate, so the text
            // sits where its printed value belongs; with the example above, (150.004 - 150.003) /
            // 0.004 = 0.25 of the chart height down from the top.
            float ratio = (maxRate.floatValue() - Float.parseFloat(format)) / range;
            Paint paint = this.paint;
            paint.getTextBounds(format, 0, format.length(), this.textBounds);
            // Half the drawn width and height of the text relative to its baseline origin, used to
            // center the label on the view's middle column and on its grid height.
            float textX = ((float)this.textBounds.width() / 2.0F) - (float)this.textBounds.left;
            float textY = ((float)this.textBounds.height() / 2.0F) - (float)this.textBounds.bottom;

            float x = width / 2.0F - textX;
            // textY shifts the baseline so the vertical middle of the text, not its baseline,
            // lands on the grid height.
            float y = this.marginTop + ratio * chartH + textY;
            labels.add(new ChartLabel(format, x, y));
        }
    }

    private final void initPaint()
    {
        paint.setColor(-16777216);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    private final float getChartHeightExcludedMargin()
    {
        return height - marginBottom - marginTop;
    }

    public final void setChartData(List chartEntryList, BigDecimal minRate, BigDecimal maxRate)
    {
        entries = chartEntryList;
        this.minRate = minRate;
        this.maxRate = maxRate;
        // Labels are rebuilt before invalidate so the next onDraw paints the new rates.
        buildLabels();
        invalidate();
    }

    @Override protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Each label is drawn left-aligned at its stored x with the paint set up in initPaint.
        for (ChartLabel chartVerticalLabel : labels)
        {
            if (canvas != null)
            {
                canvas.drawText(chartVerticalLabel.getText(), chartVerticalLabel.getX(), chartVerticalLabel.getY(), paint);
            }
        }
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        buildLabels();
    }

    public static final class Companion
    {
        private Companion()
        {
        }
    }
}
