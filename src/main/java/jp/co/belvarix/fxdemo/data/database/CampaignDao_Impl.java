/*
 * Stores and reads Campaign rows in the SQLite table new_campaign through Room. The constructor
 * builds one insertion adapter. insert runs that adapter's INSERT OR REPLACE statement inside a
 * transaction. getCampaign and getCampaign2 run the same lookup by id: the first as a Flow that
 * re-queries whenever the table changes, the second once on the caller's thread. All three convert
 * the CampaignType id to and from its int value through the shared Converters instance. Both
 * readers map the first matching row field by field into a Campaign, or yield null when nothing
 * matches.
 */
package jp.co.belvarix.fxdemo.data.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Each instance is bound to one RoomDatabase; its only fields are that database, the insertion
 * adapter and the converter.
 */
public final class CampaignDao_Impl implements CampaignDao {
    /**
     * The database that the adapter, both queries and the insert transaction all run against;
     * fixed at construction.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by every insert call; it holds the INSERT statement
     * and the bind logic that fills it from a Campaign.
     */
    private final EntityInsertionAdapter __insertionAdapterOfCampaign;

    /**
     * Converts the id column both ways: toInt when binding a CampaignType, fromIntToCampaignType
     * when reading one back.
     */
    private final Converters __converters = new Converters();

    /**
     * The adapter is tied to the same database, so its statement runs inside the transaction that
     * insert opens.
     */
    public CampaignDao_Impl(final RoomDatabase __db) {
        this.__db = __db;
        // Supplies the SQL and the per-field binding; Room uses createQuery to prepare the
        // statement and calls bind for each entity before running it.
        this.__insertionAdapterOfCampaign = new EntityInsertionAdapter<Campaign>(__db) {
            @Override
            public String createQuery() {
                // On a uniqueness conflict SQLite deletes the clashing row and inserts this one,
                // so writing a campaign again under an existing unique key overwrites it rather
                // than failing. The column order here fixes placeholder numbers 1 to 19 used in
                // bind. Adding or moving a column means changing both lists and the count of
                // question marks.
                return "INSERT OR REPLACE INTO `new_campaign` (`id`,`start`,`end`,`condition`,`number_of_times`,`achieved_icon`,`achieved_screen`,`achieved_banner`,`achieved_banner_screen`,`unachieved_banner`,`unachieved_banner_screen`,`campaign_start`,`campaign_end`,`unachieved_icon`,`unachieved_screen`,`unconditional_icon`,`unconditional_screen`,`unconditional_banner`,`unconditional_banner_screen`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement stmt, final Campaign value) {
                // Placeholder 1 is the id as an int, for example CAMPAIGN_PROFILE_BANNER binds 2;
                // the id must be non-null because toInt calls getValue on it.
                stmt.bindLong(1, __converters.toInt(value.getId()));
                // Every String field follows this pattern: a null value is bound as SQL NULL,
                // otherwise as text.
                if (value.getStart() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getStart());
                }
                if (value.getEnd() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getEnd());
                }
                if (value.getCondition() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getCondition());
                }
                // The count has no null branch and is bound as a long, so this column always
                // receives a number.
                stmt.bindLong(5, value.getNumberOfTimes());
                if (value.getAchievedIcon() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAchievedIcon());
                }
                if (value.getAchievedScreen() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getAchievedScreen());
                }
                if (value.getAchievedBanner() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getAchievedBanner());
                }
                if (value.getAchievedBannerScreen() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getAchievedBannerScreen());
                }
                // Placeholders 10 and 11 are unachieved_banner and unachieved_banner_screen, while
                // the unachieved icon and screen sit later at 14 and 15, after campaign_start and
                // campaign_end; the number, not the getter name, decides the column.
                if (value.getUnAchievedBanner() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getUnAchievedBanner());
                }
                if (value.getUnAchievedBannerScreen() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getUnAchievedBannerScreen());
                }
                // campaign_start and campaign_end are columns separate from start and end at 2 and
                // 3.
                if (value.getCampaignStart() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getCampaignStart());
                }
                if (value.getCampaignEnd() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getCampaignEnd());
                }
                // Placeholders 14 to 19 cover the unachieved icon and screen and then the four
                // unconditional columns, in that order.
                if (value.getUnachievedIcon() == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, value.getUnachievedIcon());
                }
                if (value.getUnachievedScreen() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, value.getUnachievedScreen());
                }
                if (value.getUnconditionalIcon() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, value.getUnconditionalIcon());
                }
                if (value.getUnconditionalScreen() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, value.getUnconditionalScreen());
                }
                if (value.getUnconditionalBanner() == null) {
                    stmt.bindNull(18);
                } else {
                    stmt.bindString(18, value.getUnconditionalBanner());
                }
                if (value.getUnconditionalBannerScreen() == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, value.getUnconditionalBannerScreen());
                }
            }
        };
    }

    /**
     * Returns a Flow that emits the campaign for the given type, and emits again after each change
     * to new_campaign; an emission is null while no row has that id.
     */
    @Override
    public Flow<Campaign> getCampaign(final CampaignType campaignType) {
        // LIMIT 1 caps the read at one row even if several rows share the id.
        final String _sql = "SELECT * FROM new_campaign WHERE id = ? LIMIT 1";
        // The query object comes from Room's pool with one argument slot. It is released only in
        // finalize below, because the flow re-runs this same bound statement on each invalidation
        // and it must stay valid between runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // Binds the enum's stored int, so CAMPAIGN_4M_DOWNLOAD_GIVE_AWAY looks up id 1.
        _statement.bindLong(_argIndex, __converters.toInt(campaignType));
        // false means the query is not wrapped in a transaction; the table list tells Room which
        // table's changes re-run the Callable and emit a new result.
        return CoroutinesRoom.createFlow(__db, false, new String[] {"new_campaign"}, new Callable<Campaign>() {
            // Returns the pooled statement once the Callable itself is garbage collected, since no
            // single run marks the end of its use.
            @Override
            protected void finalize() {
                _statement.release();
            }
            @Override
            public Campaign call() throws Exception {
                // Queries afresh on every run; this cursor belongs to one run only and is closed
                // in the finally block, while the statement stays open.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name on each run; getColumnIndexOrThrow throws if a
                    // name is absent, so renaming a column in the table without changing these
                    // strings fails at read time.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
                    final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
                    final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "condition");
                    final int _cursorIndexOfNumberOfTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_times");
                    // Their order here does not matter, because each lookup is by name.
                    final int _cursorIndexOfAchievedIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "achieved_icon");
                    final int _cursorIndexOfAchievedScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "achieved_screen");
                    final int _cursorIndexOfAchievedBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "achieved_banner");
                    final int _cursorIndexOfAchievedBannerScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "achieved_banner_screen");
                    final int _cursorIndexOfUnAchievedBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "unachieved_banner");
                    final int _cursorIndexOfUnAchievedBannerScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "unachieved_banner_screen");
                    final int _cursorIndexOfCampaignStart = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_start");
                    final int _cursorIndexOfCampaignEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_end");
                    final int _cursorIndexOfUnachievedIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "unachieved_icon");
                    final int _cursorIndexOfUnachievedScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "unachieved_screen");
                    final int _cursorIndexOfUnconditionalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "unconditional_icon");
                    final int _cursorIndexOfUnconditionalScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "unconditional_screen");
                    final int _cursorIndexOfUnconditionalBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "unconditional_banner");
                    final int _cursorIndexOfUnconditionalBannerScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "unconditional_banner_screen");
                    final Campaign _result;
                    // moveToFirst is false on an empty result, which leads to the null branch
                    // below instead of reading an absent row.
                    if(_cursor.moveToFirst()) {
                        final CampaignType _tmpId;
                        final int _tmp;
                        // The int is mapped back through CampaignType.fromInt; an id with no
                        // matching entry, such as 3, reads back as CAMPAIGN_4M_DOWNLOAD_GIVE_AWAY
                        // rather than failing.
                        _tmp = _cursor.getInt(_cursorIndexOfId);
                        _tmpId = __converters.fromIntToCampaignType(_tmp);
                        final String _tmpStart;
                        // Each String column is checked with isNull first, so SQL NULL becomes
                        // Java null explicitly.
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
                        final String _tmpCondition;
                        if (_cursor.isNull(_cursorIndexOfCondition)) {
                            _tmpCondition = null;
                        } else {
                            _tmpCondition = _cursor.getString(_cursorIndexOfCondition);
                        }
                        final int _tmpNumberOfTimes;
                        // number_of_times is read as an int with no null check, matching how bind
                        // always writes a number.
                        _tmpNumberOfTimes = _cursor.getInt(_cursorIndexOfNumberOfTimes);
                        final String _tmpAchievedIcon;
                        if (_cursor.isNull(_cursorIndexOfAchievedIcon)) {
                            _tmpAchievedIcon = null;
                        } else {
                            _tmpAchievedIcon = _cursor.getString(_cursorIndexOfAchievedIcon);
                        }
                        final String _tmpAchievedScreen;
                        if (_cursor.isNull(_cursorIndexOfAchievedScreen)) {
                            _tmpAchievedScreen = null;
                        } else {
                            _tmpAchievedScreen = _cursor.getString(_cursorIndexOfAchievedScreen);
                        }
                        final String _tmpAchievedBanner;
                        if (_cursor.isNull(_cursorIndexOfAchievedBanner)) {
                            _tmpAchievedBanner = null;
                        } else {
                            _tmpAchievedBanner = _cursor.getString(_cursorIndexOfAchievedBanner);
                        }
                        final String _tmpAchievedBannerScreen;
                        if (_cursor.isNull(_cursorIndexOfAchievedBannerScreen)) {
                            _tmpAchievedBannerScreen = null;
                        } else {
                            _tmpAchievedBannerScreen = _cursor.getString(_cursorIndexOfAchievedBannerScreen);
                        }
                        final String _tmpUnAchievedBanner;
                        if (_cursor.isNull(_cursorIndexOfUnAchievedBanner)) {
                            _tmpUnAchievedBanner = null;
                        } else {
                            _tmpUnAchievedBanner = _cursor.getString(_cursorIndexOfUnAchievedBanner);
                        }
                        final String _tmpUnAchievedBannerScreen;
                        if (_cursor.isNull(_cursorIndexOfUnAchievedBannerScreen)) {
                            _tmpUnAchievedBannerScreen = null;
                        } else {
                            _tmpUnAchievedBannerScreen = _cursor.getString(_cursorIndexOfUnAchievedBannerScreen);
                        }
                        final String _tmpCampaignStart;
                        if (_cursor.isNull(_cursorIndexOfCampaignStart)) {
                            _tmpCampaignStart = null;
                        } else {
                            _tmpCampaignStart = _cursor.getString(_cursorIndexOfCampaignStart);
                        }
                        final String _tmpCampaignEnd;
                        if (_cursor.isNull(_cursorIndexOfCampaignEnd)) {
                            _tmpCampaignEnd = null;
                        } else {
                            _tmpCampaignEnd = _cursor.getString(_cursorIndexOfCampaignEnd);
                        }
                        final String _tmpUnachievedIcon;
                        if (_cursor.isNull(_cursorIndexOfUnachievedIcon)) {
                            _tmpUnachievedIcon = null;
                        } else {
                            _tmpUnachievedIcon = _cursor.getString(_cursorIndexOfUnachievedIcon);
                        }
                        final String _tmpUnachievedScreen;
                        if (_cursor.isNull(_cursorIndexOfUnachievedScreen)) {
                            _tmpUnachievedScreen = null;
                        } else {
                            _tmpUnachievedScreen = _cursor.getString(_cursorIndexOfUnachievedScreen);
                        }
                        final String _tmpUnconditionalIcon;
                        if (_cursor.isNull(_cursorIndexOfUnconditionalIcon)) {
                            _tmpUnconditionalIcon = null;
                        } else {
                            _tmpUnconditionalIcon = _cursor.getString(_cursorIndexOfUnconditionalIcon);
                        }
                        final String _tmpUnconditionalScreen;
                        if (_cursor.isNull(_cursorIndexOfUnconditionalScreen)) {
                            _tmpUnconditionalScreen = null;
                        } else {
                            _tmpUnconditionalScreen = _cursor.getString(_cursorIndexOfUnconditionalScreen);
                        }
                        final String _tmpUnconditionalBanner;
                        if (_cursor.isNull(_cursorIndexOfUnconditionalBanner)) {
                            _tmpUnconditionalBanner = null;
                        } else {
                            _tmpUnconditionalBanner = _cursor.getString(_cursorIndexOfUnconditionalBanner);
                        }
                        final String _tmpUnconditionalBannerScreen;
                        if (_cursor.isNull(_cursorIndexOfUnconditionalBannerScreen)) {
                            _tmpUnconditionalBannerScreen = null;
                        } else {
                            _tmpUnconditionalBannerScreen = _cursor.getString(_cursorIndexOfUnconditionalBannerScreen);
                        }
                        // The arguments are passed positionally in the same order as the INSERT
                        // columns; since 17 of them are Strings, putting two out of order would
                        // still compile but fill the wrong fields.
                        _result = new Campaign(_tmpId,_tmpStart,_tmpEnd,_tmpCondition,_tmpNumberOfTimes,_tmpAchievedIcon,_tmpAchievedScreen,_tmpAchievedBanner,_tmpAchievedBannerScreen,_tmpUnAchievedBanner,_tmpUnAchievedBannerScreen,_tmpCampaignStart,_tmpCampaignEnd,_tmpUnachievedIcon,_tmpUnachievedScreen,_tmpUnconditionalIcon,_tmpUnconditionalScreen,_tmpUnconditionalBanner,_tmpUnconditionalBannerScreen);
                    } else {
                        _result = null;
                    }
                    // The Flow emits this value, null included, each time the query runs.
                    return _result;
                } finally {
                    // Closing here frees the cursor even when mapping throws; the statement is
                    // kept for the next run.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Blocking form of the same lookup: runs the query once on the calling thread and returns the
     * Campaign, or null if no row has that id.
     */
    @Override
    public Campaign getCampaign2(final CampaignType campaignType) {
        final String _sql = "SELECT * FROM new_campaign WHERE id = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // The type's int value is the only bound argument, at index 1.
        _statement.bindLong(_argIndex, __converters.toInt(campaignType));
        // Room throws here if the call comes from inside a suspending transaction, where a
        // blocking query could deadlock.
        __db.assertNotSuspendingTransaction();
        // Unlike the Flow form, this statement is used once, so it is released in the finally
        // block together with the cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column lookups by name, as in getCampaign; a missing column throws before any row is
            // read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfStart = CursorUtil.getColumnIndexOrThrow(_cursor, "start");
            final int _cursorIndexOfEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "end");
            final int _cursorIndexOfCondition = CursorUtil.getColumnIndexOrThrow(_cursor, "condition");
            final int _cursorIndexOfNumberOfTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "number_of_times");
            final int _cursorIndexOfAchievedIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "achieved_icon");
            final int _cursorIndexOfAchievedScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "achieved_screen");
            final int _cursorIndexOfAchievedBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "achieved_banner");
            final int _cursorIndexOfAchievedBannerScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "achieved_banner_screen");
            final int _cursorIndexOfUnAchievedBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "unachieved_banner");
            final int _cursorIndexOfUnAchievedBannerScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "unachieved_banner_screen");
            final int _cursorIndexOfCampaignStart = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_start");
            final int _cursorIndexOfCampaignEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "campaign_end");
            final int _cursorIndexOfUnachievedIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "unachieved_icon");
            final int _cursorIndexOfUnachievedScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "unachieved_screen");
            final int _cursorIndexOfUnconditionalIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "unconditional_icon");
            final int _cursorIndexOfUnconditionalScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "unconditional_screen");
            final int _cursorIndexOfUnconditionalBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "unconditional_banner");
            final int _cursorIndexOfUnconditionalBannerScreen = CursorUtil.getColumnIndexOrThrow(_cursor, "unconditional_banner_screen");
            final Campaign _result;
            // No row gives null, as in getCampaign.
            if(_cursor.moveToFirst()) {
                final CampaignType _tmpId;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfId);
                // Unknown stored ids fall back to CAMPAIGN_4M_DOWNLOAD_GIVE_AWAY here too.
                _tmpId = __converters.fromIntToCampaignType(_tmp);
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
                final String _tmpCondition;
                if (_cursor.isNull(_cursorIndexOfCondition)) {
                    _tmpCondition = null;
                } else {
                    _tmpCondition = _cursor.getString(_cursorIndexOfCondition);
                }
                final int _tmpNumberOfTimes;
                _tmpNumberOfTimes = _cursor.getInt(_cursorIndexOfNumberOfTimes);
                final String _tmpAchievedIcon;
                if (_cursor.isNull(_cursorIndexOfAchievedIcon)) {
                    _tmpAchievedIcon = null;
                } else {
                    _tmpAchievedIcon = _cursor.getString(_cursorIndexOfAchievedIcon);
                }
                final String _tmpAchievedScreen;
                if (_cursor.isNull(_cursorIndexOfAchievedScreen)) {
                    _tmpAchievedScreen = null;
                } else {
                    _tmpAchievedScreen = _cursor.getString(_cursorIndexOfAchievedScreen);
                }
                final String _tmpAchievedBanner;
                if (_cursor.isNull(_cursorIndexOfAchievedBanner)) {
                    _tmpAchievedBanner = null;
                } else {
                    _tmpAchievedBanner = _cursor.getString(_cursorIndexOfAchievedBanner);
                }
                final String _tmpAchievedBannerScreen;
                if (_cursor.isNull(_cursorIndexOfAchievedBannerScreen)) {
                    _tmpAchievedBannerScreen = null;
                } else {
                    _tmpAchievedBannerScreen = _cursor.getString(_cursorIndexOfAchievedBannerScreen);
                }
                final String _tmpUnAchievedBanner;
                if (_cursor.isNull(_cursorIndexOfUnAchievedBanner)) {
                    _tmpUnAchievedBanner = null;
                } else {
                    _tmpUnAchievedBanner = _cursor.getString(_cursorIndexOfUnAchievedBanner);
                }
                final String _tmpUnAchievedBannerScreen;
                if (_cursor.isNull(_cursorIndexOfUnAchievedBannerScreen)) {
                    _tmpUnAchievedBannerScreen = null;
                } else {
                    _tmpUnAchievedBannerScreen = _cursor.getString(_cursorIndexOfUnAchievedBannerScreen);
                }
                final String _tmpCampaignStart;
                if (_cursor.isNull(_cursorIndexOfCampaignStart)) {
                    _tmpCampaignStart = null;
                } else {
                    _tmpCampaignStart = _cursor.getString(_cursorIndexOfCampaignStart);
                }
                final String _tmpCampaignEnd;
                if (_cursor.isNull(_cursorIndexOfCampaignEnd)) {
                    _tmpCampaignEnd = null;
                } else {
                    _tmpCampaignEnd = _cursor.getString(_cursorIndexOfCampaignEnd);
                }
                final String _tmpUnachievedIcon;
                if (_cursor.isNull(_cursorIndexOfUnachievedIcon)) {
                    _tmpUnachievedIcon = null;
                } else {
                    _tmpUnachievedIcon = _cursor.getString(_cursorIndexOfUnachievedIcon);
                }
                final String _tmpUnachievedScreen;
                if (_cursor.isNull(_cursorIndexOfUnachievedScreen)) {
                    _tmpUnachievedScreen = null;
                } else {
                    _tmpUnachievedScreen = _cursor.getString(_cursorIndexOfUnachievedScreen);
                }
                final String _tmpUnconditionalIcon;
                if (_cursor.isNull(_cursorIndexOfUnconditionalIcon)) {
                    _tmpUnconditionalIcon = null;
                } else {
                    _tmpUnconditionalIcon = _cursor.getString(_cursorIndexOfUnconditionalIcon);
                }
                final String _tmpUnconditionalScreen;
                if (_cursor.isNull(_cursorIndexOfUnconditionalScreen)) {
                    _tmpUnconditionalScreen = null;
                } else {
                    _tmpUnconditionalScreen = _cursor.getString(_cursorIndexOfUnconditionalScreen);
                }
                final String _tmpUnconditionalBanner;
                if (_cursor.isNull(_cursorIndexOfUnconditionalBanner)) {
                    _tmpUnconditionalBanner = null;
                } else {
                    _tmpUnconditionalBanner = _cursor.getString(_cursorIndexOfUnconditionalBanner);
                }
                final String _tmpUnconditionalBannerScreen;
                if (_cursor.isNull(_cursorIndexOfUnconditionalBannerScreen)) {
                    _tmpUnconditionalBannerScreen = null;
                } else {
                    _tmpUnconditionalBannerScreen = _cursor.getString(_cursorIndexOfUnconditionalBannerScreen);
                }
                // Built with the same positional argument order as in getCampaign.
                _result = new Campaign(_tmpId,_tmpStart,_tmpEnd,_tmpCondition,_tmpNumberOfTimes,_tmpAchievedIcon,_tmpAchievedScreen,_tmpAchievedBanner,_tmpAchievedBannerScreen,_tmpUnAchievedBanner,_tmpUnAchievedBannerScreen,_tmpCampaignStart,_tmpCampaignEnd,_tmpUnachievedIcon,_tmpUnachievedScreen,_tmpUnconditionalIcon,_tmpUnconditionalScreen,_tmpUnconditionalBanner,_tmpUnconditionalBannerScreen);
            } else {
                _result = null;
            }
            // Returned after the finally block closes the cursor and releases the statement, so
            // the Campaign holds only Strings, an int and an enum, with no tie to the cursor.
            return _result;
        } finally {
            _cursor.close();
            // Release hands the query object back to Room's pool; it is done last, after the
            // cursor is closed, and the object is not used again.
            _statement.release();
        }
    }

    /**
     * Writes one campaign in its own transaction: setTransactionSuccessful marks it for commit,
     * and endTransaction in finally commits, or rolls back if the adapter threw first.
     */
    @Override
    public void insert(final Campaign campaign) {
        // Same guard as getCampaign2: blocking writes are refused inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The adapter binds the campaign through bind above and executes the statement, so a
            // failure in bind, such as a null id, aborts the transaction.
            __insertionAdapterOfCampaign.insert(campaign);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Reports that no type converters need to be supplied from outside; the Converters instance is
     * created directly in the field above.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
