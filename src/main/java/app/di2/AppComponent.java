/*
 * Declares the injection entry points for the app's screens, dialogs and one API class. Every
 * method is named inject, returns void and takes a single target, so the overloads differ only by
 * parameter type. Java picks an overload from the argument's compile-time type, not its runtime
 * class. The parameter types share no common supertype here, so each new target type needs its own
 * overload. Any non-abstract implementing class must provide all 82 of them.
 */
package app.di2;

import app.econ.EconomicApi;
import app.glossary.GlossaryFragment;
import profile.ui.MedalFragment;
import app.mission.ui.MissionFragment;
import app.dialog.model.IndicatorUnlockModalDialog;
import app.dialog.model.StepUpLockModalDialog;
import app.dialog.model.StepUpModalDialog;
import app.dialog.model.StepUpResultDialog;
import invite.BaseNavigationFragment;
import app.news.filter.NewsFilterFragment;
import app.news.NewsTabFragment;
import app.dialog3.AllMissionCompletedDialog;
import app.dialog3.CampaignCopyIdDialog;
import app.dialog3.CampaignDailyDialog;
import app.chart.timespan.CommentFeedbackDialog;
import app.dialog3.ConfirmCloseDialog;
import app.chart.timespan.ConversionQaDialog;
import app.dialog3.CvCompletedDialog;
import app.dialog3.DailyLoginPopup;
import app.dialog3.LevelUpDialog;
import app.limitorder.ui.LimitOrderExpiredDialog;
import app.limitorder.ui.LimitTradeResultDialog;
import app.dialog3.MangaListDialog;
import app.dialog3.MarketingDialog;
import app.dialog3.NoConnectDialog;
import app.dialog3.NotificationPermissionDialog;
import app.dialog3.RewardPairUnlockDialog;
import app.dialog3.RewardPlusLifeDialog;
import app.dialog3.RewardTitleUnlockDialog;
import app.dialog3.SupportDialog;
import app.profile.DeviceChangeFragment;
import profile.ui.OtherProfileFragment;
import profile.ProfileFragment;
import profile.ProfileMedalFragment;
import profile.ProfileTopFragment;
import profile.ProfileRankingFragment;
import app.dialog2.QuickModeRankingDialog;
import app.dialog2.QuickModeResultDialog;
import app.dialog2.QuickModeStartDialog;
import app.selteren.SelteRenFragment;
import app.article2.MissionVideoFragment;
import app.article2.StudyArticleFragment;
import app.article2.StudyFragment;
import app.article2.StudyGroupFragment;
import app.chart.timespan.ChatFragment;
import app.chart.timespan.CurrencySelectFragment;
import app.chart.IndicatorSettingsFragment;
import app.ranking.RankingFragment;
import app.chart.timespan.StaticWebFragment;
import app.stoploss.StopLossFragment;
import app.chart.TradeFragment;
import profile.TradeHistoryFragment;
import app.chart.timespan.TradeResultFragment;
import app.chart.timespan.WebPageFragment;
import app.article.NewsVideoFragment;
import app.newsvideo.NewsVideoListFragment;
import app.news2.NewsListFragment;
import app.news3.ColumnNewsFragment;
import app.dialog3.AddPairDialog;
import app.dialog3.GiveAwayCampaignDialog;
import app.dialog3.StudyVideoDialog;
import app.chart.timespan.ReviewDialog;
import app.chart.timespan.TimeSpanDialog;

import jp.co.belvarix.fxdemo.activity.MainActivity;
import jp.co.belvarix.fxdemo.activity.SplashActivity;
import jp.co.belvarix.fxdemo.activity.StaticWebActivity;
import jp.co.belvarix.fxdemo.screen.intro.IntroActivity;
import jp.co.belvarix.fxdemo.screen.intro.TermsFragment;
import jp.co.belvarix.fxdemo.screen.profile.faq_and_contact.ProfileFaqFragment;
import jp.co.belvarix.fxdemo.screen.profile.faq_and_contact.ContactFragment;
import jp.co.belvarix.fxdemo.screen.step_up.history.StepUpHistoryFragment;
import jp.co.belvarix.fxdemo.screen.step_up.medal_unlocked.StepUpMedalUnlockedFragment;
import jp.co.belvarix.fxdemo.screen.step_up.play.StepUpPlayFragment;
import jp.co.belvarix.fxdemo.screen.step_up.play_result.StepUpPlayResultFragment;
import jp.co.belvarix.fxdemo.screen.step_up.stage_info.StepUpStageInfoFragment;
import jp.co.belvarix.fxdemo.screen.step_up.stage_list.StepUpStageListFragment;
import jp.co.belvarix.fxdemo.screen.step_up.tutorial.StepUpTutorialFragment;
import jp.co.belvarix.fxdemo.screen.step_up.tutorial.StepUpTutorialSlideFragment;
import jp.co.belvarix.fxdemo.screen.tutorial.TutorialActivity;
import jp.co.belvarix.fxdemo.fragment.quick_mode.play.QuickModePlayFragment;

public interface AppComponent {

    /**
     * Calls resolve by static type. A StudyFragment held in a variable of a supertype that no
     * overload accepts fails to compile, so callers must pass the concrete type.
     */
    void inject(StudyFragment pTarget);

    void inject(AllMissionCompletedDialog pTarget);

    void inject(SelteRenFragment pTarget);

    void inject(MissionFragment pTarget);

    /**
     * This overload can also catch subclasses. A subclass with no overload of its own resolves
     * here. One that has its own overload resolves to that more specific one. A type that is a
     * subtype of two unrelated listed types makes the call ambiguous and needs a cast.
     */
    void inject(BaseNavigationFragment pTarget);

    void inject(RewardPairUnlockDialog pTarget);

    void inject(NewsTabFragment pTarget);

    void inject(NewsVideoFragment pTarget);

    /**
     * The overloads follow no grouping. The eight StepUp fragment targets are spread through the
     * list, and declaring the same parameter type twice is a compile error, so search by type name
     * before adding one.
     */
    void inject(StepUpStageListFragment pTarget);

    void inject(StepUpResultDialog pTarget);

    void inject(ProfileMedalFragment pTarget);

    void inject(RewardTitleUnlockDialog pTarget);

    void inject(MarketingDialog pTarget);

    void inject(NoConnectDialog pTarget);

    void inject(TradeHistoryFragment pTarget);

    /**
     * This name is fully qualified because the simple name TradeHistoryFragment is already
     * imported from the profile package. The two are different classes, so each gets its own
     * overload, and a caller's import decides which one its call reaches.
     */
    void inject(profile.ui.TradeHistoryFragment pTarget);

    void inject(DailyLoginPopup pTarget);

    void inject(StepUpMedalUnlockedFragment pTarget);

    void inject(StudyArticleFragment pTarget);

    void inject(StepUpTutorialSlideFragment pTarget);

    void inject(StaticWebFragment pTarget);

    void inject(CommentFeedbackDialog pTarget);

    void inject(CampaignCopyIdDialog pTarget);

    void inject(IndicatorSettingsFragment pTarget);

    void inject(StepUpHistoryFragment pTarget);

    void inject(ProfileFaqFragment pTarget);

    void inject(ProfileTopFragment pTarget);

    void inject(ProfileRankingFragment pTarget);

    void inject(QuickModeStartDialog pTarget);

    void inject(DeviceChangeFragment pTarget);

    void inject(StepUpTutorialFragment pTarget);

    void inject(NewsFilterFragment pTarget);

    void inject(StepUpPlayFragment pTarget);

    void inject(IndicatorUnlockModalDialog pTarget);

    void inject(MangaListDialog pTarget);

    void inject(LimitOrderExpiredDialog pTarget);

    void inject(QuickModeRankingDialog pTarget);

    void inject(ContactFragment pTarget);

    void inject(StepUpModalDialog pTarget);

    /**
     * The five types named with Activity (Main, Splash, StaticWeb, Tutorial, Intro) share this
     * overload set with the fragments and dialogs.
     */
    void inject(MainActivity pTarget);

    void inject(OtherProfileFragment pTarget);

    void inject(QuickModePlayFragment pTarget);

    void inject(ConversionQaDialog pTarget);

    void inject(StudyGroupFragment pTarget);

    void inject(CvCompletedDialog pTarget);

    void inject(GlossaryFragment pTarget);

    void inject(CampaignDailyDialog pTarget);

    void inject(ProfileFragment pTarget);

    /**
     * This is the same case as the trade history pair. app.profile.ProfileFragment is a separate
     * class from the imported profile.ProfileFragment, and the qualified name keeps the two
     * overloads apart.
     */
    void inject(app.profile.ProfileFragment pTarget);

    void inject(StaticWebActivity pTarget);

    void inject(StepUpLockModalDialog pTarget);

    void inject(SplashActivity pTarget);

    void inject(NewsVideoListFragment pTarget);

    void inject(RankingFragment pTarget);

    void inject(TutorialActivity pTarget);

    void inject(QuickModeResultDialog pTarget);

    void inject(LevelUpDialog pTarget);

    void inject(ConfirmCloseDialog pTarget);

    void inject(WebPageFragment pTarget);

    void inject(TermsFragment pTarget);

    void inject(StopLossFragment pTarget);

    void inject(TradeFragment pTarget);

    void inject(RewardPlusLifeDialog pTarget);

    void inject(TradeResultFragment pTarget);

    void inject(MedalFragment pTarget);

    void inject(StepUpStageInfoFragment pTarget);

    void inject(StepUpPlayResultFragment pTarget);

    void inject(SupportDialog pTarget);

    void inject(ChatFragment pTarget);

    void inject(CurrencySelectFragment pTarget);

    void inject(MissionVideoFragment pTarget);

    void inject(NotificationPermissionDialog pTarget);

    void inject(IntroActivity pTarget);

    /**
     * EconomicApi comes from a package apart from the screen and dialog imports. Nothing restricts
     * targets to UI types, so a plain class is accepted the same way.
     */
    void inject(EconomicApi pTarget);

    void inject(LimitTradeResultDialog pTarget);

    void inject(NewsListFragment pTarget);

    void inject(ColumnNewsFragment pTarget);

    void inject(AddPairDialog pTarget);

    void inject(GiveAwayCampaignDialog pTarget);

    void inject(StudyVideoDialog pTarget);

    void inject(ReviewDialog pTarget);

    /**
     * Removing an overload breaks compilation at every call that passes that type. The exception
     * is a type that a supertype overload, such as BaseNavigationFragment's, also accepts; those
     * calls then silently rebind there.
     */
    void inject(TimeSpanDialog pTarget);
}
