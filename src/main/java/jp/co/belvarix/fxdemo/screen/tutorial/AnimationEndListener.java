/*
 * Adapts a Kotlin Function0 to an animation listener: each time the observed animation ends, the
 * callback runs and its return value is discarded.
 */
package jp.co.belvarix.fxdemo.screen.tutorial;

import android.view.animation.Animation;

import app.core.AnimationListenerAdapter;

import kotlin.jvm.functions.Function0;

public final class AnimationEndListener extends AnimationListenerAdapter {
    AnimationEndListener(final Function0 onFinished) {
        this.onFinished = onFinished;
    }

    final Function0 onFinished;

    @Override
    public final void onAnimationEnd(final Animation animation) {
        this.onFinished.invoke();
    }
}
