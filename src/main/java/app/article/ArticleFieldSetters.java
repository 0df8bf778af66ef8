/*
 * Static helpers that write dependencies into fields of a NewsVideoFragment, in the shape of a
 * Dagger MembersInjector. Each call overwrites one fragment field and returns nothing.
 */
package app.article;

import analytics.AnalyticsLogger;
import app.stepup.prefs.AppSharedPreferences;
import navigation.BottomNavigator;
import dagger.MembersInjector;

public abstract class ArticleFieldSetters implements MembersInjector {
    public ArticleFieldSetters() {
    }

    /**
     * Assigns the analytics logger to the fragment's analyticsService field.
     */
    public static void setRequest(NewsVideoFragment newsVideoFragment, AnalyticsLogger analyticsLogger) {
        newsVideoFragment.analyticsService = analyticsLogger;
    }

    public static void setOptions(NewsVideoFragment newsVideoFragment, AppSharedPreferences appSharedPreferences) {
        newsVideoFragment.appSharedPref = appSharedPreferences;
    }

    public static void setListener(NewsVideoFragment newsVideoFragment, BottomNavigator bottomNavigator) {
        newsVideoFragment.bottomNavigator = bottomNavigator;
    }
}
