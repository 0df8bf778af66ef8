/*
 * Implements the star DAO on a Room database. Each write runs inside a database transaction. Both
 * reads run the same parameterized SELECT and map its first row to a StepUpStar, or return null
 * when no row matches. The insertion adapter and the shared DELETE statement are built once in the
 * constructor and reused by later calls, and one Converters instance maps the difficulty level to
 * and from its stored string.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import jp.co.belvarix.fxdemo.screen.step_up.play.type.StepUpDifficultLevel;

public final class StepUpStarDao_Impl implements StepUpStarDao {
  private final RoomDatabase __db;

  /**
   * Builds and binds the insert statement for each entity, and is kept for the life of the DAO so
   * its statement is reused across insertAll calls.
   */
  private final EntityInsertionAdapter<StepUpStar> __insertionAdapterOfStepUpStar;

  /**
   * Turns StepUpDifficultLevel into the string stored in difficult_level and back, both for bound
   * parameters and for read columns.
   */
  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StepUpStarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStepUpStar = new EntityInsertionAdapter<StepUpStar>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that clashes with an existing row's key or unique constraint
        // replaces that row instead of raising an error.
        return "INSERT OR REPLACE INTO `step_up_star` (`learning_contents_menu_id`,`difficult_level`,`star_count`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StepUpStar value) {
        // Placeholders are 1-based and follow the column list: 1 is menu id, 2 is difficulty
        // level, 3 is star count; a null field is bound as SQL NULL rather than passed to
        // bindString.
        if (value.getLearningContentsMenuId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLearningContentsMenuId());
        }
        final String _tmp = __converters.toString(value.getDifficultLevel());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        stmt.bindLong(3, value.getStarCount());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM step_up_star";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insertAll(final StepUpStar... stepUpStars) {
    // The whole batch is one transaction, so an exception on any row rolls back every row of the
    // call; with zero arguments nothing is written.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStepUpStar.insert(stepUpStars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteThenInsertAllTransaction(final List<StepUpStar> stepUpStarList) {
    // Wraps the interface's default delete-then-insert in one transaction. The transactions opened
    // by deleteAll and insertAll nest inside it, so a failed insert also undoes the delete.
    __db.beginTransaction();
    try {
      StepUpStarDao.super.deleteThenInsertAllTransaction(stepUpStarList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after it ends, so
    // it goes back for reuse even when the delete throws.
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
  public LiveData<StepUpStar> getStarCountByMenuIdAndDifficultLevelLiveData(final String menuId,
      final StepUpDifficultLevel difficultLevel) {
    // When either bound value is NULL the SQL comparison is never true, so no row matches and the
    // result is null.
    final String _sql = "SELECT * FROM step_up_star WHERE learning_contents_menu_id = ? AND difficult_level = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (menuId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menuId);
    }
    _argIndex = 2;
    final String _tmp = __converters.toString(difficultLevel);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Watches only the step_up_star table, outside a transaction (the false flag). On each change
    // to that table the callable below runs again and its result is posted, so observers receive
    // null while no row matches.
    return __db.getInvalidationTracker().createLiveData(new String[]{"step_up_star"}, false, new Callable<StepUpStar>() {
      @Override
      public StepUpStar call() throws Exception {
        // Every re-run queries the same acquired statement, so only the cursor is closed here and
        // the statement stays bound.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLearningContentsMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "learning_contents_menu_id");
          final int _cursorIndexOfDifficultLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "difficult_level");
          final int _cursorIndexOfStarCount = CursorUtil.getColumnIndexOrThrow(_cursor, "star_count");
          final StepUpStar _result;
          // Only the first row is mapped and any further matching rows are ignored; an empty
          // result gives null.
          if (_cursor.moveToFirst()) {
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
            final int _tmpStarCount;
            _tmpStarCount = _cursor.getInt(_cursorIndexOfStarCount);
            _result = new StepUpStar(_tmpLearningContentsMenuId,_tmpDifficultLevel,_tmpStarCount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // LiveDataが不要になった時点でクエリを解放する
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public StepUpStar getStarCountByMenuIdAndDifficultLevel(final String menuId,
      final StepUpDifficultLevel difficultLevel) {
    final String _sql = "SELECT * FROM step_up_star WHERE learning_contents_menu_id = ? AND difficult_level = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (menuId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, menuId);
    }
    _argIndex = 2;
    final String _tmp = __converters.toString(difficultLevel);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Runs once, on the caller's thread, and releases the statement straight after the read,
    // unlike the LiveData version.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLearningContentsMenuId = CursorUtil.getColumnIndexOrThrow(_cursor, "learning_contents_menu_id");
      final int _cursorIndexOfDifficultLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "difficult_level");
      final int _cursorIndexOfStarCount = CursorUtil.getColumnIndexOrThrow(_cursor, "star_count");
      final StepUpStar _result;
      if (_cursor.moveToFirst()) {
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
        final int _tmpStarCount;
        _tmpStarCount = _cursor.getInt(_cursorIndexOfStarCount);
        _result = new StepUpStar(_tmpLearningContentsMenuId,_tmpDifficultLevel,_tmpStarCount);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Releasing returns the query object to Room's shared pool, so _statement must not be used
      // after this.
      _statement.release();
    }
  }
}
