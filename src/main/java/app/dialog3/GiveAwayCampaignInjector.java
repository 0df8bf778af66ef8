/*
 * Assigns the AnalyticsLogger to a GiveAwayCampaignDialog by writing its public field directly,
 * for dependency injection.
 */
package app.dialog3;

import analytics.AnalyticsLogger;

import dagger.MembersInjector;

public abstract class GiveAwayCampaignInjector implements MembersInjector {

    public static void injectAnalyticsService(GiveAwayCampaignDialog instance, AnalyticsLogger analyticsService) {
        instance.analyticsService = analyticsService;
    }
}
