/*
 * Static helpers that write dependencies straight into ProfileFragment's fields, one field per
 * method, covering analytics, navigation, dialogs, mission progress, email, step-up notification
 * and the ViewModel factory. The class is abstract and only its static methods are used. Each
 * field is written directly, so it must be reachable from this package and set before the fragment
 * uses it.
 */
package profile;

import dagger.MembersInjector;

import analytics.AnalyticsLogger;
import app.dialog.DialogsManager;
import navigation.BottomNavigator;
import feedback.FeedbackMailer;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory;
import jp.co.belvarix.fxdemo.screen.step_up.use_cases.StepUpNotificationUseCase;
import profile.mission.MissionProgressUpdater;

public abstract class StepUpFragmentMembersInjector implements MembersInjector<ProfileFragment> {
    public static void injectAnalyticsService(ProfileFragment instance, AnalyticsLogger analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void injectBottomNavigator(ProfileFragment instance, BottomNavigator bottomNavigator) {
        instance.bottomNavigator = bottomNavigator;
    }

    public static void injectDialogsManager(ProfileFragment instance, DialogsManager dialogsManager) {
        instance.dialogsManager = dialogsManager;
    }

    public static void injectMissionProgressCheckUseCase(ProfileFragment instance, MissionProgressUpdater missionProgressCheckUseCase) {
        // The target field name differs from the method name, so renaming either side needs care.
        instance.profileTabMissionProfileMissionProgressCheckUseCase = missionProgressCheckUseCase;
    }

    public static void injectSendEmailUseCase(ProfileFragment instance, FeedbackMailer sendEmailUseCase) {
        instance.sendEmailUseCase = sendEmailUseCase;
    }

    public static void injectStepUpNotificationUseCase(ProfileFragment instance, StepUpNotificationUseCase stepUpNotificationUseCase) {
        instance.stepUpNotificationUseCase = stepUpNotificationUseCase;
    }

    public static void injectViewModelFactory(ProfileFragment instance, QuickModeViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
