/*
 * Turns a fling into a swipe callback on a SwipeListener. The larger of the horizontal and
 * vertical travel decides the axis. On that axis the fling must exceed 100 pixels of travel and
 * 100 pixels per second of velocity. Only right, left and downward swipes are reported; an upward
 * fling returns false.
 */
package app.trade;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SwipeGestureDetector extends GestureDetector.SimpleOnGestureListener {

    public static final SwipeGestureDetectorCompanion Companion = new SwipeGestureDetectorCompanion(null);
    private final SwipeListener listener;

    public SwipeGestureDetector(SwipeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(e1, "e1");
        Intrinsics.checkNotNullParameter(e2, "e2");
        try {
            float deltaY = e2.getY() - e1.getY();
            float deltaX = e2.getX() - e1.getX();
            // Example: travel of 150 right and 30 down with velocityX 200 calls onSwipeRight.
            // Travel of 150 with velocityX 80 falls through and returns false.
            if (Math.abs(deltaX) > Math.abs(deltaY)) {
                if (Math.abs(deltaX) > 100.0f && Math.abs(velocityX) > 100.0f) {
                    if (deltaX > 0.0f) {
                        this.listener.onSwipeRight();
                    } else {
                        this.listener.onSwipeLeft();
                    }
                    return true;
                }
            } else if (Math.abs(deltaY) > 100.0f && Math.abs(velocityY) > 100.0f && deltaY > 0.0f) {
                this.listener.onSwipeDown();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static final class SwipeGestureDetectorCompanion {
        private SwipeGestureDetectorCompanion() {
        }

        public SwipeGestureDetectorCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }


    public interface SwipeListener {
        void onSwipeDown();

        void onSwipeLeft();

        void onSwipeRight();
    }
}
