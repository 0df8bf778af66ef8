/*
 * Static setters that each store one injected object (an AnalyticsLogger, AppSharedPreferences or
 * FinanceNewsRepository) into a field of the given NewsTabFragment, with no checks and no required
 * order.
 */
package app.news;

import analytics.AnalyticsLogger;
import app.stepup.prefs.AppSharedPreferences;
import dagger.MembersInjector;

public abstract class FieldWriters implements MembersInjector {

    public static void setConfig(NewsTabFragment obj, AnalyticsLogger config) {
        obj.analyticsService = config;
    }

    public static void setSettings(NewsTabFragment obj, AppSharedPreferences settings) {
        obj.appSharedPref = settings;
    }

    public static void setState(NewsTabFragment obj, FinanceNewsRepository state) {
        obj.fetchNewsXcolsUseCase = state;
    }

}
