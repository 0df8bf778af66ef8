/*
 * Wraps LottieAnimationView with WordImageView's shared paint and draw helpers; the paint, and
 * with it the minimum width, is set once in the constructor.
 */
package jp.co.belvarix.fxdemo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Animation view that the code uses as a control: draws its content description over its animation or image, as
 * {@link WordImageView} does, so the control shows what it does.
 */
public class WordLottieView extends LottieAnimationView {

    private final TextPaint paint;

    public WordLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = WordImageView.wordPaint(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn after each animation frame, so the word stays on top as frames change.
        super.onDraw(canvas);
        WordImageView.drawWord(this, canvas, paint);
    }
}
