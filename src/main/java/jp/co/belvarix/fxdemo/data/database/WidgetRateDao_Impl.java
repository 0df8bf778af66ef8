/*
 * Reads and writes widget_rate rows, each a name plus four rates, through the shared RoomDatabase.
 * Every rate is stored as text via Converters.toString and read back into a BigDecimal via
 * fromString; a NULL column reaches fromString as null. getWidgetRateList returns every row and
 * getWidgetRateListByName at most one. The writes use INSERT OR REPLACE, each inside its own
 * transaction. Every method blocks the calling thread.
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

public final class WidgetRateDao_Impl implements WidgetRateDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WidgetRate> __insertionAdapterOfWidgetRate;

  /**
   * One converter instance serves every rate column on both the read and write paths.
   */
  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public WidgetRateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles its INSERT once and rebinds it for each row written.
    this.__insertionAdapterOfWidgetRate = new EntityInsertionAdapter<WidgetRate>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `widget_rate` (`name`,`rate`,`start_rate`,`min_rate`,`max_rate`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WidgetRate value) {
        // A null name is bound as SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        // Each rate goes through the converter, and a null string becomes SQL NULL.
        final String _tmp = __converters.toString(value.getRate());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = __converters.toString(value.getStartRate());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __converters.toString(value.getMaxRate());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3 = __converters.toString(value.getMinRate());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
      }
    };
    // Cached DELETE statement that deleteAll acquires and releases on each call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM widget_rate";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<WidgetRate> getWidgetRateList() {
    // With no WHERE or ORDER BY, the list holds every row in whatever order SQLite returns them,
    // and it is empty for an empty table.
    final String _sql = "SELECT * FROM widget_rate";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Throws when the current thread holds a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looked up by name once per query, so the mapping does not depend on the table's column
      // order; a missing column throws.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfStartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_rate");
      final int _cursorIndexOfMinRate = CursorUtil.getColumnIndexOrThrow(_cursor, "min_rate");
      final int _cursorIndexOfMaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "max_rate");
      // Sized to the row count up front.
      final List<WidgetRate> _result = new ArrayList<WidgetRate>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WidgetRate _item;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final BigDecimal _tmpRate;
        final String _tmp;
        // A NULL column becomes a null string, and Converters.fromString decides what that maps
        // to.
        if (_cursor.isNull(_cursorIndexOfRate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRate);
        }
        _tmpRate = __converters.fromString(_tmp);
        final BigDecimal _tmpStartRate;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartRate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStartRate);
        }
        _tmpStartRate = __converters.fromString(_tmp_1);
        final BigDecimal _tmpMinRate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMinRate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMinRate);
        }
        _tmpMinRate = __converters.fromString(_tmp_2);
        final BigDecimal _tmpMaxRate;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMaxRate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMaxRate);
        }
        _tmpMaxRate = __converters.fromString(_tmp_3);
        // Constructor order is name, rate, start rate, min rate, max rate.
        _item = new WidgetRate(_tmpName,_tmpRate,_tmpStartRate,_tmpMinRate,_tmpMaxRate);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs in finally, so the cursor is closed and the pooled query released even when a row
      // fails to map.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public WidgetRate getWidgetRateListByName(String name) {
    // LIMIT 1 keeps the first match in SQLite's order; without ORDER BY, which of several rows
    // sharing a name wins is not fixed.
    final String _sql = "SELECT * FROM widget_rate where name=? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, which name=? never matches, so the method returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRate = CursorUtil.getColumnIndexOrThrow(_cursor, "rate");
      final int _cursorIndexOfStartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "start_rate");
      final int _cursorIndexOfMinRate = CursorUtil.getColumnIndexOrThrow(_cursor, "min_rate");
      final int _cursorIndexOfMaxRate = CursorUtil.getColumnIndexOrThrow(_cursor, "max_rate");
      final WidgetRate _result;
      // moveToFirst is false on an empty result, which gives null rather than an exception.
      if(_cursor.moveToFirst()) {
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
        final BigDecimal _tmpStartRate;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfStartRate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfStartRate);
        }
        _tmpStartRate = __converters.fromString(_tmp_1);
        final BigDecimal _tmpMinRate;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfMinRate)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfMinRate);
        }
        _tmpMinRate = __converters.fromString(_tmp_2);
        final BigDecimal _tmpMaxRate;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfMaxRate)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfMaxRate);
        }
        _tmpMaxRate = __converters.fromString(_tmp_3);
        _result = new WidgetRate(_tmpName,_tmpRate,_tmpStartRate,_tmpMinRate,_tmpMaxRate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(WidgetRate rate) {
    __db.assertNotSuspendingTransaction();
    // A single row in its own transaction; a failure rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWidgetRate.insert(rate);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(WidgetRate... rates) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole varargs batch shares one transaction, so one failing row undoes all of them; an
      // empty array writes nothing.
      __insertionAdapterOfWidgetRate.insert(rates);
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
