/*
 * Sets the OrderHistoryRepository on TradeHistoryFragment's public field, which loadTradeHistory
 * then uses to fetch orders by member id.
 */
package profile.ui;

import app.trading.OrderHistoryRepository;

import dagger.MembersInjector;

public abstract class TradeHistoryMembersInjector implements MembersInjector {
  public static void injectFetchTradeHistoryUseCase(TradeHistoryFragment instance,
      OrderHistoryRepository fetchTradeHistoryUseCase) {
    instance.fetchTradeHistoryUseCase = fetchTradeHistoryUseCase;
  }
}
