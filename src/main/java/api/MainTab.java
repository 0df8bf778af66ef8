/*
 * Callback with one method for each result of the filled-order check.
 */
package api;

/**
 * Told whether the limit order checked by FinanceApiManager.checkFinishedLimitOrder has been
 * filled.
 */
public interface MainTab {
    void onFulfilled();

    void onNotFulfilled();
}
