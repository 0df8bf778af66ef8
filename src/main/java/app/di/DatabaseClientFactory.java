/*
 * Provider that asks DatabaseModule for the DatabaseClient, which comes from
 * DatabaseClient.Companion.getInstance with the application. The static provideDatabaseClient does
 * the same without a factory instance. A null client is rejected with a NullPointerException, so
 * the DAO factories fed by this provider never receive null.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import jp.co.belvarix.fxdemo.data.database.DatabaseClient;

public final class DatabaseClientFactory implements Provider<DatabaseClient> {
    private final DatabaseModule module;

    public DatabaseClientFactory(DatabaseModule module) {
        this.module = module;
    }

    @Override
    public DatabaseClient get() {
        return provideDatabaseClient(module);
    }

    public static DatabaseClientFactory create(DatabaseModule module) {
        return new DatabaseClientFactory(module);
    }

    public static DatabaseClient provideDatabaseClient(DatabaseModule instance) {
        return Preconditions.checkNotNull(instance.provideDatabaseClient(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
