/*
 * Concrete Room database over two tables, trade_chart and trade_econ_event, at schema version 1.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and validates the tables
 * and relays lifecycle events to registered callbacks, then hands it to the configured SQLite
 * open-helper factory. createInvalidationTracker makes change observers cover both tables.
 * clearAllTables empties both tables in one transaction before compacting the file. The chart DAO
 * is built on first request and then shared, and no auto-migrations are declared.
 */
package jp.co.belvarix.fxdemo.data.database;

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

public final class TradeDatabaseClient_Impl extends TradeDatabaseClient {
  /**
   * Volatile so that an instance published inside the lock in getTradeChartDao is seen fully built
   * by threads reading it on the unlocked fast path.
   */
  private volatile TradeChartDao _tradeChartDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate carries version 1. RoomOpenHelper compares that version and the two hash
    // strings passed after the delegate with what the file holds, and from that chooses between
    // creating the tables, migrating and validating.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Columns, types, nullability and primary key here must match the expectation built in
        // onValidateSchema exactly, or opening fails validation; `index` is quoted because INDEX
        // is an SQL keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS `trade_chart` (`id` INTEGER NOT NULL, `index` INTEGER NOT NULL, `value` REAL NOT NULL, `avg5` REAL, `avg25` REAL, `avg75` REAL, `bollinger_upper2_sd` REAL, `bollinger_upper1_sd` REAL, `bollinger_middle` REAL, `bollinger_lower1_sd` REAL, `bollinger_lower2_sd` REAL, `event_pin_ids` TEXT, `datetime` TEXT NOT NULL, `datetime_short` TEXT NOT NULL, `datetime_long` TEXT NOT NULL, `high` REAL, `low` REAL, `open` REAL, `close` REAL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `trade_econ_event` (`id` INTEGER NOT NULL, `country_id` TEXT NOT NULL, `currency_pair_id` TEXT NOT NULL, `date_local` TEXT, `date_ja` TEXT NOT NULL, `importance` TEXT NOT NULL, `name` TEXT NOT NULL, `time_ja` TEXT NOT NULL, `trans_sml` TEXT, `uts_ja` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // INSERT OR REPLACE on a fixed id keeps exactly one row in the master table. Its hash must
        // equal the first hash string handed to RoomOpenHelper below.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5e04877183e99dbe4d201043411dd73f')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // On the destructive path both tables are dropped first, and only then do callbacks hear
        // onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `trade_chart`");
        db.execSQL("DROP TABLE IF EXISTS `trade_econ_event`");
        // mCallbacks stays null when no callbacks were registered, hence the guard; the loop walks
        // the callbacks in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the open handle and starts the invalidation tracker before user onOpen callbacks
        // run, so both are ready when those callbacks use them.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsTradeChart = new HashMap<String, TableInfo.Column>(19);
        _columnsTradeChart.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTradeChart.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, 1));
        _columnsTradeChart.put("value", new TableInfo.Column("value", "REAL", true, 0, null, 1));
        _columnsTradeChart.put("avg5", new TableInfo.Column("avg5", "REAL", false, 0, null, 1));
        _columnsTradeChart.put("avg25", new TableInfo.Column("avg25", "REAL", false, 0, null, 1));
        _columnsTradeChart.put("avg75", new TableInfo.Column("avg75", "REAL", false, 0, null, 1));
        _columnsTradeChart.put("bollinger_upper2_sd", new TableInfo.Column("bollinger_upper2_sd", "REAL", false, 0, null, 1));
        _columnsTradeChart.put("bollinger_upper1_sd", new TableInfo.Column("bollinger_upper1_sd", "REAL", false, 0, null, 1));
        _columnsTradeChart.put("bollinger_middle", new TableInfo.Column("bollinger_middle", "REAL", false, 0, null, 1));
        _columnsTradeChart.put("bollinger_lower1_sd", new TableInfo.Column("bollinger_lower1_sd", "REAL", false, 0, null, 1));
        _columnsTradeChart.put("bollinger_lower2_sd", new TableInfo.Column("bollinger_lower2_sd", "REAL", false, 0, null, 1));
        _columnsTradeChart.put("event_pin_ids", new TableInfo.Column("event_pin_ids", "TEXT", false, 0, null, 1));
        _columnsTradeChart.put("datetime", new TableInfo.Column("datetime", "TEXT", true, 0, null, 1));
        _columnsTradeChart.put("datetime_short", new TableInfo.Column("datetime_short", "TEXT", true, 0, null, 1));
        _columnsTradeChart.put("datetime_long", new TableInfo.Column("datetime_long", "TEXT", true, 0, null, 1));
        _columnsTradeChart.put("high", new TableInfo.Column("high", "REAL", false, 0, null, 1));
        _columnsTradeChart.put("low", new TableInfo.Column("low", "REAL", false, 0, null, 1));
        _columnsTradeChart.put("open", new TableInfo.Column("open", "REAL", false, 0, null, 1));
        _columnsTradeChart.put("close", new TableInfo.Column("close", "REAL", false, 0, null, 1));
        // No foreign keys or indices are expected; adding either to the CREATE statement without
        // adding it here makes validation fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTradeChart = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTradeChart = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTradeChart = new TableInfo("trade_chart", _columnsTradeChart, _foreignKeysTradeChart, _indicesTradeChart);
        final TableInfo _existingTradeChart = TableInfo.read(db, "trade_chart");
        // On a mismatch the message names the table and its entity class and prints the expected
        // and found schemas, and RoomOpenHelper raises it as an exception.
        if (!_infoTradeChart.equals(_existingTradeChart)) {
          return new RoomOpenHelper.ValidationResult(false, "trade_chart(jp.co.belvarix.fxdemo.data.database.TradeChartEntry).\n"
                  + " Expected:\n" + _infoTradeChart + "\n"
                  + " Found:\n" + _existingTradeChart);
        }
        // Same check for trade_econ_event, reached only when trade_chart matched: 10 columns, with
        // id as the sole primary-key column.
        final HashMap<String, TableInfo.Column> _columnsTradeEconEvent = new HashMap<String, TableInfo.Column>(10);
        _columnsTradeEconEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsTradeEconEvent.put("country_id", new TableInfo.Column("country_id", "TEXT", true, 0, null, 1));
        _columnsTradeEconEvent.put("currency_pair_id", new TableInfo.Column("currency_pair_id", "TEXT", true, 0, null, 1));
        _columnsTradeEconEvent.put("date_local", new TableInfo.Column("date_local", "TEXT", false, 0, null, 1));
        _columnsTradeEconEvent.put("date_ja", new TableInfo.Column("date_ja", "TEXT", true, 0, null, 1));
        _columnsTradeEconEvent.put("importance", new TableInfo.Column("importance", "TEXT", true, 0, null, 1));
        _columnsTradeEconEvent.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        _columnsTradeEconEvent.put("time_ja", new TableInfo.Column("time_ja", "TEXT", true, 0, null, 1));
        _columnsTradeEconEvent.put("trans_sml", new TableInfo.Column("trans_sml", "TEXT", false, 0, null, 1));
        _columnsTradeEconEvent.put("uts_ja", new TableInfo.Column("uts_ja", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTradeEconEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTradeEconEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTradeEconEvent = new TableInfo("trade_econ_event", _columnsTradeEconEvent, _foreignKeysTradeEconEvent, _indicesTradeEconEvent);
        final TableInfo _existingTradeEconEvent = TableInfo.read(db, "trade_econ_event");
        if (!_infoTradeEconEvent.equals(_existingTradeEconEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "trade_econ_event(jp.co.belvarix.fxdemo.data.database.TradeEcoEventEntry).\n"
                  + " Expected:\n" + _infoTradeEconEvent + "\n"
                  + " Found:\n" + _existingTradeEconEvent);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5e04877183e99dbe4d201043411dd73f", "bbe053364970cc62b630fb484625cdca");
    // The database name and the callback above go into the SQLite configuration; a null name gives
    // an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The maps are empty because there are no FTS shadow tables and no views, so observers are
    // notified only for writes to the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "trade_chart","trade_econ_event");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, since the deletes and
    // VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `trade_chart`");
      _db.execSQL("DELETE FROM `trade_econ_event`");
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction always ends; the WAL checkpoint then carries the
      // deletions into the main file.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when this call sits within an
      // outer transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the chart DAO to the converter classes it declares, which Room checks against the
    // converters supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TradeChartDao.class, TradeChartDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public TradeChartDao getTradeChartDao() {
    // Double-checked locking: the unlocked read serves every call after the first. The second null
    // check inside the lock stops two racing threads from building two instances.
    if (_tradeChartDao != null) {
      return _tradeChartDao;
    } else {
      synchronized(this) {
        if(_tradeChartDao == null) {
          _tradeChartDao = new TradeChartDao_Impl(this);
        }
        return _tradeChartDao;
      }
    }
  }
}
