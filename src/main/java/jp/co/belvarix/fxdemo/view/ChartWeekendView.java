/*
 * Chart overlay view that holds layout values for weekend bands, plus a weekend list and a
 * translucent white paint. The values are the weekend width, the weekday width, the data start
 * position and the horizontal mouse-down position, and each has its own setter. onDraw walks the
 * weekend list; when the list is empty, as it is after construction, it draws nothing beyond the
 * base View.
 */
package jp.co.belvarix.fxdemo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.media.session.b_2;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChartWeekendView extends View {
    /**
     * 週末幅
     */
    private float weekendWidth = 0;
    /**
     * 平日幅
     */
    private float weekdayWidth = 0;
    /**
     * データの開始位置
     */
    private float startPosition = 0;
    /**
     * ペイント
     */
    private Paint paint = new Paint();
    /**
     * マウスダウン時の水平位置
     */
    private float mouseDownHorizontalPosition = -1;
    /**
     * 週末リスト
     */
    private List weekends = new ArrayList<>();
    /**
     * Constructor
     * @param context Context
     * @param attrs AttributeSet
     */
    public ChartWeekendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }
    /**
     * ペイントを初期化します
     */
    private void initPaint() {
        // An alpha byte of 0x66 is 102 of 255, so the white is roughly 40% opaque.
        paint.setColor(0x66FFFFFF);
    }
    /**
     * ViewのDraw
     * @param canvas Canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Iterator iterator = weekends.iterator();
        if (iterator.hasNext()) {
            b_2.a(iterator.next());
            throw null;
        }
    }
    
    /**
     * These setters only store values; none of them calls invalidate, so a redraw waits for an
     * invalidation from elsewhere.
     */
    public void setMouseDownHorizontalPosition(float position) {
        this.mouseDownHorizontalPosition = position;
    }

    public void setStartPosition(float startPosition) {
        this.startPosition = startPosition;
    }

    public void setWeekdayWidth(float weekdayWidth) {
        this.weekdayWidth = weekdayWidth;
    }

    public void setWeekendWidth(float weekendWidth) {
        this.weekendWidth = weekendWidth;
    }
}
