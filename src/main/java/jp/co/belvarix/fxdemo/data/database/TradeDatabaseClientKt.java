/*
 * Private constants for the database's schema version and file name.
 */
package jp.co.belvarix.fxdemo.data.database;

public final class TradeDatabaseClientKt {
    private static final int DATABASE_SCHEMA_VERSION = 1;

    private static final String DB_FILE_NAME = "trade_db";
}
