/*
 * Static setters through which the injection framework fills the three public dependency fields of
 * CampaignCopyIdDialog: clipboard, analytics logger and navigator. Each one writes the given
 * object straight into its field, so those fields must stay reachable from this package.
 */
package app.dialog3;

import android.content.ClipboardManager;

import analytics.AnalyticsLogger;

import dagger.MembersInjector;

import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;

public abstract class CampaignCopyIdDialogMembersInjector implements MembersInjector<CampaignCopyIdDialog> {

    public static void injectClipboardManager(CampaignCopyIdDialog instance, ClipboardManager clipboardManager) {
        instance.clipboardManager = clipboardManager;
    }

    public static void injectAnalyticsService(CampaignCopyIdDialog instance, AnalyticsLogger analyticsService) {
        instance.analyticsService = analyticsService;
    }

    public static void injectScreenNavigator(CampaignCopyIdDialog instance, QuickModeNavigator screenNavigator) {
        instance.screenNavigator = screenNavigator;
    }
}
