/*
 * Implements medal unlock persistence on the step_up_medal_unlock_status table through Room. Each
 * record holds a chart type, a difficulty level and an unlocked flag. The flag is stored as 1 or
 * 0. A shared Converters instance turns the chart type into an int and the difficulty into a
 * string, and turns both back when reading. Writes run in their own transactions. The two reads
 * map cursor rows back through the same converters, so values written by insertAll compare equal
 * in the lookup query.
 */
package jp.co.belvarix.fxdemo.data.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType;
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel;

public final class StepUpMedalUnlockStatusDao_Impl implements StepUpMedalUnlockStatusDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StepUpMedalUnlockStatus> __insertionAdapterOfStepUpMedalUnlockStatus;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Turns the chart type into an int and the difficulty level into a string, and back. The insert,
   * both reads and the lookup arguments all use it, so stored and queried values stay consistent.
   */
  private final Converters __converters = new Converters();

  public StepUpMedalUnlockStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStepUpMedalUnlockStatus = new EntityInsertionAdapter<StepUpMedalUnlockStatus>(__db) {
      @Override
      public String createQuery() {
        // A row that conflicts on a uniqueness constraint is replaced, so writing the same record
        // again overwrites it rather than failing.
        return "INSERT OR REPLACE INTO `step_up_medal_unlock_status` (`chart_type`,`difficult_level`,`is_unlocked`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StepUpMedalUnlockStatus value) {
        // The chart type is bound straight from the converter's int result; this column has no
        // null branch.
        stmt.bindLong(1, __converters.toInt(value.getChartType()));
        // The difficulty level is turned into a string first. A null result is stored as SQL NULL.
        final String _tmp = __converters.toString(value.getDifficultyLevel());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        // true is stored as 1 and false as 0. The reads treat any nonzero value as true.
        final int _tmp_1 = value.isUnlocked() ? 1 : 0;
        stmt.bindLong(3, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM step_up_medal_unlock_status";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final StepUpMedalUnlockStatus... statusList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStepUpMedalUnlockStatus.insert(statusList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Uses the same acquire, transaction and release order as the other DAO. Releasing after
    // endTransaction returns the statement even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<StepUpMedalUnlockStatus> getAllUnlockedMedal() {
    // Because insertAll writes true as 1, this matches every record stored as unlocked. Rows
    // holding any other nonzero value would read as true but would not match here.
    final String _sql = "SELECT * FROM step_up_medal_unlock_status where is_unlocked == 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChartType = CursorUtil.getColumnIndexOrThrow(_cursor, "chart_type");
      final int _cursorIndexOfDifficultLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "difficult_level");
      final int _cursorIndexOfIsUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unlocked");
      // The list is sized from the row count. An empty table gives an empty list, never null.
      final List<StepUpMedalUnlockStatus> _result = new ArrayList<StepUpMedalUnlockStatus>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one.
      while(_cursor.moveToNext()) {
        final StepUpMedalUnlockStatus _item;
        final StepUpChartType _tmpChartType;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfChartType);
        _tmpChartType = __converters.fromIntToStepUpChartType(_tmp);
        final StepUpDifficultLevel _tmpDifficultyLevel;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDifficultLevel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDifficultLevel);
        }
        // A NULL column is passed to the converter as null, and the converter decides the
        // resulting level.
        _tmpDifficultyLevel = __converters.fromStringToStepUpDifficultLevel(_tmp_1);
        final boolean _tmpIsUnlocked;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsUnlocked);
        _tmpIsUnlocked = _tmp_2 != 0;
        _item = new StepUpMedalUnlockStatus(_tmpChartType,_tmpDifficultyLevel,_tmpIsUnlocked);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public StepUpMedalUnlockStatus getMedalStatusByChartTypeAndDifficultLevel(StepUpChartType chartType,
      StepUpDifficultLevel difficultyLevel) {
    // Takes two arguments, bound below at indices 1 and 2.
    final String _sql = "SELECT * FROM step_up_medal_unlock_status where chart_type = ? AND difficult_level = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same toInt is used as on insert, so a chart type stored by insertAll compares equal
    // here.
    final long _tmp = __converters.toInt(chartType);
    _statement.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    final String _tmp_1 = __converters.toString(difficultyLevel);
    // If the converter yields null, NULL is bound. In SQL, difficult_level = NULL is never true,
    // so no row matches and the method returns null.
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp_1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChartType = CursorUtil.getColumnIndexOrThrow(_cursor, "chart_type");
      final int _cursorIndexOfDifficultLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "difficult_level");
      final int _cursorIndexOfIsUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_unlocked");
      final StepUpMedalUnlockStatus _result;
      // Only the first matching row is mapped. No match gives null.
      if (_cursor.moveToFirst()) {
        final StepUpChartType _tmpChartType;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfChartType);
        _tmpChartType = __converters.fromIntToStepUpChartType(_tmp_2);
        final StepUpDifficultLevel _tmpDifficultyLevel;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfDifficultLevel)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfDifficultLevel);
        }
        _tmpDifficultyLevel = __converters.fromStringToStepUpDifficultLevel(_tmp_3);
        final boolean _tmpIsUnlocked;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsUnlocked);
        _tmpIsUnlocked = _tmp_4 != 0;
        _result = new StepUpMedalUnlockStatus(_tmpChartType,_tmpDifficultyLevel,_tmpIsUnlocked);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Freed in finally so the cursor and query object are released even if a converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns an empty list even though this class uses Converters internally.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
