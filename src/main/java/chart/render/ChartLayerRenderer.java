/*
 * Holds ten chart layers and draws each on request, using the viewport last stored by setViewport.
 * The constructor creates one anti-aliased FILL Paint and hands that same object, plus the config,
 * to every layer. If one layer changes the Paint, the change is still there for the next layer
 * drawn. The caller chooses which draw methods run and in what order, and on a Canvas later
 * drawing lands on top of earlier drawing.
 */
package chart.render;

import android.graphics.Canvas;
import android.graphics.Paint;

import data.ChartData;
import config.ChartConfig;
import layer.BackgroundLayer;
import layer.CandleLayer;
import layer.CrosshairLayer;
import layer.IndicatorLayer;
import layer.LabelLayer;
import layer.LineLayer;
import layer.MarkerLayer;
import layer.MovingAverageLayer;
import layer.PriceLineLayer;
import layer.VolumeLayer;

public class ChartLayerRenderer {

    private BackgroundLayer gridLayer;
    private CandleLayer candleLayer;
    private LineLayer lineLayer;
    private LabelLayer labelLayer;
    private MovingAverageLayer maLayer;
    private MarkerLayer markerLayer;
    private PriceLineLayer priceLineLayer;
    private VolumeLayer volumeLayer;
    private CrosshairLayer crosshairLayer;
    private IndicatorLayer indicatorLayer;

    /**
     * These viewport fields are read by the draw methods at call time. Java starts them at 0, so a
     * draw before setViewport passes start index 0 and a zero width and height.
     */
    private int width;
    private int height;
    private int startIndex;

    public ChartLayerRenderer(ChartConfig pConfig) {
        // This single Paint is shared by all layers, and its style and anti-aliasing are set
        // before any layer receives it.
        Paint vPaint = new Paint();
        vPaint.setStyle(Paint.Style.FILL);
        vPaint.setAntiAlias(true);

        gridLayer = new BackgroundLayer(vPaint, pConfig);
        candleLayer = new CandleLayer(vPaint, pConfig);
        lineLayer = new LineLayer(vPaint, pConfig);
        priceLineLayer = new PriceLineLayer(vPaint, pConfig);
        labelLayer = new LabelLayer(vPaint, pConfig);
        maLayer = new MovingAverageLayer(vPaint, pConfig);
        markerLayer = new MarkerLayer(vPaint, pConfig);
        volumeLayer = new VolumeLayer(vPaint, pConfig);
        crosshairLayer = new CrosshairLayer(vPaint, pConfig);
        indicatorLayer = new IndicatorLayer(vPaint, pConfig);
    }

    public void drawGrid(Canvas pCanvas, boolean pIsShowTime) {
        if (candleLayer != null)
            gridLayer.draw(pCanvas, startIndex, pIsShowTime, width, height);
    }

    public void drawCandles(Canvas pCanvas, ChartData pChartData) {
        if (candleLayer != null)
            candleLayer.draw(pCanvas, pChartData, startIndex, width, height);
    }

    /**
     * Volume, like labels, markers and the price line below, receives width and height but no
     * startIndex, so the viewport offset does not reach these layers.
     */
    public void drawVolume(Canvas pCanvas, ChartData pChartData) {
        if (volumeLayer != null)
            volumeLayer.draw(pCanvas, pChartData, width, height);
    }

    public void drawMovingAverage(Canvas pCanvas, ChartData pChartData) {
        if (maLayer != null)
            maLayer.draw(pCanvas, pChartData, startIndex, width, height);
    }

    public void drawLine(Canvas pCanvas, ChartData pChartData) {
        if (lineLayer != null) lineLayer.draw(pCanvas, pChartData, startIndex, width, height);
    }

    public void drawIndicator(Canvas pCanvas, ChartData pChartData) {
        if (indicatorLayer != null)
            indicatorLayer.draw(pCanvas, pChartData, startIndex, width, height);
    }

    public void drawLabels(Canvas pCanvas, ChartData pChartData) {
        if (labelLayer != null) labelLayer.draw(pCanvas, pChartData, width, height);
    }

    public void drawCrosshair(Canvas pCanvas, ChartData pChartData) {
        if (crosshairLayer != null)
            crosshairLayer.draw(pCanvas, pChartData, startIndex, width, height);
    }

    public void drawMarkers(Canvas pCanvas, ChartData pChartData) {
        if (markerLayer != null) markerLayer.draw(pCanvas, pChartData, width, height);
    }

    public void drawPriceLine(Canvas pCanvas, ChartData pChartData) {
        if (priceLineLayer != null)
            priceLineLayer.draw(pCanvas, pChartData, width, height);
    }

    /**
     * This is the only place the viewport changes, and all three values are replaced together. For
     * example, setViewport(20, 800, 400) followed by drawCandles passes 20, 800 and 400 to
     * candleLayer.draw.
     */
    public void setViewport(int pStartIndex, int pWidth, int pHeight) {
        startIndex = pStartIndex;
        width = pWidth;
        height = pHeight;
    }
}
