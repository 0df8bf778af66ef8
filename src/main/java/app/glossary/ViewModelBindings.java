/*
 * Dagger member-injection helpers for GlossaryFragment, where each static method writes one
 * dependency, the analytics logger or the bottom navigator, straight into the fragment's field.
 */
package app.glossary;

import analytics.AnalyticsLogger;

import dagger.MembersInjector;

import navigation.BottomNavigator;

public abstract class ViewModelBindings implements MembersInjector<GlossaryFragment> {
    public static void setPresenter(GlossaryFragment instance, AnalyticsLogger analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void setCallback(GlossaryFragment instance, BottomNavigator bottomNavigator) {
        instance.bottomNavigator = bottomNavigator;
    }
}
