/*
 * Wraps a Function0 in a Kotlin Lambda, so invoking it runs the wrapped callback and returns Unit.
 * LimitTutorialBalloonView passes one as the callback for its typing path.
 */
package jp.co.belvarix.fxdemo.screen.tutorial;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class FinishCallback extends Lambda implements Function0 {
    FinishCallback(final Function0 onFinished) {
        super(0);
        this.onFinished = onFinished;
    }

    final Function0 onFinished;

    @Override
    public Object invoke() {
        invokeVoid();
        return Unit.INSTANCE;
    }

    public final void invokeVoid() {
        this.onFinished.invoke();
    }
}
