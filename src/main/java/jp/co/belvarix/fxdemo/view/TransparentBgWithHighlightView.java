/*
 * Overlay that dims its whole area with translucent black except inside one circle set through
 * setHighlightCircle. onSizeChanged stores the view size that onDraw fills. onDraw clips the
 * circle path out of the canvas between save and restore, then draws the dimming rectangle over
 * what remains.
 */
package jp.co.belvarix.fxdemo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

public final class TransparentBgWithHighlightView extends View {
    private float viewWidth;
    private float viewHeight;
    private final Path highlightPath = new Path();
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    private Paint paint = new Paint(1);

    public TransparentBgWithHighlightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TransparentBgWithHighlightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs ,defStyleAttr);
        // An alpha of 136 out of 255 is about 53% opacity.
        paint.setARGB(136, 0, 0, 0);
    }

    private void clipCanvas(Canvas canvas, Path path) {
        if (canvas != null) {
            // API 28 and later use clipOutPath; earlier versions get the same cut-out with
            // clipPath and Region.Op.DIFFERENCE.
            if (Build.VERSION.SDK_INT >= 28) {
                canvas.clipOutPath(path);
            } else {
                canvas.clipPath(path, Region.Op.DIFFERENCE);
            }
        }
    }

    public final void setHighlightCircle(float centerX, float centerY, float radius) {
        // reset keeps only one circle at a time, and invalidate redraws with the new hole. Before
        // the first call the path is empty, so nothing is cut out and the whole view is dimmed.
        highlightPath.reset();
        highlightPath.addCircle(centerX, centerY, radius, Path.Direction.CW);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = (float) w;
        viewHeight = (float) h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            canvas.save();
        }
        clipCanvas(canvas, highlightPath);

        if (canvas != null) {
            canvas.drawRect(0.0F, 0.0F, viewWidth, viewHeight, paint);
        }

        if (canvas != null) {
            // restore drops the clip, so the clip does not apply to drawing after this view.
            canvas.restore();
        }
    }
}
