/*
 * Provider that yields a QuickModePlayStatusDao. It draws a DatabaseClient from
 * databaseClientProvider and passes it to DatabaseModule.provideQuickModePlayStatusDao, which
 * returns the DAO that client exposes. The static provideQuickModePlayStatusDao runs the same step
 * for a caller that already holds a client. A null DAO becomes a NullPointerException with the
 * message shown.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import jp.co.belvarix.fxdemo.data.database.DatabaseClient;
import jp.co.belvarix.fxdemo.data.database.QuickModePlayStatusDao;

public final class QuickModePlayStatusDaoFactory implements Provider<QuickModePlayStatusDao> {
    private final DatabaseModule module;

    private final Provider<DatabaseClient> databaseClientProvider;

    public QuickModePlayStatusDaoFactory(DatabaseModule module,
                                         Provider<DatabaseClient> databaseClientProvider) {
        this.module = module;
        this.databaseClientProvider = databaseClientProvider;
    }

    @Override
    public QuickModePlayStatusDao get() {
        // The client is requested on every get(), so whether DAOs share one client depends on how
        // that provider is scoped.
        return provideQuickModePlayStatusDao(module, databaseClientProvider.get());
    }

    public static QuickModePlayStatusDaoFactory create(DatabaseModule module,
                                                       Provider<DatabaseClient> databaseClientProvider) {
        return new QuickModePlayStatusDaoFactory(module, databaseClientProvider);
    }

    public static QuickModePlayStatusDao provideQuickModePlayStatusDao(DatabaseModule instance,
                                                                       DatabaseClient databaseClient) {
        return Preconditions.checkNotNull(instance.provideQuickModePlayStatusDao(databaseClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
