/*
 * Room database for the trade tables that hands out one shared instance and its chart DAO.
 */
package jp.co.belvarix.fxdemo.data.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

public abstract class TradeDatabaseClient extends RoomDatabase {
    private static TradeDatabaseClient INSTANCE = null;
    public static final Companion Companion = new Companion();

    public abstract TradeChartDao getTradeChartDao();

    public static final class Companion {
        private Companion() {}

        /**
         * This is used for the singleton pattern.
         */
        public final synchronized TradeDatabaseClient getInstance(final Context context) {

            if (INSTANCE == null) {
                // Built once under the Companion's lock so racing callers share one instance; a
                // version change with no migration drops and recreates tables, losing stored rows.
                INSTANCE =
                        Room.databaseBuilder(context, TradeDatabaseClient.class, "trade_db")
                                .fallbackToDestructiveMigration()
                                .build();
            }

            TradeDatabaseClient client = INSTANCE;
            Intrinsics.checkNotNull(client);
            return client;
        }
    }
}
