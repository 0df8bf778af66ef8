/*
 * Parses the current order's start rate and applies it on the activity at once with 0.002F and
 * false. It then posts a DelayedRateRunnable that applies the same rate with 0.003F and true 1500
 * ms later.
 */
package jp.co.belvarix.fxdemo.screen.tutorial;

import android.os.Handler;

class RateAnimationRunnable implements Runnable {
    RateAnimationRunnable(TutorialActivity activity, String label, Handler handler) {
        this.activity = activity;
        this.label = label;
        this.handler = handler;
    }

    final TutorialActivity activity;
    final String label;
    final Handler handler;

    @Override
    public void run() {
        // Float.parseFloat throws NumberFormatException for non-numeric text and
        // NullPointerException for null.
        final float rateStart = Float.parseFloat(activity.currentOrder.getOrateStart());
        activity.applyRateTick(rateStart, 0.002F, false, this.label);
        handler.postDelayed(new DelayedRateRunnable(this, rateStart), 1500L);
    }
}
