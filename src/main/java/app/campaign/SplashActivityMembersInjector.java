/*
 * Static helpers that write four dependencies straight into public fields of a SplashActivity, one
 * field per method and with no null checks. The fields are all different, so the calls can run in
 * any order.
 */
package app.campaign;

import analytics.AnalyticsLogger;

import app.core.RemoteConfigManager;
import app.trading.DeepLinkHandler;
import jp.co.belvarix.fxdemo.activity.SplashActivity;

public abstract class SplashActivityMembersInjector implements dagger.MembersInjector {

    /**
     * Shares field names and argument types with the injectEventBus, injectAdManager,
     * injectMissionStore and injectPermissionHelper methods of MainActivityMembersInjector.
     */
    public static void injectEventBus(final SplashActivity splashActivity, final AnalyticsLogger analyticsLogger) {
        splashActivity.analyticsService = analyticsLogger;
    }

    public static void injectAdManager(final SplashActivity splashActivity, final DeepLinkHandler inflowSourceUseCase) {
        splashActivity.inflowSourceUseCase = inflowSourceUseCase;
    }

    public static void injectMissionStore(final SplashActivity splashActivity, final RemoteConfigManager remoteConfigUtils) {
        splashActivity.remoteConfigUtils = remoteConfigUtils;
    }

    public static void injectPermissionHelper(final SplashActivity splashActivity, final MemberAuthSyncer updateUserPreferenceAfterAuthUseCase) {
        splashActivity.updateUserPreferenceAfterAuthUseCase = updateUserPreferenceAfterAuthUseCase;
    }
}
