/*
 * Draws a tutorial price chart made of a rate polyline up to a chosen index, a white open-position
 * line, a dashed limit line, price labels in the right-hand side strip, and a current-price badge
 * whose color follows a profit/loss state. setRates is the entry point: it derives padded min/max
 * prices and _priceRange, then rebuilds the path, line color, side labels and current-price badge.
 * setOpenPosition and setLimitPrice position their lines and badges from that same range, so they
 * do nothing until setRates has produced a positive range and the view has a size. The setters
 * store geometry in fields and call invalidate; onDraw only paints what those fields hold.
 */
package jp.co.belvarix.fxdemo.view.tutorial;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import chart.MainTab;
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpProfitLossState;
import chart.RouteCallback;

import kotlin.jvm.functions.Function0;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import jp.co.belvarix.fxdemo.R;

import app.trade.Side;

import kotlin.NoWhenBranchMatchedException;

import app.util.TextFormatter;

import kotlin.collections.CollectionsKt;

/**
 * チュートリアル用チャートView
 */
public final class TutorialChartView extends View {
    /**
     * Shared static instance of the nested Companion class, which has no members besides its
     * private constructor.
     */
    public static final Companion Companion = new Companion();

    /** 価格ライン・レートラインの色 */
    private final Paint _linePaint;

    /** ポジション取得時 建値ライン 文字無し */
    private final Paint _openPositionLinePaint;

    /** リミッター 指値の価格ライン */
    private final Paint _limitLinePaint;

    /** 価格ラベル文字 */
    private final Paint _labelTextPaint;

    /** ビットマップ */
    private final Paint _bitmapPaint;

    /** 白文字 */
    private final Paint _whiteTextPaint;

    /** 黒文字 */
    private final Paint _boldTextPaint;

    /** リミッター 指値テキスト */
    private final Paint _limitTextPaint;

    /** サイドエリアのラベル幅 */
    private float _sideAreaLabelWidth;

    /** パディング（開始） */
    private float _paddingStart;

    /** パディング（終了） */
    private float _paddingEnd;

    /** 上マージン */
    private final float _marginTop;

    /** 下マージン */
    private final float _marginBottom;

    /** 最低価格 */
    private float _minPrice;

    /** 最高価格 */
    private float _maxPrice;

    /** 価格レンジ */
    private float _priceRange;

    /** レートリスト */
    private List<Float> _rates = CollectionsKt.emptyList();

    /** レートを表すパス */
    private final Path _pricePath = new Path();

    /** サイドエリア価格ラベルリスト */
    private List<MainTab> _priceLabels;

    /** 建値ライン */
    private RouteCallback _openPositionLine;

    /** 建値ラベル */
    private MainTab _openPositionLabel;

    /** リミッター リミットライン */
    private RouteCallback _limitLine;

    /** リミッター リミット価格ラベル */
    private MainTab _limitPriceLabel;

    /** 現在レートラベル */
    private MainTab _currentPriceLabel;

    /** 現在価格ラベル 四角 */
    private RectF _currentPriceRect;

    /** 現在価格ビットマップ */
    private Bitmap _currentPriceBitmap;

    /** 建値ラベル 四角 */
    private RectF _openPositionRect;

    /** リミッター 指値ラベル 四角 */
    private RectF _limitRect;

    /** 価格ラベル背景高さ */
    private final float _priceLabelBgHeight;

    /** 価格ラベル背景高さの半分 */
    private final float _priceLabelHalfHeight;

    /** 価格ラベル背景幅 */
    private int _priceLabelBgWidth;

    /** 価格ラベル高さ */
    private final float _priceLabelHeight;

    /** 価格ラベル背景パディング(開始) */
    private final float _priceLabelBgPaddingStart;

    /** 価格ラベル背景パディング(終了) */
    private final float _priceLabelBgPaddingEnd;

    /** 建値ラベル幅 */
    private int _openPositionLabelWidth;

    /** リミッター 指値ラベル幅 */
    private int _limitLabelWidth;

    /** リミッター 指値ラベル パディング（開始） */
    private final float _limitPriceBgPaddingStart;

    /** リミッター 指値ラベル パディング（終了） */
    private final float _limitPriceBgPaddingEnd;

    /** 現在価格ラベル 通常 */
    private final Bitmap _blueLabelBitmap;

    /** 現在価格ラベル 利確 */
    private final Bitmap _pinkLabelBitmap;

    /** 現在価格ラベル 損切り */
    private final Bitmap _grayLabelBitmap;

    /** 建値ラベル */
    private final Bitmap _whiteLabelBitmap;

    /** リミッター 指値ラベル */
    private Bitmap _limitLabelBitmap;

    /** 価格テキストサイズ */
    private final float _sidePriceTextSize;

    /** 利確・損切り価格テキストサイズ */
    private final float _limitPriceTextSize;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     * @param attrs   属性
     */
    public TutorialChartView(final Context context, final AttributeSet attrs) {
        // Delegates with a default style of 0, so the dimensions, bitmaps and paints are all set
        // up in the three-argument constructor.
        this(context, attrs, 0);
    }

    /**
     * コンストラクタ
     * @param context  コンテキスト
     * @param attrs    属性
     * @param defStyle デフォルトスタイル
     */
    public TutorialChartView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // All sizes are read as pixel dimensions from resources, so the layout maths below is in
        // pixels.
        _sideAreaLabelWidth = getResources().getDimension(R.dimen.tutorial_chart_side_area_label_width);
        _paddingStart = getResources().getDimension(R.dimen.tutorial_chart_padding_start);
        _paddingEnd = getResources().getDimension(R.dimen.tutorial_chart_padding_end);

        _sidePriceTextSize = getResources().getDimension(
                R.dimen.tutorial_chart_side_label_price_text_size);
        _limitPriceTextSize = getResources().getDimension(
                R.dimen.chart_side_label_limit_price_text_size);
        _marginTop = getResources().getDimension(R.dimen.tutorial_chart_margin_top);
        _marginBottom = getResources().getDimension(R.dimen.tutorial_chart_margin_bottom);
        // 価格ラベル背景
        _priceLabelBgHeight = getResources().getDimension(R.dimen.chart_price_label_bg_height);
        // Half the badge height lets the current-price and limit badges overhang the top edge by
        // half a badge when they are clamped.
        _priceLabelHalfHeight = _priceLabelBgHeight / 2;
        _priceLabelBgWidth = (int) getResources().getDimension(R.dimen.chart_price_label_bg_width);
        // Reads the same dimension as _priceLabelBgHeight, so text centering for the current-price
        // badge uses the badge background height.
        _priceLabelHeight = getResources().getDimension(R.dimen.chart_price_label_bg_height);
        _priceLabelBgPaddingStart = getResources().getDimension(R.dimen.chart_price_label_bg_padding_start);
        _priceLabelBgPaddingEnd = getResources().getDimension(R.dimen.chart_price_label_bg_padding_end);

        // The open-position badge uses the same width dimension as the current-price badge.
        _openPositionLabelWidth = (int) getResources().getDimension(R.dimen.chart_price_label_bg_width);

        // リミッター 指値ラベル
        _limitLabelWidth = (int) getResources().getDimension(R.dimen.chart_side_label_width);
        _limitPriceBgPaddingStart = getResources().getDimension(R.dimen.chart_limit_price_bg_padding_start);
        _limitPriceBgPaddingEnd = getResources().getDimension(R.dimen.chart_limit_price_bg_padding_end);

        // ビットマップ
        _blueLabelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chart_label_blue);
        // Each bitmap is decoded once here; only the limit bitmap is replaced later, by
        // setLimitPrice according to the trade side.
        _whiteLabelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chart_label_white);
        _pinkLabelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chart_label_pink);
        _grayLabelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chart_label_gray);

        // リミッター 指値ラベル
        _limitLabelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chart_label_bid_limit);

        // ペイント
        _linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        _openPositionLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        _limitLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        _labelTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        _bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        _whiteTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        _boldTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        _limitTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The current-price badge starts blue, which matches the NORMAL state in
        // updateCurrentPrice.
        _currentPriceBitmap = _blueLabelBitmap;

        _linePaint.setStyle(Paint.Style.STROKE);
        // Same blue that setLineColor uses for the NORMAL state; setRates overwrites it from the
        // chart state.
        _linePaint.setColor(Color.rgb(3, 105, 208)); // #0369D0
        _linePaint.setStrokeWidth(getResources().getDimension(R.dimen.tutorial_chart_line_width));

        _openPositionLinePaint.setStyle(Paint.Style.STROKE);
        _openPositionLinePaint.setColor(Color.WHITE);
        _openPositionLinePaint.setStrokeWidth(getResources().getDimension(R.dimen.tutorial_chart_line_width));

        _limitLinePaint.setStyle(Paint.Style.STROKE);
        _limitLinePaint.setStrokeWidth(getResources().getDimension(R.dimen.tutorial_chart_limit_price_line_width));
        // Dash pattern is one drawn length followed by one gap, both from resources, starting at
        // phase 0.
        _limitLinePaint.setPathEffect(new DashPathEffect(
                new float[]{
                        getResources().getDimension(R.dimen.chart_limit_price_dash_line_interval_width),
                        getResources().getDimension(R.dimen.chart_limit_price_dash_line_spacing)
                },
                0
        ));

        // 価格ラベル文字
        _labelTextPaint.setColor(Color.BLACK);
        // The side-label paint is also used to measure text bounds when centering every price
        // label, including the badges drawn with the other paints.
        _labelTextPaint.setTextSize(_sidePriceTextSize);
        _labelTextPaint.setTextAlign(Paint.Align.LEFT);

        // 白文字
        _whiteTextPaint.setColor(Color.WHITE);
        _whiteTextPaint.setTextSize(_sidePriceTextSize);
        _whiteTextPaint.setTextAlign(Paint.Align.LEFT);
        _whiteTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        // 建値ライン 文字
        _boldTextPaint.setColor(Color.BLACK);
        _boldTextPaint.setTextSize(_sidePriceTextSize);
        _boldTextPaint.setTextAlign(Paint.Align.LEFT);
        _boldTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        // 指値ラベル 文字(利確, 損切り)
        _limitTextPaint.setTextSize(_limitPriceTextSize);
        _limitTextPaint.setTextAlign(Paint.Align.LEFT);
        _limitTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
    }

    /**
     * パスを構築
     * @param rateIndex チャート表示する最後のレート位置
     */
    private void buildPricePath(final int rateIndex) {
        // Without a size or a positive range the old path is left untouched.
        if (getWidth() == 0 || getHeight() == 0) return;
        if (_priceRange <= 0) return; // ゼロ除算回避

        // At least two rates are needed because the x step divides by size - 1; a single rate
        // would divide by zero.
        if (_rates.size() <= 1) return;

        _pricePath.reset();
        // Example: width 1000, side strip 100, paddings 20 and 20 give an 860 px area; with 5
        // rates dx is 215, so point i sits at x = 20 + 215 * i.
        final float dx = getChartDrawAreaWidth() / (_rates.size() - 1);

        int index = 0;
        for (final Float rate : _rates) {
            final int i = index++;
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            // Points after rateIndex are skipped but dx still uses the full list size, so the
            // scale stays fixed and the line grows rightward as rateIndex increases.
            if (i > rateIndex) continue; // 操作分までだけ描画

            final float y = priceToY(rate, _priceRange);
            final float x = _paddingStart + (i * dx);

            // The first point starts the subpath; if rateIndex is negative no point is added and
            // the path stays empty after the reset.
            if (i == 0) {
                _pricePath.moveTo(x, y);
            } else {
                _pricePath.lineTo(x, y);
            }
        }

    }

    /**
     * チャートの描画領域の幅
     * サイドエリアラベル幅とパディング分を除く
     * @return 幅
     */
    private float getChartDrawAreaWidth() {
        // The rate line spans only this width, leaving the side strip on the right for the labels
        // and badges.
        return getWidth() - _sideAreaLabelWidth - _paddingStart - _paddingEnd;
    }

    /**
     * サイドエリアの価格ラベルを更新
     */
    private void updateLabels() {
        if (getWidth() == 0 || getHeight() == 0) return;
        if (_priceRange <= 0) return; // ゼロ除算回避

        // Label positions use the full view height, the same height priceToY maps prices onto.
        final float drawAreaHeight = getChartDrawAreaHeight();
        final float range = _priceRange;

        // Six fractions of the range at sevenths (6/7 down to 1/7), measured upward from
        // _minPrice, so the labels are spaced evenly between the padded min and max.
        final Iterable<Float> yRateList = CollectionsKt.listOf(new Float[]{0.857f, 0.714f, 0.571f, 0.429f, 0.286f, 0.143f});

        // Forces exactly three decimals with half-up rounding; the separator is fixed to a dot so
        // the text can be read back by Float.parseFloat whatever the default locale.
        final DecimalFormat formatter = new DecimalFormat("#.###");
        formatter.setMinimumFractionDigits(3);
        formatter.setRoundingMode(RoundingMode.HALF_UP);

        final DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
        decimalFormatSymbols.setDecimalSeparator('.');
        formatter.setDecimalFormatSymbols(decimalFormatSymbols);

        final float x = getWidth() - _sideAreaLabelWidth;
        final Rect rect = new Rect();


        final List<MainTab> priceLabels = new ArrayList<>();
        for (final float yRate : yRateList) {
            // Example: min 100, range 7, yRate 0.857 gives 105.999 and the label "105.999".
            final String label = formatter.format(_minPrice + yRate * range);
            // The y fraction is taken from the rounded label value, measured down from _maxPrice;
            // with max 107 and range 7, "105.999" gives about 0.143 of the height.
            float y = (_maxPrice - Float.parseFloat(label)) / range;

            _labelTextPaint.getTextBounds(label, 0, label.length(), rect);
            // dx and dy are offsets from the text bounds so the label's horizontal center and
            // vertical middle land on the target point instead of its start and baseline.
            float dx = rect.width() / 2.0f - rect.left;
            float dy = rect.height() / 2.0f - rect.bottom;

            // Centers the text horizontally inside the side strip, whose left edge is x.
            final float labelX = (_sideAreaLabelWidth / 2) - dx;
            final float labelY = y * drawAreaHeight + dy;

            // A label whose baseline is not more than one text height below the top is dropped, so
            // the top labels are never clipped.
            if (!(labelY > rect.height())) continue;

            priceLabels.add(
                    new MainTab(
                            label,
                            new PointF(labelX + x, labelY)
                    )
            );
        }

        // The whole list is replaced, so labels from an earlier range never remain.
        _priceLabels = priceLabels;
    }

    /**
     * 指値ラベルとラインを設定
     * @param limitPrice 指値レート
     * @param side       売買区分
     */
    public void setLimitPrice(final Float limitPrice, final Side side) {
        // When there is no size or range yet, the call returns without clearing an existing limit
        // line or badge and without a redraw.
        if (getWidth() == 0 || getHeight() == 0) return;
        if (_priceRange <= 0) return; // ゼロ除算回避

        if (limitPrice != null) {
            // A null side keeps the colors and bitmap from the last call (initially the bid
            // bitmap).
            if (side != null) {
                switch (side) {
                    case BID:
                        _limitLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.blue14));
                        _limitLabelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chart_label_bid_limit);
                        _limitTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.blue14));
                        break;
                    case ASK:
                        _limitLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.red9));
                        _limitLabelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chart_label_ask_limit);
                        _limitTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.red9));
                        break;
                }
            }

            // The dashed line spans the drawing width at the y that priceToY gives for the limit
            // price.
            final float limitPriceY = priceToY(limitPrice, _priceRange);

            _limitLine = new RouteCallback(
                    new PointF(_paddingStart, limitPriceY),
                    new PointF(_paddingStart + getChartDrawAreaWidth(), limitPriceY)
            );

            final int limitLabelHeight = _limitLabelBitmap.getHeight();
            // Badge top: the price's fraction from the top times the view height plus _marginTop,
            // clamped to the margins, then raised by half the bitmap height so the badge is
            // centered, then clamped again. Example: height 500, marginTop 20, marginBottom 30,
            // min 100, range 10, price 105 gives 0.5 * 500 + 20 = 270; a 40 px bitmap gives 250.
            float labelY = 1 - (limitPrice - _minPrice) / _priceRange;
            labelY = clampToChartY(labelY * getHeight() + _marginTop);
            labelY = labelY - limitLabelHeight / 2.0f;
            // The second clamp lets the badge rise up to half a price-label height above the top
            // margin, and never lets its top go below height minus the bottom margin.
            if (labelY < _marginTop - _priceLabelHalfHeight) {
                labelY = _marginTop - _priceLabelHalfHeight;
            }
            else if (labelY > getHeight() - _marginBottom) {
                labelY = getHeight() - _marginBottom;
            }

            // The badge fills the whole side strip horizontally and is as tall as the limit
            // bitmap.
            _limitRect = new RectF(
                    getWidth() - _sideAreaLabelWidth,
                    labelY,
                    getWidth(),
                    labelY + limitLabelHeight
            );

            // The limit text is centered inside the limit badge using its own width and paddings.
            _limitPriceLabel = createPriceLabel(
                    limitPrice,
                    _limitLabelWidth,
                    limitLabelHeight,
                    _limitPriceBgPaddingStart,
                    _limitPriceBgPaddingEnd,
                    labelY
            );

        } else {
            // A null price clears the line, text and badge together so onDraw draws none of them.
            _limitLine = null;
            _limitPriceLabel = null;
            _limitRect = null;
        }

        invalidate();
    }

    /**
     * 価格ラベルを作成
     * @param price       価格
     * @param labelWidth  ラベル幅
     * @param labelHeight ラベル高さ
     * @param paddingS    パディング（開始）
     * @param paddingE    パディング（終了）
     * @param rateY       ラベル上端のY座標
     * @return 価格ラベル
     */
    private MainTab createPriceLabel(final float price, final int labelWidth, final float labelHeight, final float paddingS, final float paddingE, final float rateY) {
        // The badge text comes from the shared TextFormatter, unlike the side labels, which use
        // the three-decimal formatter in updateLabels.
        final String label = TextFormatter.getInstance().formatPrice(price);
        final Rect rect = new Rect();
        _labelTextPaint.getTextBounds(label, 0, label.length(), rect);

        // Centering offsets taken from the measured bounds of the text, as in updateLabels.
        final float dx = rect.width() / 2.0f + rect.left;
        final float dy = rect.height() / 2.0f - rect.bottom;

        final float x = getWidth() - _sideAreaLabelWidth;
        // Horizontal center of the part of the badge right of the start padding; with width 120
        // and padding 10 it is 10 + 55 = 65.
        final float labelX = paddingS + (labelWidth - paddingS) / 2.0f;
        // Works out to half the badge height, so the text's vertical middle sits halfway down the
        // badge whose top is rateY.
        final float labelY = labelHeight - labelHeight / 2.0f;

        return new MainTab(
            label,
            new PointF(x + (labelX - dx), rateY + (labelY + dy))
        );
    }

    /**
     * レートデータをセット
     * @param rates           レートリスト
     * @param rateIndex       チャート表示する最後のレート位置
     * @param checkChartState チャートの状態を返す関数
     */
    public void setRates(final List<Float> rates, final int rateIndex, final Function0<StepUpProfitLossState> checkChartState) {

        // An empty list is ignored and the previous rates, range and drawing remain.
        if (rates.isEmpty()) return;
        // Finds the maximum rate in one pass; the empty check above means the iterator always has
        // a first element.
        final Iterator<Float> maxIterator = rates.iterator();
        if (!maxIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        float max = maxIterator.next();
        while (maxIterator.hasNext()) {
            max = Math.max(max, maxIterator.next());
        }

        // A second pass finds the minimum rate the same way.
        final Iterator<Float> minIterator = rates.iterator();
        if (!minIterator.hasNext()) {
            throw new NoSuchElementException();
        }
        float min = minIterator.next();
        while (minIterator.hasNext()) {
            min = Math.min(min, minIterator.next());
        }

        float allRange = max - min;

        _rates = rates;

        // レート差分の10%を最高レートに足し、16%を最低レートから引く
        _maxPrice = max + (allRange * 0.1f);
        // The lower bound is floored at 0; if all rates are equal the range is 0 and the path,
        // side labels and line setters skip their work.
        _minPrice = Math.max(min - allRange * 0.16f, 0);

        _priceRange = _maxPrice - _minPrice;

        // The range must be stored before these steps because each of them maps prices to y with
        // it; the state function is invoked twice, once for the line color and once for the badge.
        buildPricePath(rateIndex);

        setLineColor(checkChartState);
        updateLabels();
        updateCurrentPrice(rateIndex, checkChartState);

        invalidate();
    }

    /**
     * 指値ラインのY座標
     * @return 指値ラインのY座標
     */
    public float getLimitTradeLineY() {
        // Returns the limit line's y, or 0 when no limit line is set.
        final RouteCallback line = _limitLine;
        float limitPriceLineY = 0.0f;
        if (line != null) {
            limitPriceLineY = line.getStart().y;
        }
        return limitPriceLineY;
    }

    /**
     * 現在レートラベルを更新
     * @param rateIndex   レートの位置
     */
    private void updateCurrentPrice(final int rateIndex, final Function0<StepUpProfitLossState> checkChartState) {

        // An index outside the list gives null, and the previous badge stays as it was.
        final Float price = CollectionsKt.getOrNull(_rates, rateIndex);
        if (price == null) return;

        // The state chooses the badge bitmap: blue for NORMAL, pink for PROFIT, gray for LOSS.
        StepUpProfitLossState status = checkChartState.invoke();

        final Bitmap bitmap;
        switch (status) {
            case NORMAL:
                bitmap = _blueLabelBitmap;
                break;
            case PROFIT:
                bitmap = _pinkLabelBitmap;
                break;
            case LOSS:
                bitmap = _grayLabelBitmap;
                break;
            default: throw new NoWhenBranchMatchedException();
        }

        _currentPriceBitmap = bitmap;
        final int chartHeight = getHeight();
        final int priceLabelHeight = getHeight();
        // Unlike the limit and open-position badges, this y uses the full height with no margin
        // offset, so it matches priceToY; the badge is then raised by half its height to center it
        // on the price.
        float labelY = 1 - (price - _minPrice) / _priceRange;

        labelY = labelY * chartHeight + 0.0f;
        labelY = labelY - _priceLabelBgHeight / 2.0f;
        // The badge may rise half its height above the top edge, and its top is kept at or above
        // the view's bottom edge.
        if (labelY < 0.0f - _priceLabelHalfHeight) {
            labelY = 0.0f - _priceLabelHalfHeight;
        }
        else if (labelY > priceLabelHeight - 0.0f) {
            labelY = priceLabelHeight - 0.0f;
        }

        // The badge fills the side strip horizontally at the computed top.
        _currentPriceRect = new RectF(
                getWidth() - _sideAreaLabelWidth,
                labelY,
                getWidth(),
                labelY + _priceLabelBgHeight
        );

        // The text is centered inside the current-price badge using the standard badge width,
        // height and paddings.
        _currentPriceLabel = createPriceLabel(
                price,
                _priceLabelBgWidth,
                _priceLabelHeight,
                _priceLabelBgPaddingStart,
                _priceLabelBgPaddingEnd,
                labelY
        );
    }

    /**
     * 建値ライン
     * @param openPositionPrice 建値レート
     */
    public void setOpenPosition(final Float openPositionPrice) {
        // Like setLimitPrice, this returns without clearing anything until the view has a size and
        // setRates has set a positive range.
        if (getWidth() == 0 || getHeight() == 0) return;
        if (_priceRange <= 0) return; // ゼロ除算回避

        if (openPositionPrice != null) {
            // The white line spans the drawing width at the y that priceToY gives for the open
            // price.
            final float lossLineY = priceToY(openPositionPrice, _priceRange);

            _openPositionLine = new RouteCallback(
                new PointF(_paddingStart, lossLineY),
                new PointF(_paddingStart + getChartDrawAreaWidth(), lossLineY)
            );

            // Same placement as the limit badge, but with the standard badge height instead of the
            // limit bitmap height.
            float labelY = 1 - (openPositionPrice - _minPrice) / _priceRange;
            labelY = clampToChartY(labelY * getHeight() + _marginTop);
            labelY = labelY - _priceLabelBgHeight / 2.0f;
            if (labelY < _marginTop - _priceLabelHalfHeight) {
                labelY = _marginTop - _priceLabelHalfHeight;
            }
            else if (labelY > getHeight() - _marginBottom) {
                labelY = getHeight() - _marginBottom;
            }

            // The rect the white badge bitmap is stretched into.
            _openPositionRect = new RectF(
                    getWidth() - _sideAreaLabelWidth,
                    labelY,
                    getWidth(),
                    labelY + _priceLabelBgHeight
            );

            _openPositionLabel = createPriceLabel(
                    openPositionPrice,
                    _openPositionLabelWidth,
                    _priceLabelBgHeight,
                    _priceLabelBgPaddingStart,
                    _priceLabelBgPaddingEnd,
                    labelY
            );
        } else {
            // A null price removes the line, badge and text together.
            _openPositionLine = null;
            _openPositionRect = null;
            _openPositionLabel = null;
        }

        invalidate();
    }

    /**
     * 線の色を設定
     *
     */
    private void setLineColor(final Function0<StepUpProfitLossState> checkChartState) {
        // Maps the state to the line color, matching the badge colors chosen in
        // updateCurrentPrice.
        StepUpProfitLossState status = checkChartState.invoke();

        final int color;

        switch (status) {
            case NORMAL:
                color = Color.rgb(3, 105, 208); // #0369D0
                break;
            case PROFIT:
                color = Color.rgb(254, 3, 115); // #FE0373
                break;
            case LOSS:
                color = Color.rgb(115, 115, 115); // #737373
                break;
            default: throw new NoWhenBranchMatchedException();
        }

        _linePaint.setColor(color);
    }

    /**
     * Uses the full view height; the top and bottom margins are not subtracted here.
     */
    private float getChartDrawAreaHeight() {
        return getHeight();
    }

    /**
     * レートを Y座標にする
     * @param rate  レート
     * @param range レンジ
     * @return Y座標
     */
    private float priceToY(final float rate, final float range) {
        // Fraction of the range measured down from the top. Example: min 98.4, range 12.6, rate
        // 105 gives r = 1 - 6.6 / 12.6 ≈ 0.476, and with height 500 the y is about 238.
        final float r = 1 - (rate - _minPrice) / range;
        return getChartDrawAreaHeight() * r;
    }

    /**
     * チャートの描画領域の範囲内のY座標にクランプ
     * @param y Y座標
     * @return 範囲内にクランプされたY座標
     */
    private float clampToChartY(final float y) {
        // Keeps y between the top margin and height minus the bottom margin.
        final float minY = _marginTop;
        final float maxY = getHeight() - _marginBottom;

        if (y < minY) return minY;
        if (y > maxY) return maxY;
        return y;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // Paint order matters: lines first, then side labels, then badges, so later badges are
        // painted over earlier ones where they overlap.
        super.onDraw(canvas);

        // チャートライン
        if (canvas != null) {
            // The path is drawn every time; an empty or reset path draws nothing.
            canvas.drawPath(_pricePath, _linePaint);
        }

        // 建値ライン
        if (_openPositionLine != null && canvas != null) {
            canvas.drawLine(
                _openPositionLine.getStart().x, _openPositionLine.getStart().y,
                _openPositionLine.getEnd().x, _openPositionLine.getEnd().y,
                _openPositionLinePaint
            );
        }

        // リミットライン
        if (_limitLine != null && canvas != null) {
            canvas.drawLine(
                    _limitLine.getStart().x, _limitLine.getStart().y,
                    _limitLine.getEnd().x, _limitLine.getEnd().y,
                    _limitLinePaint
            );
        }

        // サイドエリアラベル
        if (_priceLabels != null) {
            // The side labels are drawn with the black label paint at the points computed in
            // updateLabels.
            for (final MainTab label : _priceLabels) {
                if (canvas != null) {
                    canvas.drawText(
                            label.getLabel(),
                            label.getPoint().x,
                            label.getPoint().y,
                            _labelTextPaint
                    );
                }
            }
        }

        // 建値 ラベル 四角
        if (_openPositionRect != null && canvas != null) {
            // A null source rect draws the whole bitmap, scaled into the badge rect.
            canvas.drawBitmap(_whiteLabelBitmap, null, _openPositionRect, _bitmapPaint);
        }

        // 建値 ラベル 文字
        if (_openPositionLabel != null && canvas != null) {
            canvas.drawText(
                    _openPositionLabel.getLabel(),
                    _openPositionLabel.getPoint().x,
                    _openPositionLabel.getPoint().y,
                    _boldTextPaint
            );
        }

        // リミッター 指値ラベル 四角
        if (_limitRect != null && canvas != null) {
            // The limit bitmap is the bid or ask variant chosen by the last setLimitPrice call.
            canvas.drawBitmap(_limitLabelBitmap, null, _limitRect, _bitmapPaint);
        }

        // リミッター 指値ラベル 文字
        if (_limitPriceLabel != null && canvas != null) {
            canvas.drawText(
                    _limitPriceLabel.getLabel(),
                    _limitPriceLabel.getPoint().x,
                    _limitPriceLabel.getPoint().y,
                    _limitTextPaint
            );
        }

        // 現在価格ラベル 四角
        if (_currentPriceRect != null && canvas != null) {
            // The current-price bitmap is the one chosen by updateCurrentPrice from the chart
            // state.
            canvas.drawBitmap(_currentPriceBitmap, null, _currentPriceRect, _bitmapPaint);
        }

        // 現在価格ラベル 文字
        if (_currentPriceLabel != null && canvas != null) {
            canvas.drawText(
                    _currentPriceLabel.getLabel(),
                    _currentPriceLabel.getPoint().x,
                    _currentPriceLabel.getPoint().y,
                    _whiteTextPaint
            );
        }


    }

    /**
     * Has no members besides a private constructor, so the only instance is the static Companion
     * field.
     */
    public static final class Companion {
        private Companion() {}
    }

}
