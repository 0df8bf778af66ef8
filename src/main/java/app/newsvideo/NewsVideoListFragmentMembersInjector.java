/*
 * Static setters that Dagger member injection uses to fill the package-private navigator and
 * eventTracker fields of NewsVideoListFragment.
 */
package app.newsvideo;

import navigation.BottomNavigator;

import analytics.AnalyticsLogger;

public abstract class NewsVideoListFragmentMembersInjector implements dagger.MembersInjector {

    public static void injectNavigator(NewsVideoListFragment fragment, BottomNavigator navigator) {
        fragment.navigator = navigator;
    }

    public static void injectEventTracker(NewsVideoListFragment fragment, AnalyticsLogger eventTracker) {
        fragment.eventTracker = eventTracker;
    }
}
