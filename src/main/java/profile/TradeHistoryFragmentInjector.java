/*
 * Static setters for Dagger members injection that assign the analytics logger, bottom navigator
 * and order history repository to TradeHistoryFragment's public fields. The repository and the
 * logger must be set before use, because their getters throw while they are still null.
 */
package profile;

import analytics.AnalyticsLogger;
import app.trading.OrderHistoryRepository;
import dagger.MembersInjector;
import navigation.BottomNavigator;

public abstract class TradeHistoryFragmentInjector implements MembersInjector<TradeHistoryFragment> {
    public static void injectAnalyticsService(TradeHistoryFragment instance, AnalyticsLogger analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void injectNavigator(TradeHistoryFragment instance, BottomNavigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectFetchTradeHistoryUseCase(TradeHistoryFragment instance, OrderHistoryRepository fetchTradeHistoryUseCase) {
        instance.fetchTradeHistoryUseCase = fetchTradeHistoryUseCase;
    }
}
