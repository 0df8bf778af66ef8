/*
 * Wraps a FinanceApiService given at construction, which must not be null.
 */
package app.api;

import kotlin.jvm.internal.Intrinsics;

import app.remote.FinanceApiService;

public final class ApiHolder {
    private final FinanceApiService api;

    public ApiHolder(FinanceApiService financeApiService) {
        Intrinsics.checkNotNullParameter(financeApiService, "api");
        this.api = financeApiService;
    }
}
