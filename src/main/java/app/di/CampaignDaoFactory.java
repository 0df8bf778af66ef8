/*
 * Provider that yields a CampaignDao. It draws a DatabaseClient from databaseClientProvider and
 * hands it to DatabaseModule.provideCampaignDao. The static provideCampaignDao does the same for a
 * caller holding a client. A null DAO becomes a NullPointerException with the message shown.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import jp.co.belvarix.fxdemo.data.database.CampaignDao;
import jp.co.belvarix.fxdemo.data.database.DatabaseClient;

public final class CampaignDaoFactory implements Provider<CampaignDao> {
    private final DatabaseModule module;

    private final Provider<DatabaseClient> databaseClientProvider;

    public CampaignDaoFactory(DatabaseModule module,
                              Provider<DatabaseClient> databaseClientProvider) {
        this.module = module;
        this.databaseClientProvider = databaseClientProvider;
    }

    @Override
    public CampaignDao get() {
        // A client is requested on each get(), so DAO sharing follows that provider's scoping.
        return provideCampaignDao(module, databaseClientProvider.get());
    }

    public static CampaignDaoFactory create(DatabaseModule module,
                                            Provider<DatabaseClient> databaseClientProvider) {
        return new CampaignDaoFactory(module, databaseClientProvider);
    }

    public static CampaignDao provideCampaignDao(DatabaseModule instance,
                                                  DatabaseClient databaseClient) {
        return Preconditions.checkNotNull(instance.provideCampaignDao(databaseClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
