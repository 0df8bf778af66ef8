/*
 * Static helpers that each write one dependency straight into a field of a MainActivity, sixteen
 * fields in all, one per method. The class is abstract and has only static methods, so callers use
 * the methods directly and never instantiate it. Each method writes a different field, so they can
 * run in any order, and calling one again replaces the earlier value. No argument is checked, so a
 * null is stored as given.
 */
package app.campaign;

import analytics.AnalyticsLogger;

import app.core.RemoteConfigManager;
import app.dialog.DialogsManager;
import app.stepup.prefs.AppSharedPreferences;
import app.stepup.prefs.CampaignRepository;
import app.trade.PushNotifier;
import app.trading.DeepLinkHandler;
import app.tracking.DailyRetentionTracker;
import giveaway.GiveAwayScheduler;
import giveaway.GiveAwayStateUpdater;
import jp.co.belvarix.fxdemo.activity.MainActivity;
import jp.co.belvarix.fxdemo.data.database.CampaignDao;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory;
import jp.co.belvarix.fxdemo.screen.step_up.use_cases.StepUpNotificationUseCase;
import profile.mission.MissionProgressUpdater;

public abstract class MainActivityMembersInjector implements dagger.MembersInjector {

    /**
     * MainActivity is in another package, so this assignment compiles only while analyticsService
     * stays public, and the same holds for every field written here.
     * SplashActivityMembersInjector.injectEventBus fills the same field on SplashActivity.
     */
    public static void injectEventBus(final MainActivity mainActivity, final AnalyticsLogger analyticsLogger) {
        mainActivity.analyticsService = analyticsLogger;
    }

    public static void injectSettings(final MainActivity mainActivity, final AppSharedPreferences settings) {
        mainActivity.missionPreferences = settings;
    }

    public static void injectCampaignDao(final MainActivity mainActivity, final CampaignDao campaignDao) {
        mainActivity.campaignDao = campaignDao;
    }

    /**
     * Writes the same dialogsManager field that
     * StaticWebActivityMembersInjector.injectQuickModeStore writes on StaticWebActivity, and both
     * take a DialogsManager.
     */
    public static void injectQuickModeStore(final MainActivity mainActivity, final DialogsManager dialogsManager) {
        mainActivity.dialogsManager = dialogsManager;
    }

    public static void injectCampaignRepository(final MainActivity mainActivity, final CampaignRepository giveAwayCampaignPreferences) {
        mainActivity.giveAwayCampaignPreferences = giveAwayCampaignPreferences;
    }

    /**
     * Matches SplashActivityMembersInjector.injectAdManager, with the same DeepLinkHandler type
     * and the same inflowSourceUseCase field name.
     */
    public static void injectAdManager(final MainActivity mainActivity, final DeepLinkHandler inflowSourceUseCase) {
        mainActivity.inflowSourceUseCase = inflowSourceUseCase;
    }

    public static void injectPriceRepository(final MainActivity mainActivity, final MissionProgressUpdater profileTabMissionProgressCheckUseCase) {
        mainActivity.profileTabMissionProfileMissionProgressCheckUseCase = profileTabMissionProgressCheckUseCase;
    }

    /**
     * Matches SplashActivityMembersInjector.injectMissionStore, filling remoteConfigUtils with a
     * RemoteConfigManager.
     */
    public static void injectMissionStore(final MainActivity mainActivity, final RemoteConfigManager remoteConfigUtils) {
        mainActivity.remoteConfigUtils = remoteConfigUtils;
    }

    public static void injectLocalization(final MainActivity mainActivity, final GiveAwayScheduler giveAwayIconScheduleUseCase) {
        mainActivity.scheduleVisibilityOfGiveAwayIconWhenOpenCloseTimeUseCase = giveAwayIconScheduleUseCase;
    }

    public static void injectQuickModeHelper(final MainActivity mainActivity, final QuickModeNavigator quickModeNavigator) {
        mainActivity.quickModeNavigator = quickModeNavigator;
    }

    public static void injectStepUpNotifications(final MainActivity mainActivity, final StepUpNotificationUseCase stepUpNotificationUseCase) {
        mainActivity.stepUpNotificationUseCase = stepUpNotificationUseCase;
    }

    public static void injectPushNotifier(final MainActivity mainActivity, final PushNotifier stepUpPremiumEventUseCase) {
        mainActivity.stepUpPremiumEventUseCase = stepUpPremiumEventUseCase;
    }

    public static void injectAnalytics(final MainActivity mainActivity, final DailyRetentionTracker trackingAccessUseCase) {
        mainActivity.trackingAccessOnTheSecondDayAfterInstallUseCase = trackingAccessUseCase;
    }

    public static void injectRemoteConfig(final MainActivity mainActivity, final GiveAwayStateUpdater updateGiveAwayEventStateUseCase) {
        mainActivity.updateGiveAwayEventStateUseCase = updateGiveAwayEventStateUseCase;
    }

    /**
     * MemberAuthSyncer has no import, so it resolves to this package.
     * SplashActivityMembersInjector.injectPermissionHelper fills the same field on SplashActivity.
     */
    public static void injectPermissionHelper(final MainActivity mainActivity, final MemberAuthSyncer updateUserPreferenceAfterAuthUseCase) {
        mainActivity.updateUserPreferenceAfterAuthUseCase = updateUserPreferenceAfterAuthUseCase;
    }

    /**
     * No method here calls another, so skipping one leaves its field unset by this class.
     */
    public static void injectQuickModeState(final MainActivity mainActivity, final QuickModeViewModelFactory viewModelFactory) {
        mainActivity.viewModelFactory = viewModelFactory;
    }
}
