/*
 * Static setters that assign SelteRenFragment's package-private tracker and navigator fields,
 * letting injection code outside the fragment fill them.
 */
package app.selteren;

import analytics.AnalyticsLogger;

import navigation.BottomNavigator;

import dagger.MembersInjector;

public abstract class SelteRenInjector implements MembersInjector
{
public static void setTracker(SelteRenFragment fragment, AnalyticsLogger tracker)
{
fragment.tracker = tracker;
}

public static void setNavigator(SelteRenFragment fragment, BottomNavigator navigator)
{
fragment.navigator = navigator;
}
}
