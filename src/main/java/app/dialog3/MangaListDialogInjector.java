/*
 * Static helpers that assign MangaListDialog's navigator and analytics fields directly. They write
 * package-private fields, so they must stay in the dialog's package.
 */
package app.dialog3;

import analytics.AnalyticsLogger;

import navigation.BottomNavigator;

import dagger.MembersInjector;

public abstract class MangaListDialogInjector implements MembersInjector<MangaListDialog> {
    public static void injectDialogNavigator(MangaListDialog mangaListDialog,
      BottomNavigator dialogNavigator) {
        mangaListDialog.dialogNavigator = dialogNavigator;
    }

    public static void injectAnalyticsService(MangaListDialog mangaListDialog,
      AnalyticsLogger analyticsService) {
        mangaListDialog.analyticsService = analyticsService;
    }
}
