/*
 * Defines the app's Room database with one accessor per DAO and hands out a single shared
 * instance. That instance is created lazily on the first getInstance call and kept in a static
 * field for the life of the process.
 */
package jp.co.belvarix.fxdemo.data.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DatabaseClient extends RoomDatabase {
    public static final Companion Companion = new Companion(null);
    private static DatabaseClient instance;

    public static DatabaseClient getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public abstract BannerDao getBannerDao();

    public abstract CampaignDao getCampaignDao();

    public abstract ProfileTabCampaignDao getProfileTabCampaignDao();

    public abstract StepUpLockDialogDao getStepUpLockDialogDao();

    public abstract WidgetRateChartDao getWidgetRateChartDao();

    public abstract WidgetRateDao getWidgetRateDao();

    public abstract QuickModePlayStatusDao quickModePlayStatusDao();

    public abstract StepUpEventDao stepUpEventDao();

    public abstract StepUpHistoryDao stepUpHistoryDao();

    public abstract StepUpMedalUnlockStatusDao stepUpMedalUnlockStatusDao();

    public abstract StepUpStarDao stepUpStarDao();

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Synchronized on the single Companion, so two threads cannot both see null and build two
         * databases; the context is used only on the first call, and later calls ignore it.
         */
        public final synchronized DatabaseClient getInstance(Context context) {
            DatabaseClient databaseClient;
            if (DatabaseClient.instance == null) {
                RoomDatabase.Builder<DatabaseClient> databaseBuilder = Room.databaseBuilder(context, DatabaseClient.class, "demotrade_db");
                // With destructive fallback, a schema version change without a migration drops and
                // recreates the tables, losing stored rows; allowMainThreadQueries lets blocking
                // DAO calls run on the UI thread.
                DatabaseClient.instance = (DatabaseClient) databaseBuilder.fallbackToDestructiveMigration().allowMainThreadQueries().build();
            }
            databaseClient = DatabaseClient.instance;
            return databaseClient;
        }
    }
}
