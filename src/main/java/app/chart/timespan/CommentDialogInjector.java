/*
 * Static setters that write an analytics logger, a bottom navigator and chart preferences straight
 * into a CurrencySelectFragment's fields. Each method assigns exactly one field and does nothing
 * else, so a field stays unset until its matching method is called.
 */
package app.chart.timespan;

import analytics.AnalyticsLogger;
import dagger.MembersInjector;
import navigation.BottomNavigator;
import app.stepup.prefs.ChartPreferences;

// Static field-injection helpers for CurrencySelectFragment.
public abstract class CommentDialogInjector implements MembersInjector {
  public static void injectAnalytics(CurrencySelectFragment fragment, AnalyticsLogger analytics) {
    fragment.analyticsService = analytics;
  }

  public static void injectNavigator(CurrencySelectFragment fragment, BottomNavigator navigator) {
    fragment.bottomNavigator = navigator;
  }

  public static void injectPreferences(CurrencySelectFragment fragment, ChartPreferences pref) {
    fragment.chartPreferences = pref;
  }
}
