/*
 * Groups chart drawing, touch and hit testing around one ChartConfig created with the object,
 * passed to the renderer and input handler at construction and to the hit tester on every call.
 * draw, onTouch, setListener and setData all go to the renderer, while init only configures the
 * input handler from view attributes.
 */
package app.chart2;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import chartdata.ChartData;
import chartview.ChartRenderer;
import chartview.HitTester;
import chartview.InputHandler;
import chartconfig.ChartConfig;

public class ChartOverlay {

    private ChartConfig state = new ChartConfig();
    private ChartRenderer renderer;
    private HitTester hitTester;
    private InputHandler inputHandler;

    public ChartOverlay() {
        renderer = new ChartRenderer(state);
        hitTester = new HitTester();
        inputHandler = new InputHandler(state);
    }

    public void draw(Canvas canvas) {
        renderer.draw(canvas);
    }

    /**
     * Returns the same config the renderer and input handler were built with, so changes through
     * it reach both.
     */
    public ChartConfig getState() {
        if (state == null){
            state = new ChartConfig();
        }
        return state;
    }

    public void init(Context context, AttributeSet attrs) {
        inputHandler.init(context, attrs);
    }

    public Pair hitTest(int x, int y) {
        return hitTester.hitTest(state, x, y);
    }

    public void setListener(ChartRenderer.Listener listener) {
        renderer.setListener(listener);
    }

    public void onTouch(MotionEvent event) {
        renderer.onTouch(event);
    }

    public void setData(ChartData data) {
        renderer.setData(data);
    }
}
