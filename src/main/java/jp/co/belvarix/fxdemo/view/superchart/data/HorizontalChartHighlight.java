/*
 * Describes a horizontal line drawn across a chart at a given value, with either a text label or
 * image resources. The sealed parent allows only the two nested kinds, so code that handles a
 * highlight can branch on exactly TextLabel or ImageLabel. Each kind is an immutable holder filled
 * once by its constructor. The extra constructors that take a mask fill omitted arguments with
 * defaults and then delegate.
 */
package jp.co.belvarix.fxdemo.view.superchart.data;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * チャートの横ラインのデータ
 */

public abstract sealed class HorizontalChartHighlight permits HorizontalChartHighlight.TextLabel, HorizontalChartHighlight.ImageLabel {
    /**
     * Subclasses pass null here; the marker argument is never read and only routes the call to the
     * private constructor.
     */
    public HorizontalChartHighlight(DefaultConstructorMarker constructorMarker) {
        this();
    }

    private HorizontalChartHighlight() {
    }

    /**
     * テキストラベルが表示される横ライン
     *
     * @property value 表示位置
     * @property textColor 文字色
     * @property lineAndLabelBgColor ラインとラベル背景の色
     * @property isDashLine 点線 true
     */

    public static final class TextLabel  extends HorizontalChartHighlight {
        private final float value;
        private final int textColor;
        private final int lineAndLabelBgColor;
        private final boolean isDashLine;

        public TextLabel(float value, int textColor, int lineAndLabelBgColor, boolean isDashLine) {
            super(null);
            this.value = value;
            this.textColor = textColor;
            this.lineAndLabelBgColor = lineAndLabelBgColor;
            this.isDashLine = isDashLine;
        }

        /**
         * 省略された引数をデフォルト値で補う
         */
        public TextLabel(float value, int textColor, int lineAndLabelBgColor, boolean isDashLine, int mask, DefaultConstructorMarker constructorMarker) {
            // Bit 8 of mask marks isDashLine as omitted and forces false. Other bits are ignored,
            // so value and colors are always taken as passed.
            this(value, textColor, lineAndLabelBgColor, (mask & 8) != 0 ? false : isDashLine);
        }

        public final float getValue() {
            return value;
        }

        public final int getTextColor() {
            return textColor;
        }

        public final int getLineAndLabelBgColor() {
            return lineAndLabelBgColor;
        }

        public final boolean isDashLine() {
            return isDashLine;
        }
    }

    /**
     * リソース指定した画像を表示する横ライン
     *
     * @property value 表示位置
     * @property textColor 文字色
     * @property lineColor ライン色
     * @property imageRes 画像リソース
     * @property isDashLine 点線 true
     * @property startImageRes ライン開始時の画像リソース
     */

    public static final class ImageLabel  extends HorizontalChartHighlight {
        private final float value;
        private final int textColor;
        private final int lineColor;
        private final int imageRes;
        private final boolean isDashLine;
        /**
         * Nullable: null when no start image is supplied, which is also the default.
         */
        private final Integer startImageRes;


        public ImageLabel(float value, int textColor, int lineColor, int imageRes, boolean isDashLine, Integer startImageRes) {
            super(null);
            this.value = value;

            this.textColor = textColor;
            this.lineColor = lineColor;
            this.imageRes = imageRes;
            this.isDashLine = isDashLine;
            this.startImageRes = startImageRes;
        }

        /**
         * 省略された引数をデフォルト値で補う
         */
        public ImageLabel(float value, int textColor, int lineColor, int imageRes, boolean isDashLine, Integer startImageRes, int mask, DefaultConstructorMarker constructorMarker) {
            // Bit 16 forces isDashLine to false and bit 32 forces startImageRes to null. For
            // example, mask 48 gives a solid line with no start image, whatever those two
            // arguments hold.
            this(value, textColor, lineColor, imageRes, (mask & 16) != 0 ? false : isDashLine, (mask & 32) != 0 ? null : startImageRes);
        }

        public final float getValue() {
            return value;
        }

        public final int getTextColor() {
            return textColor;
        }

        public final int getLineColor() {
            return lineColor;
        }

        public final int getImageRes() {
            return imageRes;
        }

        public final boolean isDashLine() {
            return isDashLine;
        }

        public final Integer getStartImageRes() {
            return startImageRes;
        }
    }
}
