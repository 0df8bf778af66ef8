/*
 * Reads and writes step-up history rows in the step_up_history table through Room. On insert, each
 * StepUpHistory is spread over ten columns, with difficulty level stored as text and chart type as
 * a number through Converters. Every read path rebuilds the object using the reverse conversions.
 * Replacing the whole table reuses deleteAll and insertAll inside one outer transaction, so both
 * steps commit or roll back together. Reads cover a LiveData list that re-queries on table
 * changes, a caller-supplied count query mapped by column alias, and a single best-profit lookup.
 */
package jp.co.belvarix.fxdemo.data.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpChartType;
import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel;

public final class StepUpHistoryDao_Impl implements StepUpHistoryDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StepUpHistory> __insertionAdapterOfStepUpHistory;

  /**
   * Pooled DELETE statement, acquired and released around each deleteAll call so the compiled
   * statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * One Converters instance serves binding and reading, so level and chart type are encoded and
   * decoded the same way in every method here.
   */
  private final Converters __converters = new Converters();

  public StepUpHistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStepUpHistory = new EntityInsertionAdapter<StepUpHistory>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 10 follow this column order, which bind below must match; OR REPLACE
        // turns a unique or primary key clash into replacing the old row.
        return "INSERT OR REPLACE INTO `step_up_history` (`member_learning_contents_id`,`learning_contents_menu_id`,`difficult_level`,`stage_name`,`win_rate`,`profit_loss`,`chart_type`,`character_message`,`transaction_count`,`play_date`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StepUpHistory value) {
        // member_learning_contents_id is bound as a plain number with no null branch.
        statement.bindLong(1, value.getMemberLearningContentsId());
        if (value.getLearningContentsMenuId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getLearningContentsMenuId());
        }
        final String _tmp;
        // The level is turned into text first; if the converter returns null, the column gets SQL
        // NULL.
        _tmp = __converters.toString(value.getDifficultLevel());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (value.getStageName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getStageName());
        }
        statement.bindLong(5, value.getWinRate());
        // profit_loss is bound with bindLong and read back with getLong into the long constructor
        // argument.
        statement.bindLong(6, value.getProfitLoss());
        // Chart type is stored as the number the converter returns, with no null branch.
        statement.bindLong(7, __converters.toInt(value.getChartType()));
        if (value.getCharacterMessage() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getCharacterMessage());
        }
        statement.bindLong(9, value.getTransactionCount());
        if (value.getPlayDate() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getPlayDate());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM step_up_history";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final StepUpHistory... stepUpHistory) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go through one transaction, so if one insert throws partway, none of this call's
      // rows are kept.
      __insertionAdapterOfStepUpHistory.insert(stepUpHistory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; an already empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteThenInsertAllTransaction(final List<StepUpHistory> stepUpHistoryList) {
    // This outer transaction makes the transactions inside deleteAll and insertAll nested parts of
    // one unit. If insertAll throws, the delete is rolled back too and the old rows remain.
    __db.beginTransaction();
    try {
      StepUpHistoryDao.DefaultImpls.deleteThenInsertAllTransaction(this, stepUpHistoryList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<StepUpHistory>> getAllHistory() {
    // Rows come back sorted by member_learning_contents_id descending, so higher ids come first.
    final String _sql = "SELECT * FROM step_up_history ORDER BY member_learning_contents_id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs the query each time step_up_history changes, so observers see inserts and deletes
    // without asking again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"step_up_history"}, false, new Callable<List<StepUpHistory>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<StepUpHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMemberLearningContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_learning_contents_id");
          final int _cursorIndexOfLearningContentsMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "learning_contents_menu_id");
          final int _cursorIndexOfDifficultLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "difficult_level");
          final int _cursorIndexOfStageName = CursorUtil.getColumnIndexOrThrow(_cursor, "stage_name");
          final int _cursorIndexOfWinRate = CursorUtil.getColumnIndexOrThrow(_cursor, "win_rate");
          final int _cursorIndexOfProfitLoss = CursorUtil.getColumnIndexOrThrow(_cursor, "profit_loss");
          final int _cursorIndexOfChartType = CursorUtil.getColumnIndexOrThrow(_cursor, "chart_type");
          final int _cursorIndexOfCharacterMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "character_message");
          final int _cursorIndexOfTransactionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_count");
          final int _cursorIndexOfPlayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "play_date");
          // Sized from the row count; an empty table gives an empty list, not null.
          final List<StepUpHistory> _result = new ArrayList<StepUpHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StepUpHistory _item;
            final int _tmpMemberLearningContentsId;
            _tmpMemberLearningContentsId = _cursor.getInt(_cursorIndexOfMemberLearningContentsId);
            final String _tmpLearningContentsMenuId;
            if (_cursor.isNull(_cursorIndexOfLearningContentsMenuId)) {
              _tmpLearningContentsMenuId = null;
            } else {
              _tmpLearningContentsMenuId = _cursor.getString(_cursorIndexOfLearningContentsMenuId);
            }
            final StepUpDifficultLevel _tmpDifficultLevel;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDifficultLevel)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDifficultLevel);
            }
            // A NULL level column reaches the converter as null, and the converter decides what
            // that becomes.
            _tmpDifficultLevel = __converters.fromStringToStepUpDifficultLevel(_tmp);
            final String _tmpStageName;
            if (_cursor.isNull(_cursorIndexOfStageName)) {
              _tmpStageName = null;
            } else {
              _tmpStageName = _cursor.getString(_cursorIndexOfStageName);
            }
            final int _tmpWinRate;
            _tmpWinRate = _cursor.getInt(_cursorIndexOfWinRate);
            final long _tmpProfitLoss;
            _tmpProfitLoss = _cursor.getLong(_cursorIndexOfProfitLoss);
            final StepUpChartType _tmpChartType;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfChartType);
            _tmpChartType = __converters.fromIntToStepUpChartType(_tmp_1);
            final String _tmpCharacterMessage;
            if (_cursor.isNull(_cursorIndexOfCharacterMessage)) {
              _tmpCharacterMessage = null;
            } else {
              _tmpCharacterMessage = _cursor.getString(_cursorIndexOfCharacterMessage);
            }
            final int _tmpTransactionCount;
            _tmpTransactionCount = _cursor.getInt(_cursorIndexOfTransactionCount);
            final String _tmpPlayDate;
            if (_cursor.isNull(_cursorIndexOfPlayDate)) {
              _tmpPlayDate = null;
            } else {
              _tmpPlayDate = _cursor.getString(_cursorIndexOfPlayDate);
            }
            // Fields are passed in the same order as the insert columns.
            _item = new StepUpHistory(_tmpMemberLearningContentsId,_tmpLearningContentsMenuId,_tmpDifficultLevel,_tmpStageName,_tmpWinRate,_tmpProfitLoss,_tmpChartType,_tmpCharacterMessage,_tmpTransactionCount,_tmpPlayDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Runs whatever query the caller built, so the SQL and its bound arguments come from outside,
   * and the query object is not released here. Columns are matched by the aliases
   * learningContentsMenuId, difficultLevel and count, so the query must select under exactly those
   * names.
   */
  @Override
  public List<StepUpHistoryCount> getHistoryCountList(final SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      // getColumnIndex returns -1 for a missing column instead of throwing, so absent columns fall
      // back to defaults below: null menu id, null level, count 0. For example, a query selecting
      // only learningContentsMenuId and count yields items whose level is null.
      final int _cursorIndexOfLearningContentsMenuId = CursorUtil.getColumnIndex(_cursor, "learningContentsMenuId");
      final int _cursorIndexOfDifficultLevel = CursorUtil.getColumnIndex(_cursor, "difficultLevel");
      final int _cursorIndexOfCount = CursorUtil.getColumnIndex(_cursor, "count");
      final List<StepUpHistoryCount> _result = new ArrayList<StepUpHistoryCount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final StepUpHistoryCount _item;
        final String _tmpLearningContentsMenuId;
        if (_cursorIndexOfLearningContentsMenuId == -1) {
          _tmpLearningContentsMenuId = null;
        } else {
          if (_cursor.isNull(_cursorIndexOfLearningContentsMenuId)) {
            _tmpLearningContentsMenuId = null;
          } else {
            _tmpLearningContentsMenuId = _cursor.getString(_cursorIndexOfLearningContentsMenuId);
          }
        }
        final StepUpDifficultLevel _tmpDifficultLevel;
        if (_cursorIndexOfDifficultLevel == -1) {
          _tmpDifficultLevel = null;
        } else {
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfDifficultLevel)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfDifficultLevel);
          }
          _tmpDifficultLevel = __converters.fromStringToStepUpDifficultLevel(_tmp);
        }
        final int _tmpCount;
        if (_cursorIndexOfCount == -1) {
          _tmpCount = 0;
        } else {
          _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        }
        _item = new StepUpHistoryCount(_tmpLearningContentsMenuId,_tmpDifficultLevel,_tmpCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /**
   * Returns the single row with the largest profit_loss for the menu and level. For example,
   * matching rows with profit 500, 1200 and -300 give the 1200 row; with no matching rows the
   * result is null. Among ties, SQLite picks the row.
   */
  @Override
  public StepUpHistory getTheMostProfitHistoryByMenuIdAndLevel(final String menuId,
      final StepUpDifficultLevel difficultLevel) {
    final String _sql = "SELECT * FROM step_up_history WHERE learning_contents_menu_id = ? AND difficult_level = ? ORDER BY profit_loss DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null menu id binds SQL NULL, and learning_contents_menu_id = NULL never matches, so the
    // method then returns null.
    if (menuId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menuId);
    }
    _argIndex = 2;
    final String _tmp;
    // The level is encoded with the same converter used on insert, so the comparison is against
    // the stored text form.
    _tmp = __converters.toString(difficultLevel);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every index is required; a column missing from SELECT * throws here before any row is
      // read.
      final int _cursorIndexOfMemberLearningContentsId = CursorUtil.getColumnIndexOrThrow(_cursor, "member_learning_contents_id");
      final int _cursorIndexOfLearningContentsMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "learning_contents_menu_id");
      final int _cursorIndexOfDifficultLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "difficult_level");
      final int _cursorIndexOfStageName = CursorUtil.getColumnIndexOrThrow(_cursor, "stage_name");
      final int _cursorIndexOfWinRate = CursorUtil.getColumnIndexOrThrow(_cursor, "win_rate");
      final int _cursorIndexOfProfitLoss = CursorUtil.getColumnIndexOrThrow(_cursor, "profit_loss");
      final int _cursorIndexOfChartType = CursorUtil.getColumnIndexOrThrow(_cursor, "chart_type");
      final int _cursorIndexOfCharacterMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "character_message");
      final int _cursorIndexOfTransactionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "transaction_count");
      final int _cursorIndexOfPlayDate = CursorUtil.getColumnIndexOrThrow(_cursor, "play_date");
      final StepUpHistory _result;
      if (_cursor.moveToFirst()) {
        final int _tmpMemberLearningContentsId;
        _tmpMemberLearningContentsId = _cursor.getInt(_cursorIndexOfMemberLearningContentsId);
        final String _tmpLearningContentsMenuId;
        if (_cursor.isNull(_cursorIndexOfLearningContentsMenuId)) {
          _tmpLearningContentsMenuId = null;
        } else {
          _tmpLearningContentsMenuId = _cursor.getString(_cursorIndexOfLearningContentsMenuId);
        }
        final StepUpDifficultLevel _tmpDifficultLevel;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDifficultLevel)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDifficultLevel);
        }
        _tmpDifficultLevel = __converters.fromStringToStepUpDifficultLevel(_tmp_1);
        final String _tmpStageName;
        if (_cursor.isNull(_cursorIndexOfStageName)) {
          _tmpStageName = null;
        } else {
          _tmpStageName = _cursor.getString(_cursorIndexOfStageName);
        }
        final int _tmpWinRate;
        _tmpWinRate = _cursor.getInt(_cursorIndexOfWinRate);
        final long _tmpProfitLoss;
        _tmpProfitLoss = _cursor.getLong(_cursorIndexOfProfitLoss);
        final StepUpChartType _tmpChartType;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfChartType);
        _tmpChartType = __converters.fromIntToStepUpChartType(_tmp_2);
        final String _tmpCharacterMessage;
        if (_cursor.isNull(_cursorIndexOfCharacterMessage)) {
          _tmpCharacterMessage = null;
        } else {
          _tmpCharacterMessage = _cursor.getString(_cursorIndexOfCharacterMessage);
        }
        final int _tmpTransactionCount;
        _tmpTransactionCount = _cursor.getInt(_cursorIndexOfTransactionCount);
        final String _tmpPlayDate;
        if (_cursor.isNull(_cursorIndexOfPlayDate)) {
          _tmpPlayDate = null;
        } else {
          _tmpPlayDate = _cursor.getString(_cursorIndexOfPlayDate);
        }
        _result = new StepUpHistory(_tmpMemberLearningContentsId,_tmpLearningContentsMenuId,_tmpDifficultLevel,_tmpStageName,_tmpWinRate,_tmpProfitLoss,_tmpChartType,_tmpCharacterMessage,_tmpTransactionCount,_tmpPlayDate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after the cursor closes, whether the read succeeded or threw.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
