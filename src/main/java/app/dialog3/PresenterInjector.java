/*
 * Static setters that put an injected AnalyticsLogger and QuickModeNavigator into the matching
 * fields of a CampaignDailyDialog instance.
 */
package app.dialog3;

import analytics.AnalyticsLogger;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;
import dagger.MembersInjector;

public abstract class PresenterInjector implements MembersInjector<CampaignDailyDialog> {
  public static void setRouter(CampaignDailyDialog instance, AnalyticsLogger presenter) {
    instance.analyticsService = presenter;
  }

  public static void setPresenter(CampaignDailyDialog instance, QuickModeNavigator presenter) {
    instance.navigator = presenter;
  }
}
