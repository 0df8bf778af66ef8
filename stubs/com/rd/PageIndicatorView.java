// Stand-in for com.rd.PageIndicatorView (PageIndicatorView library, not served by Maven Central).
// Keeps the page count and the selected page and draws one dot per page, the selected one filled.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private static final int DEFAULT_COUNT = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count = DEFAULT_COUNT;
    private int selection;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        // The attributes go only to View; the library reads its own count, radius and colour
        // attributes from them.
        super(context, attrs);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        if (count >= 0 && this.count != count) {
            this.count = count;
            if (selection > count - 1) {
                selection = Math.max(count - 1, 0);
            }
            requestLayout();
            invalidate();
        }
    }

    public int getSelection() {
        return selection;
    }

    /** Selects page {@code position}, clamped into 0..count-1. */
    public void setSelection(int position) {
        int clamped = Math.max(0, Math.min(position, count - 1));
        if (clamped != selection) {
            selection = clamped;
            invalidate();
        }
    }

    private float radius() {
        // Fixed at 3 dp here, where the library's radius comes from attributes or setRadius, 6 dp
        // by default.
        return 3 * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int diameter = (int) (radius() * 2);
        int width = count * diameter * 2 + getPaddingLeft() + getPaddingRight();
        int height = diameter + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        float y = getPaddingTop() + r;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? Color.parseColor("#256BE3") : Color.parseColor("#33AAAAAA"));
            canvas.drawCircle(getPaddingLeft() + r + i * r * 4, y, r, paint);
        }
    }
}
