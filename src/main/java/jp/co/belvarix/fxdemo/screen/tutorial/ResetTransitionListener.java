/*
 * Clears the tutorial activity's busy flag when the observed animation ends and changes nothing
 * else.
 */
package jp.co.belvarix.fxdemo.screen.tutorial;

import android.view.animation.Animation;

import app.core.AnimationListenerAdapter;

class ResetTransitionListener extends AnimationListenerAdapter {
    ResetTransitionListener(TutorialActivity activity) {
        this.activity = activity;
    }

    final TutorialActivity activity;

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.busy = false;
    }
}
