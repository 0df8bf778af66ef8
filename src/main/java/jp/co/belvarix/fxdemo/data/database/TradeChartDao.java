/*
 * Declares reads and writes for stored chart entries and economic event entries, plus default
 * methods that pair a delete with an insert.
 */
package jp.co.belvarix.fxdemo.data.database;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface TradeChartDao {

    Flow<List<TradeChartEntry>> getChart();

    TradeChartEntry getCharLastEntry();

    Integer getChartMaxIndex();

    void insertAll(List<TradeChartEntry> chartEntries);

    void insert(TradeChartEntry chartEntry);

    void deleteAll();

    void deleteAnOldestRow();

    void insertAllEconEvent(List<TradeEcoEventEntry> event);

    /**
     * Shaped as a Kotlin suspend call: the returned Object is either the list or the coroutine
     * suspended marker, and in the second case the result arrives through the continuation.
     */
    Object getEconEventByIds(List<String> ids, Continuation<? super List<TradeEcoEventEntry>> continuation);

    void deleteAllEconEvent();

    /**
     * Each default runs its two steps at once, delete first and then insert, and returns
     * Unit.INSTANCE without touching the continuation, so it never suspends.
     */
    default Object deleteThenInsertAllTransaction(List<TradeChartEntry> chartEntries,
            Continuation<? super Unit> continuation) {
        deleteAll();
        insertAll(chartEntries);
        return Unit.INSTANCE;
    }

    default Object deleteThenInsertAllEconEventTransaction(List<TradeEcoEventEntry> event,
            Continuation<? super Unit> continuation) {
        deleteAllEconEvent();
        insertAllEconEvent(event);
        return Unit.INSTANCE;
    }

    default Object deleteOldestAndAndNewTransaction(TradeChartEntry chartEntry,
            Continuation<? super Unit> continuation) {
        deleteAnOldestRow();
        insert(chartEntry);
        return Unit.INSTANCE;
    }
}
