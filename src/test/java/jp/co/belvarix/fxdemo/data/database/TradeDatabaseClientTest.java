/*
 * Opens the trade chart's Room database through TradeDatabaseClient.Companion.getInstance and
 * checks its DAO as a sliding window. It does a full replace, a slide that drops the oldest entry
 * and adds one, and a second replace. Each DAO call goes through await, which blocks the test
 * thread until the coroutine on Dispatchers.IO finishes. chartIds reads the current list from the
 * first value the chart flow emits.
 */
package jp.co.belvarix.fxdemo.data.database;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The trade chart's Room database, opened as the app opens it, through its checked-in generated code. */
@RunWith(RobolectricTestRunner.class)
public class TradeDatabaseClientTest {

    /**
     * Builds an entry from id, index and value, with ten null fields and three text fields made
     * from the id, e.g. id 4 gives "d4", "s4" and "l4", so rows stay distinct.
     */
    private static TradeChartEntry entry(int id, int index, float value) {
        return new TradeChartEntry(id, index, value, null, null, null, null, null, null, null, null, null, null,
                "d" + id, "s" + id, "l" + id);
    }

    /** Runs a suspending DAO call off the main thread, as Room requires. */
    private static <T> T await(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws InterruptedException {
        // A Java lambda taking (scope, continuation) stands in for the suspend block, and
        // runBlocking returns the block's result once it completes.
        return BuildersKt.runBlocking(Dispatchers.getIO(), block);
    }

    private static List<Integer> chartIds(TradeChartDao dao) throws InterruptedException {
        // first takes a single emission and stops collecting, so the list is a snapshot in the
        // order the query returns.
        List<TradeChartEntry> chart = await((scope, cont) -> FlowKt.first(dao.getChart(), cont));
        List<Integer> ids = new ArrayList<>();
        for (TradeChartEntry e : chart) {
            ids.add(e.getId());
        }
        return ids;
    }

    @Test
    public void chartIsReplacedThenSlidesForwardOneEntryAtATime() throws InterruptedException {
        TradeChartDao dao = TradeDatabaseClient.Companion.getInstance(RuntimeEnvironment.getApplication()).getTradeChartDao();
        await((scope, cont) -> dao.deleteThenInsertAllTransaction(Arrays.asList(entry(1, 0, 150f), entry(2, 1, 151f), entry(3, 2, 152f)), cont));
        // Trace: ids 1, 2 and 3 sit at indices 0, 1 and 2. Adding id 4 at index 3 drops id 1, the
        // oldest, leaving three entries: 2, 3 and 4.
        await((scope, cont) -> dao.deleteOldestAndAndNewTransaction(entry(4, 3, 153f), cont));

        assertEquals(Arrays.asList(2, 3, 4), chartIds(dao));
        // The largest index is now 3, from the entry just added, and the last entry's value is its
        // 153.
        assertEquals(Integer.valueOf(3), await((scope, cont) -> dao.getChartMaxIndex()));
        assertEquals(153f, (float) await((scope, cont) -> dao.getCharLastEntry().getValue()), 0f);

        // A replace clears the whole window, including entries added by a slide.
        await((scope, cont) -> dao.deleteThenInsertAllTransaction(Collections.singletonList(entry(9, 0, 1f)), cont));
        assertEquals(Collections.singletonList(9), chartIds(dao));
    }
}
