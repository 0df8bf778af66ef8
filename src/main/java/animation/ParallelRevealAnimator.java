/*
 * Runs both edge animators and two size animators together in one AnimatorSet, all writing into
 * one shared SizedArcBounds that reaches the listener on every frame. configure builds the set
 * only when center, radius or direction change. seek drives each child by hand from one fraction,
 * offset by that child's start delay. withDuration must be called before configure, since
 * durations are read only while the set is being built.
 */
package animation;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import controller.AnimationHost;
import values.SizedArcBounds;

/**
 * Runs both edge animators together with a size animator that shrinks the bounds to the radius and grows them back.
 */
public class ParallelRevealAnimator extends SequentialRevealAnimator {
    /**
     * The edge animators write start and end here and the size animators write size, so each
     * listener call carries all three.
     */
    private SizedArcBounds bounds2 = new SizedArcBounds();

    public ParallelRevealAnimator(AnimationHost.OnUpdateListener listener) {
        super(listener);
    }

    private ValueAnimator createBounceAnimator(int from, int to, long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator valueAnimator) {
                applyAnimatedValue(valueAnimator);
            }
        });
        return animator;
    }

    /**
     * Changes only the size and passes the same bounds2 object to the listener; with no listener
     * the size still changes.
     */
    private void applyAnimatedValue(final ValueAnimator valueAnimator) {
        final int value = (Integer) valueAnimator.getAnimatedValue();
        bounds2.setSize(value);
        if (null != listener) {
            listener.onUpdate(bounds2);
        }
    }

    @Override
    public SequentialRevealAnimator configure(int x, int y, int radius, boolean reverse) {
        // A changed duration alone does not rebuild the set, because isChanged compares only
        // center, radius and direction.
        boolean changed = isChanged(x, y, radius, reverse);
        if (changed) {
            animatorSet = createAnimatorSet();


            this.centerX = x;
            this.centerY = y;
            this.radius = radius;
            this.reverse = reverse;

            final int circleDiameter = radius * 2;

            startValue = x - radius;
            endValue = x + radius;

            bounds2.setStart(startValue);
            bounds2.setEnd(endValue);
            bounds2.setSize(circleDiameter);

            Endpoints ep = computeEndpoints(reverse);

            // With duration 1000 and radius 20, slide runs from 0 to 800 ms and reveal from 200 to
            // 1000 ms. bounceUp shrinks the size from 40 to 20 by 500 ms, and bounceDown grows it
            // back by 1000 ms.
            long maxDuration = duration;
            long slideDuration = (long) (maxDuration * 0.8);
            long revealDuration = (long) (maxDuration * 0.2);
            long bounceDuration = (long) (maxDuration * 0.5);
            long upDuration = bounceDuration;
            long downDuration = bounceDuration;

            ValueAnimator slide = createAnimator(ep.startX, ep.startY, slideDuration, false, bounds2);
            ValueAnimator reveal = createAnimator(ep.endX, ep.endY, slideDuration, true, bounds2);
            reveal.setStartDelay(revealDuration);
            ValueAnimator bounceUp = createBounceAnimator(circleDiameter, radius, upDuration);
            ValueAnimator bounceDown = createBounceAnimator(radius, circleDiameter, downDuration);
            bounceDown.setStartDelay(upDuration);
            ((AnimatorSet) animatorSet).playTogether(slide, reveal, bounceUp, bounceDown);

        }
        return this;
    }

    @Override
    public ParallelRevealAnimator withDuration(long duration) {
        super.withDuration(duration);
        return this;
    }

    @Override
    /*
     * Controls all of the animators according to the given fraction
     *
     * @param fraction number between 0 and 1
     * @return this instance
     */
    public ParallelRevealAnimator seek(float fraction) {
        if (null == animatorSet) {
            return this;
        }
        // Example: with duration 1000 and fraction 0.3, reveal gets 300 minus 200, so 100, and
        // bounceDown gets minus 200, clamped to 0.
        final long playTime = (long) (fraction * duration);

        int size = ((AnimatorSet) animatorSet).getChildAnimations().size();
        for (int i = 0; i < size; i++) {
            ValueAnimator child = (ValueAnimator) ((AnimatorSet) animatorSet).getChildAnimations().get(i);
            long childPlayTime = playTime - child.getStartDelay();
            if (childPlayTime > child.getDuration()) {
                childPlayTime = child.getDuration();
            } else if (childPlayTime < 0) {
                childPlayTime = 0;
            }
            // bounceDown, passed last to playTogether, stays untouched until its delay ends, since
            // time 0 would apply its start value, the radius, over the size bounceUp just set.
            if (i == size - 1 && childPlayTime <= 0) {
                continue;
            }
            if (null == child.getValues()) {
                continue;
            }
            if (child.getValues().length <= 0) {
                continue;
            }

            child.setCurrentPlayTime(childPlayTime);

        }
        return this;

    }


}
