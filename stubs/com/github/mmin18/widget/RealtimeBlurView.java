// Stand-in for com.github.mmin18.widget.RealtimeBlurView (realtimeblurview library, not served by Maven Central).
// Covers what lies beneath with its translucent overlay colour instead of a live blur.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

public class RealtimeBlurView extends View {
    /**
     * The colour is fixed, and the view's overlay colour and blur attributes are ignored.
     */
    private final int overlayColor = 0xAAFFFFFF;

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(overlayColor);
    }
}
