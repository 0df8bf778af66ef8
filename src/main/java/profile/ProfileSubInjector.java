/*
 * Static setters for Dagger members injection that write the finance API service, analytics logger
 * and bottom navigator straight into ProfileRankingFragment's package-visible fields. The method
 * named injectSettings is the one that sets financeApi.
 */
package profile;

import analytics.AnalyticsLogger;
import app.remote.FinanceApiService;
import dagger.MembersInjector;
import navigation.BottomNavigator;

public abstract class ProfileSubInjector implements MembersInjector<ProfileRankingFragment> {
    public static void injectSettings(ProfileRankingFragment instance, FinanceApiService financeApi) {
        instance.financeApi = financeApi;
    }

    public static void injectAnalyticsService(ProfileRankingFragment instance, AnalyticsLogger analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void injectNavigator(ProfileRankingFragment instance, BottomNavigator bottomNavigator) {
        instance.bottomNavigator = bottomNavigator;
    }
}
