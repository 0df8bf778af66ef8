/*
 * Provider that yields a StepUpHistoryDao. It draws a DatabaseClient from databaseClientProvider
 * and hands it to DatabaseModule.provideStepUpHistoryDao, which reads the DAO off that client. The
 * static provideStepUpHistoryDao performs this step for a caller that already has a client. A null
 * DAO becomes a NullPointerException with the message shown.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import jp.co.belvarix.fxdemo.data.database.DatabaseClient;
import jp.co.belvarix.fxdemo.data.database.StepUpHistoryDao;

public final class StepUpHistoryDaoFactory implements Provider<StepUpHistoryDao> {
    private final DatabaseModule module;

    private final Provider<DatabaseClient> databaseClientProvider;

    public StepUpHistoryDaoFactory(DatabaseModule module,
                                   Provider<DatabaseClient> databaseClientProvider) {
        this.module = module;
        this.databaseClientProvider = databaseClientProvider;
    }

    @Override
    public StepUpHistoryDao get() {
        // The client is fetched anew on every get(); sharing depends on that provider.
        return provideStepUpHistoryDao(module, databaseClientProvider.get());
    }

    public static StepUpHistoryDaoFactory create(DatabaseModule module,
                                                 Provider<DatabaseClient> databaseClientProvider) {
        return new StepUpHistoryDaoFactory(module, databaseClientProvider);
    }

    public static StepUpHistoryDao provideStepUpHistoryDao(DatabaseModule instance,
                                                           DatabaseClient databaseClient) {
        return Preconditions.checkNotNull(instance.provideStepUpHistoryDao(databaseClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
