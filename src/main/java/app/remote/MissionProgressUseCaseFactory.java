/*
 * Creates a new MissionProgressUseCase on each get, taking its MissionApiService from the wrapped
 * provider at that moment. The static create and newInstance build the factory or the use case
 * directly.
 */
package app.remote;

import javax.inject.Provider;

public final class MissionProgressUseCaseFactory implements Provider {

    private final Provider missionApiServiceProvider;

    public MissionProgressUseCaseFactory(Provider provider) {
        this.missionApiServiceProvider = provider;
    }

    public static MissionProgressUseCaseFactory create(Provider provider) {
        return new MissionProgressUseCaseFactory(provider);
    }

    public static MissionProgressUseCase newInstance(MissionApiService missionApiService) {
        return new MissionProgressUseCase(missionApiService);
    }

    @Override
    public MissionProgressUseCase get() {
        // The cast throws ClassCastException if the provider returns anything other than a
        // MissionApiService.
        Object service = missionApiServiceProvider.get();
        return newInstance((MissionApiService) service);
    }
}
