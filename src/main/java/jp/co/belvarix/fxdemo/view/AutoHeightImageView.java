/*
 * Image view whose measured height follows the drawable's aspect ratio at the given width.
 * onMeasure replaces the height spec with an EXACTLY spec, and setImageDrawable requests a new
 * layout so that a new image is measured again. Both steps are skipped in the layout editor's edit
 * mode.
 */
package jp.co.belvarix.fxdemo.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class AutoHeightImageView extends AppCompatImageView {
    public AutoHeightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);

        if (!isInEditMode()) {
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!isInEditMode()) {
            Drawable drawable = getDrawable();

            if (drawable != null) {
                float intrinsicWidth = drawable.getIntrinsicWidth() * 1.0f;
                // Clamping the height to at least 1 keeps the divisor of the ratio non-zero.
                float intrinsicHeight = (float)Math.max(drawable.getIntrinsicHeight(), 1);

                // Example: a width of 1080 and a 400x200 drawable give a ratio of 2.0, so the
                // height becomes 1080 / 2.0 = 540 px.
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                        (int) (MeasureSpec.getSize(widthMeasureSpec) / (intrinsicWidth / intrinsicHeight)),
                        MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
