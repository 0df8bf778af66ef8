/*
 * Shares WordImageView's helpers: the constructor builds the paint once, and each onDraw paints
 * the word after the button's own drawing, so the word lands on top.
 */
package jp.co.belvarix.fxdemo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

/** Image button that draws its content description over its image as its word (see {@link WordImageView}). */
public class WordImageButton extends AppCompatImageButton {

    private final TextPaint paint;

    public WordImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = WordImageView.wordPaint(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // No word is drawn while the content description is null.
        WordImageView.drawWord(this, canvas, paint);
    }
}
