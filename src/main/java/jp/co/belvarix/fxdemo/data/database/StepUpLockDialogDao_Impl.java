/*
 * Implements the data-access object for the step_up_lock_dialog table on top of a Room database.
 * It offers an insert-or-replace, a delete of every row, a read of one row, and a
 * delete-then-insert wrapper. Each write runs in its own transaction, begun before the work and
 * ended in a finally block. The shared DELETE statement is acquired before its transaction and
 * released after it. The read maps the first row to a StepUpLockDialog and returns null when the
 * table is empty.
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

import java.util.Collections;
import java.util.List;

public final class StepUpLockDialogDao_Impl implements StepUpLockDialogDao {
  /**
   * Every method uses this one handle. Android SQLite transactions nest, so DAO calls made inside
   * the outer transaction of deleteThenInsertTransaction join it and commit or roll back with it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StepUpLockDialog> __insertionAdapterOfStepUpLockDialog;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public StepUpLockDialogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStepUpLockDialog = new EntityInsertionAdapter<StepUpLockDialog>(__db) {
      @Override
      public String createQuery() {
        // If a new row conflicts on a uniqueness constraint, SQLite deletes the old row and then
        // inserts the new one, so a duplicate key never makes insert fail.
        return "INSERT OR REPLACE INTO `step_up_lock_dialog` (`id`,`service_name`,`cv_link`,`cv_image`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StepUpLockDialog value) {
        // Placeholders are 1-based and follow the column order of the query above. The id is a
        // primitive and always bound, never NULL.
        stmt.bindLong(1, value.getId());
        // A null field is bound as SQL NULL explicitly, so the null never reaches bindString. The
        // same pattern is used for columns 3 and 4.
        if (value.getServiceName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServiceName());
        }
        if (value.getCvLink() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCvLink());
        }
        if (value.getCvImage() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCvImage());
        }
      }
    };
    // The DELETE is compiled once and the statement is reused across calls. Every acquire must be
    // matched by a release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM step_up_lock_dialog";
        return _query;
      }
    };
  }

  @Override
  public void insert(final StepUpLockDialog dialog) {
    // Throws if the calling thread is inside a coroutine-based Room transaction, where this
    // blocking call must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStepUpLockDialog.insert(dialog);
      // The transaction commits only when this flag is set. If insert throws, endTransaction runs
      // without it and rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired outside the try block. The finally block releases it after
    // endTransaction, so it goes back to the pool even when the delete fails.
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
  public StepUpLockDialog getStepUpLockDialog() {
    // LIMIT 1 means only the first row the query returns is read, even if the table holds more.
    final String _sql = "SELECT * FROM step_up_lock_dialog LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // A missing column throws at this point, before any row is read, so a schema mismatch fails
      // at once rather than yielding partial data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfServiceName = CursorUtil.getColumnIndexOrThrow(_cursor, "service_name");
      final int _cursorIndexOfCvLink = CursorUtil.getColumnIndexOrThrow(_cursor, "cv_link");
      final int _cursorIndexOfCvImage = CursorUtil.getColumnIndexOrThrow(_cursor, "cv_image");
      final StepUpLockDialog _result;
      // An empty table gives null, and callers must handle that case. Otherwise the id is read as
      // an int, although the insert binds it as a long.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpServiceName;
        if (_cursor.isNull(_cursorIndexOfServiceName)) {
          _tmpServiceName = null;
        } else {
          _tmpServiceName = _cursor.getString(_cursorIndexOfServiceName);
        }
        final String _tmpCvLink;
        if (_cursor.isNull(_cursorIndexOfCvLink)) {
          _tmpCvLink = null;
        } else {
          _tmpCvLink = _cursor.getString(_cursorIndexOfCvLink);
        }
        final String _tmpCvImage;
        if (_cursor.isNull(_cursorIndexOfCvImage)) {
          _tmpCvImage = null;
        } else {
          _tmpCvImage = _cursor.getString(_cursorIndexOfCvImage);
        }
        _result = new StepUpLockDialog(_tmpId,_tmpServiceName,_tmpCvLink,_tmpCvImage);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object is released in finally, so both are freed even
      // if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteThenInsertTransaction(StepUpLockDialog stepUpLockDialog) {
    // Wraps the interface's default body in one transaction, so whatever that body does is
    // committed or rolled back as a single unit.
    __db.beginTransaction();
    try {
      StepUpLockDialogDao.DefaultImpls.deleteThenInsertTransaction(StepUpLockDialogDao_Impl.this, stepUpLockDialog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list because none of this DAO's columns need a type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
