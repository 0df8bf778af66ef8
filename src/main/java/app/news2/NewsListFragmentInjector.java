/*
 * Static setters that assign the injected tracker and navigator straight into a NewsListFragment's
 * package-private fields, reachable because this class shares their package.
 */
package app.news2;

import analytics.AnalyticsLogger;
import navigation.BottomNavigator;

// Field injection helpers for NewsListFragment
public abstract class NewsListFragmentInjector implements dagger.MembersInjector {

  public static void injectTracker(NewsListFragment instance, AnalyticsLogger tracker) {
    instance.tracker = tracker;
  }

  public static void injectNavigator(NewsListFragment instance, BottomNavigator navigator) {
    instance.navigator = navigator;
  }
}
