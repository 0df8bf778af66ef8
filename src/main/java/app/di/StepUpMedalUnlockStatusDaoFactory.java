/*
 * Provider that yields a StepUpMedalUnlockStatusDao. It draws a DatabaseClient from
 * databaseClientProvider and hands it to DatabaseModule.provideStepUpMedalUnlockStatusDao, which
 * returns the DAO that client exposes. The static provideStepUpMedalUnlockStatusDao lets a caller
 * that already holds a client skip the provider. A null DAO raises a NullPointerException carrying
 * the message shown.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import jp.co.belvarix.fxdemo.data.database.DatabaseClient;
import jp.co.belvarix.fxdemo.data.database.StepUpMedalUnlockStatusDao;

public final class StepUpMedalUnlockStatusDaoFactory implements Provider<StepUpMedalUnlockStatusDao> {
    private final DatabaseModule module;

    private final Provider<DatabaseClient> databaseClientProvider;

    public StepUpMedalUnlockStatusDaoFactory(DatabaseModule module,
                                             Provider<DatabaseClient> databaseClientProvider) {
        this.module = module;
        this.databaseClientProvider = databaseClientProvider;
    }

    @Override
    public StepUpMedalUnlockStatusDao get() {
        // The client is requested every time get() runs, so DAOs obtained through separate calls
        // share a client only if that provider returns the same one.
        return provideStepUpMedalUnlockStatusDao(module, databaseClientProvider.get());
    }

    public static StepUpMedalUnlockStatusDaoFactory create(DatabaseModule module,
                                                           Provider<DatabaseClient> databaseClientProvider) {
        return new StepUpMedalUnlockStatusDaoFactory(module, databaseClientProvider);
    }

    public static StepUpMedalUnlockStatusDao provideStepUpMedalUnlockStatusDao(DatabaseModule instance,
                                                                               DatabaseClient databaseClient) {
        return Preconditions.checkNotNull(instance.provideStepUpMedalUnlockStatusDao(databaseClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
