/*
 * Draws horizontal guide lines across the full width of the view and an optional highlight band
 * centred vertically. setGuideLines and onSizeChanged both store their inputs, rebuild the
 * highlight rectangle and recompute the line y positions. The positions are replaced, and a redraw
 * requested, only when they differ from the current list. Spacing depends on the guide-line style,
 * the top/bottom margin ratio and the paddings, and the middle line can be dropped when the count
 * is odd, while onDraw only paints the cached positions and rectangle.
 */
package jp.co.belvarix.fxdemo.view.stepup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpGuideLineStyle;

public final class ChartHorizontalGuideLineView extends View {
    public ChartHorizontalGuideLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChartHorizontalGuideLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // lineWidth must be set before initPaints, which hands it to the line paint as the stroke
        // width.
        lineWidth = context.getResources().getDimension(R.dimen.step_up_chart_guide_line_width);
        initPaints();
    }

    private final float lineWidth;
    private int sectionCount; // ガイドラインの本数
    private float topBottomRatio; // 上下の余白の比率
    private float topPadding;
    private float bottomPadding;
    private float viewWidth;
    private float viewHeight;

    private Paint linePaint;
    /**
     * Starts empty so onDraw draws no lines until a size change or setGuideLines produces
     * positions.
     */
    private List<Float> guideLinePositions = Collections.emptyList();

    private Paint highlightPaint;
    /**
     * Fraction of the view height covered by the highlight band; null or zero means no band.
     */
    private Float highlightRatio;
    private RectF highlightRect;

    private StepUpGuideLineStyle guideLineStyle = StepUpGuideLineStyle.EQUAL_SPACING_BETWEEN_TOP_BOTTOM_AND_BETWEEN;
    private boolean showCenterLine = true;

    /**
     * Returns y coordinates in pixels. It returns empty for zero height with a positive count, and
     * also when the style leaves no gaps, such as a single line in the default-at-zero style.
     */
    private List<Float> calculateGuideLinePositions() {
        if (viewHeight == 0f && sectionCount > 0) return Collections.emptyList();
        List<Float> guideLines = new ArrayList<>();

        int volume = getNumberOfSectionBetweenGuideLine();
        if (volume <= 0)
            return Collections.emptyList();

        float volumeHeight; // ラインの間隔(表示エリアの縦幅に対する比率)
        switch (guideLineStyle) {
            case EQUAL_SPACING_BETWEEN_TOP_BOTTOM_AND_BETWEEN: {
                // Example: height without padding 100, ratio 0.1 and 3 lines give 4 gaps of 0.2,
                // so baseVolume 20 and topDummy 10. The loop starts at 1, so the lines fall at 30,
                // 50 and 70 below the top padding.
                volumeHeight = (1 - topBottomRatio * 2) / volume;
                float baseVolume = getHeightWithoutPadding() * volumeHeight;
                float topDummy = getHeightWithoutPadding() * topBottomRatio;

                for (int i = 1; i <= sectionCount; i++) {
                    // The positions add topPadding, so they are measured from the padded top.
                    float guideLinePosition = i * baseVolume + topDummy + topPadding;
                    guideLines.add(guideLinePosition);
                }

                break;
            }
            case TOP_BOTTOM_SPACING_DEFAULT_AT_ZERO: {
                volumeHeight = (1 - topBottomRatio * 2) / volume;
                float baseVolume = getHeightWithoutPadding() * volumeHeight;
                float topDummy = getHeightWithoutPadding() * topBottomRatio;

                // In this style the first line sits at topDummy below the top padding and the last at the bottom margin
                // edge. For example, with a height of 100, a ratio of 0.1 and 3 lines, they fall
                // at 10, 50 and 90.
                for (int i = 0; i < sectionCount; i++) {
                    float guideLinePosition = i * baseVolume + topDummy + topPadding;
                    guideLines.add(guideLinePosition);
                }

                break;
            }
        }

        // ガイドラインの中心を表示しない場合
        // 中心ガイドラインを抜く
        if (!showCenterLine && !(guideLines.isEmpty())) {
            // Only an odd count has a single middle line; with lines at 30, 50 and 70 the 50 is
            // removed, while an even count is left whole.
            if (guideLines.size() % 2 != 0) {
                guideLines.remove(guideLines.size() / 2);
            }
        }

        return guideLines;
    }

    private void updateGuideLines() {
        final var newGuideLines = calculateGuideLinePositions();
        // List equality compares the values in order, so identical positions skip both the
        // assignment and the redraw.
        if (!newGuideLines.equals(guideLinePositions)) {
            guideLinePositions = newGuideLines;
            invalidate();
        }
    }

    /**
     * The band spans the full width and h * r of the height, centred on h / 2, without regard to
     * the paddings. Example: h 200 and r 0.3 give top 70 and bottom 130.
     */
    private RectF createHighlightRect(float w, float h, Float r) {
        if (h == 0 || w == 0 || r == null || r == 0f)
            return null;

        float half = h * r / 2;
        float centerY = h / 2;
        return new RectF(0f, centerY - half, w, centerY + half);
    }

    private void initPaints() {
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(Color.WHITE);

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setColor(ContextCompat.getColor(getContext(), R.color.white20percentAlpha));
    }

    private float getHeightWithoutPadding() {
        return viewHeight - topPadding - bottomPadding;
    }

    // ガイドライン間の区間数
    private int getNumberOfSectionBetweenGuideLine() {
        switch (guideLineStyle){
            case EQUAL_SPACING_BETWEEN_TOP_BOTTOM_AND_BETWEEN:
                return sectionCount + 1;
            case TOP_BOTTOM_SPACING_DEFAULT_AT_ZERO:
                return sectionCount - 1;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    // ガイドラインの本数・上下の余白比率・パディング・スタイルを設定して再計算する
    public void setGuideLines(int _sectionRaw, float _topBottomRatio,
                              float _topPadding, float _bottomPadding,
                              StepUpGuideLineStyle _guideLineStyle,
                              boolean _showCenterLine,
                              Float _highlightRatio
    ) {
        // A non-positive count is ignored entirely, leaving every earlier setting and the current
        // lines as they were.
        if (_sectionRaw <= 0)
            return;

        this.sectionCount = _sectionRaw;
        this.topBottomRatio = _topBottomRatio;
        this.topPadding = _topPadding;
        this.bottomPadding = _bottomPadding;
        this.showCenterLine = _showCenterLine;
        this.highlightRatio = _highlightRatio;
        this.guideLineStyle = _guideLineStyle;
        // Uses the stored size, which is still zero before the first layout, so the rectangle
        // stays null until onSizeChanged rebuilds it.
        this.highlightRect = createHighlightRect(this.viewWidth, this.viewHeight, this.highlightRatio);
        updateGuideLines();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Each line spans the stored width at its cached y; the highlight is drawn afterwards, on
        // top of the lines.
        for (float y : guideLinePositions) {
            if (canvas != null) {
                canvas.drawLine(
                        0,
                        y,
                        viewWidth,
                        y,
                        linePaint);
            }
        }

        // Draw the highlight rectangle if it exists
        if (highlightRect != null && canvas != null) {
            canvas.drawRect(highlightRect, highlightPaint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Both the band and the line positions depend on the size, so both are rebuilt here with
        // the settings last passed to setGuideLines.
        this.viewWidth = w;
        this.viewHeight = h;
        this.highlightRect = createHighlightRect(this.viewWidth, this.viewHeight, this.highlightRatio);

        updateGuideLines();
    }
}
