/*
 * Lets a view react to swipes in four directions and to single taps by feeding its touch events
 * into a GestureDetector. The inner listener classifies each fling and calls the outer no-op
 * hooks. A subclass overrides only the directions it needs and must implement onSingleTap. The
 * thresholds here are lower than SwipeGestureDetector's: 40 pixels of travel and 100 pixels per
 * second.
 */
package app.trade;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public abstract class SwipeTouchListener implements View.OnTouchListener {
    private final GestureDetector gestureDetector;

    public SwipeTouchListener(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.gestureDetector = new GestureDetector(context, new SwipeGestureListener());
    }

    public abstract void onSingleTap();

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        return this.gestureDetector.onTouchEvent(motionEvent);
    }

    /**
     * This is an inner class, not a static one, so it can call the hooks of its enclosing listener
     * instance.
     */
    private final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
        private final int minSwipeDistance;
        private final int minSwipeVelocity;

        public SwipeGestureListener() {
            this.minSwipeDistance = 40;
            this.minSwipeVelocity = 100;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            Intrinsics.checkNotNullParameter(e, "e");
            // Returning true for the down event makes onTouch report the gesture as consumed. The
            // view then keeps delivering the move and up events that the detector needs to see
            // flings and taps.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Intrinsics.checkNotNullParameter(e1, "e1");
            Intrinsics.checkNotNullParameter(e2, "e2");
            try {
                float y = e2.getY() - e1.getY();
                float x = e2.getX() - e1.getX();
                if (Math.abs(x) > Math.abs(y)) {
                    if (Math.abs(x) > this.minSwipeDistance && Math.abs(velocityX) > this.minSwipeVelocity) {
                        if (x > 0.0f) {
                            onSwipeRight();
                            return true;
                        }
                        onSwipeLeft();
                        return true;
                    }
                } else if (Math.abs(y) > this.minSwipeDistance && Math.abs(velocityY) > this.minSwipeVelocity) {
                    // Screen Y grows downward, so negative vertical travel is an upward swipe.
                    if (y < 0.0f) {
                        onSwipeUp();
                        return true;
                    }
                    onSwipeDown();
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            Intrinsics.checkNotNullParameter(e, "e");
            onSingleTap();
            // The superclass returns false, so the tap is reported as not consumed after
            // onSingleTap has run.
            return super.onSingleTapUp(e);
        }
    }


    public void onSwipeDown() {
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    public void onSwipeUp() {
    }
}
