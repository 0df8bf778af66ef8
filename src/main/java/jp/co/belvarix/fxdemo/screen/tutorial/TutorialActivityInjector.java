/*
 * Dagger member-injection helpers for TutorialActivity. Each static method assigns one dependency
 * directly to a field of the given activity, with no null check, so those fields must be visible
 * within the package. Injection must also run before the activity reads them.
 */
package jp.co.belvarix.fxdemo.screen.tutorial;

import app.core.DateUtils;

import app.stepup.prefs.AppSharedPreferences;

import analytics.AnalyticsLogger;

import jp.co.belvarix.fxdemo.data.database.TutorialDataSource;

import dagger.MembersInjector;

public abstract class TutorialActivityInjector implements MembersInjector<TutorialActivity> {
    public static void injectTracker(final TutorialActivity instance, final AnalyticsLogger trakcer) {
        instance.analytics = trakcer;
    }

    public static void injectProgressStore(final TutorialActivity instance, final AppSharedPreferences progressStore) {
        instance.preferences = progressStore;
    }

    public static void injectAnalytics(final TutorialActivity instance, final DateUtils analytics) {
        instance.sessionInfo = analytics;
    }

    public static void injectDataSource(final TutorialActivity instance, final TutorialDataSource dataSource) {
        instance.dataSource = dataSource;
    }
}
