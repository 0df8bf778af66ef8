/*
 * Only holds the SnapshotCallback interface; EconEventChartDialog passes one to the snapshot fetch
 * and gets the rates list back.
 */
package app.dialog3;

import java.util.List;

import jp.co.belvarix.fxdemo.data.dao.FinanceEconSnapshotRate;

/**
 * The rate snapshot around an economic event; FinanceApiManager.fetchEconSnapshot hands the loaded
 * rates to its callback.
 */
public class EconSnapshotDialog {

    public interface SnapshotCallback {
        void onRatesLoaded(List<FinanceEconSnapshotRate> rates);
    }
}
