/*
 * Stores campaign rows and their mission rows in two SQLite tables through Room, and reads them
 * back as a blocking list, a one-shot suspend lookup and observable flows. Each write is a suspend
 * call that opens its own transaction and uses either a replace-on-conflict insert or a
 * whole-table delete. Dates and the two mission enums pass through one shared Converters instance
 * on the way in and on the way out. Reads that pair a campaign with its missions first collect
 * campaign ids from the cursor, then load every matching mission in one keyed query, then build
 * the result from the first row. The flow reads keep their prepared query until the callable is
 * finalized and run again whenever a watched table changes.
 */
package jp.co.belvarix.fxdemo.data.database;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.mission.MissionObjective;
import app.mission.MissionRouteType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.LocalDateTime;

/**
 * Implements the DAO against a single RoomDatabase. The constructor builds every insert adapter
 * and delete statement once, and each call reuses them for as long as this instance lives.
 */
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class ProfileTabCampaignDao_Impl implements ProfileTabCampaignDao {
  // Every query, statement and transaction in this class runs against this database. It is passed
  // in from outside and this class never closes it.
  private final RoomDatabase __db;

  // Writes one campaign row with INSERT OR REPLACE. Inserting an id that already exists replaces
  // the whole stored row instead of failing on the primary key.
  private final EntityInsertionAdapter<ProfileTabCampaign> __insertionAdapterOfProfileTabCampaign;

  // Writes mission rows with INSERT OR REPLACE. insertAllMissions and upsertMission both go
  // through it, so an existing mission id is replaced row for row.
  private final EntityInsertionAdapter<ProfileTabMission> __insertionAdapterOfProfileTabMission;

  // One converter object serves both directions: LocalDateTime to and from Long for the campaign
  // date columns, and MissionObjective and MissionRouteType to and from String for the mission
  // columns. The write and read paths must use matching converter pairs, or a stored row will not
  // read back as the value that was written.
  private final Converters __converters = new Converters();

  // Reusable statement that clears the campaign table. Callers acquire it before use and release
  // it afterwards so that repeated calls share one compiled statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllCampaign;

  // Reusable statement that clears the mission table. It is acquired and released the same way as
  // the campaign delete.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMission;

  // Builds the four reusable writers against the given database. No SQL runs here; statements are
  // compiled lazily on first use.
  public ProfileTabCampaignDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProfileTabCampaign = new EntityInsertionAdapter<ProfileTabCampaign>(__db) {
      @Override
      public String createQuery() {
        // The column order in this list fixes the placeholder positions used in bind below.
        // Position 1 is id, 2 to 5 are the four timestamps, 6 to 15 are text columns, 16 is
        // is_winner, and 17 and 18 are the last two text columns. Adding a column means updating
        // this list and every bind index that comes after it.
        return "INSERT OR REPLACE INTO `profile_tab_campaign` (`id`,`mission_start_at`,`mission_end_at`,`winner_notification_start_at`,`winner_notification_end_at`,`win_icon`,`campaign_page_url`,`banner_url`,`background_url`,`finishBackgroundUrl`,`popup_start_img_url`,`popup_finish_img_url`,`mission_clear_icon_url`,`mission_clear_cover_url`,`gift_code_img`,`is_winner`,`campaign_result_message`,`mission_campaign_eng_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ProfileTabCampaign entity) {
        // The id is bound with no null branch, unlike the nullable columns that follow it.
        statement.bindLong(1, entity.getId());
        // Each date is first converted to a Long. A null result is bound as SQL NULL instead of
        // being unboxed, which would throw a NullPointerException.
        final Long _tmp = __converters.toTimestamp(entity.getMissionStartAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Long _tmp_1 = __converters.toTimestamp(entity.getMissionEndAt());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        final Long _tmp_2 = __converters.toTimestamp(entity.getWinnerNotificationStartAt());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_2);
        }
        final Long _tmp_3 = __converters.toTimestamp(entity.getWinnerNotificationEndAt());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, _tmp_3);
        }
        // Text columns follow the same rule: a null getter result becomes SQL NULL, and any other
        // value is bound as the string itself.
        if (entity.getWinIcon() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getWinIcon());
        }
        if (entity.getCampaignPageUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCampaignPageUrl());
        }
        if (entity.getBannerUrl() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBannerUrl());
        }
        if (entity.getBackgroundUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getBackgroundUrl());
        }
        if (entity.getFinishBackgroundUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getFinishBackgroundUrl());
        }
        if (entity.getPopupStartImgUrl() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPopupStartImgUrl());
        }
        if (entity.getPopupFinishImgUrl() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getPopupFinishImgUrl());
        }
        if (entity.getMissionClearIconUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getMissionClearIconUrl());
        }
        if (entity.getMissionClearCoverUrl() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getMissionClearCoverUrl());
        }
        if (entity.getGiftCodeImg() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getGiftCodeImg());
        }
        // SQLite has no boolean column type, so is_winner is stored as 1 for true and 0 for false.
        // The read paths treat any nonzero value as true.
        final int _tmp_4 = entity.isWinner() ? 1 : 0;
        statement.bindLong(16, _tmp_4);
        if (entity.getCampaignResultMessage() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getCampaignResultMessage());
        }
        if (entity.getMissionCampaignEngName() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getMissionCampaignEngName());
        }
      }
    };
    this.__insertionAdapterOfProfileTabMission = new EntityInsertionAdapter<ProfileTabMission>(__db) {
      @Override
      public String createQuery() {
        // condition_name holds the converter's string form of the objective type and goto holds
        // the string form of the route type. The placeholder order here must match the bind
        // indices 1 to 8 below.
        return "INSERT OR REPLACE INTO `profile_tab_mission` (`id`,`campaign_id`,`name`,`condition_name`,`condition_detail`,`goto`,`number_of_times`,`progress`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final ProfileTabMission entity) {
        // campaign_id is bound unconditionally. It is the key the relation loader later uses to
        // attach missions to their campaign.
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getCampaignId());
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        // The objective enum is turned into its stored string, and a null result is written as SQL
        // NULL.
        final String _tmp = __converters.fromMissionObjective(entity.getObjectiveType());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getConditionDetail() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getConditionDetail());
        }
        // The route type is stored the same way in the goto column.
        final String _tmp_1 = __converters.fromMissionRouteType(entity.getMissionGoto());
        if (_tmp_1 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_1);
        }
        // Both counters are bound as longs. The progress column receives getProgressPercent.
        statement.bindLong(7, entity.getNumberOfTimes());
        statement.bindLong(8, entity.getProgressPercent());
      }
    };
    // Removes every campaign row and leaves mission rows untouched. Clearing both tables needs
    // deleteAllMission as well.
    this.__preparedStmtOfDeleteAllCampaign = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM profile_tab_campaign";
        return _query;
      }
    };
    // Removes every mission row regardless of campaign_id.
    this.__preparedStmtOfDeleteAllMission = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM profile_tab_mission";
        return _query;
      }
    };
  }

  // Suspends until the single campaign row is written. Passing true to CoroutinesRoom.execute asks
  // Room to run the callable in its transaction context rather than on the caller's thread.
  @Override
  public Object insertCampaign(final ProfileTabCampaign campaign,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // block rolls the write back. Without that, a failed insert would leave the transaction
        // open.
        __db.beginTransaction();
        try {
          __insertionAdapterOfProfileTabCampaign.insert(campaign);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes the whole list inside one transaction, so either every row is stored or none is. An
  // empty list writes nothing and still commits.
  @Override
  public Object insertAllMissions(final List<ProfileTabMission> missions,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          // Rows whose id already exists are replaced in place. Rows with new ids are added.
          __insertionAdapterOfProfileTabMission.insert(missions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Uses the same replace-on-conflict adapter as insertAllMissions. Updating a mission therefore
  // means writing a full row: every column, including progress and campaign_id, takes the passed
  // value.
  @Override
  public Object upsertMission(final ProfileTabMission missions,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        __db.beginTransaction();
        try {
          __insertionAdapterOfProfileTabMission.insert(missions);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Clears the campaign table in its own transaction. The statement is acquired before the
  // transaction starts and released after it ends, so it goes back to the shared pool even if the
  // delete throws.
  @Override
  public Object deleteAllCampaign(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        // acquire hands out the compiled DELETE. It must be paired with release in the finally
        // block below, or later calls cannot reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllCampaign.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllCampaign.release(_stmt);
        }
      }
    }, $completion);
  }

  // Clears the mission table using the same acquire, transaction and release sequence as
  // deleteAllCampaign.
  @Override
  public Object deleteAllMission(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllMission.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllMission.release(_stmt);
        }
      }
    }, $completion);
  }

  // A blocking read that returns every campaign row with no ordering clause. It gives an empty
  // list, never null, when the table is empty.
  @Override
  public List<ProfileTabCampaign> getCampaigns() {
    final String _sql = "SELECT * FROM profile_tab_campaign";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Guards against calling this blocking read from inside a suspending transaction, which Room
    // treats as an error.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is read directly and not copied first.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop. getColumnIndexOrThrow fails
      // immediately if the table lacks any expected column, instead of failing partway through the
      // rows.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMissionStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_start_at");
      final int _cursorIndexOfMissionEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_end_at");
      final int _cursorIndexOfWinnerNotificationStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "winner_notification_start_at");
      final int _cursorIndexOfWinnerNotificationEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "winner_notification_end_at");
      final int _cursorIndexOfWinIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "win_icon");
      final int _cursorIndexOfCampaignPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_page_url");
      final int _cursorIndexOfBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_url");
      final int _cursorIndexOfBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "background_url");
      final int _cursorIndexOfFinishBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "finishBackgroundUrl");
      final int _cursorIndexOfPopupStartImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_start_img_url");
      final int _cursorIndexOfPopupFinishImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_finish_img_url");
      final int _cursorIndexOfMissionClearIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_clear_icon_url");
      final int _cursorIndexOfMissionClearCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_clear_cover_url");
      final int _cursorIndexOfGiftCodeImg = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_code_img");
      final int _cursorIndexOfIsWinner = CursorUtil.getColumnIndexOrThrow(_cursor, "is_winner");
      final int _cursorIndexOfCampaignResultMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_result_message");
      final int _cursorIndexOfMissionCampaignEngName = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_campaign_eng_name");
      // The list is presized to the row count so that adding one item per row does not force it to
      // grow.
      final List<ProfileTabCampaign> _result = new ArrayList<ProfileTabCampaign>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ProfileTabCampaign _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final LocalDateTime _tmpMissionStartAt;
        final Long _tmp;
        // isNull is checked before getLong so that a NULL date column reaches fromTimestamp as
        // null and not as a number.
        if (_cursor.isNull(_cursorIndexOfMissionStartAt)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfMissionStartAt);
        }
        _tmpMissionStartAt = __converters.fromTimestamp(_tmp);
        final LocalDateTime _tmpMissionEndAt;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfMissionEndAt)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfMissionEndAt);
        }
        _tmpMissionEndAt = __converters.fromTimestamp(_tmp_1);
        final LocalDateTime _tmpWinnerNotificationStartAt;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWinnerNotificationStartAt)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfWinnerNotificationStartAt);
        }
        _tmpWinnerNotificationStartAt = __converters.fromTimestamp(_tmp_2);
        final LocalDateTime _tmpWinnerNotificationEndAt;
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfWinnerNotificationEndAt)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfWinnerNotificationEndAt);
        }
        _tmpWinnerNotificationEndAt = __converters.fromTimestamp(_tmp_3);
        // Every text column is read the same way: a NULL column gives a null field, and anything
        // else gives the stored string.
        final String _tmpWinIcon;
        if (_cursor.isNull(_cursorIndexOfWinIcon)) {
          _tmpWinIcon = null;
        } else {
          _tmpWinIcon = _cursor.getString(_cursorIndexOfWinIcon);
        }
        final String _tmpCampaignPageUrl;
        if (_cursor.isNull(_cursorIndexOfCampaignPageUrl)) {
          _tmpCampaignPageUrl = null;
        } else {
          _tmpCampaignPageUrl = _cursor.getString(_cursorIndexOfCampaignPageUrl);
        }
        final String _tmpBannerUrl;
        if (_cursor.isNull(_cursorIndexOfBannerUrl)) {
          _tmpBannerUrl = null;
        } else {
          _tmpBannerUrl = _cursor.getString(_cursorIndexOfBannerUrl);
        }
        final String _tmpBackgroundUrl;
        if (_cursor.isNull(_cursorIndexOfBackgroundUrl)) {
          _tmpBackgroundUrl = null;
        } else {
          _tmpBackgroundUrl = _cursor.getString(_cursorIndexOfBackgroundUrl);
        }
        final String _tmpFinishBackgroundUrl;
        if (_cursor.isNull(_cursorIndexOfFinishBackgroundUrl)) {
          _tmpFinishBackgroundUrl = null;
        } else {
          _tmpFinishBackgroundUrl = _cursor.getString(_cursorIndexOfFinishBackgroundUrl);
        }
        final String _tmpPopupStartImgUrl;
        if (_cursor.isNull(_cursorIndexOfPopupStartImgUrl)) {
          _tmpPopupStartImgUrl = null;
        } else {
          _tmpPopupStartImgUrl = _cursor.getString(_cursorIndexOfPopupStartImgUrl);
        }
        final String _tmpPopupFinishImgUrl;
        if (_cursor.isNull(_cursorIndexOfPopupFinishImgUrl)) {
          _tmpPopupFinishImgUrl = null;
        } else {
          _tmpPopupFinishImgUrl = _cursor.getString(_cursorIndexOfPopupFinishImgUrl);
        }
        final String _tmpMissionClearIconUrl;
        if (_cursor.isNull(_cursorIndexOfMissionClearIconUrl)) {
          _tmpMissionClearIconUrl = null;
        } else {
          _tmpMissionClearIconUrl = _cursor.getString(_cursorIndexOfMissionClearIconUrl);
        }
        final String _tmpMissionClearCoverUrl;
        if (_cursor.isNull(_cursorIndexOfMissionClearCoverUrl)) {
          _tmpMissionClearCoverUrl = null;
        } else {
          _tmpMissionClearCoverUrl = _cursor.getString(_cursorIndexOfMissionClearCoverUrl);
        }
        final String _tmpGiftCodeImg;
        if (_cursor.isNull(_cursorIndexOfGiftCodeImg)) {
          _tmpGiftCodeImg = null;
        } else {
          _tmpGiftCodeImg = _cursor.getString(_cursorIndexOfGiftCodeImg);
        }
        final boolean _tmpIsWinner;
        final int _tmp_4;
        // is_winner is read with getInt and no null check. A value of 0 maps to false and any
        // other value maps to true.
        _tmp_4 = _cursor.getInt(_cursorIndexOfIsWinner);
        _tmpIsWinner = _tmp_4 != 0;
        final String _tmpCampaignResultMessage;
        if (_cursor.isNull(_cursorIndexOfCampaignResultMessage)) {
          _tmpCampaignResultMessage = null;
        } else {
          _tmpCampaignResultMessage = _cursor.getString(_cursorIndexOfCampaignResultMessage);
        }
        final String _tmpMissionCampaignEngName;
        if (_cursor.isNull(_cursorIndexOfMissionCampaignEngName)) {
          _tmpMissionCampaignEngName = null;
        } else {
          _tmpMissionCampaignEngName = _cursor.getString(_cursorIndexOfMissionCampaignEngName);
        }
        // Constructor arguments follow the entity's field order, which differs from nothing else
        // here but must stay aligned with it.
        _item = new ProfileTabCampaign(_tmpId,_tmpMissionStartAt,_tmpMissionEndAt,_tmpWinnerNotificationStartAt,_tmpWinnerNotificationEndAt,_tmpWinIcon,_tmpCampaignPageUrl,_tmpBannerUrl,_tmpBackgroundUrl,_tmpFinishBackgroundUrl,_tmpPopupStartImgUrl,_tmpPopupFinishImgUrl,_tmpMissionClearIconUrl,_tmpMissionClearCoverUrl,_tmpGiftCodeImg,_tmpIsWinner,_tmpCampaignResultMessage,_tmpMissionCampaignEngName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query statement released in finally, so both are freed even
      // when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Suspends and returns the first campaign whose mission period contains currentTime, inclusive
  // at both ends, together with its missions, or null when none matches. For example, with stored
  // start 100 and end 200, a currentTime converting to 150 or 200 matches and one converting to
  // 201 does not. LIMIT 1 with no ORDER BY leaves the choice among several overlapping campaigns
  // to SQLite.
  @Override
  public Object getActiveMissionsDuringMissionPeriod(final LocalDateTime currentTime,
      final Continuation<? super ProfileTabCampaignWithMission> $completion) {
    // The same instant is compared against both ends of the period, so the query takes two
    // placeholders.
    final String _sql = "SELECT * FROM profile_tab_campaign WHERE (mission_start_at <= ? AND mission_end_at >= ?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Both placeholders receive the same converted value. If the converter returns null, both are
    // bound as NULL, neither comparison can be true, and the method returns null.
    final Long _tmp = __converters.toTimestamp(currentTime);
    if (_tmp == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, _tmp);
    }
    final Long _tmp_1 = __converters.toTimestamp(currentTime);
    if (_tmp_1 == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindLong(2, _tmp_1);
    }
    // The signal lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means this read is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProfileTabCampaignWithMission>() {
      @Override
      public ProfileTabCampaignWithMission call() {
        // The cursor is walked twice below, once to collect campaign ids and once to read the row.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // The same by-name index lookup as in getCampaigns. A missing column throws before any
          // row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMissionStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_start_at");
          final int _cursorIndexOfMissionEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_end_at");
          final int _cursorIndexOfWinnerNotificationStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "winner_notification_start_at");
          final int _cursorIndexOfWinnerNotificationEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "winner_notification_end_at");
          final int _cursorIndexOfWinIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "win_icon");
          final int _cursorIndexOfCampaignPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_page_url");
          final int _cursorIndexOfBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_url");
          final int _cursorIndexOfBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "background_url");
          final int _cursorIndexOfFinishBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "finishBackgroundUrl");
          final int _cursorIndexOfPopupStartImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_start_img_url");
          final int _cursorIndexOfPopupFinishImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_finish_img_url");
          final int _cursorIndexOfMissionClearIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_clear_icon_url");
          final int _cursorIndexOfMissionClearCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_clear_cover_url");
          final int _cursorIndexOfGiftCodeImg = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_code_img");
          final int _cursorIndexOfIsWinner = CursorUtil.getColumnIndexOrThrow(_cursor, "is_winner");
          final int _cursorIndexOfCampaignResultMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_result_message");
          final int _cursorIndexOfMissionCampaignEngName = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_campaign_eng_name");
          // First pass: each distinct campaign id gets one empty mission list, keyed by id. Rows
          // with a repeated id share the same list instead of creating a second one.
          final LongSparseArray<ArrayList<ProfileTabMission>> _collectionMissions = new LongSparseArray<ArrayList<ProfileTabMission>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<ProfileTabMission> _tmpMissionsCollection = _collectionMissions.get(_tmpKey);
            if (_tmpMissionsCollection == null) {
              _tmpMissionsCollection = new ArrayList<ProfileTabMission>();
              _collectionMissions.put(_tmpKey, _tmpMissionsCollection);
            }
          }
          // Resets the cursor position after the key pass. The result row is then read with
          // moveToFirst.
          _cursor.moveToPosition(-1);
          // Fills each empty list in place with the missions whose campaign_id equals its key, so
          // the lists in the map are complete before the result is assembled.
          __fetchRelationshipprofileTabMissionAsjpCoGrmnFxdemoDataDatabaseProfileTabMission(_collectionMissions);
          final ProfileTabCampaignWithMission _result;
          // No matching row gives a null result, not a wrapper around an empty campaign.
          if (_cursor.moveToFirst()) {
            final ProfileTabCampaign _tmpProfileTabCampaign;
            // The campaign object is built only when at least one column on the row is non-null. A
            // row where every column is NULL yields a wrapper holding a null campaign.
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfMissionStartAt) && _cursor.isNull(_cursorIndexOfMissionEndAt) && _cursor.isNull(_cursorIndexOfWinnerNotificationStartAt) && _cursor.isNull(_cursorIndexOfWinnerNotificationEndAt) && _cursor.isNull(_cursorIndexOfWinIcon) && _cursor.isNull(_cursorIndexOfCampaignPageUrl) && _cursor.isNull(_cursorIndexOfBannerUrl) && _cursor.isNull(_cursorIndexOfBackgroundUrl) && _cursor.isNull(_cursorIndexOfFinishBackgroundUrl) && _cursor.isNull(_cursorIndexOfPopupStartImgUrl) && _cursor.isNull(_cursorIndexOfPopupFinishImgUrl) && _cursor.isNull(_cursorIndexOfMissionClearIconUrl) && _cursor.isNull(_cursorIndexOfMissionClearCoverUrl) && _cursor.isNull(_cursorIndexOfGiftCodeImg) && _cursor.isNull(_cursorIndexOfIsWinner) && _cursor.isNull(_cursorIndexOfCampaignResultMessage) && _cursor.isNull(_cursorIndexOfMissionCampaignEngName))) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final LocalDateTime _tmpMissionStartAt;
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfMissionStartAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfMissionStartAt);
              }
              _tmpMissionStartAt = __converters.fromTimestamp(_tmp_2);
              final LocalDateTime _tmpMissionEndAt;
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfMissionEndAt)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfMissionEndAt);
              }
              _tmpMissionEndAt = __converters.fromTimestamp(_tmp_3);
              final LocalDateTime _tmpWinnerNotificationStartAt;
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfWinnerNotificationStartAt)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfWinnerNotificationStartAt);
              }
              _tmpWinnerNotificationStartAt = __converters.fromTimestamp(_tmp_4);
              final LocalDateTime _tmpWinnerNotificationEndAt;
              final Long _tmp_5;
              if (_cursor.isNull(_cursorIndexOfWinnerNotificationEndAt)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = _cursor.getLong(_cursorIndexOfWinnerNotificationEndAt);
              }
              _tmpWinnerNotificationEndAt = __converters.fromTimestamp(_tmp_5);
              final String _tmpWinIcon;
              if (_cursor.isNull(_cursorIndexOfWinIcon)) {
                _tmpWinIcon = null;
              } else {
                _tmpWinIcon = _cursor.getString(_cursorIndexOfWinIcon);
              }
              final String _tmpCampaignPageUrl;
              if (_cursor.isNull(_cursorIndexOfCampaignPageUrl)) {
                _tmpCampaignPageUrl = null;
              } else {
                _tmpCampaignPageUrl = _cursor.getString(_cursorIndexOfCampaignPageUrl);
              }
              final String _tmpBannerUrl;
              if (_cursor.isNull(_cursorIndexOfBannerUrl)) {
                _tmpBannerUrl = null;
              } else {
                _tmpBannerUrl = _cursor.getString(_cursorIndexOfBannerUrl);
              }
              final String _tmpBackgroundUrl;
              if (_cursor.isNull(_cursorIndexOfBackgroundUrl)) {
                _tmpBackgroundUrl = null;
              } else {
                _tmpBackgroundUrl = _cursor.getString(_cursorIndexOfBackgroundUrl);
              }
              final String _tmpFinishBackgroundUrl;
              if (_cursor.isNull(_cursorIndexOfFinishBackgroundUrl)) {
                _tmpFinishBackgroundUrl = null;
              } else {
                _tmpFinishBackgroundUrl = _cursor.getString(_cursorIndexOfFinishBackgroundUrl);
              }
              final String _tmpPopupStartImgUrl;
              if (_cursor.isNull(_cursorIndexOfPopupStartImgUrl)) {
                _tmpPopupStartImgUrl = null;
              } else {
                _tmpPopupStartImgUrl = _cursor.getString(_cursorIndexOfPopupStartImgUrl);
              }
              final String _tmpPopupFinishImgUrl;
              if (_cursor.isNull(_cursorIndexOfPopupFinishImgUrl)) {
                _tmpPopupFinishImgUrl = null;
              } else {
                _tmpPopupFinishImgUrl = _cursor.getString(_cursorIndexOfPopupFinishImgUrl);
              }
              final String _tmpMissionClearIconUrl;
              if (_cursor.isNull(_cursorIndexOfMissionClearIconUrl)) {
                _tmpMissionClearIconUrl = null;
              } else {
                _tmpMissionClearIconUrl = _cursor.getString(_cursorIndexOfMissionClearIconUrl);
              }
              final String _tmpMissionClearCoverUrl;
              if (_cursor.isNull(_cursorIndexOfMissionClearCoverUrl)) {
                _tmpMissionClearCoverUrl = null;
              } else {
                _tmpMissionClearCoverUrl = _cursor.getString(_cursorIndexOfMissionClearCoverUrl);
              }
              final String _tmpGiftCodeImg;
              if (_cursor.isNull(_cursorIndexOfGiftCodeImg)) {
                _tmpGiftCodeImg = null;
              } else {
                _tmpGiftCodeImg = _cursor.getString(_cursorIndexOfGiftCodeImg);
              }
              final boolean _tmpIsWinner;
              final int _tmp_6;
              // is_winner is converted as in getCampaigns: zero is false and any other value is
              // true.
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsWinner);
              _tmpIsWinner = _tmp_6 != 0;
              final String _tmpCampaignResultMessage;
              if (_cursor.isNull(_cursorIndexOfCampaignResultMessage)) {
                _tmpCampaignResultMessage = null;
              } else {
                _tmpCampaignResultMessage = _cursor.getString(_cursorIndexOfCampaignResultMessage);
              }
              final String _tmpMissionCampaignEngName;
              if (_cursor.isNull(_cursorIndexOfMissionCampaignEngName)) {
                _tmpMissionCampaignEngName = null;
              } else {
                _tmpMissionCampaignEngName = _cursor.getString(_cursorIndexOfMissionCampaignEngName);
              }
              _tmpProfileTabCampaign = new ProfileTabCampaign(_tmpId,_tmpMissionStartAt,_tmpMissionEndAt,_tmpWinnerNotificationStartAt,_tmpWinnerNotificationEndAt,_tmpWinIcon,_tmpCampaignPageUrl,_tmpBannerUrl,_tmpBackgroundUrl,_tmpFinishBackgroundUrl,_tmpPopupStartImgUrl,_tmpPopupFinishImgUrl,_tmpMissionClearIconUrl,_tmpMissionClearCoverUrl,_tmpGiftCodeImg,_tmpIsWinner,_tmpCampaignResultMessage,_tmpMissionCampaignEngName);
            } else {
              _tmpProfileTabCampaign = null;
            }
            final ArrayList<ProfileTabMission> _tmpMissionsCollection;
            final long _tmpKey;
            // Missions are looked up under the same id used as the key in the first pass.
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            final ArrayList<ProfileTabMission> _tmpInnerList = _collectionMissions.get(_tmpKey);
            // A missing key falls back to a fresh empty list, so the wrapper never carries a null
            // mission list.
            if (_tmpInnerList == null) {
              _tmpMissionsCollection = new ArrayList<ProfileTabMission>();
            } else {
              _tmpMissionsCollection = _tmpInnerList;
            }
            _result = new ProfileTabCampaignWithMission(_tmpProfileTabCampaign,_tmpMissionsCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Unlike the flow reads, this one-shot query releases its statement right after use
          // because it runs only once.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns a flow that emits the first campaign row with its missions, or null while the campaign
  // table is empty. It runs the query again after every change to either table.
  @Override
  public Flow<ProfileTabCampaignWithMission> getCampaignWithMissions() {
    final String _sql = "SELECT * FROM profile_tab_campaign LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both table names are watched, so a mission-only write such as upsertMission also causes a
    // fresh emission with updated missions.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"profile_tab_mission","profile_tab_campaign"}, new Callable<ProfileTabCampaignWithMission>() {
      @Override
      public ProfileTabCampaignWithMission call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMissionStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_start_at");
          final int _cursorIndexOfMissionEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_end_at");
          final int _cursorIndexOfWinnerNotificationStartAt = CursorUtil.getColumnIndexOrThrow(_cursor, "winner_notification_start_at");
          final int _cursorIndexOfWinnerNotificationEndAt = CursorUtil.getColumnIndexOrThrow(_cursor, "winner_notification_end_at");
          final int _cursorIndexOfWinIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "win_icon");
          final int _cursorIndexOfCampaignPageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_page_url");
          final int _cursorIndexOfBannerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "banner_url");
          final int _cursorIndexOfBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "background_url");
          final int _cursorIndexOfFinishBackgroundUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "finishBackgroundUrl");
          final int _cursorIndexOfPopupStartImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_start_img_url");
          final int _cursorIndexOfPopupFinishImgUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "popup_finish_img_url");
          final int _cursorIndexOfMissionClearIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_clear_icon_url");
          final int _cursorIndexOfMissionClearCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_clear_cover_url");
          final int _cursorIndexOfGiftCodeImg = CursorUtil.getColumnIndexOrThrow(_cursor, "gift_code_img");
          final int _cursorIndexOfIsWinner = CursorUtil.getColumnIndexOrThrow(_cursor, "is_winner");
          final int _cursorIndexOfCampaignResultMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_result_message");
          final int _cursorIndexOfMissionCampaignEngName = CursorUtil.getColumnIndexOrThrow(_cursor, "mission_campaign_eng_name");
          // The collect-then-fetch sequence is the same as in
          // getActiveMissionsDuringMissionPeriod: gather ids, rewind, load missions by key, then
          // read the first row.
          final LongSparseArray<ArrayList<ProfileTabMission>> _collectionMissions = new LongSparseArray<ArrayList<ProfileTabMission>>();
          while (_cursor.moveToNext()) {
            final long _tmpKey = _cursor.getLong(_cursorIndexOfId);
            ArrayList<ProfileTabMission> _tmpMissionsCollection = _collectionMissions.get(_tmpKey);
            if (_tmpMissionsCollection == null) {
              _tmpMissionsCollection = new ArrayList<ProfileTabMission>();
              _collectionMissions.put(_tmpKey, _tmpMissionsCollection);
            }
          }
          _cursor.moveToPosition(-1);
          // Missions are loaded again on every emission, so each emitted wrapper holds a new list
          // reflecting the tables at that moment.
          __fetchRelationshipprofileTabMissionAsjpCoGrmnFxdemoDataDatabaseProfileTabMission(_collectionMissions);
          final ProfileTabCampaignWithMission _result;
          if (_cursor.moveToFirst()) {
            final ProfileTabCampaign _tmpProfileTabCampaign;
            if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfMissionStartAt) && _cursor.isNull(_cursorIndexOfMissionEndAt) && _cursor.isNull(_cursorIndexOfWinnerNotificationStartAt) && _cursor.isNull(_cursorIndexOfWinnerNotificationEndAt) && _cursor.isNull(_cursorIndexOfWinIcon) && _cursor.isNull(_cursorIndexOfCampaignPageUrl) && _cursor.isNull(_cursorIndexOfBannerUrl) && _cursor.isNull(_cursorIndexOfBackgroundUrl) && _cursor.isNull(_cursorIndexOfFinishBackgroundUrl) && _cursor.isNull(_cursorIndexOfPopupStartImgUrl) && _cursor.isNull(_cursorIndexOfPopupFinishImgUrl) && _cursor.isNull(_cursorIndexOfMissionClearIconUrl) && _cursor.isNull(_cursorIndexOfMissionClearCoverUrl) && _cursor.isNull(_cursorIndexOfGiftCodeImg) && _cursor.isNull(_cursorIndexOfIsWinner) && _cursor.isNull(_cursorIndexOfCampaignResultMessage) && _cursor.isNull(_cursorIndexOfMissionCampaignEngName))) {
              final int _tmpId;
              _tmpId = _cursor.getInt(_cursorIndexOfId);
              final LocalDateTime _tmpMissionStartAt;
              final Long _tmp;
              if (_cursor.isNull(_cursorIndexOfMissionStartAt)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getLong(_cursorIndexOfMissionStartAt);
              }
              _tmpMissionStartAt = __converters.fromTimestamp(_tmp);
              final LocalDateTime _tmpMissionEndAt;
              final Long _tmp_1;
              if (_cursor.isNull(_cursorIndexOfMissionEndAt)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getLong(_cursorIndexOfMissionEndAt);
              }
              _tmpMissionEndAt = __converters.fromTimestamp(_tmp_1);
              final LocalDateTime _tmpWinnerNotificationStartAt;
              final Long _tmp_2;
              if (_cursor.isNull(_cursorIndexOfWinnerNotificationStartAt)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getLong(_cursorIndexOfWinnerNotificationStartAt);
              }
              _tmpWinnerNotificationStartAt = __converters.fromTimestamp(_tmp_2);
              final LocalDateTime _tmpWinnerNotificationEndAt;
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfWinnerNotificationEndAt)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getLong(_cursorIndexOfWinnerNotificationEndAt);
              }
              _tmpWinnerNotificationEndAt = __converters.fromTimestamp(_tmp_3);
              final String _tmpWinIcon;
              if (_cursor.isNull(_cursorIndexOfWinIcon)) {
                _tmpWinIcon = null;
              } else {
                _tmpWinIcon = _cursor.getString(_cursorIndexOfWinIcon);
              }
              final String _tmpCampaignPageUrl;
              if (_cursor.isNull(_cursorIndexOfCampaignPageUrl)) {
                _tmpCampaignPageUrl = null;
              } else {
                _tmpCampaignPageUrl = _cursor.getString(_cursorIndexOfCampaignPageUrl);
              }
              final String _tmpBannerUrl;
              if (_cursor.isNull(_cursorIndexOfBannerUrl)) {
                _tmpBannerUrl = null;
              } else {
                _tmpBannerUrl = _cursor.getString(_cursorIndexOfBannerUrl);
              }
              final String _tmpBackgroundUrl;
              if (_cursor.isNull(_cursorIndexOfBackgroundUrl)) {
                _tmpBackgroundUrl = null;
              } else {
                _tmpBackgroundUrl = _cursor.getString(_cursorIndexOfBackgroundUrl);
              }
              final String _tmpFinishBackgroundUrl;
              if (_cursor.isNull(_cursorIndexOfFinishBackgroundUrl)) {
                _tmpFinishBackgroundUrl = null;
              } else {
                _tmpFinishBackgroundUrl = _cursor.getString(_cursorIndexOfFinishBackgroundUrl);
              }
              final String _tmpPopupStartImgUrl;
              if (_cursor.isNull(_cursorIndexOfPopupStartImgUrl)) {
                _tmpPopupStartImgUrl = null;
              } else {
                _tmpPopupStartImgUrl = _cursor.getString(_cursorIndexOfPopupStartImgUrl);
              }
              final String _tmpPopupFinishImgUrl;
              if (_cursor.isNull(_cursorIndexOfPopupFinishImgUrl)) {
                _tmpPopupFinishImgUrl = null;
              } else {
                _tmpPopupFinishImgUrl = _cursor.getString(_cursorIndexOfPopupFinishImgUrl);
              }
              final String _tmpMissionClearIconUrl;
              if (_cursor.isNull(_cursorIndexOfMissionClearIconUrl)) {
                _tmpMissionClearIconUrl = null;
              } else {
                _tmpMissionClearIconUrl = _cursor.getString(_cursorIndexOfMissionClearIconUrl);
              }
              final String _tmpMissionClearCoverUrl;
              if (_cursor.isNull(_cursorIndexOfMissionClearCoverUrl)) {
                _tmpMissionClearCoverUrl = null;
              } else {
                _tmpMissionClearCoverUrl = _cursor.getString(_cursorIndexOfMissionClearCoverUrl);
              }
              final String _tmpGiftCodeImg;
              if (_cursor.isNull(_cursorIndexOfGiftCodeImg)) {
                _tmpGiftCodeImg = null;
              } else {
                _tmpGiftCodeImg = _cursor.getString(_cursorIndexOfGiftCodeImg);
              }
              final boolean _tmpIsWinner;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsWinner);
              _tmpIsWinner = _tmp_4 != 0;
              final String _tmpCampaignResultMessage;
              if (_cursor.isNull(_cursorIndexOfCampaignResultMessage)) {
                _tmpCampaignResultMessage = null;
              } else {
                _tmpCampaignResultMessage = _cursor.getString(_cursorIndexOfCampaignResultMessage);
              }
              final String _tmpMissionCampaignEngName;
              if (_cursor.isNull(_cursorIndexOfMissionCampaignEngName)) {
                _tmpMissionCampaignEngName = null;
              } else {
                _tmpMissionCampaignEngName = _cursor.getString(_cursorIndexOfMissionCampaignEngName);
              }
              _tmpProfileTabCampaign = new ProfileTabCampaign(_tmpId,_tmpMissionStartAt,_tmpMissionEndAt,_tmpWinnerNotificationStartAt,_tmpWinnerNotificationEndAt,_tmpWinIcon,_tmpCampaignPageUrl,_tmpBannerUrl,_tmpBackgroundUrl,_tmpFinishBackgroundUrl,_tmpPopupStartImgUrl,_tmpPopupFinishImgUrl,_tmpMissionClearIconUrl,_tmpMissionClearCoverUrl,_tmpGiftCodeImg,_tmpIsWinner,_tmpCampaignResultMessage,_tmpMissionCampaignEngName);
            } else {
              _tmpProfileTabCampaign = null;
            }
            final ArrayList<ProfileTabMission> _tmpMissionsCollection;
            final long _tmpKey;
            // The key is read again from the first row so the matching list from the first pass
            // can be attached.
            _tmpKey = _cursor.getLong(_cursorIndexOfId);
            final ArrayList<ProfileTabMission> _tmpInnerList = _collectionMissions.get(_tmpKey);
            if (_tmpInnerList == null) {
              _tmpMissionsCollection = new ArrayList<ProfileTabMission>();
            } else {
              _tmpMissionsCollection = _tmpInnerList;
            }
            _result = new ProfileTabCampaignWithMission(_tmpProfileTabCampaign,_tmpMissionsCollection);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement is reused by every run of this flow and
          // is released in finalize.
          _cursor.close();
        }
      }

      // Releases the shared query statement once the callable is garbage collected, which happens
      // after the flow is no longer referenced.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns a flow of every mission row with the given campaign_id, in no specified order. It runs
  // again after any change to the mission table and emits an empty list when none match.
  @Override
  public Flow<List<ProfileTabMission>> getMissionsByCampaignId(final int campaignId) {
    final String _sql = "SELECT * FROM profile_tab_mission WHERE campaign_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The id is bound once when the flow is created. A different campaign needs a new call, not a
    // change to this flow.
    _statement.bindLong(1, campaignId);
    // Only the mission table is watched. Changes to the campaign table do not trigger an emission
    // here.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"profile_tab_mission"}, new Callable<List<ProfileTabMission>>() {
      @Override
      public List<ProfileTabMission> call() {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCampaignId = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfConditionName = CursorUtil.getColumnIndexOrThrow(_cursor, "condition_name");
          final int _cursorIndexOfConditionDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "condition_detail");
          final int _cursorIndexOfMissionGoto = CursorUtil.getColumnIndexOrThrow(_cursor, "goto");
          final int _cursorIndexOfNumberOfTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_times");
          final int _cursorIndexOfProgressPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          // Presized to the row count, one item per row.
          final List<ProfileTabMission> _result = new ArrayList<ProfileTabMission>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProfileTabMission _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpCampaignId;
            _tmpCampaignId = _cursor.getInt(_cursorIndexOfCampaignId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final MissionObjective _tmpObjectiveType;
            final String _tmp;
            // The stored objective string is read null-safely and then turned back into a
            // MissionObjective by the converter paired with fromMissionObjective.
            if (_cursor.isNull(_cursorIndexOfConditionName)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfConditionName);
            }
            _tmpObjectiveType = __converters.toMissionObjective(_tmp);
            final String _tmpConditionDetail;
            if (_cursor.isNull(_cursorIndexOfConditionDetail)) {
              _tmpConditionDetail = null;
            } else {
              _tmpConditionDetail = _cursor.getString(_cursorIndexOfConditionDetail);
            }
            final MissionRouteType _tmpMissionGoto;
            final String _tmp_1;
            // The goto column holds the route type. It is read null-safely and converted back with
            // toMMissionRouteType.
            if (_cursor.isNull(_cursorIndexOfMissionGoto)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfMissionGoto);
            }
            _tmpMissionGoto = __converters.toMMissionRouteType(_tmp_1);
            final int _tmpNumberOfTimes;
            // Both counters are read with getInt and no null check.
            _tmpNumberOfTimes = _cursor.getInt(_cursorIndexOfNumberOfTimes);
            final int _tmpProgressPercent;
            _tmpProgressPercent = _cursor.getInt(_cursorIndexOfProgressPercent);
            // Argument order matches the bind order used by the mission insert adapter.
            _item = new ProfileTabMission(_tmpId,_tmpCampaignId,_tmpName,_tmpObjectiveType,_tmpConditionDetail,_tmpMissionGoto,_tmpNumberOfTimes,_tmpProgressPercent);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The statement stays alive for later emissions. Only the cursor is closed after each
          // run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because the only converter this class uses is created directly in a
  // field, so nothing has to be supplied from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Appends missions to the caller's lists in place. Keys are campaign ids and values are the
  // lists to fill. An empty map returns at once without running any query.
  private void __fetchRelationshipprofileTabMissionAsjpCoGrmnFxdemoDataDatabaseProfileTabMission(
      final LongSparseArray<ArrayList<ProfileTabMission>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // Large key sets are fetched in batches of 999 keys per query
    if (_map.size() > 999) {
      // With 2500 keys, for example, the loop hands off batches of 999, 999 and 502 keys. Each
      // recursive call holds at most 999 keys and so takes the single-query path below.
      LongSparseArray<ArrayList<ProfileTabMission>> _tmpInnerMap = new LongSparseArray<ArrayList<ProfileTabMission>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The inner map shares the same list objects as _map, so missions added during a batch
        // land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipprofileTabMissionAsjpCoGrmnFxdemoDataDatabaseProfileTabMission(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ProfileTabMission>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends any partial last batch. It is skipped when the key count is an exact multiple of
      // 999.
      if (_tmpIndex > 0) {
        __fetchRelationshipprofileTabMissionAsjpCoGrmnFxdemoDataDatabaseProfileTabMission(_tmpInnerMap);
      }
      return;
    }
    // Builds an IN clause with one placeholder per key; three keys, for example, produce IN
    // (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`campaign_id`,`name`,`condition_name`,`condition_detail`,`goto`,`number_of_times`,`progress` FROM `profile_tab_mission` WHERE `campaign_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys because the query has no other placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Keys are bound in keyAt order, starting from placeholder index 1 as SQLite requires.
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 instead of throwing when the column is absent. In that case the
      // method returns early and every list stays empty.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "campaign_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions match the explicit SELECT list built above, so the loop needs no by-name
      // lookup. Reordering that SELECT list means updating these numbers.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCampaignId = 1;
      final int _cursorIndexOfName = 2;
      final int _cursorIndexOfConditionName = 3;
      final int _cursorIndexOfConditionDetail = 4;
      final int _cursorIndexOfMissionGoto = 5;
      final int _cursorIndexOfNumberOfTimes = 6;
      final int _cursorIndexOfProgressPercent = 7;
      while (_cursor.moveToNext()) {
        final long _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose campaign_id is not among the keys are skipped. Rows whose campaign_id is a
        // key are appended to that key's list.
        final ArrayList<ProfileTabMission> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ProfileTabMission _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final int _tmpCampaignId;
          _tmpCampaignId = _cursor.getInt(_cursorIndexOfCampaignId);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final MissionObjective _tmpObjectiveType;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfConditionName)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfConditionName);
          }
          // The mission fields are decoded exactly as in getMissionsByCampaignId, with the same
          // null checks and the same converters.
          _tmpObjectiveType = __converters.toMissionObjective(_tmp);
          final String _tmpConditionDetail;
          if (_cursor.isNull(_cursorIndexOfConditionDetail)) {
            _tmpConditionDetail = null;
          } else {
            _tmpConditionDetail = _cursor.getString(_cursorIndexOfConditionDetail);
          }
          final MissionRouteType _tmpMissionGoto;
          final String _tmp_1;
          if (_cursor.isNull(_cursorIndexOfMissionGoto)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getString(_cursorIndexOfMissionGoto);
          }
          _tmpMissionGoto = __converters.toMMissionRouteType(_tmp_1);
          final int _tmpNumberOfTimes;
          _tmpNumberOfTimes = _cursor.getInt(_cursorIndexOfNumberOfTimes);
          final int _tmpProgressPercent;
          _tmpProgressPercent = _cursor.getInt(_cursorIndexOfProgressPercent);
          _item_1 = new ProfileTabMission(_tmpId,_tmpCampaignId,_tmpName,_tmpObjectiveType,_tmpConditionDetail,_tmpMissionGoto,_tmpNumberOfTimes,_tmpProgressPercent);
          // Missions are appended in the order the cursor returns them. Several rows with the same
          // campaign_id all go into one list.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed even if decoding a row throws, so no database cursor is left open.
      _cursor.close();
    }
  }
}
