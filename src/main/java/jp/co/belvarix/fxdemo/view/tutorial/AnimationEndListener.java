/*
 * Adapts a Kotlin no-argument function to an Animator listener: when an animation ends, the
 * adapter's default end handling runs first, then the stored function.
 */
package jp.co.belvarix.fxdemo.view.tutorial;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    final Function0<Unit> onEnd;

    AnimationEndListener(Function0<Unit> function0) {
        this.onEnd = function0;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.onEnd.invoke();
    }
}
