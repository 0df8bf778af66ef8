/*
 * Supplies local database access: two database clients obtained from the stored Application, and
 * DAO objects read off a client the caller passes in. The DAO methods open nothing themselves, so
 * a client must be obtained first, through provideDatabaseClient or provideTradeDatabaseClient,
 * and then handed in. Only provideTradeChartDao takes a TradeDatabaseClient; every other DAO comes
 * from DatabaseClient.
 */
package app.di;

import android.app.Application;

import jp.co.belvarix.fxdemo.data.database.BannerDao;
import jp.co.belvarix.fxdemo.data.database.CampaignDao;
import jp.co.belvarix.fxdemo.data.database.DatabaseClient;
import jp.co.belvarix.fxdemo.data.database.QuickModePlayStatusDao;
import jp.co.belvarix.fxdemo.data.database.StepUpEventDao;
import jp.co.belvarix.fxdemo.data.database.StepUpHistoryDao;
import jp.co.belvarix.fxdemo.data.database.StepUpLockDialogDao;
import jp.co.belvarix.fxdemo.data.database.StepUpMedalUnlockStatusDao;
import jp.co.belvarix.fxdemo.data.database.StepUpStarDao;
import jp.co.belvarix.fxdemo.data.database.TradeChartDao;
import jp.co.belvarix.fxdemo.data.database.TradeDatabaseClient;
import kotlin.jvm.internal.Intrinsics;

public final class DatabaseModule {

    /**
     * Used only by the two client methods, as the argument to getInstance.
     */
    private final Application application;

    public DatabaseModule(Application application) {
        // Checked up front because both client methods pass it straight to getInstance.
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    public final DatabaseClient provideDatabaseClient() {
        // Uses the companion's getInstance rather than a constructor, so whether instances are
        // reused is up to DatabaseClient, not this module.
        return DatabaseClient.Companion.getInstance(this.application);
    }

    public final TradeChartDao provideTradeChartDao(TradeDatabaseClient databaseClient) {
        // Each DAO method first rejects a null client, then returns what that client exposes; no
        // database is opened here.
        Intrinsics.checkNotNullParameter(databaseClient, "databaseClient");
        return databaseClient.getTradeChartDao();
    }

    public final StepUpMedalUnlockStatusDao provideStepUpMedalUnlockStatusDao(DatabaseClient databaseClient) {
        Intrinsics.checkNotNullParameter(databaseClient, "databaseClient");
        return databaseClient.stepUpMedalUnlockStatusDao();
    }

    public final StepUpStarDao provideStepUpStarDao(DatabaseClient databaseClient) {
        Intrinsics.checkNotNullParameter(databaseClient, "databaseClient");
        return databaseClient.stepUpStarDao();
    }

    public final QuickModePlayStatusDao provideQuickModePlayStatusDao(DatabaseClient databaseClient) {
        Intrinsics.checkNotNullParameter(databaseClient, "databaseClient");
        return databaseClient.quickModePlayStatusDao();
    }

    public final StepUpHistoryDao provideStepUpHistoryDao(DatabaseClient databaseClient) {
        Intrinsics.checkNotNullParameter(databaseClient, "databaseClient");
        return databaseClient.stepUpHistoryDao();
    }

    public final StepUpEventDao provideStepUpEventDao(DatabaseClient databaseClient) {
        Intrinsics.checkNotNullParameter(databaseClient, "databaseClient");
        return databaseClient.stepUpEventDao();
    }

    public final BannerDao provideBannerDao(DatabaseClient databaseClient) {
        Intrinsics.checkNotNullParameter(databaseClient, "databaseClient");
        return databaseClient.getBannerDao();
    }

    public final CampaignDao provideCampaignDao(DatabaseClient databaseClient) {
        Intrinsics.checkNotNullParameter(databaseClient, "databaseClient");
        return databaseClient.getCampaignDao();
    }

    public final StepUpLockDialogDao provideStepUpLockDialogDao(DatabaseClient databaseClient) {
        Intrinsics.checkNotNullParameter(databaseClient, "databaseClient");
        return databaseClient.getStepUpLockDialogDao();
    }

    public final TradeDatabaseClient provideTradeDatabaseClient() {
        // A separate client from provideDatabaseClient's. provideTradeChartDao needs this one, and
        // the other DAO methods need the other.
        return TradeDatabaseClient.Companion.getInstance(this.application);
    }
}
