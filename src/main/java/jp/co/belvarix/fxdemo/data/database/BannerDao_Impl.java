/*
 * Implements BannerDao with Room for the banners table, whose rows hold an adbanners_id and five
 * help-link strings. The constructor builds a reusable insertion adapter and a reusable delete
 * statement once. Each suspending method hands a Callable to CoroutinesRoom.execute, which runs it
 * on Room's executor and resumes the Continuation with the result. Reads map the row with the
 * highest adbanners_id back into a Banner. The combined delete-and-insert method runs the
 * interface's default body inside one withTransaction block.
 */
package jp.co.belvarix.fxdemo.data.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

public final class BannerDao_Impl implements BannerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Banner> __insertionAdapterOfBanner;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BannerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBanner = new EntityInsertionAdapter<Banner>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing unique key overwrite the old row
        // instead of failing; the six placeholders follow the column list order.
        return "INSERT OR REPLACE INTO `banners` (`adbanners_id`,`help_link_macd`,`help_link_rsi`,`help_link_bollinger`,`help_link_sma`,`help_link_ichimoku`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final Banner entity) {
        // Each getter is checked because bindString rejects null. A null field is stored as SQL
        // NULL at the same 1-based index; for example, a Banner without an Ichimoku link binds
        // NULL at 6.
        if (entity.getAdbannersId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAdbannersId());
        }
        if (entity.getHelpLinkMacd() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getHelpLinkMacd());
        }
        if (entity.getHelpLinkRsi() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getHelpLinkRsi());
        }
        if (entity.getHelpLinkBollinger() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getHelpLinkBollinger());
        }
        if (entity.getHelpLinkSma() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getHelpLinkSma());
        }
        if (entity.getHelpLinkIchimoku() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getHelpLinkIchimoku());
        }
      }
    };
    // There is no WHERE clause, so running this statement clears every banner row; acquire and
    // release let calls reuse one compiled statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM banners";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final Banner banner, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if insert returns normally; an exception skips
        // it, so endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBanner.insert(banner);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so it returns to the shared pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getBanner(final Continuation<? super Banner> continuation) {
    // With ORDER BY adbanners_id DESC and LIMIT 1, only the row whose id sorts highest is read,
    // and other rows are ignored.
    final String _sql = "SELECT * FROM banners ORDER BY adbanners_id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // CoroutinesRoom.execute cancels this signal when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Banner>() {
      @Override
      public Banner call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once; a missing column makes getColumnIndexOrThrow throw
          // IllegalArgumentException instead of reading a wrong position.
          final int _cursorIndexOfAdbannersId = CursorUtil.getColumnIndexOrThrow(_cursor, "adbanners_id");
          final int _cursorIndexOfHelpLinkMacd = CursorUtil.getColumnIndexOrThrow(_cursor, "help_link_macd");
          final int _cursorIndexOfHelpLinkRsi = CursorUtil.getColumnIndexOrThrow(_cursor, "help_link_rsi");
          final int _cursorIndexOfHelpLinkBollinger = CursorUtil.getColumnIndexOrThrow(_cursor, "help_link_bollinger");
          final int _cursorIndexOfHelpLinkSma = CursorUtil.getColumnIndexOrThrow(_cursor, "help_link_sma");
          final int _cursorIndexOfHelpLinkIchimoku = CursorUtil.getColumnIndexOrThrow(_cursor, "help_link_ichimoku");
          final Banner _result;
          // An empty table leaves moveToFirst false, so the caller receives null rather than a
          // Banner.
          if (_cursor.moveToFirst()) {
            final String _tmpAdbannersId;
            // SQL NULL becomes Java null for every column, mirroring the NULLs that bind() writes
            // for absent fields.
            if (_cursor.isNull(_cursorIndexOfAdbannersId)) {
              _tmpAdbannersId = null;
            } else {
              _tmpAdbannersId = _cursor.getString(_cursorIndexOfAdbannersId);
            }
            final String _tmpHelpLinkMacd;
            if (_cursor.isNull(_cursorIndexOfHelpLinkMacd)) {
              _tmpHelpLinkMacd = null;
            } else {
              _tmpHelpLinkMacd = _cursor.getString(_cursorIndexOfHelpLinkMacd);
            }
            final String _tmpHelpLinkRsi;
            if (_cursor.isNull(_cursorIndexOfHelpLinkRsi)) {
              _tmpHelpLinkRsi = null;
            } else {
              _tmpHelpLinkRsi = _cursor.getString(_cursorIndexOfHelpLinkRsi);
            }
            final String _tmpHelpLinkBollinger;
            if (_cursor.isNull(_cursorIndexOfHelpLinkBollinger)) {
              _tmpHelpLinkBollinger = null;
            } else {
              _tmpHelpLinkBollinger = _cursor.getString(_cursorIndexOfHelpLinkBollinger);
            }
            final String _tmpHelpLinkSma;
            if (_cursor.isNull(_cursorIndexOfHelpLinkSma)) {
              _tmpHelpLinkSma = null;
            } else {
              _tmpHelpLinkSma = _cursor.getString(_cursorIndexOfHelpLinkSma);
            }
            final String _tmpHelpLinkIchimoku;
            if (_cursor.isNull(_cursorIndexOfHelpLinkIchimoku)) {
              _tmpHelpLinkIchimoku = null;
            } else {
              _tmpHelpLinkIchimoku = _cursor.getString(_cursorIndexOfHelpLinkIchimoku);
            }
            // The arguments follow the column order, the same order that bind() uses for indexes 1
            // to 6.
            _result = new Banner(_tmpAdbannersId,_tmpHelpLinkMacd,_tmpHelpLinkRsi,_tmpHelpLinkBollinger,_tmpHelpLinkSma,_tmpHelpLinkIchimoku);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query in finally frees both, even when mapping
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteThenInsertAllTransaction(final Banner banner,
      final Continuation<? super Unit> continuation) {
    // The default body in BannerDao.DefaultImpls runs inside RoomDatabase.withTransaction, so the
    // DAO calls it makes commit together or all roll back.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> BannerDao.DefaultImpls.deleteThenInsertAllTransaction(BannerDao_Impl.this, banner, __cont), continuation);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column is a plain string.
    return Collections.emptyList();
  }
}
