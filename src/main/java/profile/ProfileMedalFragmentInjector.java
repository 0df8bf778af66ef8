/*
 * Provides static setters that store the analytics logger and the step-up notification use case in
 * ProfileMedalFragment's package-visible fields, as Dagger members injection does. Both fields
 * must be set before onCreateView runs.
 */
package profile;

import analytics.AnalyticsLogger;
import dagger.MembersInjector;
import jp.co.belvarix.fxdemo.screen.step_up.use_cases.StepUpNotificationUseCase;

public abstract class ProfileMedalFragmentInjector implements MembersInjector<ProfileMedalFragment> {
    public static void injectAnalyticsService(ProfileMedalFragment instance, AnalyticsLogger analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void injectStepUpNotificationUseCase(ProfileMedalFragment instance, StepUpNotificationUseCase stepUpNotificationUseCase) {
        instance.stepUpNotificationUseCase = stepUpNotificationUseCase;
    }
}
