/*
 * Maps rows of two SQLite tables to and from entity objects through Room. trade_chart rows hold
 * chart points with many nullable numeric and text columns plus a candle flattened into four
 * columns, and trade_econ_event rows hold an id and nine text columns. Writes use insertion
 * adapters and shared delete statements, and each blocking write wraps its one statement in its
 * own transaction that commits only after setTransactionSuccessful. The three Continuation-taking
 * methods run the interface's default bodies inside withTransaction, so their work commits or
 * rolls back as one unit. Reads come back as a Flow that re-queries when trade_chart changes, as a
 * blocking call on the caller's thread, or as a suspend call run on Room's executor.
 */
package jp.co.belvarix.fxdemo.data.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TradeChartDao_Impl implements TradeChartDao {
  // The one database that every adapter, shared statement and query below is bound to; its
  // transaction calls are what make each write atomic.
  private final RoomDatabase __db;

  // Writes a TradeChartEntry into trade_chart; OR REPLACE makes a row that clashes with an
  // existing one on a unique constraint overwrite it instead of failing.
  private final EntityInsertionAdapter<TradeChartEntry> __insertionAdapterOfTradeChartEntry;

  // Same insert-or-replace behaviour for TradeEcoEventEntry rows in trade_econ_event.
  private final EntityInsertionAdapter<TradeEcoEventEntry> __insertionAdapterOfTradeEcoEventEntry;

  // Holds one compiled statement that is acquired and released around each use, so the SQL is
  // compiled once and then reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared statement for removing the chart row with the lowest id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAnOldestRow;

  // Shared statement for clearing all economic event rows.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEconEvent;

  // Only builds the statement holders; each SQL string is compiled on its first acquire, so a bad
  // query shows up at first use rather than here.
  public TradeChartDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTradeChartEntry = new EntityInsertionAdapter<TradeChartEntry>(__db) {
      @Override
      public String createQuery() {
        // The nineteen placeholders follow the column list, which bind() below must match position
        // for position; positions 16 to 19 hold the four candle values.
        return "INSERT OR REPLACE INTO `trade_chart` (`id`,`index`,`value`,`avg5`,`avg25`,`avg75`,`bollinger_upper2_sd`,`bollinger_upper1_sd`,`bollinger_middle`,`bollinger_lower1_sd`,`bollinger_lower2_sd`,`event_pin_ids`,`datetime`,`datetime_short`,`datetime_long`,`high`,`low`,`open`,`close`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TradeChartEntry value) {
        // Positions 1 to 3 are bound without a null check, unlike every later column of this
        // entity.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIndex());
        stmt.bindDouble(3, value.getValue());
        // Each nullable column binds SQL NULL when its getter returns null, so a missing value is
        // stored as NULL rather than 0.
        if (value.getAvg5() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getAvg5());
        }
        if (value.getAvg25() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getAvg25());
        }
        if (value.getAvg75() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindDouble(6, value.getAvg75());
        }
        if (value.getBollingerUpper2Sd() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getBollingerUpper2Sd());
        }
        if (value.getBollingerUpper1Sd() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindDouble(8, value.getBollingerUpper1Sd());
        }
        if (value.getBollingerMiddle() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindDouble(9, value.getBollingerMiddle());
        }
        if (value.getBollingerLower1Sd() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getBollingerLower1Sd());
        }
        if (value.getBollingerLower2Sd() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getBollingerLower2Sd());
        }
        if (value.getEventPinIds() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEventPinIds());
        }
        if (value.getDateTime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDateTime());
        }
        if (value.getDateTimeShort() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getDateTimeShort());
        }
        if (value.getDateTimeLong() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getDateTimeLong());
        }
        // A null candle writes NULL into all four candle columns; the readers turn that back into
        // a null candle because they build one only when at least one of the four is non-null.
        final Candle _tmpCandle = value.getCandle();
        if (_tmpCandle != null) {
          stmt.bindDouble(16, _tmpCandle.getHigh());
          stmt.bindDouble(17, _tmpCandle.getLow());
          stmt.bindDouble(18, _tmpCandle.getOpen());
          stmt.bindDouble(19, _tmpCandle.getClose());
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
      }
    };
    this.__insertionAdapterOfTradeEcoEventEntry = new EntityInsertionAdapter<TradeEcoEventEntry>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `trade_econ_event` (`id`,`country_id`,`currency_pair_id`,`date_local`,`date_ja`,`importance`,`name`,`time_ja`,`trans_sml`,`uts_ja`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TradeEcoEventEntry value) {
        // Only id is bound without a null check; each of the nine text columns binds NULL when its
        // getter returns null.
        stmt.bindLong(1, value.getId());
        if (value.getCountryId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCountryId());
        }
        if (value.getCurrencyPairId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCurrencyPairId());
        }
        if (value.getDateLocal() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDateLocal());
        }
        if (value.getDateJa() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDateJa());
        }
        if (value.getImportance() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImportance());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getTimeJa() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTimeJa());
        }
        if (value.getTransSml() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTransSml());
        }
        if (value.getUtsJa() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUtsJa());
        }
      }
    };
    // Clears every chart row in one statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM trade_chart";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAnOldestRow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // MIN(id) picks the lowest id, e.g. ids 7, 8 and 9 remove the row with id 7; on an empty
        // table MIN gives NULL, id = NULL matches nothing, and no row is deleted.
        final String _query = "DELETE FROM trade_chart WHERE id = (SELECT MIN(id) FROM trade_chart)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllEconEvent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM trade_econ_event";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TradeChartEntry chart) {
    // Room's guard that throws when this blocking call is made from a coroutine context inherited
    // from a suspending transaction whose connection this thread does not hold.
    __db.assertNotSuspendingTransaction();
    // Without setTransactionSuccessful, endTransaction in the finally rolls back, so an exception
    // from the adapter leaves the table as it was.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTradeChartEntry.insert(chart);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<TradeChartEntry> chart) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter runs the same statement once per list element inside this one transaction, so
      // either the whole list is stored or, if any insert throws, none of it is; an empty list
      // inserts nothing.
      __insertionAdapterOfTradeChartEntry.insert(chart);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAllEconEvent(final List<TradeEcoEventEntry> events) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing rule for the event list as insertAll has for chart entries.
      __insertionAdapterOfTradeEcoEventEntry.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released after endTransaction in the finally, so the
    // statement goes back to its holder even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this method drops.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteAnOldestRow() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAnOldestRow.acquire();
    __db.beginTransaction();
    try {
      // Each call removes only the rows holding the current smallest id, so trimming several rows
      // takes one call per removal.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAnOldestRow.release(_stmt);
    }
  }

  @Override
  public void deleteAllEconEvent() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEconEvent.acquire();
    __db.beginTransaction();
    try {
      // Rolled back by endTransaction if the delete throws before setTransactionSuccessful.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllEconEvent.release(_stmt);
    }
  }

  @Override
  public Object deleteThenInsertAllEconEventTransaction(final List<TradeEcoEventEntry> events,
      Continuation<? super Unit> p1) {
    // withTransaction runs the block in one database transaction and rolls it back if the block
    // throws; the lambda's parameter, though named like the field, is the continuation handed to
    // the suspending default body.
    return RoomDatabaseKt.withTransaction(__db, (__db) -> TradeChartDao.super.deleteThenInsertAllEconEventTransaction(events, __db), p1);
  }

  @Override
  public Object deleteThenInsertAllTransaction(final List<TradeChartEntry> chart,
      Continuation<? super Unit> p1) {
    // Same pattern: the interface's default body for the chart list runs inside one transaction,
    // so its steps land together or not at all.
    return RoomDatabaseKt.withTransaction(__db, (__db) -> TradeChartDao.super.deleteThenInsertAllTransaction(chart, __db), p1);
  }

  @Override
  public Object deleteOldestAndAndNewTransaction(final TradeChartEntry chart,
      Continuation<? super Unit> p1) {
    // Same pattern for the single-entry default body; the returned Object is the usual suspend
    // result, either the value or a suspension marker for p1.
    return RoomDatabaseKt.withTransaction(__db, (__db) -> TradeChartDao.super.deleteOldestAndAndNewTransaction(chart, __db), p1);
  }

  @Override
  public Flow<List<TradeChartEntry>> getChart() {
    // Ordering by id makes list order follow id, e.g. stored ids 3, 1, 2 come back as 1, 2, 3.
    final String _sql = "SELECT * FROM trade_chart ORDER BY id ASC";
    // Acquired once and reused for every emission of the Flow, so it is released in finalize below
    // rather than after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Naming trade_chart as the observed table makes the Flow run call() again and emit a new list
    // whenever Room reports that table changed; false means the read is not wrapped in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"trade_chart"}, new Callable<List<TradeChartEntry>>() {
      @Override
      public List<TradeChartEntry> call() {
        // Runs on every emission; the cursor is closed in the finally each time while the shared
        // statement stays alive.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run; getColumnIndexOrThrow throws if a
          // column is absent from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfAvg5 = CursorUtil.getColumnIndexOrThrow(_cursor, "avg5");
          final int _cursorIndexOfAvg25 = CursorUtil.getColumnIndexOrThrow(_cursor, "avg25");
          final int _cursorIndexOfAvg75 = CursorUtil.getColumnIndexOrThrow(_cursor, "avg75");
          final int _cursorIndexOfBollingerUpper2Sd = CursorUtil.getColumnIndexOrThrow(_cursor, "bollinger_upper2_sd");
          final int _cursorIndexOfBollingerUpper1Sd = CursorUtil.getColumnIndexOrThrow(_cursor, "bollinger_upper1_sd");
          final int _cursorIndexOfBollingerMiddle = CursorUtil.getColumnIndexOrThrow(_cursor, "bollinger_middle");
          final int _cursorIndexOfBollingerLower1Sd = CursorUtil.getColumnIndexOrThrow(_cursor, "bollinger_lower1_sd");
          final int _cursorIndexOfBollingerLower2Sd = CursorUtil.getColumnIndexOrThrow(_cursor, "bollinger_lower2_sd");
          final int _cursorIndexOfEventPinIds = CursorUtil.getColumnIndexOrThrow(_cursor, "event_pin_ids");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
          final int _cursorIndexOfDateTimeShort = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime_short");
          final int _cursorIndexOfDateTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime_long");
          final int _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "high");
          final int _cursorIndexOfLow = CursorUtil.getColumnIndexOrThrow(_cursor, "low");
          final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
          final int _cursorIndexOfClose = CursorUtil.getColumnIndexOrThrow(_cursor, "close");
          // Capacity is set to the row count so the list does not grow while it fills.
          final List<TradeChartEntry> _result = new ArrayList<TradeChartEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TradeChartEntry _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpIndex;
            _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
            final float _tmpValue;
            // value is read without a null check, matching how it is bound on insert.
            _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
            final Float _tmpAvg5;
            // Float wrappers let a NULL column come back as null instead of 0.
            if (_cursor.isNull(_cursorIndexOfAvg5)) {
              _tmpAvg5 = null;
            } else {
              _tmpAvg5 = _cursor.getFloat(_cursorIndexOfAvg5);
            }
            final Float _tmpAvg25;
            if (_cursor.isNull(_cursorIndexOfAvg25)) {
              _tmpAvg25 = null;
            } else {
              _tmpAvg25 = _cursor.getFloat(_cursorIndexOfAvg25);
            }
            final Float _tmpAvg75;
            if (_cursor.isNull(_cursorIndexOfAvg75)) {
              _tmpAvg75 = null;
            } else {
              _tmpAvg75 = _cursor.getFloat(_cursorIndexOfAvg75);
            }
            final Float _tmpBollingerUpper2Sd;
            if (_cursor.isNull(_cursorIndexOfBollingerUpper2Sd)) {
              _tmpBollingerUpper2Sd = null;
            } else {
              _tmpBollingerUpper2Sd = _cursor.getFloat(_cursorIndexOfBollingerUpper2Sd);
            }
            final Float _tmpBollingerUpper1Sd;
            if (_cursor.isNull(_cursorIndexOfBollingerUpper1Sd)) {
              _tmpBollingerUpper1Sd = null;
            } else {
              _tmpBollingerUpper1Sd = _cursor.getFloat(_cursorIndexOfBollingerUpper1Sd);
            }
            final Float _tmpBollingerMiddle;
            if (_cursor.isNull(_cursorIndexOfBollingerMiddle)) {
              _tmpBollingerMiddle = null;
            } else {
              _tmpBollingerMiddle = _cursor.getFloat(_cursorIndexOfBollingerMiddle);
            }
            final Float _tmpBollingerLower1Sd;
            if (_cursor.isNull(_cursorIndexOfBollingerLower1Sd)) {
              _tmpBollingerLower1Sd = null;
            } else {
              _tmpBollingerLower1Sd = _cursor.getFloat(_cursorIndexOfBollingerLower1Sd);
            }
            final Float _tmpBollingerLower2Sd;
            if (_cursor.isNull(_cursorIndexOfBollingerLower2Sd)) {
              _tmpBollingerLower2Sd = null;
            } else {
              _tmpBollingerLower2Sd = _cursor.getFloat(_cursorIndexOfBollingerLower2Sd);
            }
            final String _tmpEventPinIds;
            if (_cursor.isNull(_cursorIndexOfEventPinIds)) {
              _tmpEventPinIds = null;
            } else {
              _tmpEventPinIds = _cursor.getString(_cursorIndexOfEventPinIds);
            }
            final String _tmpDateTime;
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmpDateTime = null;
            } else {
              _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            }
            final String _tmpDateTimeShort;
            if (_cursor.isNull(_cursorIndexOfDateTimeShort)) {
              _tmpDateTimeShort = null;
            } else {
              _tmpDateTimeShort = _cursor.getString(_cursorIndexOfDateTimeShort);
            }
            final String _tmpDateTimeLong;
            if (_cursor.isNull(_cursorIndexOfDateTimeLong)) {
              _tmpDateTimeLong = null;
            } else {
              _tmpDateTimeLong = _cursor.getString(_cursorIndexOfDateTimeLong);
            }
            final Candle _tmpCandle;
            // A candle is rebuilt when at least one of its four columns is non-null; only all four
            // NULL, as written for a null candle, yields a null candle.
            if (!(_cursor.isNull(_cursorIndexOfHigh) && _cursor.isNull(_cursorIndexOfLow) && _cursor.isNull(_cursorIndexOfOpen) && _cursor.isNull(_cursorIndexOfClose))) {
              final float _tmpHigh;
              _tmpHigh = _cursor.getFloat(_cursorIndexOfHigh);
              final float _tmpLow;
              _tmpLow = _cursor.getFloat(_cursorIndexOfLow);
              final float _tmpOpen;
              _tmpOpen = _cursor.getFloat(_cursorIndexOfOpen);
              final float _tmpClose;
              _tmpClose = _cursor.getFloat(_cursorIndexOfClose);
              _tmpCandle = new Candle(_tmpHigh,_tmpLow,_tmpOpen,_tmpClose);
            } else {
              _tmpCandle = null;
            }
            // The constructor's order differs from the column order: the candle is the fourth
            // argument, right after value.
            _item = new TradeChartEntry(_tmpId,_tmpIndex,_tmpValue,_tmpCandle,_tmpAvg5,_tmpAvg25,_tmpAvg75,_tmpBollingerUpper2Sd,_tmpBollingerUpper1Sd,_tmpBollingerMiddle,_tmpBollingerLower1Sd,_tmpBollingerLower2Sd,_tmpEventPinIds,_tmpDateTime,_tmpDateTimeShort,_tmpDateTimeLong);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the callable is garbage-collected, since the Flow may run the shared query
        // any number of times before then.
        _statement.release();
      }
    });
  }

  @Override
  public Integer getChartMaxIndex() {
    // An aggregate with no GROUP BY always returns one row, holding NULL on an empty table, which
    // is mapped to null below; e.g. index values 0 to 59 give 59.
    final String _sql = "SELECT MAX(`index`) FROM trade_chart";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // For this aggregate the cursor has one row, so the else branch only keeps the result null
      // if it somehow has none.
      if (_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        _result = _tmp;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released in the finally because this query runs exactly once.
      _statement.release();
    }
  }

  @Override
  public TradeChartEntry getCharLastEntry() {
    // Selects rows whose index equals the largest index; on an empty table the subquery is NULL,
    // nothing matches, and null is returned.
    final String _sql = "SELECT * FROM trade_chart WHERE `index` = (SELECT MAX(`index`) FROM trade_chart)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfAvg5 = CursorUtil.getColumnIndexOrThrow(_cursor, "avg5");
      final int _cursorIndexOfAvg25 = CursorUtil.getColumnIndexOrThrow(_cursor, "avg25");
      final int _cursorIndexOfAvg75 = CursorUtil.getColumnIndexOrThrow(_cursor, "avg75");
      final int _cursorIndexOfBollingerUpper2Sd = CursorUtil.getColumnIndexOrThrow(_cursor, "bollinger_upper2_sd");
      final int _cursorIndexOfBollingerUpper1Sd = CursorUtil.getColumnIndexOrThrow(_cursor, "bollinger_upper1_sd");
      final int _cursorIndexOfBollingerMiddle = CursorUtil.getColumnIndexOrThrow(_cursor, "bollinger_middle");
      final int _cursorIndexOfBollingerLower1Sd = CursorUtil.getColumnIndexOrThrow(_cursor, "bollinger_lower1_sd");
      final int _cursorIndexOfBollingerLower2Sd = CursorUtil.getColumnIndexOrThrow(_cursor, "bollinger_lower2_sd");
      final int _cursorIndexOfEventPinIds = CursorUtil.getColumnIndexOrThrow(_cursor, "event_pin_ids");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime");
      final int _cursorIndexOfDateTimeShort = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime_short");
      final int _cursorIndexOfDateTimeLong = CursorUtil.getColumnIndexOrThrow(_cursor, "datetime_long");
      final int _cursorIndexOfHigh = CursorUtil.getColumnIndexOrThrow(_cursor, "high");
      final int _cursorIndexOfLow = CursorUtil.getColumnIndexOrThrow(_cursor, "low");
      final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, "open");
      final int _cursorIndexOfClose = CursorUtil.getColumnIndexOrThrow(_cursor, "close");
      final TradeChartEntry _result;
      // Only the first matching row is mapped; if several rows share the largest index, which
      // comes first is left to SQLite since there is no ORDER BY.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpIndex;
        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
        final float _tmpValue;
        _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
        final Float _tmpAvg5;
        if (_cursor.isNull(_cursorIndexOfAvg5)) {
          _tmpAvg5 = null;
        } else {
          _tmpAvg5 = _cursor.getFloat(_cursorIndexOfAvg5);
        }
        final Float _tmpAvg25;
        if (_cursor.isNull(_cursorIndexOfAvg25)) {
          _tmpAvg25 = null;
        } else {
          _tmpAvg25 = _cursor.getFloat(_cursorIndexOfAvg25);
        }
        final Float _tmpAvg75;
        if (_cursor.isNull(_cursorIndexOfAvg75)) {
          _tmpAvg75 = null;
        } else {
          _tmpAvg75 = _cursor.getFloat(_cursorIndexOfAvg75);
        }
        final Float _tmpBollingerUpper2Sd;
        if (_cursor.isNull(_cursorIndexOfBollingerUpper2Sd)) {
          _tmpBollingerUpper2Sd = null;
        } else {
          _tmpBollingerUpper2Sd = _cursor.getFloat(_cursorIndexOfBollingerUpper2Sd);
        }
        final Float _tmpBollingerUpper1Sd;
        if (_cursor.isNull(_cursorIndexOfBollingerUpper1Sd)) {
          _tmpBollingerUpper1Sd = null;
        } else {
          _tmpBollingerUpper1Sd = _cursor.getFloat(_cursorIndexOfBollingerUpper1Sd);
        }
        final Float _tmpBollingerMiddle;
        if (_cursor.isNull(_cursorIndexOfBollingerMiddle)) {
          _tmpBollingerMiddle = null;
        } else {
          _tmpBollingerMiddle = _cursor.getFloat(_cursorIndexOfBollingerMiddle);
        }
        final Float _tmpBollingerLower1Sd;
        if (_cursor.isNull(_cursorIndexOfBollingerLower1Sd)) {
          _tmpBollingerLower1Sd = null;
        } else {
          _tmpBollingerLower1Sd = _cursor.getFloat(_cursorIndexOfBollingerLower1Sd);
        }
        final Float _tmpBollingerLower2Sd;
        if (_cursor.isNull(_cursorIndexOfBollingerLower2Sd)) {
          _tmpBollingerLower2Sd = null;
        } else {
          _tmpBollingerLower2Sd = _cursor.getFloat(_cursorIndexOfBollingerLower2Sd);
        }
        final String _tmpEventPinIds;
        if (_cursor.isNull(_cursorIndexOfEventPinIds)) {
          _tmpEventPinIds = null;
        } else {
          _tmpEventPinIds = _cursor.getString(_cursorIndexOfEventPinIds);
        }
        final String _tmpDateTime;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmpDateTime = null;
        } else {
          _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        final String _tmpDateTimeShort;
        if (_cursor.isNull(_cursorIndexOfDateTimeShort)) {
          _tmpDateTimeShort = null;
        } else {
          _tmpDateTimeShort = _cursor.getString(_cursorIndexOfDateTimeShort);
        }
        final String _tmpDateTimeLong;
        if (_cursor.isNull(_cursorIndexOfDateTimeLong)) {
          _tmpDateTimeLong = null;
        } else {
          _tmpDateTimeLong = _cursor.getString(_cursorIndexOfDateTimeLong);
        }
        final Candle _tmpCandle;
        // Same candle rule as in getChart: all four NULL gives null, anything else builds a
        // Candle.
        if(!(_cursor.isNull(_cursorIndexOfHigh)&&_cursor.isNull(_cursorIndexOfLow)&&_cursor.isNull(_cursorIndexOfOpen)&&_cursor.isNull(_cursorIndexOfClose))){
          final float _tmpHigh;
          _tmpHigh = _cursor.getFloat(_cursorIndexOfHigh);
          final float _tmpLow;
          _tmpLow = _cursor.getFloat(_cursorIndexOfLow);
          final float _tmpOpen;
          _tmpOpen = _cursor.getFloat(_cursorIndexOfOpen);
          final float _tmpClose;
          _tmpClose = _cursor.getFloat(_cursorIndexOfClose);
          _tmpCandle=new Candle(_tmpHigh,_tmpLow,_tmpOpen,_tmpClose);
        }  else  {
          _tmpCandle=null;
        }
        _result=new TradeChartEntry(_tmpId,_tmpIndex,_tmpValue,_tmpCandle,_tmpAvg5,_tmpAvg25,_tmpAvg75,_tmpBollingerUpper2Sd,_tmpBollingerUpper1Sd,_tmpBollingerMiddle,_tmpBollingerLower1Sd,_tmpBollingerLower2Sd,_tmpEventPinIds,_tmpDateTime,_tmpDateTimeShort,_tmpDateTimeLong);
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
  public Object getEconEventByIds(final List<String> ids,
      Continuation<? super List<TradeEcoEventEntry>> p1) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built at run time because its length depends on the argument.
    _stringBuilder.append("SELECT * FROM trade_econ_event WHERE id IN (");
    final int _inputSize = ids.size();
    // Appends one ? per id, e.g. three ids build IN (?,?,?), bound below to positions 1, 2 and 3.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Sizes the statement's argument slots to match the placeholders just appended.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in the list's iteration order; a duplicate id takes its own slot, yet a matching row
    // is still returned only once.
    for (String _item : ids) {
      // A null element binds NULL, which never compares equal under IN, so it matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs the callable on Room's query executor and resumes p1 with the list, so the caller
    // suspends instead of blocking; false means no transaction wraps the read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TradeEcoEventEntry>>() {
      @Override
      public List<TradeEcoEventEntry> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "country_id");
          final int _cursorIndexOfCurrencyPairId = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_pair_id");
          final int _cursorIndexOfDateLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "date_local");
          final int _cursorIndexOfDateJa = CursorUtil.getColumnIndexOrThrow(_cursor, "date_ja");
          final int _cursorIndexOfImportance = CursorUtil.getColumnIndexOrThrow(_cursor, "importance");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTimeJa = CursorUtil.getColumnIndexOrThrow(_cursor, "time_ja");
          final int _cursorIndexOfTransSml = CursorUtil.getColumnIndexOrThrow(_cursor, "trans_sml");
          final int _cursorIndexOfUtsJa = CursorUtil.getColumnIndexOrThrow(_cursor, "uts_ja");
          // Capacity is set to the row count so the list does not grow while it fills.
          final List<TradeEcoEventEntry> _result = new ArrayList<TradeEcoEventEntry>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TradeEcoEventEntry _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCountryId;
            if (_cursor.isNull(_cursorIndexOfCountryId)) {
              _tmpCountryId = null;
            } else {
              _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
            }
            final String _tmpCurrencyPairId;
            if (_cursor.isNull(_cursorIndexOfCurrencyPairId)) {
              _tmpCurrencyPairId = null;
            } else {
              _tmpCurrencyPairId = _cursor.getString(_cursorIndexOfCurrencyPairId);
            }
            final String _tmpDateLocal;
            if (_cursor.isNull(_cursorIndexOfDateLocal)) {
              _tmpDateLocal = null;
            } else {
              _tmpDateLocal = _cursor.getString(_cursorIndexOfDateLocal);
            }
            final String _tmpDateJa;
            if (_cursor.isNull(_cursorIndexOfDateJa)) {
              _tmpDateJa = null;
            } else {
              _tmpDateJa = _cursor.getString(_cursorIndexOfDateJa);
            }
            final String _tmpImportance;
            if (_cursor.isNull(_cursorIndexOfImportance)) {
              _tmpImportance = null;
            } else {
              _tmpImportance = _cursor.getString(_cursorIndexOfImportance);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpTimeJa;
            if (_cursor.isNull(_cursorIndexOfTimeJa)) {
              _tmpTimeJa = null;
            } else {
              _tmpTimeJa = _cursor.getString(_cursorIndexOfTimeJa);
            }
            final String _tmpTransSml;
            if (_cursor.isNull(_cursorIndexOfTransSml)) {
              _tmpTransSml = null;
            } else {
              _tmpTransSml = _cursor.getString(_cursorIndexOfTransSml);
            }
            final String _tmpUtsJa;
            if (_cursor.isNull(_cursorIndexOfUtsJa)) {
              _tmpUtsJa = null;
            } else {
              _tmpUtsJa = _cursor.getString(_cursorIndexOfUtsJa);
            }
            _item_1 = new TradeEcoEventEntry(_tmpId,_tmpCountryId,_tmpCurrencyPairId,_tmpDateLocal,_tmpDateJa,_tmpImportance,_tmpName,_tmpTimeJa,_tmpTransSml,_tmpUtsJa);
            _result.add(_item_1);
          }
          // Rows arrive in SQLite's order, not in the order of ids, since the query has no ORDER
          // BY.
          return _result;
        } finally {
          _cursor.close();
          // This statement is built for one call, so it is released as soon as its cursor is
          // closed.
          _statement.release();
        }
      }
    }, p1);
  }

  // Returns an empty list because every column maps straight to a number or a String, so no type
  // converters are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
