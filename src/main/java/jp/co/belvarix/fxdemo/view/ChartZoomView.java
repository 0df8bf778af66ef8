/*
 * Line chart view for a zoomed price range. setData shifts and reverses the points, and onDraw
 * maps them into the canvas height and joins neighbouring points with straight lines in the
 * current paint colour. The mapping depends on rangeMin and rangeMax from setData. A canvas of at
 * least 249 dp uses a smaller bottom offset and a larger drawing band.
 */
package jp.co.belvarix.fxdemo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.util.DeviceInfo;

import util.DpConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChartZoomView extends View {
    private List<Float> points = new ArrayList<>();
    private float rangeMin;
    private float rangeMax;
    private Paint paint = new Paint();

    public ChartZoomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(DpConverter.dpToPx(getContext(), 2));
    }

    public void setData(List<Float> points, float centerY, float rangeMin, float rangeMax) {
        this.points = new ArrayList<>(points.size());
        this.rangeMax = rangeMax;
        this.rangeMin = rangeMin;

        // This shift moves centerY to the middle of the range, and 0.003 more is subtracted below.
        // Example: a range of 100..110 and a centerY of 107 give an offset of 2, so a point of 107
        // is stored as 104.997.
        float offset =  centerY - (rangeMax + rangeMin) / 2f;

        for (float p : points) {
            this.points.add(p - offset - 0.003f);
        }

        // The list is reversed, so the last input point is drawn at the left edge.
        Collections.reverse(this.points);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (0 == points.size()) {
            return;
        }

        float canvasWidth = getMeasuredWidth();

        // The width is split into points.size() steps, but only size - 1 segments are drawn, so
        // the line ends one step short of the right edge; a single point draws nothing.
        float deltaX = canvasWidth / points.size();
        float rangeHeight = rangeMax - rangeMin;

        float canvasHeight = getMeasuredHeight();
        float offsetY =  canvasHeight * 0.15f;

        float innerMarginHeight = canvasHeight * 0.70f;

        // taller canvases get a smaller bottom offset and a larger drawing area
        if (DeviceInfo.getInstance().pxToDp((int) canvasHeight) >= 249) {
            offsetY =  canvasHeight * 0.1265f;
            innerMarginHeight = canvasHeight * 0.7469f;
        }

        // rate converts price units to pixels. Example for a canvas under 249 dp: height 400 gives
        // offsetY 60 and a band of 280; a range of 10 gives rate 28; a point 5 above rangeMin
        // lands at y = 400 - 140 - 60 - 30 = 170.
        float rate = innerMarginHeight / rangeHeight;

        float startX = 0f;

        for (int i = 0; i < points.size() - 1; i++) {
            float endX = startX + deltaX;

            // fixed upward shift applied to every line
            int lineAdjust = 30;

            canvas.drawLine(
                    startX,
                    canvasHeight - (points.get(i) - rangeMin) * rate - offsetY - lineAdjust,
                    endX,
                    canvasHeight - (points.get(i + 1) - rangeMin) * rate - offsetY - lineAdjust,
                    paint);

            startX = endX;
        }
    }

    public void setLineColor(int color) {
        this.paint.setColor(color);
    }
}
