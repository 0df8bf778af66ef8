/*
 * Provider that yields a StepUpStarDao. It takes a DatabaseClient from databaseClientProvider and
 * passes it to DatabaseModule.provideStepUpStarDao, which returns the DAO exposed by that client.
 * The static provideStepUpStarDao does the same for a caller already holding a client. A null DAO
 * becomes a NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import jp.co.belvarix.fxdemo.data.database.DatabaseClient;
import jp.co.belvarix.fxdemo.data.database.StepUpStarDao;

public final class StepUpStarDaoFactory implements Provider<StepUpStarDao> {
    private final DatabaseModule module;

    private final Provider<DatabaseClient> databaseClientProvider;

    public StepUpStarDaoFactory(DatabaseModule module,
                                Provider<DatabaseClient> databaseClientProvider) {
        this.module = module;
        this.databaseClientProvider = databaseClientProvider;
    }

    @Override
    public StepUpStarDao get() {
        // A client is fetched on every get(), so DAO sharing depends on that provider's scoping.
        return provideStepUpStarDao(module, databaseClientProvider.get());
    }

    public static StepUpStarDaoFactory create(DatabaseModule module,
                                              Provider<DatabaseClient> databaseClientProvider) {
        return new StepUpStarDaoFactory(module, databaseClientProvider);
    }

    public static StepUpStarDao provideStepUpStarDao(DatabaseModule instance,
                                                     DatabaseClient databaseClient) {
        return Preconditions.checkNotNull(instance.provideStepUpStarDao(databaseClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
