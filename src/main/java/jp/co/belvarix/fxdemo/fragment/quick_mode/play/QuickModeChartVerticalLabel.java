/*
 * Draws a vertical price axis beside a chart: nine price labels, a highlighted marker for the
 * current price, and an optional white marker for a target (buy) price. setPriceRange,
 * setOverridePrice and updateChartState store their inputs, call updateLabels to recompute every
 * label's text and position, and then invalidate. onDraw only paints those precomputed positions,
 * and onSizeChanged records the view size and label width before recomputing, so positions depend
 * on both the size and the latest prices. Nothing is laid out until the min price, the max price
 * and a reference price (the override, else the last price) are all non-null.
 */
package jp.co.belvarix.fxdemo.fragment.quick_mode.play;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import kotlin.collections.CollectionsKt;

import app.extensions.NumberFormatKt;

import app.quickmode.ProfitLossState;
import app.quickmode.QuickModeChartState;

import util.DpConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jp.co.belvarix.fxdemo.R;

public final class QuickModeChartVerticalLabel extends View {
    private final float textSize;
    private final float smallTextSize;
    private final float defaultLabelWidth;
    private final float labelHeight;
    private final float horizontalOffset;
    private final float topInset;
    private final float verticalPadding;
    /**
     * Set only in onSizeChanged, so both stay zero until the view is first sized.
     */
    private float viewWidth;
    private float viewHeight;
    private final Rect textBounds;
    /**
     * Starts at the 33dp default; after sizing it is the view width minus 3dp. It is the width of
     * the marker backdrops and the span their text is centred in.
     */
    private int labelWidth;
    private Paint labelPaint;
    private Paint bitmapPaint;
    private Paint currentPricePaint;
    private Paint targetPricePaint;
    private final List<PointLabel> labelList;
    private PointLabel currentPriceLabel;
    private PointLabel targetPriceLabel;
    /**
     * Top edge of each marker rectangle in pixels; null means that marker is not drawn.
     */
    private Float currentPriceY;
    private Float targetPriceY;
    private final Bitmap blueBitmap;
    private final Bitmap grayBitmap;
    private final Bitmap redBitmap;
    private final Bitmap whiteBitmap;
    private final int grayColor;
    private BigDecimal minPrice;
    private BigDecimal maxPrice;
    private BigDecimal lastPrice;
    /**
     * When non-null, this takes precedence over lastPrice as the price the current marker shows.
     */
    private BigDecimal overridePrice;
    private ProfitLossState chartState;
    private BigDecimal targetPrice;
    private final Rect drawRect;
    public static final Companion Companion = new Companion();

    public QuickModeChartVerticalLabel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickModeChartVerticalLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.textSize = DpConverter.dpToPx(10, context);
        this.smallTextSize = DpConverter.dpToPx(8, context);
        this.defaultLabelWidth = DpConverter.dpToPx(33, context);
        this.labelHeight = DpConverter.dpToPx(14, context);
        this.horizontalOffset = DpConverter.dpToPx(1, context);
        this.topInset = DpConverter.dpToPx(20, context);
        this.verticalPadding = DpConverter.dpToPx(5, context);
        this.labelWidth = (int)this.defaultLabelWidth;
        this.textBounds = new Rect();
        this.labelPaint = new Paint(1);
        this.bitmapPaint = new Paint(1);
        this.currentPricePaint = new Paint(1);
        this.targetPricePaint = new Paint(1);
        this.labelList = new ArrayList<>();
        this.blueBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.select_line_blue);
        this.grayBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.select_line_gray);
        this.redBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.select_line_red_quick);
        this.whiteBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.select_line_white);
        this.grayColor = ContextCompat.getColor(context, R.color.grayChartLabel);
        this.chartState = ProfitLossState.NORMAL;
        this.drawRect = new Rect();
        this.initPaints();
    }

    /**
     * Formats the price and measures it with the given paint, which it mutates: prices of 10000 or
     * more get the 8dp size, and others get 10dp. onDraw later uses that same paint, so text is
     * drawn at the size it was measured with. The text is centred in labelWidth shifted right by
     * 1dp, and centred vertically in a labelHeight box whose top is yPos. Example: labelHeight 14
     * and bounds top -10, bottom 2 give offsetY = 6 - 2 = 4, so the baseline is yPos + 7 + 4 =
     * yPos + 11.
     */
    private final PointLabel createPointLabel(BigDecimal price, float yPos, Paint paint) {
        String text = NumberFormatKt.formatJapanese(price, false, false, 3);
        if (price.compareTo(new BigDecimal(10000)) >= 0) {
            paint.setTextSize(this.smallTextSize);
        } else {
            paint.setTextSize(this.textSize);
        }
        // textBounds is a shared scratch rect, overwritten on every measurement.
        paint.getTextBounds(text, 0, text.length(), this.textBounds);
        float halfWidth = (float)this.textBounds.width() / (float)2;
        Rect bounds = this.textBounds;
        float offsetX = halfWidth + (float)bounds.left;
        float offsetY = (float)this.textBounds.height() / (float)2 - (float)this.textBounds.bottom;
        float center = (float)this.labelWidth / (float)2;
        center += this.horizontalOffset;
        float posX = center - offsetX;
        float height = this.labelHeight;
        float baselineOffset = height - height / (float)2 + offsetY;
        float posY = yPos + baselineOffset;
        return new PointLabel(text, posX, posY);
    }

    private final void updateLabels() {
        // Labels are mapped into availableHeight and shifted down by verticalPadding. Price max
        // lands at y = 5dp and price min at availableHeight + 5dp.
        float availableHeight = this.viewHeight - this.topInset;
        BigDecimal low = this.minPrice;
        BigDecimal high = this.maxPrice;
        BigDecimal referencePrice = this.overridePrice;
        if (referencePrice == null) {
            referencePrice = this.lastPrice;
        }

        if (low != null && high != null && referencePrice != null) {
            // The list is cleared only when all three inputs are present. Otherwise the previous
            // labels, markers and positions stay as they were.
            this.labelList.clear();
            // Relative heights of the axis labels, from top to bottom
            Float[] offsets = new Float[]{1.0F, 0.875F, 0.75F, 0.625F, 0.5F, 0.375F, 0.26F, 0.135F, 0.02F};
            List<Float> offsetList = CollectionsKt.listOf(offsets);
            BigDecimal priceRange = high.subtract(low);
            BigDecimal target = this.targetPrice;
            if (target != null) {
                // The marker is kept inside the visible range, the text shows the real price
                BigDecimal clampedTarget = target.compareTo(high) > 0 ? high : (target.compareTo(low) < 0 ? low : target);
                // The ratio is 0 at the max price and 1 at the min price. Example: low 100, high
                // 110, target 107.5 gives 1 - 7.5/10 = 0.25. With availableHeight 400, padding 5
                // and labelHeight 14, targetY = 100 + 5 - 7 = 98, so the 14px marker is centred on
                // y 105.
                float ratio = 1 - (clampedTarget.floatValue() - low.floatValue()) / priceRange.floatValue();
                float targetY = ratio * availableHeight + this.verticalPadding - this.labelHeight / (float)2;
                this.targetPriceY = targetY;
                this.targetPriceLabel = this.createPointLabel(target, targetY, this.targetPricePaint);
            } else {
                this.targetPriceY = null;
                this.targetPriceLabel = null;
            }

            for (Float offsetValue : offsetList) {
                float offset = offsetValue.floatValue();
                // Example: low 100, range 10, offset 0.625 gives 106.25.
                float value = low.floatValue() + offset * priceRange.floatValue();
                // The float goes through String.valueOf, so the BigDecimal gets the float's short
                // decimal text rather than its exact binary value.
                String text = NumberFormatKt.formatJapanese(new BigDecimal(String.valueOf(value)), false, false, 3);
                this.labelPaint.getTextBounds(text, 0, text.length(), this.textBounds);
                float offsetX = (float)this.textBounds.width() / (float)2 - (float)this.textBounds.left;
                float offsetY = (float)this.textBounds.height() / (float)2 - (float)this.textBounds.bottom;
                // Axis labels are centred on the full view width, while marker text is centred on
                // labelWidth plus 1dp.
                float posX = this.viewWidth / (float)2 - offsetX;
                // Gives a baseline that centres the text vertically on the label's axis position.
                float posY = availableHeight * (1 - offset) + this.verticalPadding + offsetY;
                this.labelList.add(new PointLabel(text, posX, posY));
            }

            // The local high is reused to hold the reference price clamped into [low, high]. From
            // here on it is no longer the max price, and the current marker text shows the clamped
            // value, unlike the target marker, which shows the real price.
            high = referencePrice.compareTo(high) <= 0 ? (referencePrice.compareTo(low) < 0 ? low : referencePrice) : high;
            float currentRatio = 1 - (high.floatValue() - low.floatValue()) / priceRange.floatValue();
            float currentY = currentRatio * availableHeight + this.verticalPadding - this.labelHeight / (float)2;
            this.currentPriceY = currentY;
            this.currentPriceLabel = this.createPointLabel(high, currentY, this.currentPricePaint);
        }

    }

    /**
     * -1 is opaque white and -16777216 is opaque black in ARGB. Typeface style 1 is bold, and
     * Paint(1) enables anti-aliasing.
     */
    private final void initPaints() {
        this.labelPaint.setColor(-1);
        this.labelPaint.setTextSize(this.textSize);
        this.labelPaint.setTextAlign(Paint.Align.LEFT);
        this.currentPricePaint.setColor(-1);
        this.currentPricePaint.setTextSize(this.textSize);
        this.currentPricePaint.setTextAlign(Paint.Align.LEFT);
        this.currentPricePaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
        this.targetPricePaint.setColor(-16777216);
        this.targetPricePaint.setTextSize(this.textSize);
        this.targetPricePaint.setTextAlign(Paint.Align.LEFT);
        this.targetPricePaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
    }

    /**
     * Passing null makes the current marker fall back to lastPrice.
     */
    public final void setOverridePrice(BigDecimal price) {
        this.overridePrice = price;
        this.updateLabels();
        this.invalidate();
    }

    /**
     * The profit/loss state picks the current marker's backdrop, and the buy price becomes the
     * target marker. A null buy price removes that marker on the next layout.
     */
    public final void updateChartState(QuickModeChartState chartStateData) {
        this.chartState = chartStateData.getProfitLossState();
        this.targetPrice = chartStateData.getBuyPrice();
        this.updateLabels();
        this.invalidate();
    }

    /**
     * The visible price range of the chart and the latest price, which the labels are laid out
     * from.
     */
    public final void setPriceRange(BigDecimal minPrice, BigDecimal maxPrice, BigDecimal lastPrice) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.lastPrice = lastPrice;
        // Recomputes immediately, so a call made before the view is sized lays labels out against
        // a zero height until onSizeChanged runs.
        this.updateLabels();
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (PointLabel label : this.labelList) {
            if (canvas != null) {
                canvas.drawText(label.getLabel(), label.getX(), label.getY(), this.labelPaint);
            }
        }

        Float targetY = this.targetPriceY;
        PointLabel targetLabel = this.targetPriceLabel;
        if (targetY != null && targetLabel != null) {
            // A null source rect stretches the whole bitmap into drawRect, which is labelWidth
            // wide and labelHeight tall, starting at the marker's top.
            this.drawRect.set(0, (int)targetY.floatValue(), this.labelWidth, (int)targetY.floatValue() + (int)this.labelHeight);
            if (canvas != null) {
                canvas.drawBitmap(this.whiteBitmap, (Rect)null, this.drawRect, this.bitmapPaint);
            }

            if (canvas != null) {
                canvas.drawText(targetLabel.getLabel(), targetLabel.getX(), targetLabel.getY(), this.targetPricePaint);
            }
        }

        Float currentY = this.currentPriceY;
        if (currentY != null) {
            float glassY = currentY;
            this.drawRect.set(0, (int)glassY, this.labelWidth, (int)this.labelHeight + (int)glassY);
            ProfitLossState state = this.chartState;
            // A state other than the three listed draws no backdrop, but the current price text is
            // still drawn below.
            switch (state) {
                case NORMAL:
                    if (canvas != null) {
                        canvas.drawBitmap(this.blueBitmap, (Rect)null, this.drawRect, this.bitmapPaint);
                    }
                    break;
                case PROFIT:
                    if (canvas != null) {
                        canvas.drawBitmap(this.redBitmap, (Rect)null, this.drawRect, this.bitmapPaint);
                    }
                    break;
                case LOSS:
                    if (canvas != null) {
                        canvas.drawBitmap(this.grayBitmap, (Rect)null, this.drawRect, this.bitmapPaint);
                    }
                    break;
            }
        }

        // currentPriceLabel and currentPriceY are always assigned together in updateLabels, so the
        // text appears only when the backdrop position exists.
        PointLabel currentLabel = this.currentPriceLabel;
        if (currentLabel != null && canvas != null) {
            canvas.drawText(currentLabel.getLabel(), currentLabel.getX(), currentLabel.getY(), this.currentPricePaint);
        }

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = (float)w;
        this.viewHeight = (float)h;
        float padding = DpConverter.dpToPx(3, this.getContext());
        this.labelWidth = (int)(this.viewWidth - padding);
        this.updateLabels();
    }


    /**
     * Immutable text plus its x and baseline y, with value equality over all three fields.
     */
    public static final class PointLabel {
        private final String label;
        private final float x;
        private final float y;

        public PointLabel(String label, float x, float y) {
            this.label = label;
            this.x = x;
            this.y = y;
        }

        public final String getLabel() {
            return this.label;
        }

        public final float getX() {
            return this.x;
        }

        public final float getY() {
            return this.y;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PointLabel)) {
                return false;
            } else {
                PointLabel that = (PointLabel)other;
                if (!Objects.equals(this.label, that.label)) {
                    return false;
                } else if (Float.compare(this.x, that.x) != 0) {
                    return false;
                } else {
                    return Float.compare(this.y, that.y) == 0;
                }
            }
        }

        @Override
        public int hashCode() {
            // Uses floatToIntBits so the hash agrees with the Float.compare checks in equals,
            // which treat NaN as equal to itself and 0.0 as distinct from -0.0.
            return (this.label.hashCode() * 31 + Float.floatToIntBits(this.x)) * 31 + Float.floatToIntBits(this.y);
        }

        @Override
        public String toString() {
            return "PointLabel(label=" + this.label + ", x=" + this.x + ", y=" + this.y + ")";
        }
    }

    /**
     * Holds no members; the static Companion instance exposes nothing.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
