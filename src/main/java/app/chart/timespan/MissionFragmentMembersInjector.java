/*
 * Dagger member-injection helpers for MissionFragment: each static method assigns one dependency
 * straight to a field of the given instance, so those fields must be reachable from this package.
 * injectNavigator fills chartPreferences and injectPresenter fills userPreferences.
 */
package app.chart.timespan;

import analytics.AnalyticsLogger;
import navigation.BottomNavigator;
import app.stepup.prefs.ChartPreferences;
import app.stepup.prefs.UserPreferencesRepository;

public abstract class MissionFragmentMembersInjector implements dagger.MembersInjector
{
    public static void injectTracker(MissionFragment instance, AnalyticsLogger tracker2)
    {
        instance.tracker = tracker2;
    }

    public static void injectChatController(MissionFragment instance, BottomNavigator chatController2)
    {
        instance.chatController = chatController2;
    }

    public static void injectNavigator(MissionFragment instance, ChartPreferences chartPreferences)
    {
        instance.chartPreferences = chartPreferences;
    }

    public static void injectPresenter(MissionFragment instance, UserPreferencesRepository userPreferences)
    {
        instance.userPreferences = userPreferences;
    }
}
