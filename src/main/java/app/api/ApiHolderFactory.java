/*
 * Supplies ApiHolder objects through the javax.inject Provider interface. Each get() pulls a
 * FinanceApiService from the wrapped provider and builds a holder around it. The static create and
 * newApiHolder repeat those two steps without an instance.
 */
package app.api;

import javax.inject.Provider;

import app.remote.FinanceApiService;

public final class ApiHolderFactory implements Provider<ApiHolder> {
    private final Provider<FinanceApiService> provider;

    public ApiHolderFactory(Provider<FinanceApiService> provider2) {
        this.provider = provider2;
    }

    public static ApiHolderFactory create(Provider<FinanceApiService> provider2) {
        return new ApiHolderFactory(provider2);
    }

    public static ApiHolder newApiHolder(FinanceApiService financeApiService) {
        return new ApiHolder(financeApiService);
    }

    @Override
    public ApiHolder get() {
        // Nothing is cached, so two get() calls return two distinct holders.
        return newApiHolder((FinanceApiService) this.provider.get());
    }
}
