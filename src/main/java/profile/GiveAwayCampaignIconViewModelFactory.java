/*
 * Provider that builds a new GiveAwayCampaignIconViewModel each time get is called, drawing a use
 * case from the wrapped provider.
 */
package profile;

import javax.inject.Provider;

import giveaway.ObserveGiveAwayCampaign;

public final class GiveAwayCampaignIconViewModelFactory implements Provider<GiveAwayCampaignIconViewModel> {
    /**
     * Raw provider; get casts its result to ObserveGiveAwayCampaign.
     */
    private final Provider getGiveAwayCampaignIconStateUseCase;

    public GiveAwayCampaignIconViewModelFactory(Provider getGiveAwayCampaignIconStateUseCase) {

        this.getGiveAwayCampaignIconStateUseCase = getGiveAwayCampaignIconStateUseCase;
    }

    public static GiveAwayCampaignIconViewModelFactory create(Provider getGiveAwayCampaignIconStateUseCase) {
        return new GiveAwayCampaignIconViewModelFactory(getGiveAwayCampaignIconStateUseCase);
    }

    public static GiveAwayCampaignIconViewModel newInstance(ObserveGiveAwayCampaign getGiveAwayCampaignIconStateUseCase) {
        return new GiveAwayCampaignIconViewModel(getGiveAwayCampaignIconStateUseCase);
    }

    @Override
    public GiveAwayCampaignIconViewModel get() {
        // Each call asks the provider again, so whether the use case is shared depends on that
        // provider's scope.
        return newInstance((ObserveGiveAwayCampaign) this.getGiveAwayCampaignIconStateUseCase.get());
    }
}
