/*
 * Default switch filter for ChartTypeSwipeableSwitchView that always returns false, so it never
 * cancels a position change.
 */
package jp.co.belvarix.fxdemo.view.trade;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * 切り替えを常に許可する
 */
final class DefaultSwitchFilter extends Lambda implements Function1 {
    public static final DefaultSwitchFilter INSTANCE = new DefaultSwitchFilter();

    DefaultSwitchFilter() {
        super(1);
    }

    public final Boolean invoke(ChartTypeSwipeableSwitchView.SwitchPosition it) {
        return Boolean.FALSE;
    }

    @Override
    public Object invoke(Object o) {
        // Generic entry point; an argument that is not a SwitchPosition fails with
        // ClassCastException.
        return invoke((ChartTypeSwipeableSwitchView.SwitchPosition) o);
    }
}
