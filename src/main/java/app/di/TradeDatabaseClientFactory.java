/*
 * Provider that asks DatabaseModule for the TradeDatabaseClient, which comes from
 * TradeDatabaseClient.Companion.getInstance with the application. The static
 * provideTradeDatabaseClient does this without a factory instance. A null client is rejected with
 * a NullPointerException, so TradeChartDaoFactory never receives null from it.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import jp.co.belvarix.fxdemo.data.database.TradeDatabaseClient;

public final class TradeDatabaseClientFactory implements Provider<TradeDatabaseClient> {
    private final DatabaseModule module;

    public TradeDatabaseClientFactory(DatabaseModule module) {
        this.module = module;
    }

    @Override
    public TradeDatabaseClient get() {
        return provideTradeDatabaseClient(module);
    }

    public static TradeDatabaseClientFactory create(DatabaseModule module) {
        return new TradeDatabaseClientFactory(module);
    }

    public static TradeDatabaseClient provideTradeDatabaseClient(DatabaseModule instance) {
        return Preconditions.checkNotNull(instance.provideTradeDatabaseClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
