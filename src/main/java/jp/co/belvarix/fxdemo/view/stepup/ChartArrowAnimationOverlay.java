/*
 * Positions and plays two groups of animated arrow markers, buy and sell, each with three markers.
 * The constructor reads the arrow dimensions once and turns them into pixel offsets. showArrows
 * converts each supplied point into start and top margins in a ConstraintSet cloned from that
 * group's container, applies it, and starts any of the group's markers not already animating. A
 * null group is left untouched, and showArrows only ever makes containers visible, never hides
 * them.
 */
package jp.co.belvarix.fxdemo.view.stepup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintSet;

import app.binding.ChartArrowAnimationOverlayBinding;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.screen.step_up.play.data.ArrowAnimationPoints;

public final class ChartArrowAnimationOverlay extends FrameLayout {
    private ChartArrowAnimationOverlayBinding binding;

    public ChartArrowAnimationOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);

        binding = ChartArrowAnimationOverlayBinding.inflate(
                LayoutInflater.from(context),
                this,
                true);

        // getDimension returns pixels; the int casts truncate, and arrowHalfWidth halves the float
        // width before truncating. Example: width 25, height 30 and margin 4 give arrowHalfWidth
        // 12 and arrowYOffset 34.
        arrowWidth = getResources().getDimension(R.dimen.step_up_chart_arrow_width);
        arrowHeight = (int)getResources().getDimension(R.dimen.step_up_chart_arrow_height);
        arrowMargin = (int)getResources().getDimension(R.dimen.step_up_chart_arrow_margin);
        arrowHalfWidth = (int)(arrowWidth / 2);
        arrowYOffset = arrowHeight + (arrowMargin);
    }

    private float arrowWidth;
    private int arrowHeight;
    private int arrowMargin;
    private int arrowHalfWidth;
    private int arrowYOffset;

    /**
     * Either argument may be null to skip that group. Within a group, a null point keeps that
     * marker's earlier margins, because the set is cloned from the container's current
     * constraints.
     */
    public void showArrows(ArrowAnimationPoints buyArrow, ArrowAnimationPoints sellArrow) {
        if (buyArrow != null) {
            // buy arrow visibility
            binding.buyArrowContainer.setVisibility(VISIBLE);

            // Cloning first keeps every constraint not edited below; applyTo then writes the
            // edited set back to the container in one step.
            ConstraintSet buyArrowCs = new ConstraintSet();
            buyArrowCs.clone(binding.buyArrowContainer);

            // cross arrow
            if (buyArrow.getCrossPoint() != null) {
                // The start margin is the point's x less half the arrow width, and the top margin
                // is its y less the arrow height plus margin. The cast truncates each coordinate
                // before subtracting. Example: point (100.7, 200.2) with the sizes above gives
                // start 88 and top 166.
                buyArrowCs.setMargin(
                        binding.buyCrossArrow.getId(),
                        ConstraintSet.START,
                        (int)buyArrow.getCrossPoint().x - arrowHalfWidth);
                buyArrowCs.setMargin(
                        binding.buyCrossArrow.getId(),
                        ConstraintSet.TOP,
                        (int)buyArrow.getCrossPoint().y - arrowYOffset);
            }

            // cloud break out arrow
            if (buyArrow.getCloudBreakoutPoint() != null) {
                buyArrowCs.setMargin(
                        binding.buyCloudBreakoutArrow.getId(),
                        ConstraintSet.START,
                        (int)buyArrow.getCloudBreakoutPoint().x - arrowHalfWidth);
                buyArrowCs.setMargin(
                        binding.buyCloudBreakoutArrow.getId(),
                        ConstraintSet.TOP,
                        (int)buyArrow.getCloudBreakoutPoint().y - arrowYOffset);
            }

            // lagging span break out arrow
            if (buyArrow.getLaggingBreakoutPoint() != null) {
                buyArrowCs.setMargin(
                        binding.buyLaggingBreakoutArrow.getId(),
                        ConstraintSet.START,
                        (int)buyArrow.getLaggingBreakoutPoint().x - arrowHalfWidth);
                buyArrowCs.setMargin(
                        binding.buyLaggingBreakoutArrow.getId(),
                        ConstraintSet.TOP,
                        (int)buyArrow.getLaggingBreakoutPoint().y - arrowYOffset);
            }

            buyArrowCs.applyTo(binding.buyArrowContainer);

            // play buy arrow animation / restart if paused
            if (!binding.buyLaggingBreakoutArrow.isAnimating()) {
                binding.buyLaggingBreakoutArrow.playAnimation();
            }
            if (!binding.buyCrossArrow.isAnimating()) {
                binding.buyCrossArrow.playAnimation();
            }
            if (!binding.buyCloudBreakoutArrow.isAnimating()) {
                binding.buyCloudBreakoutArrow.playAnimation();
            }
        }

        if (sellArrow != null) {
            // sell arrow visibility
            binding.sellArrowContainer.setVisibility(VISIBLE);

            ConstraintSet sellArrowCs = new ConstraintSet();
            sellArrowCs.clone(binding.sellArrowContainer);

            // cross arrow
            if (sellArrow.getCrossPoint() != null) {
                sellArrowCs.setMargin(
                        binding.sellCrossArrow.getId(),
                        ConstraintSet.START,
                        (int)sellArrow.getCrossPoint().x - arrowHalfWidth);
                sellArrowCs.setMargin(
                        binding.sellCrossArrow.getId(),
                        ConstraintSet.TOP,
                        (int)sellArrow.getCrossPoint().y - arrowYOffset);
            }

            // cloud break out arrow
            if (sellArrow.getCloudBreakoutPoint() != null) {
                sellArrowCs.setMargin(
                        binding.sellCloudBreakoutArrow.getId(),
                        ConstraintSet.START,
                        (int)sellArrow.getCloudBreakoutPoint().x - arrowHalfWidth);
                // Unlike every other marker, the sell cloud-breakout top margin adds arrowMargin
                // to y instead of subtracting arrowYOffset, so its margin lies past the point
                // rather than above it. Example: y 200 with margin 4 gives 204.
                sellArrowCs.setMargin(
                        binding.sellCloudBreakoutArrow.getId(),
                        ConstraintSet.TOP,
                        (int)sellArrow.getCloudBreakoutPoint().y + arrowMargin);
            }

            // lagging span break out arrow
            if (sellArrow.getLaggingBreakoutPoint() != null) {
                sellArrowCs.setMargin(
                        binding.sellLaggingBreakoutArrow.getId(),
                        ConstraintSet.START,
                        (int)sellArrow.getLaggingBreakoutPoint().x - arrowHalfWidth);
                sellArrowCs.setMargin(
                        binding.sellLaggingBreakoutArrow.getId(),
                        ConstraintSet.TOP,
                        (int)sellArrow.getLaggingBreakoutPoint().y - arrowYOffset);
            }

            sellArrowCs.applyTo(binding.sellArrowContainer);

            // play sell arrow animation / restart if paused
            if (!binding.sellLaggingBreakoutArrow.isAnimating()) {
                binding.sellLaggingBreakoutArrow.playAnimation();
            }
            if (!binding.sellCrossArrow.isAnimating()) {
                binding.sellCrossArrow.playAnimation();
            }
            if (!binding.sellCloudBreakoutArrow.isAnimating()) {
                binding.sellCloudBreakoutArrow.playAnimation();
            }
        }
    }
}
