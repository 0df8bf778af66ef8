/*
 * Moves the two edges of a shared ArcBounds one after another, each over half the duration, and
 * reports the bounds to the listener on every frame. configure stores the center, radius and
 * direction that computeEndpoints and applyValue read, and rebuilds the AnimatorSet only when they
 * change. seek passes one play time down the children in order, so each finishes before the next
 * moves. ParallelRevealAnimator reuses the package-private fields and helpers.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import controller.AnimationHost;
import values.ArcBounds;

/**
 * Performs 2 animations in sequence, each moving one edge of the bounds.
 */
public class SequentialRevealAnimator extends BaseAnimator {

    int centerX;
    int centerY;
    int radius;
    boolean reverse;
    private ArcBounds bounds = new ArcBounds();
    int startValue;
    int endValue;

    public SequentialRevealAnimator(AnimationHost.OnUpdateListener listener) {
        super(listener);
    }

    /**
     * When reverse is set the flag is flipped, so the reveal animator drives the start edge and
     * the other animator drives the end. The listener gets the same bounds object on every frame
     * and sees later frames change it.
     */
    private void applyValue(final ArcBounds bounds, final ValueAnimator valueAnimator, boolean reveal) {
        final int value = (Integer) valueAnimator.getAnimatedValue();
        if (reverse) {
            reveal = !reveal;
        }

        if (reveal) {
            bounds.setEnd(value);
        } else {
            bounds.setStart(value);
        }

        if (null != listener) {
            listener.onUpdate(bounds);
        }
    }

    @Override
    public AnimatorSet createAnimatorSet() {
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        return set;
    }

    /**
     * Example: center 100, 50 with radius 20 gives start 80, 30 and end 120, 70; reverse swaps
     * them to start 120, 70 and end 80, 30.
     */
    Endpoints computeEndpoints(boolean reverse) {
        /* @formatter:off */
        int startX = 0,
                startY = 0,
                endX = 0,
                endY = 0;
        /* @formatter:on */

        if (reverse) {
            startX = centerX + radius;
            startY = centerY + radius;
            endX = centerX - radius;
            endY = centerY - radius;
        } else {
            startX = centerX - radius;
            startY = centerY - radius;
            endX = centerX + radius;
            endY = centerY + radius;
        }

        return new Endpoints(startX, startY, endX, endY);
    }

    /**
     * The animator runs from the first int to the second; reveal and arcBounds are captured, so
     * every frame goes through applyValue.
     */
    ValueAnimator createAnimator(int startX, int startY, long duration, final boolean reveal, final ArcBounds arcBounds) {
        ValueAnimator revealAnimator = ValueAnimator.ofInt(startX, startY);
        revealAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        revealAnimator.setDuration(duration);
        revealAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                applyValue(arcBounds, valueAnimator, reveal);
            }
        });

        return revealAnimator;
    }

    /**
     * Only stores the duration; animators already built keep theirs until configure next sees a
     * change.
     */
    public SequentialRevealAnimator withDuration(long duration) {
        super.setDuration(duration);
        return this;
    }

    /**
     * Duration is not compared. On a new instance the fields are 0, 0, 0 and false, so configure
     * with those values builds nothing.
     */
    boolean isChanged(int x, int y, int radius, boolean reverse) {
        if (centerX != x) return true;
        if (centerY != y) return true;
        if (this.radius != radius) return true;
        if (this.reverse != reverse) return true;

        return false;
    }

    @Override
    public SequentialRevealAnimator seek(float fraction) {
        if (null == animatorSet) {
            return this;
        }
        // Each child takes up to its own duration and passes the rest on. Duration 1000 with
        // fraction 0.7 gives 500 then 200; fraction 0.3 gives 300 then 0.
        long playTime = (long) (fraction * duration);
        for (Animator animator : ((AnimatorSet) animatorSet).getChildAnimations()) {
            ValueAnimator childAnimator = (ValueAnimator) animator;
            long childPlayTime = playTime;
            if (childPlayTime > childAnimator.getDuration()) {
                childPlayTime = childAnimator.getDuration();
            }
            childAnimator.setCurrentPlayTime(childPlayTime);
            playTime -= childPlayTime;
        }

        return this;
    }

    public SequentialRevealAnimator configure(int x, int y, int radius, boolean reverse) {
        boolean changed = isChanged(x, y, radius, reverse);
        if (changed) {
            animatorSet = createAnimatorSet();
            this.centerX = x;
            this.centerY = y;
            this.radius = radius;
            this.reverse = reverse;

            startValue = x - radius;
            endValue = x + radius;

            bounds.setStart(startValue);
            bounds.setEnd(endValue);

            Endpoints ep = computeEndpoints(reverse);

            long maxDuration = duration;
            // These are integer halves: duration 1001 gives 500 and 500, so the last millisecond
            // of a full seek is clamped away.
            long slideDuration = (long) (maxDuration / 2);
            long revealDuration = (long) (maxDuration / 2);

            ValueAnimator slide = createAnimator(ep.startX, ep.startY, slideDuration, false, bounds);
            ValueAnimator reveal = createAnimator(ep.endX, ep.endY, revealDuration, true, bounds);

            ((AnimatorSet) animatorSet).playSequentially(slide, reveal);
        }
        return this;
    }

    class Endpoints {
        final int startX;
        final int startY;
        final int endX;
        final int endY;

        Endpoints(int startX, int startY, int endX, int endY) {
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;
        }
    }
}
