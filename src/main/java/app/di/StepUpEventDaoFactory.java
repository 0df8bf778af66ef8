/*
 * Provider that yields a StepUpEventDao. It takes a DatabaseClient from databaseClientProvider and
 * passes it to DatabaseModule.provideStepUpEventDao, which returns the DAO exposed by that client.
 * The static provideStepUpEventDao does the same for a caller already holding a client. A null DAO
 * is turned into a NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import jp.co.belvarix.fxdemo.data.database.DatabaseClient;
import jp.co.belvarix.fxdemo.data.database.StepUpEventDao;

public final class StepUpEventDaoFactory implements Provider<StepUpEventDao> {
    private final DatabaseModule module;

    private final Provider<DatabaseClient> databaseClientProvider;

    public StepUpEventDaoFactory(DatabaseModule module,
                                 Provider<DatabaseClient> databaseClientProvider) {
        this.module = module;
        this.databaseClientProvider = databaseClientProvider;
    }

    @Override
    public StepUpEventDao get() {
        // A client is requested on each get(), so DAO sharing follows that provider's scoping.
        return provideStepUpEventDao(module, databaseClientProvider.get());
    }

    public static StepUpEventDaoFactory create(DatabaseModule module,
                                               Provider<DatabaseClient> databaseClientProvider) {
        return new StepUpEventDaoFactory(module, databaseClientProvider);
    }

    public static StepUpEventDao provideStepUpEventDao(DatabaseModule instance,
                                                       DatabaseClient databaseClient) {
        return Preconditions.checkNotNull(instance.provideStepUpEventDao(databaseClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
