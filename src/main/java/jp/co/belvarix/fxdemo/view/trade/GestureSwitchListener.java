/*
 * Maps swipes on the chart-type toggle to position requests: a right swipe moves from line to
 * candle, a left swipe moves from candle to line, and a downward swipe does nothing.
 */
package jp.co.belvarix.fxdemo.view.trade;

import app.trade.SwipeGestureDetector;

public final class GestureSwitchListener implements SwipeGestureDetector.SwipeListener {
    final ChartTypeSwipeableSwitchView switchView;

    GestureSwitchListener(ChartTypeSwipeableSwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    public void onSwipeLeft() {
        // Swipes toward the side already shown are ignored, so a left swipe while on LINE_CHART
        // never calls the view. Requests that pass this check still go through the view's cancel
        // callback.
        if (ChartTypeSwipeableSwitchView.access$getSwitchPosition(this.switchView) == ChartTypeSwipeableSwitchView.SwitchPosition.CANDLE_CHART) {
            ChartTypeSwipeableSwitchView.access$requestPosition(this.switchView, ChartTypeSwipeableSwitchView.SwitchPosition.LINE_CHART);
        }

    }

    @Override
    public void onSwipeRight() {
        if (ChartTypeSwipeableSwitchView.access$getSwitchPosition(this.switchView) == ChartTypeSwipeableSwitchView.SwitchPosition.LINE_CHART) {
            ChartTypeSwipeableSwitchView.access$requestPosition(this.switchView, ChartTypeSwipeableSwitchView.SwitchPosition.CANDLE_CHART);
        }

    }

    @Override
    public void onSwipeDown() {
    }
}
