/*
 * Builds one text paint per view at construction and repaints the content description, centred
 * both ways, on every draw after the image. Both helpers are static, so the button and animation
 * views reuse them.
 */
package jp.co.belvarix.fxdemo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view for a control whose art carries no word: draws its content description over its image, so the
 * control shows what it does. The word is hidden with the view. {@link WordImageButton} draws it the same way.
 */
public class WordImageView extends AppCompatImageView {

    private final TextPaint paint;

    public WordImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = wordPaint(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawWord(this, canvas, paint);
    }

    /** A paint for the view's word; the view is made wide enough to hold it. */
    static TextPaint wordPaint(ImageView view) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.argb(0xDE, 0, 0, 0));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                view.getResources().getDisplayMetrics()));
        CharSequence word = view.getContentDescription();
        if (word != null) {
            // Width is the text plus one text size, half a size on each side: a 40 px word at a 16
            // px size needs 56 px. A null description sets no minimum.
            view.setMinimumWidth((int) (paint.measureText(word.toString()) + paint.getTextSize()));
        }
        return paint;
    }

    static void drawWord(ImageView view, Canvas canvas, TextPaint paint) {
        CharSequence word = view.getContentDescription();
        if (word != null) {
            // ascent is negative, so at height 48, ascent −11 and descent 3 the baseline is (48 +
            // 11 − 3) / 2 = 28, which centres the glyphs on 24.
            canvas.drawText(word.toString(), view.getWidth() / 2f,
                    (view.getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
        }
    }
}
