/*
 * Opens the app's Room database through DatabaseClient.Companion.getInstance with the Robolectric
 * application and checks the step-up star DAO. It replaces all rows, overwrites one by key,
 * queries by menu id and level, and then empties the table.
 */
package jp.co.belvarix.fxdemo.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel;

/** The app's Room database, opened as the app opens it, through its checked-in generated code. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseClientTest {

    @Test
    public void stepUpStarsAreReplacedAndQueriedByMenuAndLevel() {
        StepUpStarDao dao = DatabaseClient.Companion.getInstance(RuntimeEnvironment.getApplication()).stepUpStarDao();
        dao.deleteThenInsertAllTransaction(Arrays.asList(
                new StepUpStar("menu1", StepUpDifficultLevel.NORMAL, 2),
                new StepUpStar("menu1", StepUpDifficultLevel.HARD, 1)));
        // the same key again overwrites the row
        dao.insertAll(new StepUpStar("menu1", StepUpDifficultLevel.NORMAL, 3));
        // After the overwrite, NORMAL reads 3 while the HARD row of the same menu keeps its 1, so
        // the key covers menu and level together.
        assertEquals(3, dao.getStarCountByMenuIdAndDifficultLevel("menu1", StepUpDifficultLevel.NORMAL).getStarCount());
        assertEquals(1, dao.getStarCountByMenuIdAndDifficultLevel("menu1", StepUpDifficultLevel.HARD).getStarCount());
        // Replacing with an empty list deletes every row and inserts none, so the lookup finds no
        // row and returns null.
        dao.deleteThenInsertAllTransaction(Collections.<StepUpStar>emptyList());
        assertNull(dao.getStarCountByMenuIdAndDifficultLevel("menu1", StepUpDifficultLevel.NORMAL));
    }
}
