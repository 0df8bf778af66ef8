/*
 * Static helpers that write dependencies into MissionFragment's fields. Each of the four assigns
 * one argument to one field and does nothing else, so the fragment sees a dependency only after
 * its helper has been called. The field names differ from the method names: injectTracker sets
 * spaceChecker, injectCommonState sets screenNavigator and injectCommonPresenter sets
 * viewModelFactory.
 */
package app.mission.ui;

import navigation.BottomNavigator;

import dagger.MembersInjector;

import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory;

import profile.mission.AnalyticsTracker;

public abstract class QuickModeFragmentMembersInjector implements MembersInjector {
    public static void injectHandler(MissionFragment missionFragment, BottomNavigator bottomNavigator) {
        missionFragment.bottomNavigator = bottomNavigator;
    }

    public static void injectTracker(MissionFragment missionFragment, AnalyticsTracker analyticsTracker) {
        missionFragment.spaceChecker = analyticsTracker;
    }

    public static void injectCommonState(MissionFragment missionFragment, QuickModeNavigator quickModeNavigator) {
        missionFragment.screenNavigator = quickModeNavigator;
    }

    public static void injectCommonPresenter(MissionFragment missionFragment, QuickModeViewModelFactory quickModeViewModelFactory) {
        missionFragment.viewModelFactory = quickModeViewModelFactory;
    }
}
