/*
 * Stores and counts quick-mode play records in the quick_mode_play_status table through a Room
 * database. Rows are written with insert-or-replace, marked done by id with an UPDATE, and counted
 * in two ways: once by id, or as a LiveData by play date that re-runs whenever the table changes.
 * Every write runs inside its own database transaction. Pooled statements are handed back in
 * finally blocks so the compiled SQL can be reused.
 */
package jp.co.belvarix.fxdemo.data.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class QuickModePlayStatusDao_Impl implements QuickModePlayStatusDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<QuickModePlayStatus> __insertionAdapterOfQuickModePlayStatus;

  /**
   * Pooled UPDATE statement: each caller acquires it, binds the id and releases it afterwards, so
   * the cached compiled statement is free for the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetAsDone;

  public QuickModePlayStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfQuickModePlayStatus = new EntityInsertionAdapter<QuickModePlayStatus>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row whose insert would break a unique or primary key constraint
        // replaces the old row instead of failing.
        return "INSERT OR REPLACE INTO `quick_mode_play_status` (`id`,`play_date`,`is_done`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, QuickModePlayStatus value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getPlayDate() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPlayDate());
        }
        // is_done is bound as a whole number, which the count queries below compare against 1.
        statement.bindLong(3, value.isDone());
      }
    };
    this.__preparedStmtOfSetAsDone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE quick_mode_play_status SET is_done = 1 where id =?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final QuickModePlayStatus model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuickModePlayStatus.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setAsDone(final String id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAsDone.acquire();
    // A null id binds SQL NULL, and since id = NULL is never true in SQL, no row is updated.
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, and even when the update throws, so the pooled
      // statement is never left locked.
      __preparedStmtOfSetAsDone.release(_stmt);
    }
  }

  @Override
  public int getGameDoneCountById(final String id) {
    // COUNT always yields exactly one row, so the 0 fallback below only guards an empty cursor; a
    // null id matches nothing and gives 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(1) FROM quick_mode_play_status where is_done = 1 AND id =?", 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Integer> getDoneCountByDate(final String date) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(1) FROM quick_mode_play_status where is_done = 1 AND play_date = ?", 1);
    if (date == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, date);
    }
    // The query re-runs whenever quick_mode_play_status is invalidated by a write, so observers
    // see new counts after setAsDone or insert without polling; false means the read is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"quick_mode_play_status"}, false, new Callable<Integer>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            // With no row the result is null rather than 0, unlike getGameDoneCountById.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
