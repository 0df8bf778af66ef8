/*
 * Works in three steps. Builder collects the three modules, build() checks that each was set, and
 * initialize() wraps every application binding in DoubleCheck so that each store, DAO and service
 * exists once. create() then gives a caller an ActivityComponentImpl over its ActivityServices.
 * That component reaches the singletons through its appComponent field and builds everything else
 * on demand in private factory methods that call one another. Its inject methods are the only way
 * out of the graph: each writes the target's fields, directly or through static setters, and every
 * call to inject builds a fresh set of the non-singleton objects.
 */
package app.di;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import analytics.AnalyticsLogger;
import app.api.ApiHolder;
import app.article2.StudyProgressViewModel;
import app.campaign.MainActivityMembersInjector;
import app.campaign.MemberAuthSyncer;
import app.campaign.SplashActivityMembersInjector;
import app.campaign.StaticWebActivityMembersInjector;
import app.chart.StepUpViewModel;
import app.core.DateUtils;
import app.core.FxWebViewClient;
import app.core.RemoteConfigManager;
import app.dialog.DialogsManager;
import app.dialog2.PlayResultViewModel;
import app.dialog2.QuickModeRankingViewModel;
import app.di2.ActivityProvider;
import app.di2.ActivityServices;
import app.di2.AppComponent;
import app.di2.ClipboardServiceProvider;
import app.di2.ContextProvider;
import app.di2.DataSourceProvider;
import app.di2.FirebaseAnalyticsProvider;
import app.di2.FragmentManagerProvider;
import app.di2.NavigatorProvider;
import app.di2.QuickModeCommonFactory;
import app.di2.QuickModeCommonProvider;
import app.di3.DialogManager;
import app.di3.DialogManagerFactory;
import app.di3.PendingCurrencyDialog;
import app.di3.ReadStateUpdater;
import app.di3.ReadStatsLoader;
import app.news.FinanceNewsRepository;
import app.news3.ColumnViewModel;
import app.quickmode.QuickGameSendResultUseCase;
import app.quickmode.QuickGameUpdateProfileUseCase;
import app.remote.FinanceApiService;
import app.remote.GameApiService;
import app.remote.GameRepository;
import app.remote.LearningApiService;
import app.remote.LearningRepository;
import app.remote.MemberApiService;
import app.remote.MissionApiService;
import app.remote.MissionProgressUseCase;
import app.stepup.prefs.AppSharedPreferences;
import app.stepup.prefs.CampaignRepository;
import app.stepup.prefs.ChartPreferences;
import app.stepup.prefs.ProfileRepository;
import app.stepup.prefs.UserPreferencesRepository;
import app.trade.PushNotifier;
import app.trading.DeepLinkHandler;
import app.trading.MarketingTrackingUseCase;
import app.trading.OrderHistoryRepository;
import app.tracking.DailyRetentionTracker;
import app.usecase.ShowPendingTurkeyCurrencyUnlockedDialogUseCase;
import feedback.FeedbackMailer;
import feedback.LoadJsonFromAssetsUseCase;
import feedback.ShareHelper;
import giveaway.GetGiveAwayEventStateUseCase;
import giveaway.GiveAwayScheduler;
import giveaway.GiveAwayStateUpdater;
import giveaway.ObserveGiveAwayCampaign;
import jp.co.belvarix.fxdemo.data.database.BannerDao;
import jp.co.belvarix.fxdemo.data.database.CampaignDao;
import jp.co.belvarix.fxdemo.data.database.CampaignModel;
import jp.co.belvarix.fxdemo.data.database.DatabaseClient;
import jp.co.belvarix.fxdemo.data.database.ProfileTabCampaignModel;
import jp.co.belvarix.fxdemo.data.database.QuickModePlayStatusDao;
import jp.co.belvarix.fxdemo.data.database.QuickModePlayStatusModel;
import jp.co.belvarix.fxdemo.data.database.StepUpEventDao;
import jp.co.belvarix.fxdemo.data.database.StepUpEventModel;
import jp.co.belvarix.fxdemo.data.database.StepUpHistoryDao;
import jp.co.belvarix.fxdemo.data.database.StepUpHistoryModel;
import jp.co.belvarix.fxdemo.data.database.StepUpLockDialogDao;
import jp.co.belvarix.fxdemo.data.database.StepUpLockDialogModel;
import jp.co.belvarix.fxdemo.data.database.StepUpMedalUnlockStatusDao;
import jp.co.belvarix.fxdemo.data.database.StepUpMedalUnlockStatusModel;
import jp.co.belvarix.fxdemo.data.database.StepUpStarDao;
import jp.co.belvarix.fxdemo.data.database.StepUpStarModel;
import jp.co.belvarix.fxdemo.data.database.TradeChartDao;
import jp.co.belvarix.fxdemo.data.database.TradeDatabaseClient;
import jp.co.belvarix.fxdemo.data.database.TutorialDataSource;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.AppCommon;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.DimensionConverter;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeNavigator;
import jp.co.belvarix.fxdemo.fragment.quick_mode.common.QuickModeViewModelFactory;
import jp.co.belvarix.fxdemo.fragment.quick_mode.play.QuickGameLoadUseCase;
import jp.co.belvarix.fxdemo.fragment.quick_mode.play.QuickModePlayViewModel;
import jp.co.belvarix.fxdemo.screen.step_up.history.StepUpHistoryFragment_MembersInjector;
import jp.co.belvarix.fxdemo.screen.step_up.history.StepUpHistoryViewModel;
import jp.co.belvarix.fxdemo.screen.step_up.medal_unlocked.StepUpMedalUnlockedFragment_MembersInjector;
import jp.co.belvarix.fxdemo.screen.step_up.play.StepUpPlayFragment_MembersInjector;
import jp.co.belvarix.fxdemo.screen.step_up.play.StepUpPlayViewModel;
import jp.co.belvarix.fxdemo.screen.step_up.play_result.StepUpPlayResultFragment_MembersInjector;
import jp.co.belvarix.fxdemo.screen.step_up.play_result.StepUpPlayResultViewModel;
import jp.co.belvarix.fxdemo.screen.step_up.stage_info.StepUpStageInfoFragment_MembersInjector;
import jp.co.belvarix.fxdemo.screen.step_up.stage_info.StepUpStageInfoViewModel;
import jp.co.belvarix.fxdemo.screen.step_up.stage_list.StepUpStageListFragment_MembersInjector;
import jp.co.belvarix.fxdemo.screen.step_up.stage_list.StepUpStageListViewModel;
import jp.co.belvarix.fxdemo.screen.step_up.tutorial.StepUpTutorialFragment_MembersInjector;
import jp.co.belvarix.fxdemo.screen.step_up.tutorial.StepUpTutorialSlideFragment_MembersInjector;
import jp.co.belvarix.fxdemo.screen.step_up.use_case.CheckStepUpHardLevelEnableUseCase;
import jp.co.belvarix.fxdemo.screen.step_up.use_cases.FetchHistoryAndSaveToDbUseCase;
import jp.co.belvarix.fxdemo.screen.step_up.use_cases.StepUpGameLoadUseCase;
import jp.co.belvarix.fxdemo.screen.step_up.use_cases.StepUpGetStageListUseCase;
import jp.co.belvarix.fxdemo.screen.step_up.use_cases.StepUpGetTradingDetailUseCase;
import jp.co.belvarix.fxdemo.screen.step_up.use_cases.StepUpNotificationUseCase;
import jp.co.belvarix.fxdemo.screen.step_up.use_cases.StepUpNotificationUseCase_Factory;
import jp.co.belvarix.fxdemo.screen.step_up.use_cases.StepUpSendResultUseCase;
import jp.co.belvarix.fxdemo.screen.step_up.utils.StepUpChartUtils;
import jp.co.belvarix.fxdemo.screen.tutorial.TutorialActivityInjector;
import navigation.BottomNavigator;
import profile.GiveAwayCampaignIconViewModel;
import profile.mission.AnalyticsTracker;
import profile.mission.MissionProgressUpdateUseCase;
import profile.mission.MissionProgressUpdater;

import app.glossary.GlossaryFragment;
import app.mission.ui.MissionFragment;
import app.dialog.model.IndicatorUnlockModalDialog;
import app.dialog.model.StepUpLockModalDialog;
import app.dialog.model.StepUpModalDialog;
import app.dialog.model.StepUpResultDialog;
import invite.BaseNavigationFragment;
import app.news.NewsTabFragment;
import app.dialog3.AllMissionCompletedDialog;
import app.dialog3.CampaignCopyIdDialog;
import app.dialog3.CampaignDailyDialog;
import app.chart.timespan.CommentFeedbackDialog;
import app.dialog3.ConfirmCloseDialog;
import app.dialog3.CvCompletedDialog;
import app.dialog3.DailyLoginPopup;
import app.dialog3.LevelUpDialog;
import app.dialog3.MarketingDialog;
import app.chart.timespan.ConversionQaDialog;
import app.limitorder.ui.LimitTradeResultDialog;
import app.limitorder.ui.LimitOrderExpiredDialog;
import app.dialog3.MangaListDialog;
import app.dialog3.NoConnectDialog;
import app.dialog3.NotificationPermissionDialog;
import app.dialog3.RewardPairUnlockDialog;
import app.dialog3.RewardPlusLifeDialog;
import app.dialog3.RewardTitleUnlockDialog;
import app.dialog3.SupportDialog;
import profile.ui.OtherProfileFragment;
import profile.ProfileFragment;
import profile.ProfileMedalFragment;
import profile.ProfileTopFragment;
import app.dialog2.QuickModeRankingDialog;
import app.dialog2.QuickModeResultDialog;
import app.dialog2.QuickModeStartDialog;
import app.selteren.SelteRenFragment;
import app.article2.StudyArticleFragment;
import app.article2.StudyFragment;
import app.article2.StudyGroupFragment;
import app.article2.MissionVideoFragment;
import app.chart.IndicatorSettingsFragment;
import app.news.filter.NewsFilterFragment;
import app.profile.DeviceChangeFragment;
import app.chart.timespan.ChatFragment;
import app.chart.timespan.ChatFragment_MembersInjector;
import app.chart.timespan.CurrencySelectFragment;
import app.ranking.RankingFragment;
import app.chart.timespan.StaticWebFragment;
import app.stoploss.StopLossFragment;
import app.chart.TradeFragment;
import profile.TradeHistoryFragment;
import app.chart.timespan.TradeResultFragment;
import app.chart.timespan.WebPageFragment;
import app.article.NewsVideoFragment;
import app.newsvideo.NewsVideoListFragment;
import app.econ.EconomicApi;
import profile.ui.MedalFragment;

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
import app.news2.NewsListFragment;
import app.news3.ColumnNewsFragment;
import app.dialog3.AddPairDialog;
import app.dialog3.GiveAwayCampaignDialog;
import app.dialog3.StudyVideoDialog;
import app.chart.timespan.ReviewDialog;
import app.chart.timespan.TimeSpanDialog;

import app.article.ArticleFieldSetters;
import app.chart.timespan.CommentDialogInjector;
import app.chart.timespan.DependencyInjector;
import app.chart.timespan.FeedbackDialogInjector;
import app.chart.timespan.ReviewDialogInjector;
import app.chart.timespan.StaticWebFragmentMembersInjector;
import app.dialog.model.IndicatorUnlockModalDialogInjector;
import app.dialog.model.StepUpChartFieldInjector;
import app.dialog.model.StepUpLockModalInjector;
import app.dialog.model.StepUpModalDialogInjector;
import app.dialog2.FragmentInjectorBase;
import app.dialog2.PlayResultMembersInjector;
import app.dialog2.QuickModeMembersInjector;
import app.dialog3.AddPairDialogInjector;
import app.dialog3.AllMissionCompletedDialogMembersInjector;
import app.dialog3.CampaignCopyIdDialogMembersInjector;
import app.dialog3.CvCompletedDialogInjector;
import app.dialog3.DailyLoginPopupMembersInjector;
import app.dialog3.GiveAwayCampaignInjector;
import app.dialog3.LevelUpDialogInjector;
import app.dialog3.MangaListDialogInjector;
import app.dialog3.NoConnectDialogInjector;
import app.dialog3.NotificationPermissionInjector;
import app.dialog3.PresenterInjector;
import app.dialog3.RewardPlusLifeDialogMembersInjector;
import app.dialog3.RewardTitleUnlockDialogMembersInjector;
import app.dialog3.StudyVideoDialogInjector;
import app.dialog3.SupportDialogInjector;
import app.econ.EconEventFragmentInjector;
import app.glossary.ViewModelBindings;
import app.mission.ui.QuickModeFragmentMembersInjector;
import app.news.FieldWriters;
import app.news2.NewsListFragmentInjector;
import app.news3.NewsFragmentMembersInjector;
import app.newsvideo.NewsVideoListFragmentMembersInjector;
import app.quickmode.QuickModePlayFragment_MembersInjector;
import app.selteren.SelteRenInjector;
import app.stoploss.MembersInjectorBase;
import app.ui.binding.IntroActivityBindings;
import app.ui.binding.ScreenPresenterBindings;
import faq.FaqAndContactInjector;
import faq.ProfileFaqFragmentInjector;
import invite.FragmentHelper;
import profile.ModeFragmentMembersInjector;
import profile.ProfileMedalFragmentInjector;
import profile.ProfileRankingFragment;
import profile.ProfileSubInjector;
import profile.StepUpFragmentMembersInjector;
import profile.TradeHistoryFragmentInjector;
import profile.ui.OtherProfileFragmentMembersInjector;
import profile.ui.TradeHistoryMembersInjector;
import app.profile.ProfileEditInjector;

/**
 * The component for MainApplication, written in the shape Dagger generates. The application
 * graph (stores, databases, Retrofit and its services) is built once here from the three modules;
 * create() starts one AppComponent per activity or fragment, bound to that activity through
 * ActivityServices, whose inject methods fill the fields through the members injectors.
 */
public final class DaggerAppComponent implements SubcomponentFactory {

    /**
     * ActivityComponentImpl is a static nested class, so it cannot reach this instance implicitly.
     * create() hands it this field, and every per-activity graph therefore reads the same
     * singleton providers.
     */
    private final DaggerAppComponent appComponent = this;

    /**
     * Read each provider by its type argument. localStoreProvider gives AppSharedPreferences,
     * cacheStoreProvider ChartPreferences, syncHelperProvider RemoteConfigManager,
     * chartStoreProvider CampaignRepository, quoteStoreProvider ProfileRepository and
     * eventStoreProvider UserPreferencesRepository. All six come from AppModule, and the inject
     * methods below pick them by these field names.
     */
    private Provider<AppSharedPreferences> localStoreProvider;

    private Provider<ChartPreferences> cacheStoreProvider;

    private Provider<RemoteConfigManager> syncHelperProvider;

    private Provider<CampaignRepository> chartStoreProvider;

    private Provider<ProfileRepository> quoteStoreProvider;

    private Provider<UserPreferencesRepository> eventStoreProvider;

    /**
     * There are two database clients. TradeChartDao is the only DAO built from the trade client;
     * every other DAO below comes from databaseClientProvider, so they all share one client.
     */
    private Provider<DatabaseClient> databaseClientProvider;

    private Provider<TradeDatabaseClient> tradeDatabaseClientProvider;

    private Provider<TradeChartDao> tradeChartDaoProvider;

    private Provider<StepUpMedalUnlockStatusDao> stepUpMedalUnlockStatusDaoProvider;

    private Provider<StepUpStarDao> stepUpStarDaoProvider;

    private Provider<QuickModePlayStatusDao> quickModePlayStatusDaoProvider;

    private Provider<StepUpHistoryDao> stepUpHistoryDaoProvider;

    private Provider<StepUpEventDao> stepUpEventDaoProvider;

    private Provider<BannerDao> bannerDaoProvider;

    private Provider<CampaignDao> campaignDaoProvider;

    private Provider<StepUpLockDialogDao> stepUpLockDialogDaoProvider;

    /**
     * One Retrofit instance feeds all five API services. The game and learning repositories are
     * built over their services rather than over Retrofit itself.
     */
    private Provider<Retrofit> retrofitProvider;

    private Provider<FinanceApiService> financeApiProvider;

    private Provider<GameApiService> gameApiServiceProvider;

    private Provider<GameRepository> gameRepositoryProvider;

    private Provider<LearningApiService> learningApiServiceProvider;

    private Provider<LearningRepository> learningRepositoryProvider;

    private Provider<MemberApiService> memberApiProvider;

    private Provider<MissionApiService> missionApiServiceProvider;

    private Provider<DialogManager> dialogManagerProvider;

    /**
     * Private, so a component can only come from Builder.build(), which has already rejected a
     * missing or null module before initialize runs.
     */
    private DaggerAppComponent(AppModule appModuleParam, DatabaseModule databaseModuleParam,
                               ApiModule apiModuleParam) {
        initialize(appModuleParam, databaseModuleParam, apiModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Every binding of the application graph is scoped to the component: each store, client and
     * service is made once and then shared by all activities.
     */
    private void initialize(final AppModule appModuleParam, final DatabaseModule databaseModuleParam,
                            final ApiModule apiModuleParam) {
        // The order of these lines is required. Each factory captures provider fields as they are
        // at that moment, so a line reading a field assigned further down would capture null; for
        // example, tradeChartDaoProvider needs tradeDatabaseClientProvider, which is set one line
        // before it. DoubleCheck runs its delegate on the first get() only and returns that same
        // object on every later get(), across threads as well.
        this.localStoreProvider = DoubleCheck.provider(LocalStoreFactory.create(appModuleParam));
        this.cacheStoreProvider = DoubleCheck.provider(CacheStoreFactory.create(appModuleParam));
        this.syncHelperProvider = DoubleCheck.provider(SyncHelperFactory.create(appModuleParam));
        this.chartStoreProvider = DoubleCheck.provider(ChartStoreFactory.create(appModuleParam));
        this.quoteStoreProvider = DoubleCheck.provider(QuoteStoreFactory.create(appModuleParam));
        this.eventStoreProvider = DoubleCheck.provider(EventStoreFactory.create(appModuleParam));
        // Each database client is created by whichever get() first needs it. Asking for any DAO
        // other than TradeChartDao creates the shared client if it does not exist yet.
        this.databaseClientProvider = DoubleCheck.provider(DatabaseClientFactory.create(databaseModuleParam));
        this.tradeDatabaseClientProvider = DoubleCheck.provider(TradeDatabaseClientFactory.create(databaseModuleParam));
        this.tradeChartDaoProvider = DoubleCheck.provider(TradeChartDaoFactory.create(databaseModuleParam, this.tradeDatabaseClientProvider));
        this.stepUpMedalUnlockStatusDaoProvider = DoubleCheck.provider(StepUpMedalUnlockStatusDaoFactory.create(databaseModuleParam, this.databaseClientProvider));
        this.stepUpStarDaoProvider = DoubleCheck.provider(StepUpStarDaoFactory.create(databaseModuleParam, this.databaseClientProvider));
        this.quickModePlayStatusDaoProvider = DoubleCheck.provider(QuickModePlayStatusDaoFactory.create(databaseModuleParam, this.databaseClientProvider));
        this.stepUpHistoryDaoProvider = DoubleCheck.provider(StepUpHistoryDaoFactory.create(databaseModuleParam, this.databaseClientProvider));
        this.stepUpEventDaoProvider = DoubleCheck.provider(StepUpEventDaoFactory.create(databaseModuleParam, this.databaseClientProvider));
        this.bannerDaoProvider = DoubleCheck.provider(BannerDaoFactory.create(databaseModuleParam, this.databaseClientProvider));
        this.campaignDaoProvider = DoubleCheck.provider(CampaignDaoFactory.create(databaseModuleParam, this.databaseClientProvider));
        this.stepUpLockDialogDaoProvider = DoubleCheck.provider(StepUpLockDialogDaoFactory.create(databaseModuleParam, this.databaseClientProvider));
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(apiModuleParam));
        this.financeApiProvider = DoubleCheck.provider(FinanceApiFactory.create(apiModuleParam, this.retrofitProvider));
        this.gameApiServiceProvider = DoubleCheck.provider(GameApiServiceFactory.create(apiModuleParam, this.retrofitProvider));
        // GameRepository and LearningRepository wrap their service providers, so the first request
        // for either also builds that service and Retrofit beneath it.
        this.gameRepositoryProvider = DoubleCheck.provider(GameRepositoryFactory.create(apiModuleParam, this.gameApiServiceProvider));
        this.learningApiServiceProvider = DoubleCheck.provider(LearningApiServiceFactory.create(apiModuleParam, this.retrofitProvider));
        this.learningRepositoryProvider = DoubleCheck.provider(LearningRepositoryFactory.create(apiModuleParam, this.learningApiServiceProvider));
        this.memberApiProvider = DoubleCheck.provider(MemberApiFactory.create(apiModuleParam, this.retrofitProvider));
        this.missionApiServiceProvider = DoubleCheck.provider(MissionApiServiceFactory.create(apiModuleParam, this.retrofitProvider));
        // One queue of pending reward dialogs for the whole app: the screen that queues a dialog
        // and the one that shows it get the same manager.
        this.dialogManagerProvider = DoubleCheck.provider(DialogManagerFactory.create(this.localStoreProvider));
    }

    /**
     * Each call returns a new ActivityComponentImpl, so two activities never share their per-call
     * objects, yet all of them read the singletons of this one component. A null services argument
     * throws NullPointerException here instead of failing later inside a provider.
     */
    @Override
    public AppComponent create(ActivityServices services) {
        Preconditions.checkNotNull(services);
        return new ActivityComponentImpl(appComponent, services);
    }

    /**
     * Each setter returns the builder for chaining, and calling one twice keeps the last module.
     */
    public static final class Builder {
        private AppModule appModule;

        private DatabaseModule databaseModule;

        private ApiModule apiModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            // checkNotNull throws NullPointerException at once, so a null module is caught at the
            // setter rather than at build().
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        public Builder databaseModule(DatabaseModule databaseModule) {
            this.databaseModule = Preconditions.checkNotNull(databaseModule);
            return this;
        }

        public Builder apiModule(ApiModule apiModule) {
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        /**
         * All three modules take the Application, so none can be made here: each must be set.
         */
        public SubcomponentFactory build() {
            // A setter that was never called leaves its field null, and checkBuilderRequirement
            // then throws IllegalStateException naming that module class. For example, calling
            // only appModule and apiModule fails here on DatabaseModule.
            Preconditions.checkBuilderRequirement(appModule, AppModule.class);
            Preconditions.checkBuilderRequirement(databaseModule, DatabaseModule.class);
            Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
            return new DaggerAppComponent(appModule, databaseModule, apiModule);
        }
    }

    /**
     * The graph of one activity. Bindings of this graph are not scoped: each injection gets new
     * use cases and view models, while the navigator is the activity's own (BottomNavigator.create
     * returns the same one for every call in an activity).
     */
    private static final class ActivityComponentImpl implements AppComponent {
        /**
         * Every singleton below is read as a get() on one of this object's providers, so this
         * component adds no caching of its own on top of DoubleCheck.
         */
        private final DaggerAppComponent appComponent;

        /**
         * Asked again on every request for the navigator, fragment manager, dialogs manager and
         * clipboard manager; this component keeps none of their results.
         */
        private final ActivityServices activityServices;

        private final ActivityComponentImpl activityComponentImpl = this;

        /**
         * These three are plain providers, not wrapped in DoubleCheck, so nothing in this
         * component caches what they return.
         */
        private Provider<Activity> activityProvider;

        private Provider<Context> contextProvider;

        private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

        private ActivityComponentImpl(DaggerAppComponent appComponent, ActivityServices activityServicesParam) {
            this.appComponent = appComponent;
            this.activityServices = activityServicesParam;
            initialize(activityServicesParam);
        }

        private void initialize(final ActivityServices activityServicesParam) {
            this.activityProvider = ActivityProvider.create(activityServicesParam);
            // contextProvider is built over activityProvider, so that field has to be assigned
            // before this line.
            this.contextProvider = ContextProvider.create(activityServicesParam, this.activityProvider);
            this.firebaseAnalyticsProvider = FirebaseAnalyticsProvider.create(activityServicesParam);
        }

        // Activity bindings, from ActivityServices.

        private Activity activity() {
            return activityProvider.get();
        }

        private Context context() {
            return contextProvider.get();
        }

        private BottomNavigator bottomNavigator() {
            return DataSourceProvider.provideDataSource(activityServices);
        }

        private FragmentManager fragmentManager() {
            return FragmentManagerProvider.provideFragmentManager(activityServices);
        }

        /**
         * Each call asks NavigatorProvider with the current fragmentManager(), so the
         * DialogsManager works with the fragment manager these services give for this activity.
         */
        private DialogsManager dialogsManager() {
            return NavigatorProvider.provideNavigator(activityServices, fragmentManager());
        }

        private ClipboardManager clipboardManager() {
            return ClipboardServiceProvider.provideClipboardManager(activityServices);
        }

        // Classes made through their constructors (their @Inject constructors in the original).

        private DateUtils dateUtils() {
            // DateUtils takes no arguments, and every consumer below calls this method, so no two
            // consumers share a DateUtils.
            return new DateUtils();
        }

        /**
         * A new logger on every call, built over what firebaseAnalyticsProvider returns and over
         * the shared UserPreferencesRepository and RemoteConfigManager. Most inject methods below
         * take one, so most targets hold a logger of their own.
         */
        private AnalyticsLogger analyticsLogger() {
            return new AnalyticsLogger(firebaseAnalyticsProvider.get(), appComponent.eventStoreProvider.get(), appComponent.syncHelperProvider.get());
        }

        private QuickModeNavigator quickModeNavigator() {
            // Built over the activity, its fragment manager and its bottom navigator, so a
            // QuickModeNavigator is bound to the activity these services belong to.
            return new QuickModeNavigator(activity(), fragmentManager(), bottomNavigator());
        }

        private DeepLinkHandler deepLinkHandler() {
            // Each DeepLinkHandler holds the shared AppSharedPreferences, so handlers made for
            // different activities work on the same preferences object.
            return new DeepLinkHandler(appComponent.localStoreProvider.get());
        }

        /**
         * The models below are new on every call but wrap the singleton DAOs. Two models made from
         * the same DAO, e.g. two CampaignModel instances, use one DAO instance.
         */
        private CampaignModel campaignModel() {
            return new CampaignModel(appComponent.campaignDaoProvider.get());
        }

        private StepUpMedalUnlockStatusModel stepUpMedalUnlockStatusModel() {
            return new StepUpMedalUnlockStatusModel(appComponent.stepUpMedalUnlockStatusDaoProvider.get(), appComponent.eventStoreProvider.get());
        }

        private StepUpEventModel stepUpEventModel() {
            return new StepUpEventModel(appComponent.stepUpEventDaoProvider.get());
        }

        private StepUpHistoryModel stepUpHistoryModel() {
            return new StepUpHistoryModel(appComponent.stepUpHistoryDaoProvider.get());
        }

        private StepUpStarModel stepUpStarModel() {
            return new StepUpStarModel(appComponent.stepUpStarDaoProvider.get());
        }

        private StepUpLockDialogModel stepUpLockDialogModel() {
            return new StepUpLockDialogModel(appComponent.stepUpLockDialogDaoProvider.get());
        }

        private QuickModePlayStatusModel quickModePlayStatusModel() {
            return new QuickModePlayStatusModel(appComponent.quickModePlayStatusDaoProvider.get(), dateUtils());
        }

        private ProfileTabCampaignModel profileTabCampaignModel() {
            // Unlike the other models, ProfileTabCampaignModel takes the DatabaseClient itself,
            // plus a DateUtils of its own.
            return new ProfileTabCampaignModel(appComponent.databaseClientProvider.get(), dateUtils());
        }

        /**
         * Calls chain here. giveAwayStateUpdater() calls this, and this calls campaignModel() and
         * dateUtils(), so each GiveAwayStateUpdater brings three new objects with it beside the
         * shared CampaignRepository.
         */
        private GetGiveAwayEventStateUseCase getGiveAwayEventStateUseCase() {
            return new GetGiveAwayEventStateUseCase(campaignModel(), dateUtils());
        }

        private GiveAwayStateUpdater giveAwayStateUpdater() {
            return new GiveAwayStateUpdater(getGiveAwayEventStateUseCase(), appComponent.chartStoreProvider.get());
        }

        private GiveAwayScheduler giveAwayScheduler() {
            // GiveAwayScheduler builds its own CampaignModel and DateUtils, separate from those
            // inside giveAwayStateUpdater(); both share only the CampaignRepository.
            return new GiveAwayScheduler(campaignModel(), appComponent.chartStoreProvider.get(), dateUtils());
        }

        private ReadStateUpdater readStateUpdater() {
            return new ReadStateUpdater(appComponent.localStoreProvider.get());
        }

        private ReadStatsLoader readStatsLoader() {
            return new ReadStatsLoader(appComponent.localStoreProvider.get());
        }

        private PendingCurrencyDialog pendingCurrencyDialog() {
            // This and showPendingTurkeyCurrencyUnlockedDialogUseCase() both take
            // dialogManagerProvider.get(), which returns one instance, together with the shared
            // AppSharedPreferences.
            return new PendingCurrencyDialog(appComponent.localStoreProvider.get(), appComponent.dialogManagerProvider.get());
        }

        private MemberAuthSyncer memberAuthSyncer() {
            // Eleven arguments. The two preference stores, the banner DAO and the
            // CampaignRepository are singletons. The four models, the state updater with its use
            // case, the DateUtils and the ReadStateUpdater are built on each call, so every inject
            // that takes a MemberAuthSyncer builds that whole chain anew.
            return new MemberAuthSyncer(appComponent.eventStoreProvider.get(), appComponent.localStoreProvider.get(), stepUpMedalUnlockStatusModel(), stepUpEventModel(), campaignModel(), appComponent.bannerDaoProvider.get(), profileTabCampaignModel(), appComponent.chartStoreProvider.get(), giveAwayStateUpdater(), dateUtils(), readStateUpdater());
        }

        private MissionProgressUpdateUseCase missionProgressUpdateUseCase() {
            // MissionProgressUseCase is made inline over the shared mission API service, so no
            // other method here supplies one. Each update use case also brings its own
            // ProfileTabCampaignModel and logger.
            return new MissionProgressUpdateUseCase(new MissionProgressUseCase(appComponent.missionApiServiceProvider.get()), profileTabCampaignModel(), analyticsLogger());
        }

        private MissionProgressUpdater missionProgressUpdater() {
            // Only wraps a fresh update use case, so it carries that same chain of new objects.
            return new MissionProgressUpdater(missionProgressUpdateUseCase());
        }

        private StepUpNotificationUseCase stepUpNotificationUseCase() {
            // Built through the factory's static newInstance with a new medal model and the shared
            // UserPreferencesRepository. MainActivity, ProfileFragment and ProfileMedalFragment
            // each get their own.
            return StepUpNotificationUseCase_Factory.newInstance(stepUpMedalUnlockStatusModel(), appComponent.eventStoreProvider.get());
        }

        private FeedbackMailer feedbackMailer() {
            // context() comes from contextProvider, which is built over the activity provider, so
            // each FeedbackMailer is tied to one activity's graph.
            return new FeedbackMailer(context(), appComponent.localStoreProvider.get());
        }

        private ShareHelper shareHelper() {
            // ShareHelper takes the activity itself, not the context; six targets below each get a
            // new one.
            return new ShareHelper(activity());
        }

        private AnalyticsTracker analyticsTracker() {
            return new AnalyticsTracker();
        }

        private LoadJsonFromAssetsUseCase loadJsonFromAssetsUseCase() {
            return new LoadJsonFromAssetsUseCase(context());
        }

        private DailyRetentionTracker dailyRetentionTracker() {
            // The tracker takes its own analytics logger, so MainActivity holds this one besides
            // the logger injected into it directly.
            return new DailyRetentionTracker(appComponent.localStoreProvider.get(), analyticsLogger());
        }

        private PushNotifier pushNotifier() {
            // PushNotifier builds its own StepUpEventModel over the shared event DAO.
            return new PushNotifier(appComponent.eventStoreProvider.get(), stepUpEventModel());
        }

        private ShowPendingTurkeyCurrencyUnlockedDialogUseCase showPendingTurkeyCurrencyUnlockedDialogUseCase() {
            return new ShowPendingTurkeyCurrencyUnlockedDialogUseCase(appComponent.localStoreProvider.get(), appComponent.dialogManagerProvider.get());
        }

        private FinanceNewsRepository financeNewsRepository() {
            // Both repositories wrap the one FinanceApiService, which columnViewModel(), the chart
            // view model and ProfileRankingFragment also read.
            return new FinanceNewsRepository(appComponent.financeApiProvider.get());
        }

        private OrderHistoryRepository orderHistoryRepository() {
            return new OrderHistoryRepository(appComponent.financeApiProvider.get());
        }

        private MarketingTrackingUseCase marketingTrackingUseCase() {
            // MemberApiService is used only by this use case, which goes to MarketingDialog.
            return new MarketingTrackingUseCase(appComponent.memberApiProvider.get());
        }

        private AppCommon appCommon() {
            // AppCommon and DimensionConverter both take context(), so like the mailer they depend
            // on the activity services.
            return new AppCommon(context());
        }

        private DimensionConverter dimensionConverter() {
            return new DimensionConverter(context());
        }

        private StepUpGetStageListUseCase stepUpGetStageListUseCase() {
            // Called from three places: stepUpStageListViewModel(), the send-result use case in
            // stepUpPlayViewModel(), and stepUpViewModel(). Each call makes its own star and
            // lock-dialog models over the shared DAOs.
            return new StepUpGetStageListUseCase(appComponent.learningRepositoryProvider.get(), stepUpStarModel(), stepUpLockDialogModel(), appComponent.eventStoreProvider.get());
        }

        private FetchHistoryAndSaveToDbUseCase fetchHistoryAndSaveToDbUseCase() {
            // Builds its own StepUpHistoryModel and DateUtils over the shared learning repository
            // and history DAO.
            return new FetchHistoryAndSaveToDbUseCase(appComponent.learningRepositoryProvider.get(), stepUpHistoryModel(), dateUtils());
        }

        private CheckStepUpHardLevelEnableUseCase checkStepUpHardLevelEnableUseCase() {
            // Made separately for the stage list and stage info view models, each with its own
            // StepUpStarModel over the shared star DAO.
            return new CheckStepUpHardLevelEnableUseCase(stepUpStarModel(), appComponent.eventStoreProvider.get());
        }

        private StepUpGetTradingDetailUseCase stepUpGetTradingDetailUseCase() {
            // Goes both to the play result view model and directly to StepUpResultDialog, as a new
            // instance each time.
            return new StepUpGetTradingDetailUseCase(appComponent.learningRepositoryProvider.get(), dateUtils());
        }

        // The view models the QuickModeViewModelFactory hands out, in its constructor's order.

        private QuickModePlayViewModel quickModePlayViewModel() {
            // gameRepository and appSharedPref are read once into locals and passed to several use
            // cases. Being singletons, they would be the same objects if fetched again.
            GameRepository gameRepository = appComponent.gameRepositoryProvider.get();
            AppSharedPreferences appSharedPref = appComponent.localStoreProvider.get();
            // Three DateUtils are made here: one for the load use case, one for the send-result
            // use case, and one inside quickModePlayStatusModel().
            return new QuickModePlayViewModel(new QuickGameLoadUseCase(gameRepository, appCommon(), appSharedPref, dateUtils()), new QuickGameSendResultUseCase(gameRepository, appSharedPref, dateUtils(), quickModePlayStatusModel()), new QuickGameUpdateProfileUseCase(gameRepository), dimensionConverter(), appSharedPref);
        }

        private QuickModeRankingViewModel quickModeRankingViewModel() {
            // The ranking and play result view models take only the shared GameRepository, so
            // nothing new is made besides each view model.
            return new QuickModeRankingViewModel(appComponent.gameRepositoryProvider.get());
        }

        private PlayResultViewModel playResultViewModel() {
            return new PlayResultViewModel(appComponent.gameRepositoryProvider.get());
        }

        private StepUpStageListViewModel stepUpStageListViewModel() {
            // Seven arguments. Counting its use cases, one stage list view model holds two
            // lock-dialog models, two history models, two star models and two DateUtils, all new
            // and over the same DAOs.
            return new StepUpStageListViewModel(appComponent.eventStoreProvider.get(), stepUpGetStageListUseCase(), stepUpLockDialogModel(), fetchHistoryAndSaveToDbUseCase(), stepUpHistoryModel(), dateUtils(), checkStepUpHardLevelEnableUseCase());
        }

        private StepUpHistoryViewModel stepUpHistoryViewModel() {
            // This one also holds two history models: one passed directly and one inside its fetch
            // use case.
            return new StepUpHistoryViewModel(stepUpHistoryModel(), fetchHistoryAndSaveToDbUseCase());
        }

        private StepUpPlayViewModel stepUpPlayViewModel() {
            // Three DateUtils again, one each for the load use case, the send-result use case and
            // the view model. The send-result use case also builds its own stage-list use case
            // with its own star and lock-dialog models.
            UserPreferencesRepository userPreferences = appComponent.eventStoreProvider.get();
            StepUpGameLoadUseCase gameLoadUseCase = new StepUpGameLoadUseCase(appComponent.learningRepositoryProvider.get(), dateUtils(), userPreferences);
            StepUpSendResultUseCase sendResultUseCase = new StepUpSendResultUseCase(appComponent.learningRepositoryProvider.get(), userPreferences, stepUpMedalUnlockStatusModel(), stepUpHistoryModel(), dateUtils(), stepUpGetStageListUseCase());
            return new StepUpPlayViewModel(gameLoadUseCase, sendResultUseCase, dimensionConverter(), userPreferences, dateUtils(), appComponent.localStoreProvider.get(), new StepUpChartUtils());
        }

        private StepUpPlayResultViewModel stepUpPlayResultViewModel() {
            // StepUpChartUtils has no dependencies and is built inline here, in
            // stepUpPlayViewModel() and for StepUpResultDialog, so no two consumers share one.
            return new StepUpPlayResultViewModel(stepUpGetTradingDetailUseCase(), new StepUpChartUtils(), appComponent.eventStoreProvider.get(), stepUpStarModel(), missionProgressUpdateUseCase());
        }

        private StepUpStageInfoViewModel stepUpStageInfoViewModel() {
            return new StepUpStageInfoViewModel(stepUpStarModel(), appComponent.eventStoreProvider.get(), checkStepUpHardLevelEnableUseCase());
        }

        private ColumnViewModel columnViewModel() {
            // ApiHolder is made inline over the shared FinanceApiService for this view model
            // alone.
            return new ColumnViewModel(new ApiHolder(appComponent.financeApiProvider.get()), appComponent.localStoreProvider.get());
        }

        /**
         * Written with its package, as the other view model names are. Its ObserveGiveAwayCampaign
         * is separate from the one in giveAwayCampaignIconViewModel(), though both wrap the same
         * CampaignRepository. The ChartPreferences it gets is the instance
         * IndicatorSettingsFragment and TimeSpanDialog also receive from cacheStoreProvider.
         */
        private app.chart.SuperChartViewModel tradeViewModel() {
            return new app.chart.SuperChartViewModel(appComponent.eventStoreProvider.get(), appComponent.localStoreProvider.get(), appComponent.cacheStoreProvider.get(), appComponent.tradeChartDaoProvider.get(), new ObserveGiveAwayCampaign(campaignModel(), appComponent.chartStoreProvider.get(), dateUtils()), appComponent.chartStoreProvider.get(), appComponent.financeApiProvider.get(), appComponent.quoteStoreProvider.get());
        }

        private GiveAwayCampaignIconViewModel giveAwayCampaignIconViewModel() {
            return new GiveAwayCampaignIconViewModel(new ObserveGiveAwayCampaign(campaignModel(), appComponent.chartStoreProvider.get(), dateUtils()));
        }

        /**
         * Three classes share the simple name ProfileTabCampaignViewModel, in profile,
         * app.mission.ui and app.campaign, so each is written with its package. Besides the model,
         * they take, in turn, the user preferences, a logger, and the preferences with DateUtils
         * and ProfileRepository.
         */
        private profile.ProfileTabCampaignViewModel profileCampaignViewModel() {
            return new profile.ProfileTabCampaignViewModel(profileTabCampaignModel(), appComponent.eventStoreProvider.get());
        }

        private app.mission.ui.ProfileTabCampaignViewModel missionProfileTabCampaignViewModel() {
            return new app.mission.ui.ProfileTabCampaignViewModel(profileTabCampaignModel(), analyticsLogger());
        }

        private app.campaign.ProfileTabCampaignViewModel profileTabCampaignViewModel() {
            return new app.campaign.ProfileTabCampaignViewModel(profileTabCampaignModel(), appComponent.eventStoreProvider.get(), dateUtils(), appComponent.quoteStoreProvider.get());
        }

        private StudyProgressViewModel studyProgressViewModel() {
            // Gets its own PendingCurrencyDialog, which shares the app-wide DialogManager with the
            // one StudyArticleFragment receives.
            return new StudyProgressViewModel(missionProgressUpdateUseCase(), appComponent.localStoreProvider.get(), pendingCurrencyDialog(), readStatsLoader());
        }

        private StepUpViewModel stepUpViewModel() {
            // The last provider below hands this out, and IndicatorSettingsFragment asks this
            // factory for a StepUpViewModel. It takes the shared UserPreferencesRepository, a new
            // lock-dialog model, a new stage-list use case and a new logger.
            return new StepUpViewModel(appComponent.eventStoreProvider.get(), stepUpLockDialogModel(), stepUpGetStageListUseCase(), analyticsLogger());
        }

        /**
         * Method references make each provider lazy. Building the factory creates no view model,
         * and every get() on a provider builds a complete new view model graph.
         */
        private QuickModeViewModelFactory quickModeViewModelFactory() {
            Provider<QuickModePlayViewModel> quickModePlayViewModelProvider = this::quickModePlayViewModel;
            Provider<QuickModeRankingViewModel> quickModeRankingDialogViewModelProvider = this::quickModeRankingViewModel;
            Provider<PlayResultViewModel> quickModePlayResultDialogViewModelProvider = this::playResultViewModel;
            Provider<StepUpStageListViewModel> stepUpStageListViewModelProvider = this::stepUpStageListViewModel;
            Provider<StepUpHistoryViewModel> stepUpHistoryViewModelProvider = this::stepUpHistoryViewModel;
            Provider<StepUpPlayViewModel> stepUpPlayViewModelProvider = this::stepUpPlayViewModel;
            Provider<StepUpPlayResultViewModel> stepUpPlayResultViewModelProvider = this::stepUpPlayResultViewModel;
            Provider<StepUpStageInfoViewModel> stepUpStageInfoViewModelProvider = this::stepUpStageInfoViewModel;
            Provider<ColumnViewModel> newsColumnViewModelProvider = this::columnViewModel;
            Provider<app.chart.SuperChartViewModel> mainFragmentViewModelProvider = this::tradeViewModel;
            Provider<GiveAwayCampaignIconViewModel> profileSubTopViewModelProvider = this::giveAwayCampaignIconViewModel;
            Provider<profile.ProfileTabCampaignViewModel> profileViewModelProvider = this::profileCampaignViewModel;
            Provider<app.mission.ui.ProfileTabCampaignViewModel> profileSubMissionViewModelProvider = this::missionProfileTabCampaignViewModel;
            Provider<app.campaign.ProfileTabCampaignViewModel> mainActivityViewModelProvider = this::profileTabCampaignViewModel;
            Provider<StudyProgressViewModel> studyTopSubViewModelProvider = this::studyProgressViewModel;
            Provider<StepUpViewModel> tradeIndicatorSettingViewModelProvider = this::stepUpViewModel;
            // Every provider has a distinct type, so a wrong order fails to compile rather than
            // handing out the wrong view model. A new factory is made on every call, so each
            // injected target holds its own.
            return QuickModeCommonProvider.provideQuickModeCommon(new QuickModeCommonFactory(), quickModePlayViewModelProvider, quickModeRankingDialogViewModelProvider, quickModePlayResultDialogViewModelProvider, stepUpStageListViewModelProvider, stepUpHistoryViewModelProvider, stepUpPlayViewModelProvider, stepUpPlayResultViewModelProvider, stepUpStageInfoViewModelProvider, newsColumnViewModelProvider, mainFragmentViewModelProvider, profileSubTopViewModelProvider, profileViewModelProvider, profileSubMissionViewModelProvider, mainActivityViewModelProvider, studyTopSubViewModelProvider, tradeIndicatorSettingViewModelProvider);
        }

        // Activities.

        @Override
        public void inject(SplashActivity pTarget) {
            // The splash screen gets, in order, a new AnalyticsLogger, a new DeepLinkHandler, the
            // shared RemoteConfigManager and a new MemberAuthSyncer.
            SplashActivityMembersInjector.injectEventBus(pTarget, analyticsLogger());
            SplashActivityMembersInjector.injectAdManager(pTarget, deepLinkHandler());
            SplashActivityMembersInjector.injectMissionStore(pTarget, appComponent.syncHelperProvider.get());
            SplashActivityMembersInjector.injectPermissionHelper(pTarget, memberAuthSyncer());
        }

        @Override
        public void inject(MainActivity pTarget) {
            // Sixteen values. Four are singletons: AppSharedPreferences, the CampaignDao,
            // CampaignRepository and RemoteConfigManager. The dialogs manager comes from the
            // activity services, and all the rest, a new QuickModeViewModelFactory among them, are
            // built for this call.
            MainActivityMembersInjector.injectEventBus(pTarget, analyticsLogger());
            MainActivityMembersInjector.injectSettings(pTarget, appComponent.localStoreProvider.get());
            MainActivityMembersInjector.injectCampaignDao(pTarget, appComponent.campaignDaoProvider.get());
            MainActivityMembersInjector.injectQuickModeStore(pTarget, dialogsManager());
            MainActivityMembersInjector.injectCampaignRepository(pTarget, appComponent.chartStoreProvider.get());
            MainActivityMembersInjector.injectAdManager(pTarget, deepLinkHandler());
            MainActivityMembersInjector.injectPriceRepository(pTarget, missionProgressUpdater());
            MainActivityMembersInjector.injectMissionStore(pTarget, appComponent.syncHelperProvider.get());
            MainActivityMembersInjector.injectLocalization(pTarget, giveAwayScheduler());
            MainActivityMembersInjector.injectQuickModeHelper(pTarget, quickModeNavigator());
            MainActivityMembersInjector.injectStepUpNotifications(pTarget, stepUpNotificationUseCase());
            MainActivityMembersInjector.injectPushNotifier(pTarget, pushNotifier());
            MainActivityMembersInjector.injectAnalytics(pTarget, dailyRetentionTracker());
            MainActivityMembersInjector.injectRemoteConfig(pTarget, giveAwayStateUpdater());
            // memberAuthSyncer() builds its own giveAwayStateUpdater(), apart from the one
            // injected on the line above, so MainActivity ends up holding two GiveAwayStateUpdater
            // instances, each with its own CampaignModel.
            MainActivityMembersInjector.injectPermissionHelper(pTarget, memberAuthSyncer());
            MainActivityMembersInjector.injectQuickModeState(pTarget, quickModeViewModelFactory());
        }

        @Override
        public void inject(StaticWebActivity pTarget) {
            // The web activity gets its own FxWebViewClient, made inline; WebPageFragment below
            // gets another.
            StaticWebActivityMembersInjector.injectQuickModeStore(pTarget, dialogsManager());
            StaticWebActivityMembersInjector.injectStepUpLockDialogModel(pTarget, stepUpLockDialogModel());
            StaticWebActivityMembersInjector.injectWebHelper(pTarget, new FxWebViewClient());
        }

        @Override
        public void inject(IntroActivity pTarget) {
            IntroActivityBindings.injectAnalyticsService(pTarget, analyticsLogger());
        }

        @Override
        public void inject(TutorialActivity pTarget) {
            // The tutorial gets a new logger, the shared AppSharedPreferences, a new DateUtils and
            // a TutorialDataSource made inline for it alone.
            TutorialActivityInjector.injectTracker(pTarget, analyticsLogger());
            TutorialActivityInjector.injectProgressStore(pTarget, appComponent.localStoreProvider.get());
            TutorialActivityInjector.injectAnalytics(pTarget, dateUtils());
            TutorialActivityInjector.injectDataSource(pTarget, new TutorialDataSource());
        }

        // The five tabs and the screens they open.

        @Override
        public void inject(TradeFragment pTarget) {
            // These fields are assigned directly, so they have to be accessible from this package.
            // MemberAuthSyncer and PushNotifier are built separately, each with its own
            // StepUpEventModel.
            pTarget.updateUserPreferenceAfterAuthUseCase = memberAuthSyncer();
            pTarget.stepUpPremiumEventUseCase = pushNotifier();
            pTarget.analyticsService = analyticsLogger();
            pTarget.dialogsManager = dialogsManager();
            pTarget.bottomNavigator = bottomNavigator();
            // Both the factory and the navigator are new. Any view model the fragment requests
            // from this factory is built only at that request.
            pTarget.viewModelFactory = quickModeViewModelFactory();
            pTarget.screenNavigator = quickModeNavigator();
            pTarget.sendEmailUseCase = feedbackMailer();
        }

        @Override
        public void inject(StudyFragment pTarget) {
            // StudyFragment's use case queues into the app-wide DialogManager.
            pTarget.bottomNavigator = bottomNavigator();
            pTarget.analyticsService = analyticsLogger();
            pTarget.viewModelFactory = quickModeViewModelFactory();
            pTarget.showPendingTurkeyCurrencyUnlockedDialogUseCase = showPendingTurkeyCurrencyUnlockedDialogUseCase();
        }

        @Override
        public void inject(StudyGroupFragment pTarget) {
            pTarget.analyticsService = analyticsLogger();
            pTarget.bottomNavigator = bottomNavigator();
            pTarget.settingsStore = appComponent.localStoreProvider.get();
            // StudyGroupFragment and StudyArticleFragment each get a new ReadStatsLoader over the
            // shared AppSharedPreferences.
            pTarget.calculateStudyProgressUseCase = readStatsLoader();
            pTarget.sendEmailUseCase = feedbackMailer();
        }

        @Override
        public void inject(StudyArticleFragment pTarget) {
            pTarget.analyticsService = analyticsLogger();
            pTarget.bottomNavigator = bottomNavigator();
            pTarget.profileTabMissionProgressUpdateUseCase = missionProgressUpdateUseCase();
            pTarget.appSharedPref = appComponent.localStoreProvider.get();
            // The PendingCurrencyDialog goes into the field sendTurkeyCurrencyUnlockedToServer and
            // shares the DialogManager with the use case StudyFragment receives.
            pTarget.sendTurkeyCurrencyUnlockedToServer = pendingCurrencyDialog();
            pTarget.calculateStudyProgressUseCase = readStatsLoader();
            pTarget.sendEmailUseCase = feedbackMailer();
        }

        @Override
        public void inject(RankingFragment pTarget) {
            // The ranking tab gets a ShareHelper bound to the activity and the shared
            // RemoteConfigManager.
            pTarget.bottomNavigator = bottomNavigator();
            pTarget.snsShareUseCase = shareHelper();
            pTarget.analyticsService = analyticsLogger();
            pTarget.remoteConfigUtils = appComponent.syncHelperProvider.get();
        }

        @Override
        public void inject(NewsTabFragment pTarget) {
            // The news tab's setters receive a logger, the shared AppSharedPreferences and a
            // FinanceNewsRepository over the shared finance API.
            FieldWriters.setConfig(pTarget, analyticsLogger());
            FieldWriters.setSettings(pTarget, appComponent.localStoreProvider.get());
            FieldWriters.setState(pTarget, financeNewsRepository());
        }

        @Override
        public void inject(NewsListFragment pTarget) {
            NewsListFragmentInjector.injectTracker(pTarget, analyticsLogger());
            NewsListFragmentInjector.injectNavigator(pTarget, bottomNavigator());
        }

        @Override
        public void inject(ColumnNewsFragment pTarget) {
            NewsFragmentMembersInjector.injectViewModelFactory(pTarget, quickModeViewModelFactory());
            NewsFragmentMembersInjector.injectBottomNavigator(pTarget, bottomNavigator());
            NewsFragmentMembersInjector.injectAnalyticsService(pTarget, analyticsLogger());
        }

        @Override
        public void inject(ProfileFragment pTarget) {
            // This is ProfileFragment in the profile package; app.profile.ProfileFragment further
            // below is a different class with its own inject.
            StepUpFragmentMembersInjector.injectAnalyticsService(pTarget, analyticsLogger());
            StepUpFragmentMembersInjector.injectBottomNavigator(pTarget, bottomNavigator());
            StepUpFragmentMembersInjector.injectDialogsManager(pTarget, dialogsManager());
            StepUpFragmentMembersInjector.injectMissionProgressCheckUseCase(pTarget, missionProgressUpdater());
            StepUpFragmentMembersInjector.injectSendEmailUseCase(pTarget, feedbackMailer());
            StepUpFragmentMembersInjector.injectStepUpNotificationUseCase(pTarget, stepUpNotificationUseCase());
            StepUpFragmentMembersInjector.injectViewModelFactory(pTarget, quickModeViewModelFactory());
        }

        @Override
        public void inject(ChatFragment pTarget) {
            // Uses the static setters of ChatFragment_MembersInjector rather than an instance of
            // it, so the providers that class holds play no part on this path.
            ChatFragment_MembersInjector.injectTracker(pTarget, analyticsLogger());
            ChatFragment_MembersInjector.injectChatController(pTarget, bottomNavigator());
        }

        @Override
        public void inject(StaticWebFragment pTarget) {
            // StaticWebFragment gets the shared RemoteConfigManager along with a logger, mailer
            // and share helper made for this call.
            StaticWebFragmentMembersInjector.setAnalytics(pTarget, analyticsLogger());
            StaticWebFragmentMembersInjector.setNavigator(pTarget, bottomNavigator());
            StaticWebFragmentMembersInjector.setUserSession(pTarget, appComponent.syncHelperProvider.get());
            StaticWebFragmentMembersInjector.setActionHandler(pTarget, feedbackMailer());
            StaticWebFragmentMembersInjector.setShareHandler(pTarget, shareHelper());
        }

        @Override
        public void inject(WebPageFragment pTarget) {
            // Fields are set directly. The FxWebViewClient is made inline, apart from
            // StaticWebActivity's, and the StepUpLockDialogModel is new over the shared
            // lock-dialog DAO.
            pTarget.screenNavigator = quickModeNavigator();
            pTarget.webViewClient = new FxWebViewClient();
            pTarget.dialogsManager = dialogsManager();
            pTarget.stepUpLockDialogModel = stepUpLockDialogModel();
            pTarget.analyticsService = analyticsLogger();
            pTarget.remoteConfigUtils = appComponent.syncHelperProvider.get();
            pTarget.sendEmailUseCase = feedbackMailer();
        }

        @Override
        public void inject(TermsFragment pTarget) {
            ScreenPresenterBindings.bindPresenter(pTarget, analyticsLogger());
        }

        @Override
        public void inject(CurrencySelectFragment pTarget) {
            // CurrencySelectFragment is filled through CommentDialogInjector and gets the same
            // ChartPreferences instance as IndicatorSettingsFragment and TimeSpanDialog.
            CommentDialogInjector.injectAnalytics(pTarget, analyticsLogger());
            CommentDialogInjector.injectNavigator(pTarget, bottomNavigator());
            CommentDialogInjector.injectPreferences(pTarget, appComponent.cacheStoreProvider.get());
        }

        @Override
        public void inject(TradeResultFragment pTarget) {
            // TradeResultFragment gets, all new, a logger, a DateUtils, a
            // MissionProgressUpdateUseCase with a logger of its own, and a QuickModeNavigator.
            DependencyInjector.injectHandler(pTarget, analyticsLogger());
            DependencyInjector.injectRepository(pTarget, dateUtils());
            DependencyInjector.injectProvider(pTarget, missionProgressUpdateUseCase());
            DependencyInjector.injectModel(pTarget, quickModeNavigator());
        }

        @Override
        public void inject(StopLossFragment pTarget) {
            // StopLossFragment gets the shared ProfileRepository and a new logger.
            MembersInjectorBase.injectUseCase(pTarget, appComponent.quoteStoreProvider.get());
            MembersInjectorBase.injectEventBus(pTarget, analyticsLogger());
        }

        @Override
        public void inject(GlossaryFragment pTarget) {
            ViewModelBindings.setPresenter(pTarget, analyticsLogger());
            ViewModelBindings.setCallback(pTarget, bottomNavigator());
        }

        @Override
        public void inject(MissionFragment pTarget) {
            // MissionFragment is the only target given the dependency-free AnalyticsTracker.
            QuickModeFragmentMembersInjector.injectHandler(pTarget, bottomNavigator());
            QuickModeFragmentMembersInjector.injectTracker(pTarget, analyticsTracker());
            QuickModeFragmentMembersInjector.injectCommonState(pTarget, quickModeNavigator());
            QuickModeFragmentMembersInjector.injectCommonPresenter(pTarget, quickModeViewModelFactory());
        }

        @Override
        public void inject(BaseNavigationFragment pTarget) {
            FragmentHelper.setAnalyticsService(pTarget, analyticsLogger());
        }

        @Override
        public void inject(SelteRenFragment pTarget) {
            SelteRenInjector.setTracker(pTarget, analyticsLogger());
            SelteRenInjector.setNavigator(pTarget, bottomNavigator());
        }

        @Override
        public void inject(NewsVideoFragment pTarget) {
            ArticleFieldSetters.setRequest(pTarget, analyticsLogger());
            ArticleFieldSetters.setOptions(pTarget, appComponent.localStoreProvider.get());
            ArticleFieldSetters.setListener(pTarget, bottomNavigator());
        }

        @Override
        public void inject(NewsVideoListFragment pTarget) {
            NewsVideoListFragmentMembersInjector.injectNavigator(pTarget, bottomNavigator());
            NewsVideoListFragmentMembersInjector.injectEventTracker(pTarget, analyticsLogger());
        }

        @Override
        public void inject(ProfileTopFragment pTarget) {
            // ProfileTopFragment gets the bottom navigator and also a new QuickModeNavigator that
            // wraps a bottom navigator from the same services.
            ModeFragmentMembersInjector.injectAnalyticsService(pTarget, analyticsLogger());
            ModeFragmentMembersInjector.injectAppSharedPref(pTarget, appComponent.localStoreProvider.get());
            ModeFragmentMembersInjector.injectBottomNavigator(pTarget, bottomNavigator());
            ModeFragmentMembersInjector.injectScreenNavigator(pTarget, quickModeNavigator());
            ModeFragmentMembersInjector.injectViewModelFactory(pTarget, quickModeViewModelFactory());
        }

        @Override
        public void inject(ProfileMedalFragment pTarget) {
            ProfileMedalFragmentInjector.injectAnalyticsService(pTarget, analyticsLogger());
            ProfileMedalFragmentInjector.injectStepUpNotificationUseCase(pTarget, stepUpNotificationUseCase());
        }

        @Override
        public void inject(OtherProfileFragment pTarget) {
            // The bottom navigator is its only value, passed to the setter named injectPresenter.
            OtherProfileFragmentMembersInjector.injectPresenter(pTarget, bottomNavigator());
        }

        @Override
        public void inject(TradeHistoryFragment pTarget) {
            // Both TradeHistoryFragment classes, in profile and in profile.ui, get their own
            // OrderHistoryRepository over the one finance API service; only this one also gets a
            // logger and a navigator.
            TradeHistoryFragmentInjector.injectAnalyticsService(pTarget, analyticsLogger());
            TradeHistoryFragmentInjector.injectNavigator(pTarget, bottomNavigator());
            TradeHistoryFragmentInjector.injectFetchTradeHistoryUseCase(pTarget, orderHistoryRepository());
        }

        @Override
        public void inject(profile.ui.TradeHistoryFragment pTarget) {
            TradeHistoryMembersInjector.injectFetchTradeHistoryUseCase(pTarget, orderHistoryRepository());
        }

        @Override
        public void inject(ProfileRankingFragment pTarget) {
            // ProfileRankingFragment gets the FinanceApiService itself rather than a repository
            // over it.
            ProfileSubInjector.injectSettings(pTarget, appComponent.financeApiProvider.get());
            ProfileSubInjector.injectAnalyticsService(pTarget, analyticsLogger());
            ProfileSubInjector.injectNavigator(pTarget, bottomNavigator());
        }

        @Override
        public void inject(app.profile.ProfileFragment pTarget) {
            // app.profile.ProfileFragment gets a logger, a MissionProgressUpdater, a
            // QuickModeNavigator, a ShareHelper and the shared UserPreferencesRepository.
            ProfileEditInjector.injectGroup(pTarget, analyticsLogger());
            ProfileEditInjector.injectBroker(pTarget, missionProgressUpdater());
            ProfileEditInjector.injectFragment(pTarget, quickModeNavigator());
            ProfileEditInjector.injectHost(pTarget, shareHelper());
            ProfileEditInjector.injectNavigator(pTarget, appComponent.eventStoreProvider.get());
        }

        @Override
        public void inject(MedalFragment pTarget) {
            // MedalFragment declares no injected members; Dagger's inject for it does nothing either.
        }

        @Override
        public void inject(ProfileFaqFragment pTarget) {
            // The FAQ screen gets a LoadJsonFromAssetsUseCase built over context() and a
            // QuickModeNavigator; the contact screen gets a mailer instead.
            ProfileFaqFragmentInjector.setFaqDependency(pTarget, loadJsonFromAssetsUseCase());
            ProfileFaqFragmentInjector.setQuickModeDependency(pTarget, quickModeNavigator());
        }

        @Override
        public void inject(ContactFragment pTarget) {
            FaqAndContactInjector.setQuickModeHandler(pTarget, quickModeNavigator());
            FaqAndContactInjector.setSendEmailUseCase(pTarget, feedbackMailer());
        }

        @Override
        public void inject(EconomicApi pTarget) {
            // EconomicApi is injected like a screen and receives only a logger.
            EconEventFragmentInjector.injectGateway(pTarget, analyticsLogger());
        }

        @Override
        public void inject(IndicatorSettingsFragment pTarget) {
            // These are the three lateinit fields IndicatorSettingsFragment reads. The
            // ChartPreferences is the app-wide instance, so what it saves is what the chart view
            // model reads from the same provider.
            pTarget.viewModelFactory = quickModeViewModelFactory();
            pTarget.chartPreferences = appComponent.cacheStoreProvider.get();
            pTarget.dialogsManager = dialogsManager();
        }

        @Override
        public void inject(MissionVideoFragment pTarget) {
            // MissionVideoFragment declares no injected members; Dagger's inject for it does nothing
            // either.
        }

        @Override
        public void inject(NewsFilterFragment pTarget) {
            // NewsFilterFragment declares no injected members; Dagger's inject for it does nothing
            // either.
        }

        @Override
        public void inject(DeviceChangeFragment pTarget) {
            // DeviceChangeFragment declares no injected members; Dagger's inject for it does nothing
            // either.
        }

        // Step-up and quick mode screens.

        @Override
        public void inject(StepUpStageListFragment pTarget) {
            // The stage list gets the shared UserPreferencesRepository besides a navigator, the
            // dialogs manager, a new factory and a logger.
            StepUpStageListFragment_MembersInjector.injectScreenNavigator(pTarget, quickModeNavigator());
            StepUpStageListFragment_MembersInjector.injectDialogsManager(pTarget, dialogsManager());
            StepUpStageListFragment_MembersInjector.injectViewModelFactory(pTarget, quickModeViewModelFactory());
            StepUpStageListFragment_MembersInjector.injectAnalyticsService(pTarget, analyticsLogger());
            StepUpStageListFragment_MembersInjector.injectUserPreferences(pTarget, appComponent.eventStoreProvider.get());
        }

        @Override
        public void inject(StepUpHistoryFragment pTarget) {
            StepUpHistoryFragment_MembersInjector.injectViewModelFactory(pTarget, quickModeViewModelFactory());
            StepUpHistoryFragment_MembersInjector.injectScreenNavigator(pTarget, quickModeNavigator());
            StepUpHistoryFragment_MembersInjector.injectDialogsManager(pTarget, dialogsManager());
            StepUpHistoryFragment_MembersInjector.injectAnalyticsService(pTarget, analyticsLogger());
        }

        @Override
        public void inject(StepUpPlayFragment pTarget) {
            StepUpPlayFragment_MembersInjector.injectViewModelFactory(pTarget, quickModeViewModelFactory());
            StepUpPlayFragment_MembersInjector.injectScreenNavigator(pTarget, quickModeNavigator());
            StepUpPlayFragment_MembersInjector.injectDialogsManager(pTarget, dialogsManager());
            StepUpPlayFragment_MembersInjector.injectAnalyticsService(pTarget, analyticsLogger());
        }

        @Override
        public void inject(StepUpPlayResultFragment pTarget) {
            StepUpPlayResultFragment_MembersInjector.injectScreenNavigator(pTarget, quickModeNavigator());
            StepUpPlayResultFragment_MembersInjector.injectUserPreferences(pTarget, appComponent.eventStoreProvider.get());
            StepUpPlayResultFragment_MembersInjector.injectViewModelFactory(pTarget, quickModeViewModelFactory());
            StepUpPlayResultFragment_MembersInjector.injectAnalyticsService(pTarget, analyticsLogger());
            // The play result screen is the only step-up screen given the RemoteConfigManager.
            StepUpPlayResultFragment_MembersInjector.injectRemoteConfigUtils(pTarget, appComponent.syncHelperProvider.get());
        }

        @Override
        public void inject(StepUpStageInfoFragment pTarget) {
            StepUpStageInfoFragment_MembersInjector.injectScreenNavigator(pTarget, quickModeNavigator());
            StepUpStageInfoFragment_MembersInjector.injectViewModelFactory(pTarget, quickModeViewModelFactory());
            // Stage info is the only step-up screen given a model directly: a new
            // StepUpHistoryModel.
            StepUpStageInfoFragment_MembersInjector.injectStepUpHistoryModel(pTarget, stepUpHistoryModel());
            StepUpStageInfoFragment_MembersInjector.injectAnalyticsService(pTarget, analyticsLogger());
            StepUpStageInfoFragment_MembersInjector.injectDialogsManager(pTarget, dialogsManager());
        }

        @Override
        public void inject(StepUpMedalUnlockedFragment pTarget) {
            StepUpMedalUnlockedFragment_MembersInjector.injectScreenNavigator(pTarget, quickModeNavigator());
        }

        @Override
        public void inject(StepUpTutorialFragment pTarget) {
            StepUpTutorialFragment_MembersInjector.injectAnalyticsService(pTarget, analyticsLogger());
            StepUpTutorialFragment_MembersInjector.injectScreenNavigator(pTarget, quickModeNavigator());
            StepUpTutorialFragment_MembersInjector.injectUserPreferences(pTarget, appComponent.eventStoreProvider.get());
        }

        @Override
        public void inject(StepUpTutorialSlideFragment pTarget) {
            StepUpTutorialSlideFragment_MembersInjector.injectScreenNavigator(pTarget, quickModeNavigator());
        }

        @Override
        public void inject(QuickModePlayFragment pTarget) {
            // The QuickModePlayViewModel this factory builds takes the same AppSharedPreferences
            // instance that goes into the fragment here.
            QuickModePlayFragment_MembersInjector.injectAppSharedPref(pTarget, appComponent.localStoreProvider.get());
            QuickModePlayFragment_MembersInjector.injectPlayHelper(pTarget, dialogsManager());
            QuickModePlayFragment_MembersInjector.injectCommonState(pTarget, quickModeNavigator());
            QuickModePlayFragment_MembersInjector.injectCommonCallback(pTarget, quickModeViewModelFactory());
        }

        // Dialogs.

        @Override
        public void inject(QuickModeStartDialog pTarget) {
            // The start and result dialogs each get their own AppCommon, built over context(), and
            // their own DateUtils.
            PlayResultMembersInjector.injectTracker(pTarget, appCommon());
            PlayResultMembersInjector.injectRepository(pTarget, dateUtils());
            PlayResultMembersInjector.injectPreferences(pTarget, dialogsManager());
        }

        @Override
        public void inject(QuickModeResultDialog pTarget) {
            QuickModeMembersInjector.injectCommonHelper(pTarget, appCommon());
            QuickModeMembersInjector.injectAnalytics(pTarget, appComponent.localStoreProvider.get());
            QuickModeMembersInjector.injectRepository(pTarget, dateUtils());
            QuickModeMembersInjector.injectPreferences(pTarget, dialogsManager());
            // The result dialog also gets a ShareHelper and a new view model factory.
            QuickModeMembersInjector.injectNavigator(pTarget, shareHelper());
            QuickModeMembersInjector.injectSettings(pTarget, quickModeViewModelFactory());
        }

        @Override
        public void inject(QuickModeRankingDialog pTarget) {
            // The ranking dialog gets only a new factory, which can build a
            // QuickModeRankingViewModel over the shared GameRepository.
            FragmentInjectorBase.setInjector(pTarget, quickModeViewModelFactory());
        }

        @Override
        public void inject(AllMissionCompletedDialog pTarget) {
            AllMissionCompletedDialogMembersInjector.injectAnalyticsService(pTarget, analyticsLogger());
            AllMissionCompletedDialogMembersInjector.injectScreenNavigator(pTarget, quickModeNavigator());
        }

        @Override
        public void inject(CampaignCopyIdDialog pTarget) {
            // The clipboard manager comes from the activity services on each call.
            CampaignCopyIdDialogMembersInjector.injectClipboardManager(pTarget, clipboardManager());
            CampaignCopyIdDialogMembersInjector.injectAnalyticsService(pTarget, analyticsLogger());
            CampaignCopyIdDialogMembersInjector.injectScreenNavigator(pTarget, quickModeNavigator());
        }

        @Override
        public void inject(CampaignDailyDialog pTarget) {
            PresenterInjector.setRouter(pTarget, analyticsLogger());
            PresenterInjector.setPresenter(pTarget, quickModeNavigator());
        }

        @Override
        public void inject(CommentFeedbackDialog pTarget) {
            FeedbackDialogInjector.injectAnalytics(pTarget, analyticsLogger());
        }

        @Override
        public void inject(ConfirmCloseDialog pTarget) {
            // ConfirmCloseDialog declares no injected members; Dagger's inject for it does nothing
            // either.
        }

        @Override
        public void inject(CvCompletedDialog pTarget) {
            CvCompletedDialogInjector.injectTracker(pTarget, analyticsLogger());
        }

        @Override
        public void inject(DailyLoginPopup pTarget) {
            DailyLoginPopupMembersInjector.injectAnalyticsService(pTarget, analyticsLogger());
        }

        @Override
        public void inject(LevelUpDialog pTarget) {
            LevelUpDialogInjector.injectTracker(pTarget, analyticsLogger());
            LevelUpDialogInjector.injectQuickModeState(pTarget, quickModeNavigator());
            LevelUpDialogInjector.injectModalRouter(pTarget, shareHelper());
        }

        @Override
        public void inject(LimitTradeResultDialog pTarget) {
            // Both limit-order dialogs have their analytics field set directly, each with a logger
            // of its own.
            pTarget.analyticsService = analyticsLogger();
        }

        @Override
        public void inject(LimitOrderExpiredDialog pTarget) {
            pTarget.analyticsService = analyticsLogger();
        }

        @Override
        public void inject(MangaListDialog pTarget) {
            MangaListDialogInjector.injectDialogNavigator(pTarget, bottomNavigator());
            MangaListDialogInjector.injectAnalyticsService(pTarget, analyticsLogger());
        }

        @Override
        public void inject(NoConnectDialog pTarget) {
            // NoConnectDialog and SupportDialog each get only a FeedbackMailer, built over
            // context() and the shared AppSharedPreferences.
            NoConnectDialogInjector.injectNavigator(pTarget, feedbackMailer());
        }

        @Override
        public void inject(NotificationPermissionDialog pTarget) {
            NotificationPermissionInjector.injectAppSharedPref(pTarget, appComponent.localStoreProvider.get());
        }

        @Override
        public void inject(RewardPairUnlockDialog pTarget) {
            // RewardPairUnlockDialog declares no injected members; Dagger's inject for it does
            // nothing either.
        }

        @Override
        public void inject(RewardPlusLifeDialog pTarget) {
            RewardPlusLifeDialogMembersInjector.injectTracker(pTarget, analyticsLogger());
            RewardPlusLifeDialogMembersInjector.injectActionHandler(pTarget, feedbackMailer());
        }

        @Override
        public void inject(RewardTitleUnlockDialog pTarget) {
            RewardTitleUnlockDialogMembersInjector.injectShareHandler(pTarget, shareHelper());
        }

        @Override
        public void inject(SupportDialog pTarget) {
            SupportDialogInjector.injectNavigator(pTarget, feedbackMailer());
        }

        @Override
        public void inject(IndicatorUnlockModalDialog pTarget) {
            IndicatorUnlockModalDialogInjector.injectAnalyticsService(pTarget, analyticsLogger());
            IndicatorUnlockModalDialogInjector.injectScreenNavigator(pTarget, quickModeNavigator());
        }

        @Override
        public void inject(StepUpLockModalDialog pTarget) {
            // The StepUpLockModalDialog that IndicatorSettingsFragment opens gets a new logger and
            // a FeedbackMailer here.
            StepUpLockModalInjector.injectAnalyticsService(pTarget, analyticsLogger());
            StepUpLockModalInjector.injectPresenter(pTarget, feedbackMailer());
        }

        @Override
        public void inject(StepUpModalDialog pTarget) {
            StepUpModalDialogInjector.injectAppSharedPref(pTarget, appComponent.localStoreProvider.get());
            StepUpModalDialogInjector.injectScreenNavigator(pTarget, quickModeNavigator());
        }

        @Override
        public void inject(MarketingDialog pTarget) {
            // The tracking field gets a MarketingTrackingUseCase over the shared MemberApiService.
            pTarget.trackingUseCase = marketingTrackingUseCase();
        }

        @Override
        public void inject(ConversionQaDialog pTarget) {
            // ConversionQaDialog declares no injected members; Dagger's inject for it does nothing
            // either.
        }

        @Override
        public void inject(AddPairDialog pTarget) {
            AddPairDialogInjector.injectTracker(pTarget, analyticsLogger());
            AddPairDialogInjector.injectPresenter(pTarget, feedbackMailer());
        }

        @Override
        public void inject(GiveAwayCampaignDialog pTarget) {
            GiveAwayCampaignInjector.injectAnalyticsService(pTarget, analyticsLogger());
        }

        @Override
        public void inject(StudyVideoDialog pTarget) {
            StudyVideoDialogInjector.injectNavigator(pTarget, analyticsLogger());
            StudyVideoDialogInjector.injectRepository(pTarget, bottomNavigator());
        }

        @Override
        public void inject(ReviewDialog pTarget) {
            ReviewDialogInjector.injectAnalytics(pTarget, analyticsLogger());
        }

        @Override
        public void inject(TimeSpanDialog pTarget) {
            // Fields are set directly. It gets the same ChartPreferences and
            // UserPreferencesRepository as IndicatorSettingsFragment, and its remoteConfig field
            // receives the bottom navigator.
            pTarget.analyticsService = analyticsLogger();
            pTarget.chartPreferences = appComponent.cacheStoreProvider.get();
            pTarget.userPreferences = appComponent.eventStoreProvider.get();
            pTarget.remoteConfig = bottomNavigator();
        }

        @Override
        public void inject(StepUpResultDialog pTarget) {
            // Gets a StepUpChartUtils made inline and its own trading-detail use case over the
            // shared learning repository.
            StepUpChartFieldInjector.injectChartUtils(pTarget, new StepUpChartUtils());
            StepUpChartFieldInjector.injectTradingDetailUseCase(pTarget, stepUpGetTradingDetailUseCase());
        }
    }
}
