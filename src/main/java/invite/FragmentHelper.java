/*
 * Injects the analytics logger into a BaseNavigationFragment by assigning its analyticsService
 * field directly, for Dagger member injection.
 */
package invite;

import analytics.AnalyticsLogger;

import dagger.MembersInjector;

/**
 * BaseNavigationFragment の解析サービスを注入する
 */
public abstract class FragmentHelper implements MembersInjector {
    public static void setAnalyticsService(BaseNavigationFragment base_navigation_fragment, AnalyticsLogger analyticsLogger) {
        base_navigation_fragment.analyticsService = analyticsLogger;
    }
}
