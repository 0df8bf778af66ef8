/*
 * Saves and reads step-up event rows in the step_up_event table through Room. The event type goes
 * through Converters as a number in the id column and is turned back into a StepUpEventType on
 * read. Start and end are plain nullable strings. insert runs in its own transaction, and
 * getStepUpEvent reads at most one row, returning null when the table is empty.
 */
package jp.co.belvarix.fxdemo.data.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class StepUpEventDao_Impl implements StepUpEventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StepUpEvent> __insertionAdapterOfStepUpEvent;

  /**
   * One converter instance serves both binding the id on insert and decoding it on read, so both
   * directions use the same mapping.
   */
  private final Converters __converters = new Converters();

  public StepUpEventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStepUpEvent = new EntityInsertionAdapter<StepUpEvent>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `step_up_event` (`id`,`start`,`end`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, StepUpEvent value) {
        // The id is bound as the number Converters produces from the event type, with no null
        // branch unlike start and end.
        statement.bindLong(1, __converters.fromStepUpEventType(value.getId()));
        if (value.getStart() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getStart());
        }
        if (value.getEnd() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getEnd());
        }
      }
    };
  }

  @Override
  public void insert(final StepUpEvent stepUpEvent) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStepUpEvent.insert(stepUpEvent);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public StepUpEvent getStepUpEvent() {
    // LIMIT 1 with no ORDER BY means that, if several rows exist, SQLite decides which one comes
    // back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM step_up_event LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name and throws if the SELECT * result lacks that
      // column.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
      final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
      final StepUpEvent _result;
      if (_cursor.moveToFirst()) {
        final StepUpEventType _tmpId;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfId);
        _tmpId = __converters.toStepUpEventType(_tmp);
        final String _tmpStart;
        if (_cursor.isNull(_cursorIndexOfStart)) {
          _tmpStart = null;
        } else {
          _tmpStart = _cursor.getString(_cursorIndexOfStart);
        }
        final String _tmpEnd;
        if (_cursor.isNull(_cursorIndexOfEnd)) {
          _tmpEnd = null;
        } else {
          _tmpEnd = _cursor.getString(_cursorIndexOfEnd);
        }
        _result = new StepUpEvent(_tmpId,_tmpStart,_tmpEnd);
      } else {
        // An empty table yields null, so callers must handle a missing event.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
