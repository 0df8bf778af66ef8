/*
 * Holds the schema version and the database file name as private constants.
 */
package jp.co.belvarix.fxdemo.data.database;

public final class DatabaseClientKt {

    private static final int DATABASE_SCHEMA_VERSION = 18;

    private static final String DB_FILE_NAME = "demotrade_db";
}
