/*
 * A zero-argument Kotlin function object that builds a new HistoryAdapter each time it is invoked;
 * TradeHistoryFragment's lazy property calls it once.
 */
package profile.ui;

import app.viewmodel.HistoryAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelSupplier extends Lambda implements Function0 {

    @Override
    public final HistoryAdapter invoke() {
        return new HistoryAdapter();
    }

    public static final ViewModelSupplier INSTANCE = new ViewModelSupplier();

    ViewModelSupplier() {
        super(0);
    }
}
