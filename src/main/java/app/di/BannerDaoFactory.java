/*
 * Provider that yields a BannerDao. It takes a DatabaseClient from its provider and passes it to
 * DatabaseModule.provideBannerDao. The static provideBannerDao runs the same step for a caller
 * that already holds a client. On both paths a null DAO becomes a NullPointerException carrying
 * the message shown.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import jp.co.belvarix.fxdemo.data.database.BannerDao;
import jp.co.belvarix.fxdemo.data.database.DatabaseClient;

public final class BannerDaoFactory implements Provider<BannerDao> {
    private final DatabaseModule module;

    private final Provider<DatabaseClient> databaseClientProvider;

    public BannerDaoFactory(DatabaseModule module,
                            Provider<DatabaseClient> databaseClientProvider) {
        this.module = module;
        this.databaseClientProvider = databaseClientProvider;
    }

    @Override
    public BannerDao get() {
        // The client is requested on every get(), so whether DAOs share one client depends on that
        // provider.
        return provideBannerDao(module, databaseClientProvider.get());
    }

    public static BannerDaoFactory create(DatabaseModule module,
                                          Provider<DatabaseClient> databaseClientProvider) {
        return new BannerDaoFactory(module, databaseClientProvider);
    }

    public static BannerDao provideBannerDao(DatabaseModule instance,
                                             DatabaseClient databaseClient) {
        return Preconditions.checkNotNull(instance.provideBannerDao(databaseClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
