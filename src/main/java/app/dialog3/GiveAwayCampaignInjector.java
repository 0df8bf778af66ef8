package app.dialog3;

import analytics.AnalyticsLogger;

import o7.a_2;

/**
 * Sets the injected field directly, which works because the field is public.
 */
public abstract class GiveAwayCampaignInjector implements a_2 {

    public static void injectAnalyticsService(GiveAwayCampaignDialog instance, AnalyticsLogger analyticsService) {
        instance.analyticsService = analyticsService;
    }
}
