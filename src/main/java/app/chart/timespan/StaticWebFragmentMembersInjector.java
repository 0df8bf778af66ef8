/*
 * Static setters write each dependency into one of StaticWebFragment's five package-private
 * fields, which is why those fields have default access and this class shares the fragment's
 * package. Values are stored as given, without null checks, and the fragment starts using them in
 * onCreate, right after its inject call.
 */
package app.chart.timespan;

import analytics.AnalyticsLogger;
import app.core.RemoteConfigManager;
import navigation.BottomNavigator;
import feedback.FeedbackMailer;
import feedback.ShareHelper;

public abstract class StaticWebFragmentMembersInjector implements dagger.MembersInjector {
    public static void setAnalytics(StaticWebFragment instance, AnalyticsLogger analyticsLogger) {
        instance.analytics = analyticsLogger;
    }

    public static void setNavigator(StaticWebFragment instance, BottomNavigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Sets the field that onCreate reads for the ranking A/B value, so it must be assigned before
     * that read.
     */
    public static void setUserSession(StaticWebFragment instance, RemoteConfigManager remoteConfigManager) {
        instance.userSession = remoteConfigManager;
    }

    public static void setActionHandler(StaticWebFragment instance, FeedbackMailer actionHandler) {
        instance.actionHandler = actionHandler;
    }

    public static void setShareHandler(StaticWebFragment instance, ShareHelper shareHelper) {
        instance.shareHandler = shareHelper;
    }
}
