package app.selteren;

import analytics.AnalyticsLogger;

import navigation.BottomNavigator;

import o7.a_2;

/**
 * Sets the fields that the presentation component injects into the fragment.
 */
public abstract class SelteRenInjector implements a_2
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
