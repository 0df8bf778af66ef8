/*
 * A zero-argument Kotlin function whose invoke builds a new HistoryAdapter on each call. Its
 * single INSTANCE is handed to lazy, so TradeHistoryFragment creates its adapter on first use.
 */
package profile;

import app.viewmodel.HistoryAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class TradeHistoryAdapterFactory extends Lambda<HistoryAdapter> implements Function0<HistoryAdapter> {
    public static final TradeHistoryAdapterFactory INSTANCE = new TradeHistoryAdapterFactory();

    TradeHistoryAdapterFactory() {
        super(0);
    }

    @Override
    public final HistoryAdapter invoke() {
        return new HistoryAdapter();
    }
}
