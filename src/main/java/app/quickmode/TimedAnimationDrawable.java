package app.quickmode;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;

import kotlin.jvm.internal.Intrinsics;

/**
 * An AnimationDrawable that copies the frames and durations of another AnimationDrawable.
 * After {@link #start()}, {@link #onAnimationFinish()} is called once the sum of all frame
 * durations has elapsed.
 */
public abstract class TimedAnimationDrawable extends AnimationDrawable {
    /**
     * Created anew on each start(), so a callback already posted by an earlier start still fires.
     */
    private Handler mAnimationHandler;

    /**
     * Frames are shared with the source drawable rather than cloned; only the frame list and
     * durations are copied.
     */
    public TimedAnimationDrawable(AnimationDrawable aniDrawable) {
        super();
        Intrinsics.checkNotNullParameter(aniDrawable, "aniDrawable");
        // Copy every frame together with its duration
        int numberOfFrames = aniDrawable.getNumberOfFrames();
        for (int i = 0; i < numberOfFrames; i++) {
            this.addFrame(aniDrawable.getFrame(i), aniDrawable.getDuration(i));
        }
    }

    // Total length of one pass through all frames, in milliseconds
    private long totalFrameDuration() {
        int numberOfFrames = this.getNumberOfFrames();
        int ret = 0;
        for (int i = 0; i < numberOfFrames; i++) {
            ret += this.getDuration(i);
        }
        return ret;
    }

    private static void notifyFinished(TimedAnimationDrawable drawable) {
        drawable.onAnimationFinish();
    }

    public abstract void onAnimationFinish();

    /**
     * Starts the animation and schedules the finish callback after the total frame duration.
     */
    @Override
    public void start() {
        super.start();
        // new Handler() binds to the calling thread's Looper, so start() must run on a thread that
        // has one.
        mAnimationHandler = new Handler();
        TimedAnimationDrawable self = this;
        // Stopping the animation early does not cancel this post; onAnimationFinish still runs
        // after the full duration.
        mAnimationHandler.postDelayed(() -> notifyFinished(self), totalFrameDuration());
    }
}
