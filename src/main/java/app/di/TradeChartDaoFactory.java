/*
 * Provider that yields a TradeChartDao. Unlike the other DAO factories, its provider supplies a
 * TradeDatabaseClient, despite the field name databaseClientProvider. The client it draws is
 * passed to DatabaseModule.provideTradeChartDao, which returns getTradeChartDao from it. The
 * static provideTradeChartDao does the same for a caller holding that client, and a null DAO
 * raises a NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import jp.co.belvarix.fxdemo.data.database.TradeChartDao;
import jp.co.belvarix.fxdemo.data.database.TradeDatabaseClient;

public final class TradeChartDaoFactory implements Provider<TradeChartDao> {
    private final DatabaseModule module;

    /**
     * Must be wired to the TradeDatabaseClient provider; a plain DatabaseClient provider has the
     * wrong type.
     */
    private final Provider<TradeDatabaseClient> databaseClientProvider;

    public TradeChartDaoFactory(DatabaseModule module,
                                Provider<TradeDatabaseClient> databaseClientProvider) {
        this.module = module;
        this.databaseClientProvider = databaseClientProvider;
    }

    @Override
    public TradeChartDao get() {
        return provideTradeChartDao(module, databaseClientProvider.get());
    }

    public static TradeChartDaoFactory create(DatabaseModule module,
                                              Provider<TradeDatabaseClient> databaseClientProvider) {
        return new TradeChartDaoFactory(module, databaseClientProvider);
    }

    public static TradeChartDao provideTradeChartDao(DatabaseModule instance,
                                                     TradeDatabaseClient databaseClient) {
        return Preconditions.checkNotNull(instance.provideTradeChartDao(databaseClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
