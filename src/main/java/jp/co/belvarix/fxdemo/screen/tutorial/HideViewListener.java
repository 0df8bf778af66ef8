/*
 * When its animation ends, clears the activity's busy flag and moves the highlight onto
 * highlightView. It also hides hideView and the whole-screen touchable view, in that order, after
 * the flag is cleared.
 */
package jp.co.belvarix.fxdemo.screen.tutorial;

import android.view.View;
import android.view.animation.Animation;

import app.core.AnimationListenerAdapter;

class HideViewListener extends AnimationListenerAdapter {
    HideViewListener(TutorialActivity activity, View highlightView, View hideView) {
        this.activity = activity;
        this.highlightView = highlightView;
        this.hideView = hideView;
    }

    final TutorialActivity activity;
    final View highlightView;
    final View hideView;

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.busy = false;
        activity.moveHighlightTo(highlightView, 57, 45);
        hideView.setVisibility(View.GONE);
        activity.binding.viewWholeScreenTouchable.setVisibility(View.GONE);
    }
}
