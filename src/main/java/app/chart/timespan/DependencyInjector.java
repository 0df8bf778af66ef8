/*
 * Static helpers that store four dependencies, an analytics logger, date utilities, a mission
 * progress use case and a quick-mode navigator, into the matching fields of a TradeResultFragment.
 * Each method only assigns one field and returns nothing.
 */
package app.chart.timespan;

import app.core.DateUtils;
import analytics.AnalyticsLogger;
import dagger.MembersInjector;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;
import profile.mission.MissionProgressUpdateUseCase;

/**
 * Being abstract, this class cannot be instantiated itself; callers use the static methods,
 * passing the fragment first and the dependency second.
 */
public abstract class DependencyInjector implements MembersInjector<TradeResultFragment> {
    public static void injectHandler(TradeResultFragment analyticsService, AnalyticsLogger handler) {
        analyticsService.analyticsService = handler;
    }

    public static void injectRepository(TradeResultFragment dateUtils, DateUtils repository) {
        dateUtils.dateTimeUtils = repository;
    }

    public static void injectProvider(TradeResultFragment profileTabMissionUpdateUseCase, MissionProgressUpdateUseCase provider) {
        profileTabMissionUpdateUseCase.profileTabMissionProgressUpdateUseCase = provider;
    }

    public static void injectModel(TradeResultFragment screenNavigator, QuickModeNavigator model) {
        screenNavigator.screenNavigator = model;
    }
}
