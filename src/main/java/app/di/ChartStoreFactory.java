/*
 * Provider that returns a CampaignRepository through AppModule.provideChartStore. That method
 * creates a new repository from the application context on each call, so every get() gives a
 * separate instance. A null result is rejected with a NullPointerException.
 */
package app.di;

import app.stepup.prefs.CampaignRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChartStoreFactory implements Provider<CampaignRepository> {
    private final AppModule module;

    public ChartStoreFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public CampaignRepository get() {
        return provideChartStore(module);
    }

    public static ChartStoreFactory create(AppModule module) {
        return new ChartStoreFactory(module);
    }

    public static CampaignRepository provideChartStore(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideChartStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
