/*
 * Sets up the app's Room database over twelve SQLite tables. A RoomOpenHelper delegate creates,
 * drops, opens and checks those tables at schema version 18. The same table list is registered
 * with an invalidation tracker and wiped by clearAllTables, and eleven accessors each build one
 * DAO on first request and reuse it after that. Room's open helper drives the delegate:
 * createAllTables then onCreate for a new file, onPreMigrate and migrations when the version
 * changes, onValidateSchema to compare the live file with the expected layout, and onOpen on each
 * open. The table names and columns are spelled out in create, drop, validate, tracker and clear
 * code, so a schema change has to be made in all of them, together with the version and the
 * identity string.
 */
package jp.co.belvarix.fxdemo.data.database;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The concrete database behind DatabaseClient. Everything about the schema is fixed inside
 * createOpenHelper, and the remaining methods reuse the same table list. The DAO fields stay null
 * until their accessor is first called, and after that the accessor returns the same instance for
 * the life of this object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseClient_Impl extends DatabaseClient {
  // Cached DAO instances, one per accessor below. Each volatile field starts null and is written
  // once, inside the synchronized block of its accessor. Because the field is volatile, a thread
  // that reads a non-null value on the unlocked fast path also sees a fully built object.
  private volatile QuickModePlayStatusDao _quickModePlayStatusDao;

  private volatile StepUpMedalUnlockStatusDao _stepUpMedalUnlockStatusDao;

  private volatile StepUpHistoryDao _stepUpHistoryDao;

  private volatile StepUpStarDao _stepUpStarDao;

  private volatile StepUpEventDao _stepUpEventDao;

  private volatile WidgetRateDao _widgetRateDao;

  private volatile WidgetRateChartDao _widgetRateChartDao;

  private volatile CampaignDao _campaignDao;

  private volatile ProfileTabCampaignDao _profileTabCampaignDao;

  private volatile BannerDao _bannerDao;

  private volatile StepUpLockDialogDao _stepUpLockDialogDao;

  // Wraps the schema logic in a RoomOpenHelper and lets the configured factory build the real
  // SupportSQLiteOpenHelper. The helper calls back into the delegate only when a connection is
  // actually opened, not here.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    // The delegate is built for version 18. The two strings passed after it are the identity and
    // legacy hashes that RoomOpenHelper compares with the value stored in room_master_table. The
    // first one has to equal the value createAllTables inserts, otherwise an existing file fails
    // the identity check on open, so the two must always change together.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(18) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase _db) {
        // Every column is NOT NULL, so an insert that leaves play_date or is_done unset fails with
        // a constraint error instead of storing NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `quick_mode_play_status` (`id` TEXT NOT NULL, `play_date` TEXT NOT NULL, `is_done` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Composite key: a row is identified by the pair (chart_type, difficult_level). For
        // example, chart_type 1 can have one row for each distinct level text, and a second row
        // with the same pair collides with the first.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `step_up_medal_unlock_status` (`chart_type` INTEGER NOT NULL, `difficult_level` TEXT NOT NULL, `is_unlocked` INTEGER NOT NULL, PRIMARY KEY(`chart_type`, `difficult_level`))");
        // Keyed on member_learning_contents_id alone. The other nine columns are all NOT NULL, so
        // every history row must carry a stage name, a message and a play date, even if that value
        // is empty text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `step_up_history` (`member_learning_contents_id` INTEGER NOT NULL, `learning_contents_menu_id` TEXT NOT NULL, `difficult_level` TEXT NOT NULL, `stage_name` TEXT NOT NULL, `win_rate` INTEGER NOT NULL, `profit_loss` INTEGER NOT NULL, `chart_type` INTEGER NOT NULL, `character_message` TEXT NOT NULL, `transaction_count` INTEGER NOT NULL, `play_date` TEXT NOT NULL, PRIMARY KEY(`member_learning_contents_id`))");
        // Composite key on two TEXT columns, (learning_contents_menu_id, difficult_level). Keys
        // are matched with SQLite's default binary collation, so the same text in different case
        // counts as a different key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `step_up_star` (`learning_contents_menu_id` TEXT NOT NULL, `difficult_level` TEXT NOT NULL, `star_count` INTEGER NOT NULL, PRIMARY KEY(`learning_contents_menu_id`, `difficult_level`))");
        // start and end are stored as TEXT, so any SQL ordering or range test on them compares
        // strings, not dates.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `step_up_event` (`id` INTEGER NOT NULL, `start` TEXT NOT NULL, `end` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // One row per name. rate, start_rate, min_rate and max_rate are all stored as TEXT, not as
        // a numeric type.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `widget_rate` (`name` TEXT NOT NULL, `rate` TEXT NOT NULL, `start_rate` TEXT NOT NULL, `min_rate` TEXT NOT NULL, `max_rate` TEXT NOT NULL, PRIMARY KEY(`name`))");
        // Rows are keyed by an INTEGER id, separate from name, so many rows here can share one
        // name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `widget_rate_chart` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `rate` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Only the first five columns are NOT NULL. The fourteen columns from achieved_icon to
        // unconditional_banner_screen accept NULL, and onValidateSchema marks exactly those
        // fourteen as nullable.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `new_campaign` (`id` INTEGER NOT NULL, `start` TEXT NOT NULL, `end` TEXT NOT NULL, `condition` TEXT NOT NULL, `number_of_times` INTEGER NOT NULL, `achieved_icon` TEXT, `achieved_screen` TEXT, `achieved_banner` TEXT, `achieved_banner_screen` TEXT, `unachieved_banner` TEXT, `unachieved_banner_screen` TEXT, `campaign_start` TEXT, `campaign_end` TEXT, `unachieved_icon` TEXT, `unachieved_screen` TEXT, `unconditional_icon` TEXT, `unconditional_screen` TEXT, `unconditional_banner` TEXT, `unconditional_banner_screen` TEXT, PRIMARY KEY(`id`))");
        // The four *_at columns are nullable INTEGERs and every other column is NOT NULL. The
        // column finishBackgroundUrl is spelled the same way in validation, so renaming it here
        // alone breaks the schema check.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profile_tab_campaign` (`id` INTEGER NOT NULL, `mission_start_at` INTEGER, `mission_end_at` INTEGER, `winner_notification_start_at` INTEGER, `winner_notification_end_at` INTEGER, `win_icon` TEXT NOT NULL, `campaign_page_url` TEXT NOT NULL, `banner_url` TEXT NOT NULL, `background_url` TEXT NOT NULL, `finishBackgroundUrl` TEXT NOT NULL, `popup_start_img_url` TEXT NOT NULL, `popup_finish_img_url` TEXT NOT NULL, `mission_clear_icon_url` TEXT NOT NULL, `mission_clear_cover_url` TEXT NOT NULL, `gift_code_img` TEXT NOT NULL, `is_winner` INTEGER NOT NULL, `campaign_result_message` TEXT NOT NULL, `mission_campaign_eng_name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Each mission row points at a profile_tab_campaign row through campaign_id, and ON DELETE
        // CASCADE removes a campaign's missions when that campaign row is deleted. SQLite enforces
        // the key, and an insert whose campaign_id matches no campaign fails, only while
        // foreign_keys is on, which onOpen sets for each connection.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profile_tab_mission` (`id` INTEGER NOT NULL, `campaign_id` INTEGER NOT NULL, `name` TEXT NOT NULL, `condition_name` TEXT, `condition_detail` TEXT NOT NULL, `goto` TEXT, `number_of_times` INTEGER NOT NULL, `progress` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`campaign_id`) REFERENCES `profile_tab_campaign`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // One row per adbanners_id, and all five help link columns are required text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `banners` (`adbanners_id` TEXT NOT NULL, `help_link_macd` TEXT NOT NULL, `help_link_rsi` TEXT NOT NULL, `help_link_bollinger` TEXT NOT NULL, `help_link_sma` TEXT NOT NULL, `help_link_ichimoku` TEXT NOT NULL, PRIMARY KEY(`adbanners_id`))");
        // The service name, link and image columns are all NOT NULL and are keyed by an INTEGER
        // id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `step_up_lock_dialog` (`id` INTEGER NOT NULL, `service_name` TEXT NOT NULL, `cv_link` TEXT NOT NULL, `cv_image` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table stores the schema identity that RoomOpenHelper checks when it opens an
        // existing file. INSERT OR REPLACE on a fixed id keeps that table to a single row, even
        // when this method runs again.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '88afa2c5fef744e930f274df65c7f8ec')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `quick_mode_play_status`");
        _db.execSQL("DROP TABLE IF EXISTS `step_up_medal_unlock_status`");
        _db.execSQL("DROP TABLE IF EXISTS `step_up_history`");
        _db.execSQL("DROP TABLE IF EXISTS `step_up_star`");
        _db.execSQL("DROP TABLE IF EXISTS `step_up_event`");
        _db.execSQL("DROP TABLE IF EXISTS `widget_rate`");
        _db.execSQL("DROP TABLE IF EXISTS `widget_rate_chart`");
        _db.execSQL("DROP TABLE IF EXISTS `new_campaign`");
        _db.execSQL("DROP TABLE IF EXISTS `profile_tab_campaign`");
        _db.execSQL("DROP TABLE IF EXISTS `profile_tab_mission`");
        _db.execSQL("DROP TABLE IF EXISTS `banners`");
        _db.execSQL("DROP TABLE IF EXISTS `step_up_lock_dialog`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(@NonNull SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(@NonNull SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull SupportSQLiteDatabase _db) {
        // The Column arguments are: name, SQL type, notNull, position in the primary key (0 when
        // the column is not part of it), default value and origin. The map's initial capacity
        // equals the table's column count.
        final HashMap<String, TableInfo.Column> _columnsQuickModePlayStatus = new HashMap<String, TableInfo.Column>(3);
        _columnsQuickModePlayStatus.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickModePlayStatus.put("play_date", new TableInfo.Column("play_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuickModePlayStatus.put("is_done", new TableInfo.Column("is_done", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuickModePlayStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuickModePlayStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuickModePlayStatus = new TableInfo("quick_mode_play_status", _columnsQuickModePlayStatus, _foreignKeysQuickModePlayStatus, _indicesQuickModePlayStatus);
        final TableInfo _existingQuickModePlayStatus = TableInfo.read(_db, "quick_mode_play_status");
        // The TableInfo comparison covers the table name, columns, foreign keys and indices. A
        // column present in the CREATE statement but missing here, or the other way round, makes
        // it fail.
        if (! _infoQuickModePlayStatus.equals(_existingQuickModePlayStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "quick_mode_play_status(jp.co.belvarix.fxdemo.data.database.QuickModePlayStatus).\n"
                  + " Expected:\n" + _infoQuickModePlayStatus + "\n"
                  + " Found:\n" + _existingQuickModePlayStatus);
        }
        final HashMap<String, TableInfo.Column> _columnsStepUpMedalUnlockStatus = new HashMap<String, TableInfo.Column>(3);
        // Primary key positions 1 and 2 mirror PRIMARY KEY(`chart_type`, `difficult_level`), so
        // the key order in this method and in the CREATE statement must stay the same.
        _columnsStepUpMedalUnlockStatus.put("chart_type", new TableInfo.Column("chart_type", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepUpMedalUnlockStatus.put("difficult_level", new TableInfo.Column("difficult_level", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepUpMedalUnlockStatus.put("is_unlocked", new TableInfo.Column("is_unlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStepUpMedalUnlockStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStepUpMedalUnlockStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStepUpMedalUnlockStatus = new TableInfo("step_up_medal_unlock_status", _columnsStepUpMedalUnlockStatus, _foreignKeysStepUpMedalUnlockStatus, _indicesStepUpMedalUnlockStatus);
        final TableInfo _existingStepUpMedalUnlockStatus = TableInfo.read(_db, "step_up_medal_unlock_status");
        if (! _infoStepUpMedalUnlockStatus.equals(_existingStepUpMedalUnlockStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "step_up_medal_unlock_status(jp.co.belvarix.fxdemo.data.database.StepUpMedalUnlockStatus).\n"
                  + " Expected:\n" + _infoStepUpMedalUnlockStatus + "\n"
                  + " Found:\n" + _existingStepUpMedalUnlockStatus);
        }
        // Ten column entries, matching the ten columns in the step_up_history CREATE statement.
        // Only member_learning_contents_id has a non-zero key position.
        final HashMap<String, TableInfo.Column> _columnsStepUpHistory = new HashMap<String, TableInfo.Column>(10);
        _columnsStepUpHistory.put("member_learning_contents_id", new TableInfo.Column("member_learning_contents_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepUpHistory.put("learning_contents_menu_id", new TableInfo.Column("learning_contents_menu_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepUpHistory.put("difficult_level", new TableInfo.Column("difficult_level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepUpHistory.put("stage_name", new TableInfo.Column("stage_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepUpHistory.put("win_rate", new TableInfo.Column("win_rate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepUpHistory.put("profit_loss", new TableInfo.Column("profit_loss", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepUpHistory.put("chart_type", new TableInfo.Column("chart_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepUpHistory.put("character_message", new TableInfo.Column("character_message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepUpHistory.put("transaction_count", new TableInfo.Column("transaction_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepUpHistory.put("play_date", new TableInfo.Column("play_date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStepUpHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStepUpHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStepUpHistory = new TableInfo("step_up_history", _columnsStepUpHistory, _foreignKeysStepUpHistory, _indicesStepUpHistory);
        final TableInfo _existingStepUpHistory = TableInfo.read(_db, "step_up_history");
        if (! _infoStepUpHistory.equals(_existingStepUpHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "step_up_history(jp.co.belvarix.fxdemo.data.database.StepUpHistory).\n"
                  + " Expected:\n" + _infoStepUpHistory + "\n"
                  + " Found:\n" + _existingStepUpHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsStepUpStar = new HashMap<String, TableInfo.Column>(3);
        // As with the medal table, positions 1 and 2 follow the order of the composite primary key
        // declared for step_up_star.
        _columnsStepUpStar.put("learning_contents_menu_id", new TableInfo.Column("learning_contents_menu_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepUpStar.put("difficult_level", new TableInfo.Column("difficult_level", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepUpStar.put("star_count", new TableInfo.Column("star_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStepUpStar = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStepUpStar = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStepUpStar = new TableInfo("step_up_star", _columnsStepUpStar, _foreignKeysStepUpStar, _indicesStepUpStar);
        final TableInfo _existingStepUpStar = TableInfo.read(_db, "step_up_star");
        if (! _infoStepUpStar.equals(_existingStepUpStar)) {
          return new RoomOpenHelper.ValidationResult(false, "step_up_star(jp.co.belvarix.fxdemo.data.database.StepUpStar).\n"
                  + " Expected:\n" + _infoStepUpStar + "\n"
                  + " Found:\n" + _existingStepUpStar);
        }
        final HashMap<String, TableInfo.Column> _columnsStepUpEvent = new HashMap<String, TableInfo.Column>(3);
        _columnsStepUpEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepUpEvent.put("start", new TableInfo.Column("start", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepUpEvent.put("end", new TableInfo.Column("end", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStepUpEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStepUpEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStepUpEvent = new TableInfo("step_up_event", _columnsStepUpEvent, _foreignKeysStepUpEvent, _indicesStepUpEvent);
        final TableInfo _existingStepUpEvent = TableInfo.read(_db, "step_up_event");
        if (! _infoStepUpEvent.equals(_existingStepUpEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "step_up_event(jp.co.belvarix.fxdemo.data.database.StepUpEvent).\n"
                  + " Expected:\n" + _infoStepUpEvent + "\n"
                  + " Found:\n" + _existingStepUpEvent);
        }
        final HashMap<String, TableInfo.Column> _columnsWidgetRate = new HashMap<String, TableInfo.Column>(5);
        // notNull is true for all five columns, matching their NOT NULL declarations, and name
        // alone has key position 1.
        _columnsWidgetRate.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetRate.put("rate", new TableInfo.Column("rate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetRate.put("start_rate", new TableInfo.Column("start_rate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetRate.put("min_rate", new TableInfo.Column("min_rate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetRate.put("max_rate", new TableInfo.Column("max_rate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetRate = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWidgetRate = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWidgetRate = new TableInfo("widget_rate", _columnsWidgetRate, _foreignKeysWidgetRate, _indicesWidgetRate);
        final TableInfo _existingWidgetRate = TableInfo.read(_db, "widget_rate");
        if (! _infoWidgetRate.equals(_existingWidgetRate)) {
          return new RoomOpenHelper.ValidationResult(false, "widget_rate(jp.co.belvarix.fxdemo.data.database.WidgetRate).\n"
                  + " Expected:\n" + _infoWidgetRate + "\n"
                  + " Found:\n" + _existingWidgetRate);
        }
        final HashMap<String, TableInfo.Column> _columnsWidgetRateChart = new HashMap<String, TableInfo.Column>(3);
        // The INTEGER id is the single key column here, and name is an ordinary column, so it is
        // not unique in the expected schema.
        _columnsWidgetRateChart.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetRateChart.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWidgetRateChart.put("rate", new TableInfo.Column("rate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWidgetRateChart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWidgetRateChart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWidgetRateChart = new TableInfo("widget_rate_chart", _columnsWidgetRateChart, _foreignKeysWidgetRateChart, _indicesWidgetRateChart);
        final TableInfo _existingWidgetRateChart = TableInfo.read(_db, "widget_rate_chart");
        if (! _infoWidgetRateChart.equals(_existingWidgetRateChart)) {
          return new RoomOpenHelper.ValidationResult(false, "widget_rate_chart(jp.co.belvarix.fxdemo.data.database.WidgetRateChart).\n"
                  + " Expected:\n" + _infoWidgetRateChart + "\n"
                  + " Found:\n" + _existingWidgetRateChart);
        }
        // Nineteen entries: notNull is true for the first five columns and false for the fourteen
        // after them. This matches which columns lack NOT NULL in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsNewCampaign = new HashMap<String, TableInfo.Column>(19);
        _columnsNewCampaign.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewCampaign.put("start", new TableInfo.Column("start", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewCampaign.put("end", new TableInfo.Column("end", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewCampaign.put("condition", new TableInfo.Column("condition", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewCampaign.put("number_of_times", new TableInfo.Column("number_of_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewCampaign.put("achieved_icon", new TableInfo.Column("achieved_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewCampaign.put("achieved_screen", new TableInfo.Column("achieved_screen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewCampaign.put("achieved_banner", new TableInfo.Column("achieved_banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewCampaign.put("achieved_banner_screen", new TableInfo.Column("achieved_banner_screen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewCampaign.put("unachieved_banner", new TableInfo.Column("unachieved_banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewCampaign.put("unachieved_banner_screen", new TableInfo.Column("unachieved_banner_screen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewCampaign.put("campaign_start", new TableInfo.Column("campaign_start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewCampaign.put("campaign_end", new TableInfo.Column("campaign_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewCampaign.put("unachieved_icon", new TableInfo.Column("unachieved_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewCampaign.put("unachieved_screen", new TableInfo.Column("unachieved_screen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewCampaign.put("unconditional_icon", new TableInfo.Column("unconditional_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewCampaign.put("unconditional_screen", new TableInfo.Column("unconditional_screen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewCampaign.put("unconditional_banner", new TableInfo.Column("unconditional_banner", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewCampaign.put("unconditional_banner_screen", new TableInfo.Column("unconditional_banner_screen", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewCampaign = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewCampaign = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewCampaign = new TableInfo("new_campaign", _columnsNewCampaign, _foreignKeysNewCampaign, _indicesNewCampaign);
        final TableInfo _existingNewCampaign = TableInfo.read(_db, "new_campaign");
        if (! _infoNewCampaign.equals(_existingNewCampaign)) {
          return new RoomOpenHelper.ValidationResult(false, "new_campaign(jp.co.belvarix.fxdemo.data.database.Campaign).\n"
                  + " Expected:\n" + _infoNewCampaign + "\n"
                  + " Found:\n" + _existingNewCampaign);
        }
        final HashMap<String, TableInfo.Column> _columnsProfileTabCampaign = new HashMap<String, TableInfo.Column>(18);
        _columnsProfileTabCampaign.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The four columns from mission_start_at to winner_notification_end_at are the only
        // nullable columns expected in profile_tab_campaign.
        _columnsProfileTabCampaign.put("mission_start_at", new TableInfo.Column("mission_start_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTabCampaign.put("mission_end_at", new TableInfo.Column("mission_end_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTabCampaign.put("winner_notification_start_at", new TableInfo.Column("winner_notification_start_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTabCampaign.put("winner_notification_end_at", new TableInfo.Column("winner_notification_end_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTabCampaign.put("win_icon", new TableInfo.Column("win_icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTabCampaign.put("campaign_page_url", new TableInfo.Column("campaign_page_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTabCampaign.put("banner_url", new TableInfo.Column("banner_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTabCampaign.put("background_url", new TableInfo.Column("background_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTabCampaign.put("finishBackgroundUrl", new TableInfo.Column("finishBackgroundUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTabCampaign.put("popup_start_img_url", new TableInfo.Column("popup_start_img_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTabCampaign.put("popup_finish_img_url", new TableInfo.Column("popup_finish_img_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTabCampaign.put("mission_clear_icon_url", new TableInfo.Column("mission_clear_icon_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTabCampaign.put("mission_clear_cover_url", new TableInfo.Column("mission_clear_cover_url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTabCampaign.put("gift_code_img", new TableInfo.Column("gift_code_img", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // is_winner is expected as a required INTEGER, so a stored NULL would already be rejected
        // by the table and could not pass here.
        _columnsProfileTabCampaign.put("is_winner", new TableInfo.Column("is_winner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTabCampaign.put("campaign_result_message", new TableInfo.Column("campaign_result_message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTabCampaign.put("mission_campaign_eng_name", new TableInfo.Column("mission_campaign_eng_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileTabCampaign = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileTabCampaign = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileTabCampaign = new TableInfo("profile_tab_campaign", _columnsProfileTabCampaign, _foreignKeysProfileTabCampaign, _indicesProfileTabCampaign);
        final TableInfo _existingProfileTabCampaign = TableInfo.read(_db, "profile_tab_campaign");
        if (! _infoProfileTabCampaign.equals(_existingProfileTabCampaign)) {
          return new RoomOpenHelper.ValidationResult(false, "profile_tab_campaign(jp.co.belvarix.fxdemo.data.database.ProfileTabCampaign).\n"
                  + " Expected:\n" + _infoProfileTabCampaign + "\n"
                  + " Found:\n" + _existingProfileTabCampaign);
        }
        final HashMap<String, TableInfo.Column> _columnsProfileTabMission = new HashMap<String, TableInfo.Column>(8);
        _columnsProfileTabMission.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTabMission.put("campaign_id", new TableInfo.Column("campaign_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTabMission.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTabMission.put("condition_name", new TableInfo.Column("condition_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTabMission.put("condition_detail", new TableInfo.Column("condition_detail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTabMission.put("goto", new TableInfo.Column("goto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTabMission.put("number_of_times", new TableInfo.Column("number_of_times", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfileTabMission.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The ForeignKey arguments are: referenced table, on-delete action, on-update action,
        // local columns and referenced columns. CASCADE and NO ACTION therefore mirror the CREATE
        // statement's ON DELETE CASCADE and ON UPDATE NO ACTION, and a change to either action has
        // to be made in both places.
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileTabMission = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysProfileTabMission.add(new TableInfo.ForeignKey("profile_tab_campaign", "CASCADE", "NO ACTION", Arrays.asList("campaign_id"), Arrays.asList("id")));
        // No index is declared on campaign_id, so the expected index set is empty. Adding an index
        // to the schema means adding it here too.
        final HashSet<TableInfo.Index> _indicesProfileTabMission = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileTabMission = new TableInfo("profile_tab_mission", _columnsProfileTabMission, _foreignKeysProfileTabMission, _indicesProfileTabMission);
        final TableInfo _existingProfileTabMission = TableInfo.read(_db, "profile_tab_mission");
        if (! _infoProfileTabMission.equals(_existingProfileTabMission)) {
          return new RoomOpenHelper.ValidationResult(false, "profile_tab_mission(jp.co.belvarix.fxdemo.data.database.ProfileTabMission).\n"
                  + " Expected:\n" + _infoProfileTabMission + "\n"
                  + " Found:\n" + _existingProfileTabMission);
        }
        final HashMap<String, TableInfo.Column> _columnsBanners = new HashMap<String, TableInfo.Column>(6);
        // adbanners_id is the TEXT key. The five help link columns each carry notNull true and key
        // position 0.
        _columnsBanners.put("adbanners_id", new TableInfo.Column("adbanners_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("help_link_macd", new TableInfo.Column("help_link_macd", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("help_link_rsi", new TableInfo.Column("help_link_rsi", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("help_link_bollinger", new TableInfo.Column("help_link_bollinger", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("help_link_sma", new TableInfo.Column("help_link_sma", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBanners.put("help_link_ichimoku", new TableInfo.Column("help_link_ichimoku", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBanners = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBanners = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBanners = new TableInfo("banners", _columnsBanners, _foreignKeysBanners, _indicesBanners);
        final TableInfo _existingBanners = TableInfo.read(_db, "banners");
        if (! _infoBanners.equals(_existingBanners)) {
          return new RoomOpenHelper.ValidationResult(false, "banners(jp.co.belvarix.fxdemo.data.database.Banner).\n"
                  + " Expected:\n" + _infoBanners + "\n"
                  + " Found:\n" + _existingBanners);
        }
        final HashMap<String, TableInfo.Column> _columnsStepUpLockDialog = new HashMap<String, TableInfo.Column>(4);
        // id is the only key column. The three text columns after it are required, as in the
        // step_up_lock_dialog CREATE statement.
        _columnsStepUpLockDialog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepUpLockDialog.put("service_name", new TableInfo.Column("service_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepUpLockDialog.put("cv_link", new TableInfo.Column("cv_link", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStepUpLockDialog.put("cv_image", new TableInfo.Column("cv_image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStepUpLockDialog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStepUpLockDialog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStepUpLockDialog = new TableInfo("step_up_lock_dialog", _columnsStepUpLockDialog, _foreignKeysStepUpLockDialog, _indicesStepUpLockDialog);
        final TableInfo _existingStepUpLockDialog = TableInfo.read(_db, "step_up_lock_dialog");
        if (! _infoStepUpLockDialog.equals(_existingStepUpLockDialog)) {
          return new RoomOpenHelper.ValidationResult(false, "step_up_lock_dialog(jp.co.belvarix.fxdemo.data.database.StepUpLockDialog).\n"
                  + " Expected:\n" + _infoStepUpLockDialog + "\n"
                  + " Found:\n" + _existingStepUpLockDialog);
        }
        // Reached only after all twelve tables have matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "88afa2c5fef744e930f274df65c7f8ec", "48bc562c1b2e5265f5956ece0e6dc513");
    // The database name and the delegate-backed callback go into the configuration.
    // config.sqliteOpenHelperFactory decides how the file is actually opened, so this method never
    // touches the database itself.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "quick_mode_play_status","step_up_medal_unlock_status","step_up_history","step_up_star","step_up_event","widget_rate","widget_rate_chart","new_campaign","profile_tab_campaign","profile_tab_mission","banners","step_up_lock_dialog");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `quick_mode_play_status`");
      _db.execSQL("DELETE FROM `step_up_medal_unlock_status`");
      _db.execSQL("DELETE FROM `step_up_history`");
      _db.execSQL("DELETE FROM `step_up_star`");
      _db.execSQL("DELETE FROM `step_up_event`");
      _db.execSQL("DELETE FROM `widget_rate`");
      _db.execSQL("DELETE FROM `widget_rate_chart`");
      _db.execSQL("DELETE FROM `new_campaign`");
      _db.execSQL("DELETE FROM `profile_tab_campaign`");
      _db.execSQL("DELETE FROM `profile_tab_mission`");
      _db.execSQL("DELETE FROM `banners`");
      _db.execSQL("DELETE FROM `step_up_lock_dialog`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE throws. The transaction is ended and rolled back if
      // setTransactionSuccessful was not reached, foreign keys are switched back on for older
      // APIs, and a full WAL checkpoint is run with its cursor closed.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction opened
      // by the caller is still active. Otherwise it rebuilds the file to give back the space the
      // deletes freed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(QuickModePlayStatusDao.class, QuickModePlayStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StepUpMedalUnlockStatusDao.class, StepUpMedalUnlockStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StepUpHistoryDao.class, StepUpHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StepUpStarDao.class, StepUpStarDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StepUpEventDao.class, StepUpEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WidgetRateDao.class, WidgetRateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(WidgetRateChartDao.class, WidgetRateChartDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CampaignDao.class, CampaignDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfileTabCampaignDao.class, ProfileTabCampaignDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BannerDao.class, BannerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StepUpLockDialogDao.class, StepUpLockDialogDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public QuickModePlayStatusDao quickModePlayStatusDao() {
    if (_quickModePlayStatusDao != null) {
      return _quickModePlayStatusDao;
    } else {
      synchronized(this) {
        if(_quickModePlayStatusDao == null) {
          _quickModePlayStatusDao = new QuickModePlayStatusDao_Impl(this);
        }
        return _quickModePlayStatusDao;
      }
    }
  }

  @Override
  public StepUpMedalUnlockStatusDao stepUpMedalUnlockStatusDao() {
    if (_stepUpMedalUnlockStatusDao != null) {
      return _stepUpMedalUnlockStatusDao;
    } else {
      synchronized(this) {
        if(_stepUpMedalUnlockStatusDao == null) {
          _stepUpMedalUnlockStatusDao = new StepUpMedalUnlockStatusDao_Impl(this);
        }
        return _stepUpMedalUnlockStatusDao;
      }
    }
  }

  @Override
  public StepUpHistoryDao stepUpHistoryDao() {
    if (_stepUpHistoryDao != null) {
      return _stepUpHistoryDao;
    } else {
      synchronized(this) {
        if(_stepUpHistoryDao == null) {
          _stepUpHistoryDao = new StepUpHistoryDao_Impl(this);
        }
        return _stepUpHistoryDao;
      }
    }
  }

  @Override
  public StepUpStarDao stepUpStarDao() {
    if (_stepUpStarDao != null) {
      return _stepUpStarDao;
    } else {
      synchronized(this) {
        if(_stepUpStarDao == null) {
          _stepUpStarDao = new StepUpStarDao_Impl(this);
        }
        return _stepUpStarDao;
      }
    }
  }

  @Override
  public StepUpEventDao stepUpEventDao() {
    if (_stepUpEventDao != null) {
      return _stepUpEventDao;
    } else {
      synchronized(this) {
        if(_stepUpEventDao == null) {
          _stepUpEventDao = new StepUpEventDao_Impl(this);
        }
        return _stepUpEventDao;
      }
    }
  }

  @Override
  public WidgetRateDao getWidgetRateDao() {
    if (_widgetRateDao != null) {
      return _widgetRateDao;
    } else {
      synchronized(this) {
        if(_widgetRateDao == null) {
          _widgetRateDao = new WidgetRateDao_Impl(this);
        }
        return _widgetRateDao;
      }
    }
  }

  @Override
  public WidgetRateChartDao getWidgetRateChartDao() {
    if (_widgetRateChartDao != null) {
      return _widgetRateChartDao;
    } else {
      synchronized(this) {
        if(_widgetRateChartDao == null) {
          _widgetRateChartDao = new WidgetRateChartDao_Impl(this);
        }
        return _widgetRateChartDao;
      }
    }
  }

  @Override
  public CampaignDao getCampaignDao() {
    if (_campaignDao != null) {
      return _campaignDao;
    } else {
      synchronized(this) {
        if(_campaignDao == null) {
          _campaignDao = new CampaignDao_Impl(this);
        }
        return _campaignDao;
      }
    }
  }

  @Override
  public ProfileTabCampaignDao getProfileTabCampaignDao() {
    if (_profileTabCampaignDao != null) {
      return _profileTabCampaignDao;
    } else {
      synchronized(this) {
        if(_profileTabCampaignDao == null) {
          _profileTabCampaignDao = new ProfileTabCampaignDao_Impl(this);
        }
        return _profileTabCampaignDao;
      }
    }
  }

  @Override
  public BannerDao getBannerDao() {
    if (_bannerDao != null) {
      return _bannerDao;
    } else {
      synchronized(this) {
        if(_bannerDao == null) {
          _bannerDao = new BannerDao_Impl(this);
        }
        return _bannerDao;
      }
    }
  }

  @Override
  public StepUpLockDialogDao getStepUpLockDialogDao() {
    if (_stepUpLockDialogDao != null) {
      return _stepUpLockDialogDao;
    } else {
      synchronized(this) {
        if(_stepUpLockDialogDao == null) {
          _stepUpLockDialogDao = new StepUpLockDialogDao_Impl(this);
        }
        return _stepUpLockDialogDao;
      }
    }
  }
}
