/*
 * Draws white labels from the configuration given to setupLabel. onDraw finds the band between the
 * margins less the vertical padding, asks labelPositions for the heights in that band, and has
 * valueAt turn each height into a number between max and min. Nothing is drawn until a
 * configuration is set.
 */
package jp.co.belvarix.fxdemo.view.stepup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.chart3.ChartSideLabelConfiguration;

/**
 * Value labels beside a step-up sub chart: numberOfLabel labels laid out like the chart's guide
 * lines, each showing the value at its height between the configured minimum (bottom) and maximum
 * (top), rounded to decimalPlace digits.
 */
public final class ChartSideLabelView extends View {
    private static final float TEXT_SIZE_SP = 10f;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ChartSideLabelConfiguration configuration;

    public ChartSideLabelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartSideLabelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP,
                context.getResources().getDisplayMetrics()));
    }

    public void setupLabel(ChartSideLabelConfiguration configuration) {
        this.configuration = configuration;
        invalidate();
    }

    /**
     * Label heights, from the top: the band between the margins, shrunk on both sides by the
     * padding percent, carries the values from max (top) to min (bottom). Equal spacing puts the
     * labels strictly inside the band; the other style puts the first and last on its edges.
     */
    private List<Float> labelPositions(float bandTop, float bandBottom) {
        int count = configuration.getNumberOfLabel();
        // A zero or negative count draws nothing, and a style not matched below also yields an
        // empty list.
        if (count <= 0) return Collections.emptyList();
        List<Float> positions = new ArrayList<>();
        float band = bandBottom - bandTop;
        switch (configuration.getStyle()) {
            case EQUAL_SPACING_BETWEEN_TOP_BOTTOM_AND_BETWEEN:
                for (int i = 1; i <= count; i++) {
                    // A count of 3 in a band from 0 to 100 gives 25, 50 and 75.
                    positions.add(bandTop + band * i / (count + 1));
                }
                break;
            case TOP_BOTTOM_SPACING_DEFAULT_AT_ZERO:
                if (count == 1) {
                    // A single label would divide by zero below, so it goes to the middle.
                    positions.add(bandTop + band / 2);
                } else {
                    for (int i = 0; i < count; i++) {
                        // A count of 3 in a band from 0 to 100 gives 0, 50 and 100.
                        positions.add(bandTop + band * i / (count - 1));
                    }
                }
                break;
        }
        return positions;
    }

    private String valueAt(float y, float bandTop, float bandBottom) {
        BigDecimal max = configuration.getMaxValue();
        BigDecimal min = configuration.getMinValue();
        float band = bandBottom - bandTop;
        // A zero band would make the fraction NaN, which BigDecimal.valueOf rejects; zero and
        // negative bands therefore show max on every label.
        BigDecimal fraction = band <= 0f ? BigDecimal.ZERO : BigDecimal.valueOf((y - bandTop) / band);
        // Fraction 0 at the top gives max and 1 at the bottom gives min: max 110, min 100 and
        // fraction 0.25 give 107.5, shown as 107.50 with two decimal places.
        BigDecimal value = max.subtract(max.subtract(min).multiply(fraction));
        return value.setScale(configuration.getDecimalPlace(), RoundingMode.HALF_UP).toPlainString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (configuration == null) return;

        float top = configuration.getMarginTopPx();
        float bottom = getHeight() - configuration.getMarginBottomPx();
        // The configured percent is applied as a fraction of the margin-bounded height, once on
        // each side.
        float padding = (bottom - top) * configuration.getVerticalPaddingPercentFromMaxMin();
        float bandTop = top + padding;
        float bandBottom = bottom - padding;

        float x;
        // Centred labels sit at the view's middle; otherwise they start at its left edge.
        if (configuration.isAlignCenter()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            x = getWidth() / 2f;
        } else {
            textPaint.setTextAlign(Paint.Align.LEFT);
            x = 0f;
        }
        // Centre each text vertically on its label height.
        float baselineOffset = -(textPaint.ascent() + textPaint.descent()) / 2f;
        for (float y : labelPositions(bandTop, bandBottom)) {
            canvas.drawText(valueAt(y, bandTop, bandBottom), x, y + baselineOffset, textPaint);
        }
    }
}
