/*
 * Assigns dependencies into a ProfileFragment through static methods, each writing one field: the
 * analytics logger, the mission progress updater, the quick-mode navigator, the share helper and
 * the user preferences repository. The methods touch separate fields, so they can run in any
 * order, and calling one again replaces the value it set before.
 */
package app.profile;

import dagger.MembersInjector;

import profile.mission.MissionProgressUpdater;

import feedback.ShareHelper;

import analytics.AnalyticsLogger;

import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;

import app.stepup.prefs.UserPreferencesRepository;

public abstract class ProfileEditInjector implements MembersInjector {
    public static void injectGroup(app.profile.ProfileFragment instance, AnalyticsLogger analyticsLogger) {
        instance.analyticsService = analyticsLogger;
    }

    public static void injectBroker(app.profile.ProfileFragment instance, MissionProgressUpdater missionProgressUpdater) {
        instance.profileTabMissionProfileMissionProgressCheckUseCase = missionProgressUpdater;
    }

    public static void injectFragment(app.profile.ProfileFragment instance, QuickModeNavigator quickModeNavigator) {
        instance.screenNavigator = quickModeNavigator;
    }

    public static void injectHost(app.profile.ProfileFragment instance, ShareHelper shareHelper) {
        instance.connector = shareHelper;
    }

    public static void injectNavigator(app.profile.ProfileFragment instance, UserPreferencesRepository userPreferencesRepository) {
        instance.userPreferences = userPreferencesRepository;
    }
}
