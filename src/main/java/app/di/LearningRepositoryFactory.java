/*
 * Provider that builds a LearningRepository. It obtains a LearningApiService from
 * learningApiServiceProvider, then ApiModule.provideLearningRepository wraps that service in a new
 * repository. Since the module constructs a new object per call, every get() returns a distinct
 * repository. The static provideLearningRepository lets a caller with a service skip the provider,
 * and a null result raises a NullPointerException.
 */
package app.di;

import app.remote.LearningApiService;
import app.remote.LearningRepository;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LearningRepositoryFactory implements Provider<LearningRepository> {
    private final ApiModule module;

    private final Provider<LearningApiService> learningApiServiceProvider;

    public LearningRepositoryFactory(ApiModule module,
                                     Provider<LearningApiService> learningApiServiceProvider) {
        this.module = module;
        this.learningApiServiceProvider = learningApiServiceProvider;
    }

    @Override
    public LearningRepository get() {
        // The service is requested first, so the repository always wraps whatever that provider
        // currently supplies.
        return provideLearningRepository(module, learningApiServiceProvider.get());
    }

    public static LearningRepositoryFactory create(ApiModule module,
                                                   Provider<LearningApiService> learningApiServiceProvider) {
        return new LearningRepositoryFactory(module, learningApiServiceProvider);
    }

    public static LearningRepository provideLearningRepository(ApiModule instance,
                                                               LearningApiService learningApiService) {
        return Preconditions.checkNotNull(instance.provideLearningRepository(learningApiService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
