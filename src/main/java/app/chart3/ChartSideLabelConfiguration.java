/*
 * Immutable value holder for a chart's side-label settings: a BigDecimal min–max range, spacing in
 * pixels and percent, number formatting, alignment and a guide-line style. Callers either pass all
 * nine values to the primary constructor or use the mask constructor, which fills defaults for the
 * trailing six. Equality, hashing and toString cover every field, so two configurations built from
 * the same values are interchangeable.
 */
package app.chart3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpGuideLineStyle;

public final class ChartSideLabelConfiguration {
    /**
     * Defaults to 1 when the mask constructor substitutes it.
     */
    private final int decimalPlace;
    private final boolean isAlignCenter;
    /**
     * Both pixel margins default to 0.0f under the mask constructor.
     */
    private final float marginBottomPx;
    private final float marginTopPx;
    private final BigDecimal maxValue;
    private final BigDecimal minValue;
    private final int numberOfLabel;
    private final StepUpGuideLineStyle style;
    private final float verticalPaddingPercentFromMaxMin;

    /**
     * Kotlin's parameter check throws on a null minValue, maxValue or style. The numeric arguments
     * are stored as given, with no range or min-below-max checks.
     */
    public ChartSideLabelConfiguration(int i, BigDecimal bigDecimal, BigDecimal bigDecimal2, float f, float f2, float f3, int i2, boolean z, StepUpGuideLineStyle stepUpGuideLineStyle) {
        BigDecimal bigDecimal3 = bigDecimal;
        Intrinsics.checkNotNullParameter(bigDecimal3, "minValue");
        BigDecimal bigDecimal4 = bigDecimal2;
        Intrinsics.checkNotNullParameter(bigDecimal4, "maxValue");
        StepUpGuideLineStyle stepUpGuideLineStyle2 = stepUpGuideLineStyle;
        Intrinsics.checkNotNullParameter(stepUpGuideLineStyle2, "style");
        this.numberOfLabel = i;
        this.minValue = bigDecimal3;
        this.maxValue = bigDecimal4;
        this.verticalPaddingPercentFromMaxMin = f;
        this.marginTopPx = f2;
        this.marginBottomPx = f3;
        this.decimalPlace = i2;
        this.isAlignCenter = z;
        this.style = stepUpGuideLineStyle2;
    }

    // Bits set in i3 select the default value for the matching parameter.
    public ChartSideLabelConfiguration(int i, BigDecimal bigDecimal, BigDecimal bigDecimal2, float f, float f2, float f3, int i2, boolean z, StepUpGuideLineStyle stepUpGuideLineStyle, int i3, DefaultConstructorMarker constructorMarker) {
        // Only bits 8 through 256 are tested, so the first three arguments are never replaced. For
        // example, i3 = 72 (8 | 64) keeps the margins but sets the padding percent to 0.0f and
        // decimalPlace to 1. Bit 256 falls back to TOP_BOTTOM_SPACING_DEFAULT_AT_ZERO, and the
        // marker argument is ignored.
        this(i, bigDecimal, bigDecimal2, (i3 & 8) != 0 ? 0.0f : f, (i3 & 16) != 0 ? 0.0f : f2, (i3 & 32) != 0 ? 0.0f : f3, (i3 & 64) != 0 ? 1 : i2, (i3 & 128) != 0 ? false : z, (i3 & 256) != 0 ? StepUpGuideLineStyle.TOP_BOTTOM_SPACING_DEFAULT_AT_ZERO : stepUpGuideLineStyle);
    }

    public final int getDecimalPlace() {
        return this.decimalPlace;
    }

    public final float getMarginBottomPx() {
        return this.marginBottomPx;
    }

    public final float getMarginTopPx() {
        return this.marginTopPx;
    }

    public final BigDecimal getMaxValue() {
        return this.maxValue;
    }

    public final BigDecimal getMinValue() {
        return this.minValue;
    }

    public final int getNumberOfLabel() {
        return this.numberOfLabel;
    }

    public final StepUpGuideLineStyle getStyle() {
        return this.style;
    }

    public final float getVerticalPaddingPercentFromMaxMin() {
        return this.verticalPaddingPercentFromMaxMin;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChartSideLabelConfiguration)) {
            return false;
        }
        ChartSideLabelConfiguration chartSideLabelConfiguration = (ChartSideLabelConfiguration) obj;
        if (this.numberOfLabel != chartSideLabelConfiguration.numberOfLabel) {
            return false;
        }
        if (!Intrinsics.areEqual(this.minValue, chartSideLabelConfiguration.minValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.maxValue, chartSideLabelConfiguration.maxValue)) {
            return false;
        }
        if (Float.compare(this.verticalPaddingPercentFromMaxMin, chartSideLabelConfiguration.verticalPaddingPercentFromMaxMin) != 0) {
            return false;
        }
        if (Float.compare(this.marginTopPx, chartSideLabelConfiguration.marginTopPx) != 0) {
            return false;
        }
        if (Float.compare(this.marginBottomPx, chartSideLabelConfiguration.marginBottomPx) != 0) {
            return false;
        }
        if (this.decimalPlace != chartSideLabelConfiguration.decimalPlace) {
            return false;
        }
        if (this.isAlignCenter != chartSideLabelConfiguration.isAlignCenter) {
            return false;
        }
        if (this.style != chartSideLabelConfiguration.style) {
            return false;
        }
        return true;
    }

    public final boolean isAlignCenter() {
        return this.isAlignCenter;
    }

    @Override
    public int hashCode() {
        // Uses the 31-multiplier chain over the same fields equals reads. Floats are hashed with
        // floatToIntBits, which agrees with the Float.compare checks, so equal configurations hash
        // alike.
        int hashCode = (((((((((((((this.numberOfLabel * 31) + this.minValue.hashCode()) * 31) + this.maxValue.hashCode()) * 31) + Float.floatToIntBits(this.verticalPaddingPercentFromMaxMin)) * 31) + Float.floatToIntBits(this.marginTopPx)) * 31) + Float.floatToIntBits(this.marginBottomPx)) * 31) + this.decimalPlace) * 31);
        boolean z = this.isAlignCenter;
        if (z) {
            z = true;
        }
        // The flag adds 1 or 0 before the final multiply, and the style's enum hash is added last.
        return ((hashCode + (z ? 1 : 0)) * 31) + this.style.hashCode();
    }

    @Override
    public String toString() {
        int i = this.numberOfLabel;
        BigDecimal bigDecimal = this.minValue;
        BigDecimal bigDecimal2 = this.maxValue;
        float f = this.verticalPaddingPercentFromMaxMin;
        float f2 = this.marginTopPx;
        float f3 = this.marginBottomPx;
        int i2 = this.decimalPlace;
        boolean z = this.isAlignCenter;
        StepUpGuideLineStyle stepUpGuideLineStyle = this.style;
        return "ChartSideLabelConfiguration(numberOfLabel=" + i + ", minValue=" + bigDecimal + ", maxValue=" + bigDecimal2 + ", verticalPaddingPercentFromMaxMin=" + f + ", marginTopPx=" + f2 + ", marginBottomPx=" + f3 + ", decimalPlace=" + i2 + ", isAlignCenter=" + z + ", style=" + stepUpGuideLineStyle + ")";
    }
}
