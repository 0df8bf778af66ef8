/*
 * Provider that yields a StepUpLockDialogDao. It pulls a DatabaseClient from
 * databaseClientProvider and passes it to DatabaseModule.provideStepUpLockDialogDao, which returns
 * the DAO from getStepUpLockDialogDao on that client. The static provideStepUpLockDialogDao
 * repeats this for a caller holding a client. A null DAO is converted into a NullPointerException.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import jp.co.belvarix.fxdemo.data.database.DatabaseClient;
import jp.co.belvarix.fxdemo.data.database.StepUpLockDialogDao;

public final class StepUpLockDialogDaoFactory implements Provider<StepUpLockDialogDao> {
    private final DatabaseModule module;

    private final Provider<DatabaseClient> databaseClientProvider;

    public StepUpLockDialogDaoFactory(DatabaseModule module,
                                      Provider<DatabaseClient> databaseClientProvider) {
        this.module = module;
        this.databaseClientProvider = databaseClientProvider;
    }

    @Override
    public StepUpLockDialogDao get() {
        // Each get() asks the provider for a client, so whether DAOs share one client is decided
        // by that provider's scope.
        return provideStepUpLockDialogDao(module, databaseClientProvider.get());
    }

    public static StepUpLockDialogDaoFactory create(DatabaseModule module,
                                                    Provider<DatabaseClient> databaseClientProvider) {
        return new StepUpLockDialogDaoFactory(module, databaseClientProvider);
    }

    public static StepUpLockDialogDao provideStepUpLockDialogDao(DatabaseModule instance,
                                                                 DatabaseClient databaseClient) {
        return Preconditions.checkNotNull(instance.provideStepUpLockDialogDao(databaseClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
