/*
 * Reads and writes widget_rate_chart rows of id, name and rate through the shared RoomDatabase.
 * The rate travels as text: Converters.toString turns it into a string on write, and fromString
 * turns the stored string back into a BigDecimal on read. Inserts use INSERT OR REPLACE, so a
 * conflicting row is replaced, and each write runs in its own transaction. Every method blocks the
 * calling thread.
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

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WidgetRateChartDao_Impl implements WidgetRateChartDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WidgetRateChart> __insertionAdapterOfWidgetRateChart;

  /**
   * One converter instance serves both directions of the rate column.
   */
  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WidgetRateChartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles its INSERT once and rebinds it for each row; bind indices 1 to 3 follow
    // id, name, rate.
    this.__insertionAdapterOfWidgetRateChart = new EntityInsertionAdapter<WidgetRateChart>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `widget_rate_chart` (`id`,`name`,`rate`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WidgetRateChart value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // A null string from the converter is stored as SQL NULL.
        final String _tmp = __converters.toString(value.getRate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM widget_rate_chart";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<WidgetRateChart> getWidgetRateChartListByName(String name) {
    final String _sql = "SELECT * FROM widget_rate_chart WHERE name =? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and name = NULL is never true in SQL, so a null argument yields an
    // empty list.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    // Throws when the current thread holds a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indices are resolved once per query and throw if a column is missing.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final List<WidgetRateChart> _result = new ArrayList<WidgetRateChart>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WidgetRateChart _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final BigDecimal _tmpRate;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRate);
        }
        _tmpRate = __converters.fromString(_tmp);
        _item = new WidgetRateChart(_tmpId,_tmpName,_tmpRate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs in finally, so the cursor is closed and the pooled query released even when mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(WidgetRateChart widgetRateChart) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfWidgetRateChart.insert(widgetRateChart);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(WidgetRateChart... rateChartList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction, so a failure on any row rolls back the whole batch; an
      // empty array writes nothing.
      __insertionAdapterOfWidgetRateChart.insert(rateChartList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after it ends, so the cached
    // statement returns even when the delete throws.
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
}
