/*
 * Second stage posted by RateAnimationRunnable: it applies the same rate on the activity again,
 * using 0.003F and true where the first stage used 0.002F and false.
 */
package jp.co.belvarix.fxdemo.screen.tutorial;

class DelayedRateRunnable implements Runnable {
    DelayedRateRunnable(RateAnimationRunnable runner, float rate) {
        this.runner = runner;
        this.rate = rate;
    }

    final RateAnimationRunnable runner;
    final float rate;

    @Override
    public void run() {
        this.runner.activity.applyRateTick(this.rate, 0.003F, true, this.runner.label);
    }
}
