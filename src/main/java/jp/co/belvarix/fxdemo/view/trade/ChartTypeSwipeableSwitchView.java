/*
 * Shows a two-state toggle between a line chart and a candlestick chart and reports the chosen
 * state to a listener. A swipe on the selected icon goes through a lazily built GestureDetector to
 * GestureSwitchListener, while a click on the unselected icon toggles directly. Both paths end in
 * applyPosition, which first asks positionChangedCallback whether to cancel, then stores the
 * position, moves the icons with a ConstraintSet and notifies the weakly held listener.
 * setSwitchPosition changes the state and layout without asking the callback or notifying the
 * listener.
 */
package jp.co.belvarix.fxdemo.view.trade;

import android.content.Context;
import android.content.res.TypedArray;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintSet;

import app.binding.SwipeToggleViewBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

import jp.co.belvarix.fxdemo.R;

import kotlin.Lazy;
import kotlin.LazyKt;

import resources.Styleable;

import app.trade.SwipeGestureDetector;

/**
 * ローソク足と折れ線の切り替えを行うView
 * 横にスワイプすることで切替を行う
 */

public final class ChartTypeSwipeableSwitchView extends FrameLayout {
    /**
     * Holds a GestureDetector whose swipe listener is a GestureSwitchListener bound to this view.
     */
    private final Lazy swipeDetectorLazy;
    private final SwipeToggleViewBinding binding;
    /**
     * Weak reference to the SwitchListener. It is null until setSwitchListener is called, and
     * empty once the listener is collected; in both cases notifications are skipped.
     */
    private WeakReference listenerRef;
    private SwitchPosition switchPosition;
    /**
     * Receives the requested position and returns a Boolean, where true cancels the change. It
     * starts as DefaultSwitchFilter, which never cancels.
     */
    private Function1 positionChangedCallback;

    /**
     * ローソク足と折れ線の切り替えを行うView
     * 横にスワイプすることで切替を行う
     */
    public ChartTypeSwipeableSwitchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // スワイプ検出用のGestureDetectorを初回使用時に生成する
        final class SwipeDetectorInitializer extends Lambda implements Function0 {
            SwipeDetectorInitializer() {
                super(0);
            }

            @Override
            public final GestureDetector invoke() {
                return new GestureDetector(ChartTypeSwipeableSwitchView.this.getContext(), new SwipeGestureDetector(new GestureSwitchListener(ChartTypeSwipeableSwitchView.this)));
            }
        }

        this.swipeDetectorLazy = LazyKt.lazy(new SwipeDetectorInitializer());

        // The initial state is LINE_CHART, but setupAttribute moves the layout to match it only
        // when the XML attribute asks for it.
        this.switchPosition = SwitchPosition.LINE_CHART;
        this.positionChangedCallback = DefaultSwitchFilter.INSTANCE;

        // Inflation must come before the setup calls below, because they all read views from the
        // binding.
        this.binding = SwipeToggleViewBinding.inflate(LayoutInflater.from(context), this, true);
        this.setupAttribute(attributeSet);
        this.setupTouchListener();
        this.setupClickListener();
    }

    /**
     * Static bridges that let GestureSwitchListener read the current position and request a change
     * through the same cancel check and notification path as a click.
     */
    public static final SwitchPosition access$getSwitchPosition(ChartTypeSwipeableSwitchView view) {
        return view.switchPosition;
    }

    public static final void access$requestPosition(ChartTypeSwipeableSwitchView view, SwitchPosition position) {
        view.applyPosition(position);
    }

    private final void setupTouchListener() {
        this.binding.selectedChartType.setOnTouchListener((v, event) -> handleTouch(ChartTypeSwipeableSwitchView.this, v, event));
    }

    private static final boolean handleTouch(ChartTypeSwipeableSwitchView switchView, View v, MotionEvent event) {
        // Returns what the detector reports, so the touch counts as consumed only when the
        // detector handles the event.
        return switchView.getSwipeGestureDetector().onTouchEvent(event);
    }

    private final GestureDetector getSwipeGestureDetector() {
        return (GestureDetector) this.swipeDetectorLazy.getValue();
    }

    private final SwitchPosition getTogglePosition() {
        SwitchPosition current = this.switchPosition;
        // There are only two positions, so toggling picks the other one.
        SwitchPosition toggled = current == SwitchPosition.LINE_CHART ? SwitchPosition.CANDLE_CHART : SwitchPosition.LINE_CHART;
        return toggled;
    }

    private final void setupClickListener() {
        this.binding.unselectedChartType.setOnClickListener((v) -> ChartTypeSwipeableSwitchView.handleClick(ChartTypeSwipeableSwitchView.this, v));
    }



    private static final void handleClick(ChartTypeSwipeableSwitchView switchView, View v) {
        switchView.applyPosition(switchView.getTogglePosition());
    }

    private final void applyPosition(SwitchPosition position) {
        // The callback result is cast to Boolean, so the callback must return a Boolean. A result
        // of true leaves the state, layout and listener untouched.
        if (!((Boolean) this.positionChangedCallback.invoke(position)).booleanValue()) {
            // The new state and layout are applied before the listener runs, so a listener that
            // reads this view already sees the new position.
            this.setSwitchPosition(position);
            SwitchListener listener;
            switch (position) {
                case LINE_CHART:
                    WeakReference ref = this.listenerRef;
                    if (ref != null) {
                        listener = (SwitchListener) ref.get();
                        if (listener != null) {
                            listener.onLineChartSelected();
                            break;
                        }
                    }
                    break;
                case CANDLE_CHART:
                    ref = this.listenerRef;
                    if (ref != null) {
                        listener = (SwitchListener) ref.get();
                        if (listener != null) {
                            listener.onCandleChartSelected();
                            break;
                        }
                    }
                    break;
                default:
                    return;
            }
        }

    }

    /**
     * Rebuilds the constraints of the two icons from the current layout; 6 and 7 are
     * ConstraintSet.START and END, and 0 is the parent id. LINE_CHART pins the selected icon to
     * the parent's start and places the unselected icon after it, up to the end; CANDLE_CHART
     * mirrors this.
     */
    private final void updateSelection(SwitchPosition position, boolean animated) {
        ImageView chartTypeBg;
        int bgRes;
        switch (position) {
            case LINE_CHART: {
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(this.binding.chartTypeLayout);
                constraintSet.connect(this.binding.selectedChartType.getId(), 6, 0, 6);
                constraintSet.clear(this.binding.selectedChartType.getId(), 7);
                constraintSet.connect(this.binding.unselectedChartType.getId(), 7, 0, 7);
                constraintSet.connect(this.binding.unselectedChartType.getId(), 6, this.binding.selectedChartType.getId(), 7);
                // When animated, a 100 ms accelerating ChangeBounds transition starts before
                // applyTo, so the icons slide to their new places instead of jumping.
                if (animated) {
                    Transition transition = new ChangeBounds();
                    transition.setInterpolator(new AccelerateInterpolator());
                    transition.setDuration(100L);
                    TransitionManager.beginDelayedTransition(this.binding.chartTypeLayout, transition);
                }

                constraintSet.applyTo(this.binding.chartTypeLayout);
                this.binding.selectedChartType.setImageResource(R.drawable.btn_chart_select_line);
                chartTypeBg = this.binding.chartTypeBg;
                bgRes = R.drawable.bg_chart_select_candle;
                break;
            }
            case CANDLE_CHART: {
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(this.binding.chartTypeLayout);
                constraintSet.connect(this.binding.selectedChartType.getId(), 7, 0, 7);
                constraintSet.clear(this.binding.selectedChartType.getId(), 6);
                constraintSet.connect(this.binding.unselectedChartType.getId(), 6, 0, 6);
                constraintSet.connect(this.binding.unselectedChartType.getId(), 7, this.binding.selectedChartType.getId(), 6);
                if (animated) {
                    Transition transition = new ChangeBounds();
                    transition.setInterpolator(new AccelerateInterpolator());
                    transition.setDuration(100L);
                    TransitionManager.beginDelayedTransition(this.binding.chartTypeLayout, transition);
                }

                constraintSet.applyTo(this.binding.chartTypeLayout);
                this.binding.selectedChartType.setImageResource(R.drawable.btn_chart_select_candle);
                chartTypeBg = this.binding.chartTypeBg;
                bgRes = R.drawable.bg_chart_select_line;
                break;
            }
            default:
                return;

        }

        chartTypeBg.setImageResource(bgRes);
    }

    private final void setupAttribute(AttributeSet attributeSet) {
        TypedArray array = this.getContext().obtainStyledAttributes(attributeSet, Styleable.ChartTypeSwipeableSwitchView);
        // Reads index 0 of the styleable array, defaulting to false; the array is recycled right
        // after this single read.
        boolean showLineChart = array.getBoolean(0, false);
        array.recycle();
        // When the attribute is false, the layout keeps its inflated arrangement, even though the
        // state field is LINE_CHART.
        if (showLineChart) {
            this.updateSelection(SwitchPosition.LINE_CHART, false);
        }

    }


    /**
     * リスナーを設定する
     * リスナーは弱参照で保持する
     *
     * @param listener 結果を受け取るリスナー
     * @param onSwitchPositionChanged 切り替え前に呼ばれ、trueを返すと切り替えを行わない
     */

    public final void setSwitchListener(SwitchListener listener, Function1 onSwitchPositionChanged) {
        // Both values are replaced together, so passing a new listener also replaces any earlier
        // callback.
        this.listenerRef = new WeakReference(listener);
        this.positionChangedCallback = onSwitchPositionChanged;
    }

    /**
     * 外部から指定した位置にさせる
     * リスナーは呼ばれない
     */
    public final void setSwitchPosition(SwitchPosition newSwitchPosition) {
        this.switchPosition = newSwitchPosition;
        // Always animates, and runs even when the position has not changed.
        this.updateSelection(newSwitchPosition, true);
    }

    /**
     * 結果を受け取る
     */
    public interface SwitchListener {
        void onLineChartSelected();

        void onCandleChartSelected();
    }

    /**
     * 切替後の画面状態
     */
    public enum SwitchPosition {
        /**
         * 折れ線グラフ
         */
        LINE_CHART,
        /**
         * ローソク足
         */
        CANDLE_CHART;

    }
}
