/*
 * Holds the signed-in member's profile, limits, banners and trade state in one lazily created
 * instance, which screens read and write through plain getters and setters. The constructor starts
 * with no position and calls reset for guest defaults. loadMemberData later copies the auth
 * response kept by MemberSession into the fields, so MemberSession must hold that response first.
 * setTradeState keeps the trade mode in step with the order state and tells the trade listeners,
 * while the notify methods fan order and pair events out to the member event listeners. Helper
 * checks derive answers from the stored fields.
 */
package app.profile2;

import android.content.Context;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;

import app.util.DateHelper;
import app.util.DeviceInfo;
import app.util.PreferenceStore;
import app.util.ProfileChecker;
import app.util.RateFormatter;
import app.util.TextFormatter;

import app.trade.OrderState;
import app.trade.OrderData;
import app.trade.Side;
import app.trade.OrderType;
import app.trade.TradeState;

import app.trade2.OrderStatus;

import app.core.DateUtils;

import app.theme.AppHolder;

import app.limitorder.ui.ExpiredOrder;

import app.stepup.prefs.CampaignStore;

import app.widget.AppConfig;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.dao.AppProcessSetting;
import jp.co.belvarix.fxdemo.data.dao.FinanceOrderstartOrderDao;
import jp.co.belvarix.fxdemo.data.dao.IntroductionSetting;
import jp.co.belvarix.fxdemo.data.dao.MemberAuthCollectionDao;
import jp.co.belvarix.fxdemo.data.dao.MemberAuthConversionProgDao;
import jp.co.belvarix.fxdemo.data.dao.MemberAuthConversionQADao;
import jp.co.belvarix.fxdemo.data.dao.MemberAuthDocumentQADao;
import jp.co.belvarix.fxdemo.data.dao.MemberAuthEnqueteItemDao;
import jp.co.belvarix.fxdemo.data.dao.MemberAuthKozaarrDao;
import jp.co.belvarix.fxdemo.data.dao.MemberAuthMemberItemDao;
import jp.co.belvarix.fxdemo.data.dao.MemberAuthOutcomeItemDao;
import jp.co.belvarix.fxdemo.data.dao.MemberAuthSuggestcvpromptDao;
import jp.co.belvarix.fxdemo.data.dao.MemberAuthTickerItemDao;
import jp.co.belvarix.fxdemo.data.dao.MemberAuthTopcolumns;
import jp.co.belvarix.fxdemo.data.dao.MemberAuthXcolbannersDao;
import jp.co.belvarix.fxdemo.data.dao.MemberNoconvqaDao;
import jp.co.belvarix.fxdemo.data.dao.MemberOpenedFloatIconDao;
import jp.co.belvarix.fxdemo.data.dao.NewArticleBannersDao;
import jp.co.belvarix.fxdemo.data.dao.common.Mission;
import jp.co.belvarix.fxdemo.data.dao.invite_friend.FriendInvitationDisplayPatternDao;
import jp.co.belvarix.fxdemo.data.dao.level_up.LevelUpDefault;
import jp.co.belvarix.fxdemo.data.dao.level_up.LevelUpInfoDao;
import jp.co.belvarix.fxdemo.data.dao.limit_order.common.FilledOrderDao;
import jp.co.belvarix.fxdemo.data.dao.quickgame.EventTrophiesDao;
import jp.co.belvarix.fxdemo.data.dao.step_up.LearningContentsStepUp;
import jp.co.belvarix.fxdemo.data.model.BannerData;
import jp.co.belvarix.fxdemo.data.model.NewArticleBanner;
import jp.co.belvarix.fxdemo.data.model.OpenedFloatIconData;
import jp.co.belvarix.fxdemo.data.model.news.NewsColumnBanner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import analytics.BannerPlacement;
import analytics.ChartType2;

/**
 * アプリケーション全体で共用されるデータを管理するシングルトンクラス
 */
public class MemberStore {

    /**
     * These texts are public, static and not final, so any code can replace them while the app
     * runs. noticeText6 matches OPEN_ACCOUNT_FREE_TEXT_2 word for word, and noticeText13 matches
     * ACCOUNT_OPENED_QUESTION_TEXT_2.
     */
    public static String noticeText1 = "おすすめFX口座を開設するとライフの枠が5つ増加します！さらにライフも全回復！";
    public static String refillNoticeText = "デモトレードが再開できます";
    public static String orderEndNoticeText = "あと15分で自動的に決済されます。損益を確認しましょう！";
    public static String orderDayNoticeText = "あと1日で自動的に決済されます。損益を確認しましょう！";
    public static String noticeText5 = "基礎を理解したらFX口座を開設しましょう口座開設は無料です";
    public static String noticeText6 = "投資をしたいと思った時はもう遅い！初心者にオススメのFX口座を無料で開設";
    public static String OPEN_ACCOUNT_FREE_TEXT_2 = "投資をしたいと思った時はもう遅い！初心者にオススメのFX口座を無料で開設";
    public static String noticeText8 = "口座開設でライフを回復できます";
    public static String refillNoticeTitle = "ライフが回復しました!";
    public static String orderEndNoticeTitle = "まもなく決済されます";
    public static String orderDayNoticeTitle = "後１日で決済されます";
    public static String noticeText12 = "FXの基礎をマスターおめでとうございます";
    public static String noticeText13 = "FX口座は開設済みですか？";

    public static String ACCOUNT_OPENED_QUESTION_TEXT_2 = "FX口座は開設済みですか？";
    /**
     * Assigned only inside getInstance, and only while still null, so every caller shares one set
     * of fields for the life of the process.
     */
    private static MemberStore instance;

    /**
     * setTradeState walks this list in registration order. The field is final, so the list object
     * stays the same even as listeners come and go.
     */
    private final List<TradeStateListener> tradeListeners = new ArrayList<>();
    private Set<MemberEventListener> eventListeners = new HashSet<>();
    /**
     * Copied from the auth response and pushed to AppConfig in the same load; getAccessToken and
     * getToken both return it, and reset leaves it in place.
     */
    private String accessToken;
    /**
     * Numeric form of the response's member id string. loadMemberData parses it first and writes
     * it back to AppConfig as decimal text.
     */
    private int memberId;
    /**
     * Never null. The constructor sets a NoPosition state, and setTradeState throws on null before
     * it could store it, so getOrderData can call through directly.
     */
    private OrderState tradeState;
    /**
     * Derived copy of tradeState written only by updateTradeMode, so it changes only in the
     * constructor or in setTradeState.
     */
    private TradeState tradeMode;
    /**
     * Boxed totals that reset sets to zero. Only totalProfits is refilled by loadMemberData; the
     * other two change only through their setters.
     */
    private Long todayProfits;
    private Long weekProfits;
    private Long totalProfits;
    private String email;
    private String gender;
    private String age;
    private String occupation;
    private String fxhist;
    /**
     * Minimum versions from the banner data, read back through getDataVersion and getAppVersion.
     * The creation version below is what canTrade compares.
     */
    private String tradeMinVersion;
    private String appMinVersion;
    private String createAppVersion;
    private String createdAt;
    private String convChatMsgId;
    private String convChatMsgId2;
    private String cvlinkSuggest;
    /**
     * Holds the last order the server reported as fulfilled. loadMemberData only ever overwrites
     * it with another fulfilled order, and neither reset nor a load clears it.
     */
    private FilledOrderDao filledOrder;
    /**
     * Rebuilt from the response's expired order on each load that carries one, and left as it was
     * otherwise.
     */
    private ExpiredOrder expiredOrder;
    private FinanceOrderstartOrderDao orderStartOrder;
    /**
     * Null after reset. loadMemberData takes the response's list as is and may insert a
     * notification-settings item at its head, so getTickers returns the list after that change.
     */
    private List<MemberAuthTickerItemDao> tickers;
    private IntroductionSetting introductionSetting;
    private int stockCount;
    private List<MemberAuthKozaarrDao> kozaarr;
    /**
     * AccountStatusManager reads this: a null value, or a pstatus other than 0, counts as the
     * questionnaire being done.
     */
    private MemberAuthConversionQADao conversionQA;
    private MemberAuthDocumentQADao documentQA;
    /**
     * Starts as an empty list, so hasConversionBank returns false before the first load.
     * loadMemberData then replaces it with the response value exactly as received.
     */
    private List<MemberAuthConversionProgDao> conversionProg = new ArrayList<MemberAuthConversionProgDao>();
    private EventTrophiesDao eventTrophies;
    private List eventModals = new ArrayList<>();
    private String gameIcon;
    private String promoText;
    /**
     * Final and only ever appended to. Each loadMemberData adds the response's column banners
     * after those already here, and no method of this class empties the list.
     */
    private final List<NewsColumnBanner> xcolBanners = new ArrayList<NewsColumnBanner>();
    /**
     * Also appended to on each load, but only when the response carries article banners.
     */
    private List<NewArticleBanner> newArticleBanners = new ArrayList<>();
    private BannerData chartBarBanner;
    private BannerData tradeHistoryBanner;
    private BannerData currencySelectBanner;
    private boolean learningContentsOpen = false;
    /**
     * Empty until a load, after which they hold whatever the banner data carries, null included.
     */
    private String stepUpOpenStart = "";
    private String stepUpOpenEnd = "";
    private Boolean isHoliday = false;
    private String qgameTopBannerImg;

    /**
     * Null until setTradeInfo runs; while it stays null, canTrade returns false.
     */
    private FriendInvitation tradeInfo = null;
    private int avatarN;
    /**
     * Application context from AppHolder, used here for resources, preferences, the notification
     * check and the installed version name.
     */
    private Context context;
    private final String logTag;

    /**
     * Copied from the response's isupdate value and 0 after reset; getUpdateFlag returns it
     * unchanged.
     */
    private int updateFlag;
    private List spread;
    /**
     * Never null after reset, which the loop in getActiveFriendInvitation depends on. A load
     * replaces it only with a non-null list.
     */
    private List<FriendInvitationDisplayPatternDao> friendInvitations;
    private List adWheel = new ArrayList<>();
    private List lvlBanner = new ArrayList<>();
    private List studyVideos;
    private MemberAuthSuggestcvpromptDao suggestCvPrompt;
    private MemberAuthOutcomeItemDao outcome;
    private String newsImage;
    private String newsUrl;
    private String mangaImage;
    private String mailImage;
    private String mailLink;
    private String cvLife1Bank;
    private String cvLife1Image;
    private String cvLife1Link;
    private String cvLife2Bank;
    private String cvLife2Image;
    private String cvLife2Link;
    private String cvPair1Bank;
    private String cvPair1Image;
    private String cvPair1Link;
    private String cvPair2Bank;
    private String cvPair2Image;
    private String cvPair2Link;
    private String shiraseImg;
    private String shiraseText;
    private String shiraseLink;
    private int showChannel;
    private String convqaDays;
    private String convqaGift;
    private String convqaEnable;
    /**
     * All four default to "0", but loadMemberData overwrites them with the banner values, so they
     * can become null after a load.
     */
    private String convqaEnablePopup = "0";
    private String convqaEnableMission = "0";
    private String convqaEnableProfile = "0";
    private String convqaEnableTradeBtn = "0";
    private String rankUpdateDate = "";
    private String docqaDays;
    private String docqaGift;
    private String docqaEnable;
    private String convqaImg;
    private String docqaImg;
    private String xcolImage;
    private String xcolTitle;
    private String xcolUrl;
    private String simImage;
    private String simTitle;
    private String simUrl;
    private String nocvqaImg = "";
    private String rankButtonA;
    private String rankButtonImageA;
    private String rankButtonLinkA;
    private String rankButtonB;
    private String rankButtonImageB;
    private String rankButtonLinkB;
    /**
     * False by default, and forced back to false whenever reading the event period fails during a
     * load.
     */
    private Boolean chocoEventActive = false;
    private long trophyMoney;
    private int umailSet;
    /**
     * life, maxLife and chargeSecs come from the member part of the response. reset zeroes life
     * and chargeSecs but leaves maxLife as it was.
     */
    private int life = 0;
    private int maxLife = 0;
    private int chargeSecs = 0;
    private int playTimes;
    /**
     * Device epoch seconds from DateHelper, stamped when life is loaded and also settable from
     * outside; reset puts it back to 0.
     */
    private long lifeSyncedAtSeconds = 0L;
    private int level;
    private int exp;
    /**
     * Boxed and parsed with Long.parseLong, so amounts beyond the int range still fit.
     */
    private Long money;
    private String title;
    private String nickname;
    private String imgUrl;
    private String intro;
    private int leverage;
    private int usePair;
    private String bankId;
    private int trophies;
    /**
     * A value of 0 has the special meaning tested by hasNoLotLimit. reset gives 3 until the member
     * data supplies a value.
     */
    private int maxLots;
    private int maxTime;
    private int chTime;
    private int rankingAb;
    private int lbonusEnable;
    private int pushEnable;
    private int pushEnableTrade;
    private int pushEnableAlert;
    private int pushEnableStoploss;
    /**
     * Parsed from the member data and exposed by getConvLife2. AccountStatusManager treats 0,
     * together with no conversion bank, as no account yet.
     */
    private int convLife = 0;
    /**
     * convPair and convPair2 are the flags isCurrencyAllowed passes on for zar and try; each must
     * be exactly 1 to unlock its pair.
     */
    private int convPair;
    private int convPair2;
    private int convChat = 0;
    private int convChatStatus = 0;
    private int convChatLeft;
    /**
     * Stamped with DateHelper's epoch seconds during a load, after the conversion counters have
     * parsed.
     */
    private long memberSyncedAtSeconds;
    private int convB1;
    private int convB2;
    private int convB3;
    private List missions = new ArrayList<>();
    /**
     * After a load, noConvQa is non-null only while hasNoConvQa is non-zero; the two setters
     * change them independently.
     */
    private int hasNoConvQa;
    private MemberNoconvqaDao noConvQa;
    private int expNextLevel;
    private int expStartLevel;
    private Long profits;
    private int rankAll;
    private int rankWeek;
    private int rankMonth;
    private int rankDay;
    private int rankWin;
    private int rankTrophy;
    private int winCount;
    private String hint;
    private MemberAuthTopcolumns topColumns;
    private String qgameResultThumbImg;
    private String qgameResultThumbLink;
    private OpenedFloatIconData openedFloatIcon;
    private OpenedFloatIconData unOpenedFloatIcon;
    private LearningContentsStepUp learningContentsStepUp;
    private AppProcessSetting appProcessSetting;
    /**
     * Start at 15 and 100, and change only when a load carries appProcessSetting.
     */
    private int stopLossCheckInterval = 15;
    private int firstPaymentAmount = 100;
    /**
     * Created once with the store and never replaced. Loads only resync it, so a reference
     * obtained from getServerClock stays current.
     */
    private ServerClock serverClock = new ServerClock();
    private int dailyBonus;
    private MemberAuthEnqueteItemDao enqueteItem;
    private int openTradeCount;
    private int buyCount;
    private int tradeCount;
    private int followCount;
    private String ratesText;
    private String xcolLink;
    private String xcolSubtitle;
    /**
     * Set in reset, so it is ready from the constructor on; RewardCelebrationPopup appends image
     * paths to it.
     */
    private String apiBaseUrl;
    private LevelUpInfoDao levelUpInfo;
    private LevelUpDefault levelUpDefault;
    private MemberAuthMemberItemDao memberItem;
    private int stopLossDelay;
    private int pushAlertSetting;
    private int pushStoplossSetting;
    private Long bonusPoints;
    private int bonusCount;
    private int bonusDays;
    private int bonusMax;
    private int fxLimit;
    private long syncTime;
    /**
     * Null until setPopupMessage is called.
     */
    private String popupMessage = null;
    // Epoch seconds on the device when the current order was last stored; the profile banners
    // count their remaining time from it.
    private long timeOffset;
    private int pushTradeSetting;
    // Image the member picked in a reward dialog, applied on the next visit to the profile screen.
    private String pendingImageUrl;
    private String noconvqaDays;

    /**
     * Starts with no order, so the trade mode is NOT_DURING_TRADE until setTradeState is called.
     * The log tag comes from resources, which is why the context has to be fetched first.
     */
    private MemberStore() {
        // Set before reset runs, because reset leaves the trade state alone and getOrderData needs
        // a non-null state from the start.
        this.tradeState = new OrderState.NoPosition();
        this.tradeMode = TradeState.NOT_DURING_TRADE;
        this.context = AppHolder.getInstance().getContext();
        this.logTag = context.getResources().getString(R.string.log_tag);
        // the defaults, the API base URL among them, before the first member data arrives
        reset();
    }

    /**
     * Called synchronously from setTradeState, on the thread that called it, with the state just
     * stored.
     */
    public interface TradeStateListener {

        void onTradeStateChanged(OrderState newState);
    }

    /**
     * Each callback is fired by the notify method for the same topic, once per registered
     * listener, on the caller's thread.
     */
    public interface MemberEventListener {

        void onPairEventReceived(ChartType2 bannerEvent);

        void onOrderEventReceived(BannerPlacement bannerEvent);

        void onOrderUpdated(String orderId, String fromCurrency, int count, Side side, BigDecimal rate);

        void onPairUpdated(String fromCurrency, String toCurrency);

        void onOrderFilled(String orderId, String fromCurrency, int count, Side side, BigDecimal rate, OrderType orderType, boolean conversion, int swap, String pass);
    }

    /**
     * Lazily creates the single instance. The method is synchronized so concurrent first calls
     * cannot create two instances. The constructor reads the application context from AppHolder,
     * so that holder must be ready before the first call.
     */
    public static synchronized MemberStore getInstance() {
        if (instance == null) {
            instance = new MemberStore();
        }
        return instance;
    }

    /**
     * Forwards to every registered listener in HashSet order, so no order between listeners is
     * guaranteed. A listener that adds or removes listeners from inside the callback changes the
     * set during iteration, and the iterator then throws ConcurrentModificationException.
     */
    public void notifyOrderEvent(BannerPlacement bannerEvent) {
        for (MemberEventListener listener : eventListeners) {
            listener.onOrderEventReceived(bannerEvent);
        }
    }

    /**
     * Passes the order id, currency, lot count, side and rate to every listener unchanged, under
     * the same iteration rules as notifyOrderEvent.
     */
    public void notifyOrderUpdate(String orderId, String fromCurrency, int count, Side side, BigDecimal rate) {
        for (MemberEventListener listener : eventListeners) {
            listener.onOrderUpdated(orderId, fromCurrency, count, side, rate);
        }
    }

    public void notifyPairEvent(ChartType2 bannerEvent) {
        for (MemberEventListener listener : eventListeners) {
            listener.onPairEventReceived(bannerEvent);
        }
    }

    /**
     * Hands the new from and to currencies to each listener; nothing about the pair is stored in
     * this class.
     */
    public void notifyPairUpdated(String fromCurrency, String toCurrency) {
        for (MemberEventListener listener : eventListeners) {
            listener.onPairUpdated(fromCurrency, toCurrency);
        }
    }

    /**
     * Carries the full fill details, including order type, conversion flag, swap and pass, to
     * every listener unchanged.
     */
    public void notifyOrderFilled(String orderId, String fromCurrency, int count, Side side, BigDecimal rate, OrderType orderType, boolean conversion, int swap, String pass) {
        for (MemberEventListener listener : eventListeners) {
            listener.onOrderFilled(orderId, fromCurrency, count, side, rate, orderType, conversion, swap, pass);
        }
    }

    /**
     * The listeners live in a HashSet, so adding the same listener twice still gets it only one
     * callback per event.
     */
    public void addEventListener(MemberEventListener listener) {
        eventListeners.add(listener);
    }

    /**
     * Removing a listener that was never added does nothing.
     */
    public void removeEventListener(MemberEventListener listener) {
        eventListeners.remove(listener);
    }

    /**
     * Trade listeners live in a list, so registering the same listener twice makes it receive
     * every state change twice. Removing it once drops only one of those entries.
     */
    public void addTradeStateListener(TradeStateListener listener) {
        tradeListeners.add(listener);
    }

    public void removeTradeStateListener(TradeStateListener listener) {
        tradeListeners.remove(listener);
    }

    /**
     * Any state other than NoOrder counts as DURING_TRADE, including states that are not open
     * positions themselves.
     */
    private void updateTradeMode(final OrderState tradeState) {
        this.tradeMode = (tradeState instanceof OrderState.NoPosition) ? TradeState.NOT_DURING_TRADE : TradeState.DURING_TRADE;
    }

    /**
     * The trade mode is recomputed on every call, even when the state is unchanged. Listeners are
     * notified only when a different object is passed in, because the comparison is by reference.
     * An equal but new instance therefore still notifies, and passing the same instance again
     * notifies nobody. tradeState must not be null, since getOrderData is called on it for the
     * log.
     */
    public void setTradeState(final OrderState tradeState) {
        // The mode is refreshed before the reference check, so getTradeMode matches the argument
        // even when no listener is told.
        updateTradeMode(tradeState);
        Log.i("dev log", "setTradeState =" + tradeState.getOrderData());
        if (this.tradeState != tradeState) {
            // Stored before the loop, so a listener that calls getTradeState or getOrderData
            // already sees the new state.
            this.tradeState = tradeState;
            for (TradeStateListener listener : tradeListeners) {
                listener.onTradeStateChanged(this.tradeState);
            }
        }
    }

    // "major.minor.patch" -> major * 100000 + minor * 1000 + patch
    private int parseVersionCode(String versionStr) {
        // An empty string gives 0, which every version satisfies as a minimum. A null string
        // throws NullPointerException.
        if (versionStr.isEmpty()) return 0;
        // The dot is escaped because split takes a regular expression, in which an unescaped dot
        // would match every character.
        final String[] arr = versionStr.split("\\.");
        // Weights for major, minor and patch: "2.15.3" packs to 200000 + 15000 + 3 = 215003. Codes
        // order like versions only while the minor stays below 100 and the patch below 1000;
        // larger parts spill into the next place.
        final int[] digits = {100000, 1000, 1};
        int num = 0;
        for (int i = 0; i <= 2; ++i) {
            // A version with fewer than three parts stops early, so "3.1" packs to 301000, the
            // same as "3.1.0". Parts after the third are never read.
            if (arr.length <= i) break;
            try {
                // A part that is not a number adds nothing, so "3.x.2" packs to 300002.
                num += Integer.parseInt(arr[i]) * digits[i];
            } catch (Exception e) {
                //skip
            }
        }
        return num;
    }

    /**
     * Compares the installed app version with the given minimum using the packed codes. Example:
     * installed "3.1.0" (301000) against minimum "3.0.0" (300000) returns true.
     */
    public boolean isUpToDate(String minVersionName) {
        final int minVersionCode = parseVersionCode(minVersionName);
        // Installed version name from DeviceInfo. Example: an installed "2.9.9" packs to 209009,
        // below the 300000 of "3.0.0", so the result is false.
        String currVersionName = DeviceInfo.getInstance().getAppVersion(this.context);
        return parseVersionCode(currVersionName) >= minVersionCode;
    }

    /**
     * Only names starting with "lv" are rewritten, for example "lv_1" becomes "lv-1". Any other
     * name is returned unchanged. A null name throws.
     */
    public String toHyphenatedName(String name) {
        // Any name starting with those two letters qualifies, and every underscore in it is
        // replaced, so "lv_2_a" becomes "lv-2-a".
        if (name.startsWith("lv")) {
            return name.replace("_", "-");
        }
        return name;
    }

    /**
     * Reverse of toHyphenatedName: "lv-1" becomes "lv_1", and names without the "lv" prefix pass
     * through. loadMemberData stores avatar image names in this underscore form.
     */
    public String toUnderscoreName(String name) {
        if (name.startsWith("lv")) {
            return name.replace("-", "_");
        }
        return name;
    }

    public boolean isLearningContentsOpen() {
        return learningContentsOpen;
    }

    /**
     * Puts a push-settings ticker at the head of the list while notifications are disabled for the
     * app. tickers must already be assigned and must be a mutable list, so this runs after the
     * ticker list is loaded.
     */
    private void addPushPermissionTicker() {
        // Checked again on every load, so the item is added only while the app's notifications are
        // off at load time.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            MemberAuthTickerItemDao tickerItem = new MemberAuthTickerItemDao();
            tickerItem.setText("重要なお知らせを受け取れていません！");
            tickerItem.setDtime("8");
            tickerItem.setTapaction("pushsetting");
            // Index 0 makes this ticker appear before the server-provided ones.
            tickers.add(0, tickerItem);
        }
    }

    /**
     * Copies the member authentication response held by MemberSession into this instance.
     * Integer.parseInt and Long.parseLong throw NumberFormatException on null or non-numeric
     * member fields, which aborts the load partway through. Fields assigned before the failure
     * keep their new values, and later fields keep their old ones.
     */
    public void loadMemberData(){
        MemberAuthCollectionDao response = MemberSession.getInstance().getMemberAuth();

        // Parsed first, so a non-numeric member id throws before any field or AppConfig is
        // touched; a null response fails here as well.
        memberId = Integer.parseInt(response.getMemberId());
        introductionSetting = response.getIntroductionSetting();
        accessToken = response.getAccessToken();
        // AppConfig is updated here, before the rest of the response is read, so calls made later
        // in this method already see these values.
        AppConfig.getInstance().setAccessToken(accessToken);
        // The id goes back as decimal text, so a member id of "007" reaches AppConfig as "7".
        AppConfig.getInstance().setMemberId(String.valueOf(memberId));
        updateFlag = response.getIsupdate();
        avatarN = response.getAvatarN();
        // Campaign data goes to CampaignStore's static setters rather than into this object.
        CampaignStore.setCampaigns(response.getMarketing());
        CampaignStore.setPendingCampaigns(response.getMarketingBar());
        // These three are set from the response even when it holds null, unlike the optional lists
        // guarded below.
        conversionQA = response.getConversionQA();
        spread = response.getSpread();
        documentQA = response.getDocumentQA();

        // The optional lists below are replaced only when the response carries them. When the
        // response omits them, values from reset or an earlier load stay in place.
        if (response.getFriendInvitationDisplayPatternDao() != null) {
            this.friendInvitations = response.getFriendInvitationDisplayPatternDao();
        }

        if (response.getAdWheel() != null) {
            adWheel = response.getAdWheel();
        }

        if (response.getLvlbanner() != null) {
            lvlBanner = response.getLvlbanner();
        }

        if (response.getStudyVid() != null) {
            studyVideos = response.getStudyVid();
        }

        if (response.getSuggestcvprompt() != null) {
            suggestCvPrompt = response.getSuggestcvprompt();
        }

        // outcome and kozaarr are overwritten even with null; a null kozaarr then leaves the
        // bank-name map below empty.
        outcome = response.getOutcome();
        kozaarr = response.getKozaarr();
        // Each banner field from here on takes the banner value as is. Only the two minimum
        // versions keep an earlier value when the response has none.
        newsImage = response.getBanners().getNewsimg();
        newsUrl = response.getBanners().getNewsurl();
        mangaImage = response.getBanners().getMangaimg();
        mailImage = response.getBanners().getMailImg();
        mailLink = response.getBanners().getMailLink();
        // Index of accounts by bank id, used to turn the banner bank ids into display names. With
        // duplicate bank ids the last entry wins. A null kozaarr leaves the map empty, so the bank
        // fields receive the raw ids.
        Map<String, MemberAuthKozaarrDao> kozaarrDaoMap = new HashMap<>();
        if (kozaarr != null) {
            for (MemberAuthKozaarrDao kozaarrDao : kozaarr) {
                kozaarrDaoMap.put(kozaarrDao.getBankId(), kozaarrDao);
            }
        }

        // Example: a banner bank id "12" with a kozaarr entry for "12" stores that entry's name,
        // while an id with no entry, such as "99", is stored as "99".
        cvLife1Bank = lookupBankName(kozaarrDaoMap, response.getBanners().getCvLife1Bank());
        cvLife1Image = response.getBanners().getCvLife1Img();
        cvLife1Link = response.getBanners().getCvLife1Link();
        cvLife2Bank = lookupBankName(kozaarrDaoMap, response.getBanners().getCvLife2Bank());
        cvLife2Image = response.getBanners().getCvLife2Img();
        cvLife2Link = response.getBanners().getCvLife2Link();
        cvPair1Bank = lookupBankName(kozaarrDaoMap, response.getBanners().getCvPair1Bank());
        cvPair1Image = response.getBanners().getCvPair1Img();
        cvPair1Link = response.getBanners().getCvPair1Link();
        cvPair2Bank = lookupBankName(kozaarrDaoMap, response.getBanners().getCvPair2Bank());
        cvPair2Image = response.getBanners().getCvPair2Img();
        cvPair2Link = response.getBanners().getCvPair2Link();
        shiraseImg = response.getBanners().getShiraseImg();
        shiraseText = response.getBanners().getShiraseText();
        shiraseLink = response.getBanners().getShiraseLink();
        showChannel = response.getBanners().getShowChannel();
        convqaDays = response.getBanners().getConvqaDays();
        convqaGift = response.getBanners().getConvqaGift();
        convqaEnable = response.getBanners().getConvqaEnable();
        convqaEnablePopup = response.getBanners().getConvqaEnablePopup();
        convqaEnableMission = response.getBanners().getConvqaEnableMission();
        convqaEnableProfile = response.getBanners().getConvqaEnableProfile();
        convqaEnableTradeBtn = response.getBanners().getConvqaEnableTradebtn();
        rankUpdateDate = response.getBanners().getRankUpdateDate();
        docqaDays = response.getBanners().getDocqaDays();
        docqaGift = response.getBanners().getDocqaGift();
        docqaEnable = response.getBanners().getDocqaEnable();
        // A missing minimum version keeps the previous value, for example "3.0.0" from reset,
        // instead of becoming null, so the version checks always receive a string.
        appMinVersion = response.getBanners().getAppMinVersion() != null ? response.getBanners().getAppMinVersion() : appMinVersion;
        tradeMinVersion = response.getBanners().getTradeMinVersion() != null ? response.getBanners().getTradeMinVersion() : tradeMinVersion;
        convqaImg = response.getBanners().getConvqaImg();
        docqaImg = response.getBanners().getDocqaImg();
        xcolImage = response.getBanners().getXcolImg();
        xcolTitle = response.getBanners().getXcolTitle();
        xcolUrl = response.getBanners().getXcolUrl();
        simImage = response.getBanners().getSimImg();
        simTitle = response.getBanners().getSimTitle();
        simUrl = response.getBanners().getSimUrl();
        nocvqaImg = response.getBanners().getNocvqaImg();
        noconvqaDays = response.getBanners().getNocvqaDays();
        rankButtonA = response.getBanners().getRankbuttonA();
        rankButtonImageA = response.getBanners().getRankbuttonImageA();
        rankButtonLinkA = response.getBanners().getRankbuttonLinkA();
        rankButtonB = response.getBanners().getRankbuttonB();
        rankButtonImageB = response.getBanners().getRankbuttonImageB();
        rankButtonLinkB = response.getBanners().getRankbuttonLinkB();

        if (response.getBanners() != null) {
            // For each of the three banners, BannerData.from receives the image URL, the goto
            // value, the goto URL, and the start and end of the display period, in that order.
            chartBarBanner = BannerData.from(
                    response.getBanners().getChartBarBannerUrl(),
                    response.getBanners().getChartBarGoto(),
                    response.getBanners().getChartBarGotoUrl(),
                    response.getBanners().getChartBarStartAt(),
                    response.getBanners().getChartBarEndAt()
            );
            tradeHistoryBanner = BannerData.from(
                    response.getBanners().getTradeHistoryBannerUrl(),
                    response.getBanners().getTradeHistoryGoto(),
                    response.getBanners().getTradeHistoryGotoUrl(),
                    response.getBanners().getTradeHistoryStartAt(),
                    response.getBanners().getTradeHistoryEndAt()
            );
            currencySelectBanner = BannerData.from(
                    response.getBanners().getCurrencySelectBannerUrl(),
                    response.getBanners().getCurrencySelectGoto(),
                    response.getBanners().getCurrencySelectGotoUrl(),
                    response.getBanners().getCurrencySelectStartAt(),
                    response.getBanners().getCurrencySelectEndAt()
            );
        }


        // Only the value 1 counts as a holiday. Any other number means no holiday.
        isHoliday = response.getIsHoliday() == 1;

        DateUtils dateUtils = new DateUtils();
        // Any exception while reading or comparing the event dates, such as missing or malformed
        // bounds, turns the event off instead of aborting the load.
        try {
            chocoEventActive = dateUtils.isNowInRange(
                    response.getBanners().getChocoEventStart(), response.getBanners().getChocoEventEnd());
        } catch (Exception ex) {
            chocoEventActive = false;
        }

        // Replaced by the response list; addPushPermissionTicker near the end of this method
        // inserts into this same list.
        tickers = response.getTicker();
        trophyMoney = response.getTrophyMoney();
        // A missing mail setting is treated as 0.
        if(response.getUmailset() != null){
            umailSet = response.getUmailset();
        }else{
            umailSet = 0;
        }
        life = response.getMember().getLife();
        // life is read without parsing, while maxLife and the fields after it are parsed from
        // strings. An empty string throws just like a non-numeric one.
        maxLife = Integer.parseInt(response.getMember().getMaxlife());
        chargeSecs = Integer.parseInt(response.getMember().getChargesecs());
        playTimes =  Integer.parseInt(response.getMember().getPlayTimes());
        // Stamped right after life, maxLife, chargeSecs and playTimes are read, with DateHelper's
        // epoch seconds.
        lifeSyncedAtSeconds =  DateHelper.getInstance().getEpochSeconds();
        level = Integer.parseInt(response.getMember().getLevel());
        exp = Integer.parseInt(response.getMember().getExp());
        money = Long.parseLong(response.getMember().getMoney());
        title = response.getMember().getTitle();
        nickname = response.getMember().getNickname();
        gender = response.getMember().getGender();
        age = response.getMember().getAge();
        // Stored in underscore form: an image name "lv-3.png" becomes "lv_3.png", while
        // "avatar_1.png" passes through unchanged.
        imgUrl = toUnderscoreName(response.getMember().getImgurl());
        intro = response.getMember().getIntro();
        leverage = Integer.parseInt(response.getMember().getLeverage());
        usePair = Integer.parseInt(response.getMember().getUsepair());
        bankId = response.getMember().getBankId();
        trophies = response.getMember().getTrophies();
        // A server value of 0 here turns on the unlimited case of hasNoLotLimit.
        maxLots = Integer.parseInt(response.getMember().getMaxLots());
        maxTime = Integer.parseInt(response.getMember().getMaxTime());
        chTime = Integer.parseInt(response.getMember().getChtime());
        rankingAb = Integer.parseInt(response.getMember().getRankingAb());
        // Overwritten as is, null included, replacing the "4.0.0" guest value that canTrade
        // compares.
        createAppVersion = response.getMember().getCreateAppVer();
        lbonusEnable = Integer.parseInt(response.getMember().getLbonusEnable());
        pushEnable = Integer.parseInt(response.getMember().getPushEnable());
        pushEnableTrade = Integer.parseInt(response.getMember().getPushEnableTrade());
        pushEnableAlert = Integer.parseInt(response.getMember().getPushEnableAlert());
        // When the server omits this setting, the current value is kept, which is 1 after reset.
        if (response.getMember().getPushEnableStoploss() != null)
            pushEnableStoploss = Integer.parseInt((response.getMember().getPushEnableStoploss()));
        email = response.getMember().getEmail();
        occupation = response.getMember().getOccupation();
        fxhist = response.getMember().getFxhist();
        convLife = Integer.parseInt(response.getMember().getConvLife());
        convPair = Integer.parseInt(response.getMember().getConvPair());
        convPair2 = Integer.parseInt(response.getMember().getConvPair2());
        convChat = Integer.parseInt(response.getMember().getConvChat());
        convChatStatus = Integer.parseInt(response.getMember().getConvChatStatus());
        convChatLeft = Integer.parseInt(response.getMember().getConvChatLeft());
        // Stamped only after every member field above has parsed, so an earlier parse failure
        // leaves the previous stamp in place.
        memberSyncedAtSeconds =  DateHelper.getInstance().getEpochSeconds();
        convB1 = Integer.parseInt(response.getMember().getConvB1());
        convB2 = Integer.parseInt(response.getMember().getConvB2());
        convB3 = Integer.parseInt(response.getMember().getConvB3());
        convChatMsgId = response.getMember().getConvChatMsgId();
        convChatMsgId2 = response.getMember().getConvChatMsgId2();
        cvlinkSuggest = response.getMember().getCvlinkSuggest();
        // A response without missions keeps the earlier list, which starts out empty.
        if (response.getMember().getMissions() != null) {
            missions = response.getMember().getMissions();
        }
        createdAt = response.getMember().getCreatedAt();
        hasNoConvQa = response.getMember().getHasnoconvqa();
        // The question data is kept only when the flag is non-zero. Otherwise it is forced to null
        // even if the response includes it.
        noConvQa = (hasNoConvQa == 0) ? null : response.getMember().getNoconvqa();
        // The level bounds come from the top level of the response, not from its member part.
        expNextLevel = Integer.parseInt(response.getExpNextlevel());
        expStartLevel = Integer.parseInt(response.getExpStartlevel());
        // Both totals are converted with longValue, so a null profits or totalprofits value throws
        // here.
        profits = response.getProfits().longValue();
        totalProfits = response.getTotalprofits().longValue();
        // Rank and win counts are copied directly, with no parsing.
        rankAll = response.getRankall();
        rankWeek = response.getRankweek();
        rankMonth = response.getRankmonth();
        rankDay = response.getRankday();
        rankWin = response.getRankwin();
        rankTrophy = response.getRanktrophy();
        winCount = response.getWincount();
        hint = response.getHint();
        topColumns = response.getTopcolumns();
        conversionProg = response.getConversionProg();
        eventTrophies = response.getEventTrophies();
        // Kept from the previous load when absent; the initial value is an empty list.
        if (response.getEventModals() != null) {
            eventModals = response.getEventModals();
        }

        gameIcon = response.getGameIcon();
        qgameResultThumbImg = response.getBanners().getQgameResultThumbImg();
        qgameResultThumbLink = response.getBanners().getQgameResultThumbLink();
        qgameTopBannerImg = response.getBanners().getQgameGameTopbannerImg();

        // Banners are appended to the existing list rather than replacing it. getXcolbanners must
        // be non-null here, because unlike newArticleBanners it has no null check.
        for (MemberAuthXcolbannersDao xcolBanner : response.getXcolbanners()) {
            xcolBanners.add(NewsColumnBanner.fromDao(xcolBanner));
        }

        // Unlike the column banners, a missing article list is tolerated. Present entries are
        // appended after the existing ones.
        if (response.getNewArticleBanners() != null) {
            for (NewArticleBannersDao article : response.getNewArticleBanners()) {
                newArticleBanners.add(NewArticleBanner.fromDao(article));
            }
        }

        // Only an order whose status equals FULFILLED_ORDER is stored. Any other status leaves
        // filledOrder as it was.
        if (response.getFilledOrder() != null) {
            if (response.getFilledOrder().getOrderFilled() == OrderStatus.FULFILLED_ORDER.getValue()) {
                filledOrder = response.getFilledOrder();
            }
        }

        if (response.getExpiredOrder() != null) {
            // The set rate is turned into a BigDecimal from its string form, so a non-numeric rate
            // throws NumberFormatException.
            expiredOrder = new ExpiredOrder(
                    response.getExpiredOrder().getOrequestId(),
                    Side.fromDirection(response.getExpiredOrder().getOdir()),
                    response.getExpiredOrder().getPfrom(),
                    response.getExpiredOrder().getPto(),
                    new BigDecimal(response.getExpiredOrder().getSetRate()),
                    response.getExpiredOrder().getCreateDate(),
                    response.getExpiredOrder().getCutoffDate(),
                    response.getExpiredOrder().getLot()
            );
        }

        // Must run after tickers is assigned above. A null ticker list from the response would
        // throw here.
        addPushPermissionTicker();
        // Fixed markers written at error level on every completed load; only the last line carries
        // data, the member id.
        Log.e(logTag, "MadConversion");
        Log.e(logTag, "FIRAnalytics");
        if (umailSet == 1) {
            Log.e(logTag, "openBook");
        }

        Log.e(logTag, "login ok " + memberId);


        // Once the member has any non-empty email, a pending email-registration flag is cleared.
        // email must be non-null at this point.
        if (!email.equals("") && PreferenceStore.getInstance(context).isDuringEmailConfirmationPending()) {
            PreferenceStore.getInstance(context).setDuringEmailConfirmation(false);
        }

        learningContentsOpen = response.getLearningContentsOpen() == 1;
        // Overwritten with the banner values, so these can turn from "" to null after a load.
        stepUpOpenStart = response.getBanners().getStepupOpenStart();
        stepUpOpenEnd = response.getBanners().getStepupOpenEnd();

        // The server clock is resynced only when the response carries a time. Otherwise it keeps
        // its last offset.
        if (response.getServerTime() != null) {
            // The response's server time is handed to the same clock object that getServerClock
            // returns.
            serverClock.syncServerTime(response.getServerTime());
        }

        if (response.getOpenedFloatIcon() != null) {
            MemberOpenedFloatIconDao memberOpenedFloatIconDao = response.getOpenedFloatIcon();
            // OpenedFloatIconData.from takes the four icon values in the order nyumon, ranking,
            // column, profile. The unopened set below uses the same mapping, and either set keeps
            // its old value when the response lacks it.
            openedFloatIcon = OpenedFloatIconData.from(
                    memberOpenedFloatIconDao.getNyumon(),
                    memberOpenedFloatIconDao.getRanking(),
                    memberOpenedFloatIconDao.getColumn(),
                    memberOpenedFloatIconDao.getProfile()
            );
        }

        if (response.getUnOpenedFloatIcon() != null) {
            MemberOpenedFloatIconDao memberOpenedFloatIconDao = response.getUnOpenedFloatIcon();
            unOpenedFloatIcon = OpenedFloatIconData.from(
                    memberOpenedFloatIconDao.getNyumon(),
                    memberOpenedFloatIconDao.getRanking(),
                    memberOpenedFloatIconDao.getColumn(),
                    memberOpenedFloatIconDao.getProfile()
            );
        }

        if (response.getLearningContentsStepUp() != null) {
            learningContentsStepUp = response.getLearningContentsStepUp();
        }

        // Unparseable values fall back to 15 and 100, the same defaults as the field initializers.
        // Without this block the previous values remain.
        if (response.getAppProcessSetting() != null) {
            // The raw setting object is kept as well, replacing the "15" and "100" object that
            // reset built.
            appProcessSetting = response.getAppProcessSetting();
            stopLossCheckInterval = RateFormatter.create()
                    .parseIntOrDefault(appProcessSetting.getStopLossCheckInterval(), 15);
            firstPaymentAmount = RateFormatter.create()
                    .parseIntOrDefault(appProcessSetting.getFirstPaymentAmount(), 100);
        }
    }

    /**
     * Restores guest defaults. friendInvitations is set to an empty list, so
     * getActiveFriendInvitationPattern can iterate it without a null check.
     */
    public void reset() {
        this.friendInvitations = new ArrayList<>();
        // reset writes guest values only. memberId, accessToken, the trade state, both listener
        // collections, maxLife, the filled and expired orders and the appended banner lists are
        // left as they were.
        this.todayProfits = new Long("0");
        this.weekProfits = new Long("0");
        this.totalProfits = new Long("0");
        this.updateFlag = 0;
        this.lbonusEnable = 1;
        this.rankingAb = 0;
        this.bonusPoints = 0l;
        this.maxLots = 3;
        this.chTime = 0;
        // "3.0.0" packs to 300000 in parseVersionCode. These act as minimums until loadMemberData
        // supplies real ones.
        this.tradeMinVersion = "3.0.0";
        this.appMinVersion = "3.0.0";
        this.createAppVersion = "4.0.0";
        this.convChatMsgId = null;
        this.convChatMsgId2 = null;
        this.dailyBonus = 0;
        // getTickers returns null until the next load assigns a list.
        this.tickers = null;
        this.stockCount = 0;
        this.orderStartOrder = null;
        this.kozaarr = null;
        this.enqueteItem = null;
        this.openTradeCount = 0;
        // A guest starts at level 1 with exp 0 and both level bounds at 10.
        this.level = 1;
        this.life = 0;
        this.exp = 0;
        this.expStartLevel = 10;
        this.expNextLevel = 10;
        this.chargeSecs = 0;
        this.lifeSyncedAtSeconds = 0l;
        this.money = new Long("0");
        this.profits = new Long("0");
        this.avatarN = 6;
        this.buyCount = 0;
        this.tradeCount = 0;
        this.playTimes = 0;
        this.rankAll = 0;
        this.rankWeek = 0;
        this.rankMonth = 0;
        this.rankDay = 0;
        this.rankWin = 0;
        this.rankTrophy = 0;
        this.showChannel = 0;
        this.pushEnable = 1;
        this.pushEnableTrade = 1;
        this.pushEnableAlert = 1;
        this.pushEnableStoploss = 1;
        this.convqaImg = null;
        this.docqaImg = null;
        this.studyVideos = null;
        this.xcolImage = null;
        this.xcolTitle = null;
        this.xcolUrl = null;
        this.simImage = null;
        this.simTitle = null;
        this.simUrl = null;
        this.trophyMoney = 1000000000l;
        this.winCount = 0;
        this.trophies = 0;
        this.followCount = 0;
        this.convLife = 0;
        this.convPair = 0;
        this.convPair2 = 0;
        this.convChat = 0;
        this.convChatStatus = 0;
        this.convB1 = 0;
        this.convB2 = 0;
        this.convB3 = 0;
        this.hasNoConvQa = 0;
        this.noConvQa = null;
        this.ratesText = "";
        // Guest profile texts and avatar image name, shown until loadMemberData supplies the
        // member's own.
        this.title = "初心者";
        this.nickname = "FXトレーダー";
        this.imgUrl = "avatar_1.png";
        this.intro = "よろしくお願いします！";
        this.email = "";
        this.occupation = "";
        this.fxhist = "";
        this.bankId = "";
        this.promoText = "";
        this.xcolLink = "";
        this.xcolSubtitle = "";
        this.docqaGift = "500";
        this.docqaDays = "20";
        this.maxTime = 60;
        this.suggestCvPrompt = null;
        this.cvlinkSuggest = "0";
        this.nocvqaImg = "";
        // Matches the 15 and 100 defaults used when parsing appProcessSetting in loadMemberData.
        // Note that reset does not reset stopLossCheckInterval or firstPaymentAmount themselves.
        this.appProcessSetting = new AppProcessSetting("15", "100");

        // The server comes from a system property, with a built-in value when it is unset.
        // Appending "api/" and then deleting every "/api" turns a value ending in "/" back into
        // itself: "s/" becomes "s/api/" and then "s/".
        this.apiBaseUrl = (System.getProperty("fxdemo.server", "https://service.example/") + "api/").replace("/api", "");
    }

    public void setLife(int life) {
        this.life = life;
    }

    public int getLife2() {
        return life;
    }

    public int getLife() {
        return life;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * Returns the same field as getAccessToken, so setAccessToken changes what both return.
     */
    public String getToken() {
        return accessToken;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail2() {
        return email;
    }

    public String getEmail() {
        return email;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle2() {
        return title;
    }

    public String getTitle() {
        return title;
    }

    public void setFxLimit(int fxLimit) { this.fxLimit = fxLimit; }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getNickname2() {
        return nickname;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender2() {
        return gender;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getAge2() {
        return age;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getOccupation2() {
        return occupation;
    }

    public void setFxhist(String fxhist) {
        this.fxhist = fxhist;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIntro2() {
        return intro;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel2() {
        return level;
    }

    public int getLevel() {
        return level;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public int getExp2() {
        return exp;
    }

    public int getExp() {
        return exp;
    }

    public void setExpNextLevel(int expNextLevel) {
        this.expNextLevel = expNextLevel;
    }

    public int getExpNextLevel() {
        return expNextLevel;
    }

    public void setExpStartLevel(int expStartLevel) {
        this.expStartLevel = expStartLevel;
    }

    public int getExpStartLevel() {
        return expStartLevel;
    }

    public void setChargeSecs(int chargeSecs) {
        this.chargeSecs = chargeSecs;
    }

    public int getChargeSecs() {
        return chargeSecs;
    }

    public void setLifeSyncedAtSeconds(long lifeSyncedAtSeconds) {
        this.lifeSyncedAtSeconds = lifeSyncedAtSeconds;
    }

    public long getLifeSyncedAtSeconds() {
        return lifeSyncedAtSeconds;
    }

    public void setMoney(Long money) {
        this.money = money;
    }

    public Long getMoney() {
        return money;
    }

    public void setProfits(Long profits) {
        this.profits = profits;
    }

    public Long getProfits() {
        return profits;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public String getBankId2() {
        return bankId;
    }

    public void setLeverage(int leverage) {
        this.leverage = leverage;
    }

    public int getLeverage() {
        return leverage;
    }

    public void setUsePair(int usePair) {
        this.usePair = usePair;
    }

    public int getUsePair() {
        return usePair;
    }

    public void setMaxLots(int maxLots) {
        this.maxLots = maxLots;
    }

    public int getMaxLots2() {
        return maxLots;
    }

    public int getMaxLots() {
        return maxLots;
    }

    /**
     * A maxLots of 0 means there is no lot limit, not that zero lots are allowed.
     */
    public boolean hasNoLotLimit() {
        return maxLots == 0;
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    public int getMaxTime2() {
        return maxTime;
    }

    public int getMaxTime() {
        return maxTime;
    }

    public void setChTime(int chTime) {
        this.chTime = chTime;
    }

    public void setPushEnable(int pushEnable) {
        this.pushEnable = pushEnable;
    }

    public int getPushEnable2() {
        return pushEnable;
    }

    public void setPushEnableTrade(int pushEnableTrade) {
        this.pushEnableTrade = pushEnableTrade;
    }

    public int getPushEnableTrade2() {
        return pushEnableTrade;
    }

    public void setPushEnableAlert(int pushEnableAlert) {
        this.pushEnableAlert = pushEnableAlert;
    }

    public void setPushEnableStoploss(int pushEnableStoploss) {
        this.pushEnableStoploss = pushEnableStoploss;
    }

    public int getPushEnableStoploss2() {
        return pushEnableStoploss;
    }

    public int getStopLossDelay() {
        return stopLossDelay;
    }

    public void setStopLossDelay(int stopLossDelay) {
        this.stopLossDelay = stopLossDelay;
    }

    public void setPushAlertSetting(int pushAlertSetting) {
        this.pushAlertSetting = pushAlertSetting;
    }

    public void setPushStoplossSetting(int pushStoplossSetting) {
        this.pushStoplossSetting = pushStoplossSetting;
    }

    public int getPushStoplossSetting() {
        return pushStoplossSetting;
    }

    public void setPushTradeSetting(int pushTradeSetting) {
        this.pushTradeSetting = pushTradeSetting;
    }

    public void setTrophies(int trophies) {
        this.trophies = trophies;
    }

    public int getTrophies2() {
        return trophies;
    }

    public long getTrophyMoney() {
        return this.trophyMoney;
    }

    public int getWinCount() {
        return this.winCount;
    }

    public void setWinCount(int winCount) {
        this.winCount = winCount;
    }

    public String getCvLife1Bank2() {
        return this.cvLife1Bank;
    }

    public String getCvLife1Image() {
        return this.cvLife1Image;
    }

    public String getCvLife1Link2() {
        return this.cvLife1Link;
    }

    public String getCvLife2Bank2() {
        return this.cvLife2Bank;
    }

    public String getCvLife2Image() {
        return this.cvLife2Image;
    }

    public String getCvLife2Link2() {
        return this.cvLife2Link;
    }

    public String getCvPair1Bank2() {
        return this.cvPair1Bank;
    }

    public String getCvPair1Image() {
        return this.cvPair1Image;
    }

    public String getCvPair1Link2() {
        return this.cvPair1Link;
    }

    public String getCvPair2Bank2() {
        return this.cvPair2Bank;
    }

    public String getCvPair2Image() {
        return this.cvPair2Image;
    }

    public String getCvPair2Link2() {
        return this.cvPair2Link;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setTradeCount(int tradeCount) {
        this.tradeCount = tradeCount;
    }

    public int getTradeCount() {
        return tradeCount;
    }

    public void setPlayTimes(int playTimes) {
        this.playTimes = playTimes;
    }

    public int getPlayTimes2() {
        return playTimes;
    }

    public int getPlayTimes() {
        return playTimes;
    }

    public void setRankAll(int rankAll) {
        this.rankAll = rankAll;
    }

    public int getRankDay() {
        return this.rankDay;
    }

    public void setRankDay(int rankDay) {
        this.rankDay = rankDay;
    }

    public int getRankMonth() {
        return this.rankMonth;
    }

    public void setRankMonth(int rankMonth) {
        this.rankMonth = rankMonth;
    }

    public int getRankWeek() {
        return this.rankWeek;
    }

    public void setRankWeek(int rankWeek) {
        this.rankWeek = rankWeek;
    }

    public int getRankWin() {
        return this.rankWin;
    }

    public void setRankTrophy(int rankTrophy) {
        this.rankTrophy = rankTrophy;
    }

    public int getBonusCount() {
        return bonusCount;
    }

    public int getDailyBonus() {
        return this.dailyBonus;
    }

    public void setDailyBonus(int dailyBonus) {
        this.dailyBonus = dailyBonus;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }

    public int getStockCount() {
        return this.stockCount;
    }

    public void setBonusCount(int bonusCount) {
        this.bonusCount = bonusCount;
    }

    public int getConvLife2() {
        return this.convLife;
    }

    public int getConvPair3() {
        return this.convPair;
    }

    public void setConvPair2(int convPair2) {
        this.convPair2 = convPair2;
    }

    public int getConvPair22() {
        return this.convPair2;
    }

    public void setConvChat(int convChat) {
        this.convChat = convChat;
    }

    public int getConvChat2() {
        return this.convChat;
    }

    public void setConvChatStatus(int convChatStatus) {
        this.convChatStatus = convChatStatus;
    }

    public int getConvChatStatus2() {
        return this.convChatStatus;
    }

    public void setConvChatMsgId(String convChatMsgId) {
        this.convChatMsgId = convChatMsgId;
    }

    public String getConvChatMsgId3() {
        return this.convChatMsgId;
    }

    public void setConvChatMsgId2(String convChatMsgId2) {
        this.convChatMsgId2 = convChatMsgId2;
    }

    public String getConvChatMsgId22() {
        return this.convChatMsgId2;
    }

    public String getCvlinkSuggest2() {
        return this.cvlinkSuggest;
    }

    public void setHasNoConvQa(int hasNoConvQa) {
        this.hasNoConvQa = hasNoConvQa;
    }

    public int getHasNoConvQa() {
        return this.hasNoConvQa;
    }

    public void setNoConvQa(MemberNoconvqaDao noConvQa) {
        this.noConvQa = noConvQa;
    }

    public MemberNoconvqaDao getMemberNoconvqa() {
        return this.noConvQa;
    }

    public String getNoconvqaDays() {
        return noconvqaDays;
    }

    public void setRatesText(String ratesText) {
        this.ratesText = ratesText;
    }

    public String getRatesText() {
        return this.ratesText;
    }

    public void setTodayProfits(Long todayProfits) {
        this.todayProfits = todayProfits;
    }

    public Long getTodayProfits() {
        return todayProfits;
    }

    public void setWeekProfits(Long weekProfits) {
        this.weekProfits = weekProfits;
    }

    public Long getWeekProfits() {
        return weekProfits;
    }

    public void setTotalProfits(Long totalProfits) {
        this.totalProfits = totalProfits;
    }

    public Long getTotalProfits() {
        return totalProfits;
    }

    /**
     * Falls back to the raw bank id when the id is not in the map, and null stays null.
     */
    private String lookupBankName(Map<String, MemberAuthKozaarrDao> kozaarrDaoMap, String bankId) {
        MemberAuthKozaarrDao kozaarrDao = kozaarrDaoMap.get(bankId);

        return kozaarrDao != null ? kozaarrDao.getName() : bankId;
    }

    public void setTopColumns(MemberAuthTopcolumns topColumns) {
        this.topColumns = topColumns;
    }

    public MemberAuthTopcolumns getTopColumns() {
        return this.topColumns;
    }

    public MemberAuthConversionQADao getConversionQA() {
        return this.conversionQA;
    }

    public MemberAuthDocumentQADao getDocumentQA() {
        return this.documentQA;
    }

    /**
     * Replaces the list that hasConversionBank and AccountStatusManager read; passing null makes
     * hasConversionBank throw.
     */
    public void setConversionProg(List item) {
        this.conversionProg = item;
    }

    /**
     * Returns the stored list itself, so changes the caller makes show up in later reads.
     */
    public List getConversionProg() {
        return this.conversionProg;
    }

    public void setEventTrophies(EventTrophiesDao eventTrophies) {
        this.eventTrophies = eventTrophies;
    }

    public EventTrophiesDao getEventTrophies() {
        return this.eventTrophies;
    }
    public void setPromoText(String promoText) {
        this.promoText = promoText;
    }

    public String getPromoText() {
        return promoText;
    }

    public void setXcolSubtitle(String xcolSubtitle) {
        this.xcolSubtitle = xcolSubtitle;
    }

    public String getXcolSubtitle() {
        return this.xcolSubtitle;
    }

    public void setXcolLink(String xcolLink) {
        this.xcolLink = xcolLink;
    }

    public String getXcolLink() {
        return this.xcolLink;
    }

    public String getQgameTopBannerImg(){
        return this.qgameTopBannerImg;
    }

    public void setEnqueteItem(MemberAuthEnqueteItemDao enqueteItem) {
        this.enqueteItem = enqueteItem;
    }

    public int getConvB12() {
        return convB1;
    }

    public int getConvB22() {
        return convB2;
    }

    public String getNocvqaImg2() {
        return this.nocvqaImg;
    }

    public MemberAuthSuggestcvpromptDao getSuggestCvPrompt() {
        return this.suggestCvPrompt;
    }

    public void setMemberItem(MemberAuthMemberItemDao memberItem) {
        this.memberItem = memberItem;
    }

    public MemberAuthMemberItemDao getMemberItem() {
        return memberItem;
    }

    public String getConvqaDays() {
        return convqaDays;
    }

    public String getConvqaEnablePopup2() {
        return convqaEnablePopup;
    }

    public String getConvqaEnableMission2() {
        return convqaEnableMission;
    }

    public String getConvqaFlag() {
        return convqaEnableProfile;
    }

    public String getConvqaEnableTradeBtn() {
        return convqaEnableTradeBtn;
    }

    public String getConvqaImg2() {
        return convqaImg;
    }

    /**
     * Null after reset; getStopLoss inspects this same object.
     */
    public FinanceOrderstartOrderDao getOrderStartOrder() {
        return orderStartOrder;
    }

    public void setOrderStartOrder(FinanceOrderstartOrderDao orderStartOrder) {
        this.orderStartOrder = orderStartOrder;
    }

    /**
     * The held order while it carries a stop loss (a positive stop-loss value); null otherwise.
     */
    public FinanceOrderstartOrderDao getStopLoss() {
        // The stop-loss text must parse through TextFormatter to a value above 0. A null or
        // zero-valued stop loss returns null even while an order is held.
        if (orderStartOrder != null && orderStartOrder.getStopLoss() != null
                && TextFormatter.getInstance().parseIntOrZero(orderStartOrder.getStopLoss()) > 0) {
            return orderStartOrder;
        }
        return null;
    }

    public String getQuickModeImageUrl() {
        return gameIcon;
    }

    public String getQgameResultThumbImg2() {
        return qgameResultThumbImg;
    }

    public String getQgameResultThumbLink2() {
        return qgameResultThumbLink;
    }

    public String getCreatedAt2() {
        return createdAt;
    }

    public void setMissions(List missions) {
        this.missions = missions;
    }

    public List<Mission> getMissions2() {
        return missions;
    }

    public void setBuyCount(int buyCount) {
        this.buyCount = buyCount;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public String getSimImage() {
        return simImage;
    }

    public String getSimTitle2() {
        return simTitle;
    }

    public String getSimUrl2() {
        return simUrl;
    }

    public List getEventModals() {
        return this.eventModals;
    }

    /**
     * Requires both conditions. The first uses TextFormatter's version comparison of "10.1.0" with
     * createAppVersion. The second depends on tradeInfo. With no tradeInfo this is always false. A
     * non-winner may trade, and a winner may trade unless the winner status is explicitly false; a
     * null status counts as allowed.
     */
    public Boolean canTrade() {
        // isNotNewerThan receives "10.1.0" and the stored creation version, which stays "4.0.0"
        // until a load replaces it.
        Boolean result = TextFormatter.getInstance().isNotNewerThan("10.1.0", createAppVersion);
        Boolean canTradeFriendInvitation = false;
        if (tradeInfo != null) {
            if (tradeInfo.isWinner() == true) {
                Boolean isWinner = tradeInfo.getWinnerStatus();
                if (isWinner == null || isWinner == true) {
                    canTradeFriendInvitation = true;
                }
            } else {
                canTradeFriendInvitation = true;
            }
        }
        return result && canTradeFriendInvitation;
    }

    public FriendInvitation getTradeInfo() {
        return tradeInfo;
    }

    public void setTradeInfo(FriendInvitation tradeInfo) {
        this.tradeInfo = tradeInfo;
    }

    public int getAvatarN() {
        return avatarN;
    }

    public ServerClock getServerClock() {
        return serverClock;
    }

    public String getStepUpOpenStart() {
        return stepUpOpenStart;
    }

    public String getStepUpOpenEnd() {
        return stepUpOpenEnd;
    }

    public int getLbonusEnable2() {
        return lbonusEnable;
    }

    public void setLbonusEnable(int lbonusEnable) {
        this.lbonusEnable = lbonusEnable;
    }

    public int getStopLossCheckInterval() {
        return stopLossCheckInterval;
    }

    public int getFirstPaymentAmount() {
        return firstPaymentAmount;
    }

    public List getStudyVideos() {
        return studyVideos;
    }

    public List getTickers() {
        return tickers;
    }

    public ExpiredOrder getExpiredOrder() {
        return expiredOrder;
    }

    public void setExpiredOrder(ExpiredOrder expiredOrder) {
        this.expiredOrder = expiredOrder;
    }

    public void setFilledOrder(FilledOrderDao filledOrder) {
        this.filledOrder = filledOrder;
    }

    public String getCreateAppVersion() {
        return createAppVersion;
    }

    public BannerData getChartBarBanner() {
        return chartBarBanner;
    }

    public BannerData getTradeHistoryBanner() {
        return tradeHistoryBanner;
    }

    public BannerData getCurrencySelectBanner() {
        return currencySelectBanner;
    }

    public String getDataVersion() {
        return tradeMinVersion;
    }

    public String getAppVersion() {
        return appMinVersion;
    }

    /**
     * Never null; the constructor and setTradeState keep it set.
     */
    public OrderState getTradeState() {
        return tradeState;
    }

    public TradeState getTradeMode() {
        return tradeMode;
    }

    /**
     * The member's trade status; the currency pair may be changed only when it is known that no
     * trade is running.
     */
    public TradeState getMemberStatus() {
        // Returns the same field as getTradeMode.
        return tradeMode;
    }

    /**
     * Order data of the current trade state, or null while no order is held.
     */
    public OrderData getOrderData() {
        return tradeState.getOrderData();
    }

    public void setTimeOffset(long timeOffset) {
        this.timeOffset = timeOffset;
    }

    public long getTimeOffset() {
        return timeOffset;
    }

    public void setOpenTradeCount(int openTradeCount) {
        this.openTradeCount = openTradeCount;
    }

    public List getNewArticleBanners() {
        return newArticleBanners;
    }

    /**
     * Returns the live list, which grows with each load.
     */
    public List<NewsColumnBanner> getXcolBanners() {
        return xcolBanners;
    }

    public int getBonusDays() {
        return bonusDays;
    }

    public void setBonusDays(int bonusDays) {
        this.bonusDays = bonusDays;
    }

    public void setBonusMax(int bonusMax) {
        this.bonusMax = bonusMax;
    }

    public OpenedFloatIconData getOpenedFloatIcon() {
        return openedFloatIcon;
    }

    public OpenedFloatIconData getUnOpenedFloatIcon() {
        return unOpenedFloatIcon;
    }

    public Long getBonusPoints() {
        return bonusPoints;
    }

    public void setBonusPoints(Long bonusPoints) {
        this.bonusPoints = bonusPoints;
    }

    public LevelUpDefault getLevelUpDefault() {
        return levelUpDefault;
    }

    public void setLevelUpDefault(LevelUpDefault levelUpDefault) {
        this.levelUpDefault = levelUpDefault;
    }

    public LevelUpInfoDao getLevelUpInfo() {
        return levelUpInfo;
    }

    public void setLevelUpInfo(LevelUpInfoDao levelUpInfo) {
        this.levelUpInfo = levelUpInfo;
    }

    public String getPopupMessage() {
        return popupMessage;
    }

    public void setPopupMessage(String popupMessage) {
        this.popupMessage = popupMessage;
    }

    /**
     * Keeps the image chosen in a reward dialog until the profile screen applies it.
     */
    public void setStepUpMessage(String imageUrl) {
        this.pendingImageUrl = imageUrl;
    }

    public String getPendingImageUrl() {
        return pendingImageUrl;
    }

    /**
     * False until a load finds the current time inside the event period.
     */
    public Boolean getChocoEventActive() {
        return chocoEventActive;
    }

    /**
     * Boxed Boolean that stays false until a load reports a holiday.
     */
    public Boolean isHoliday() {
        return isHoliday;
    }

    public String getDocQaDays() {
        return docqaDays;
    }

    public String getDocqaImg2() {
        return docqaImg;
    }

    /**
     * Uses the member's stored pair level and conversion flags.
     */
    public boolean isCurrencyAllowed(String pair) {
        // zar is gated by convPair and try by convPair2, which are passed as the two flag
        // arguments.
        return isCurrencyAllowedByLevel(pair, usePair, convPair, convPair2);
    }

    // Pairs up to "chn" unlock in order with the usePair level; zar, try and mxn have their own flags
    public boolean isCurrencyAllowedByLevel(String pair, int usePairLevel, int zarUnlocked, int tryUnlocked) {
        // Example: a usePair level of 3 unlocks usd, eur and gbp, since 3 > 2, but not aud, which
        // needs a level above 3. The comparisons are case-sensitive, so "USD" falls through to
        // false, and a null pair throws.
        if (pair.equals("usd")) {
            return usePairLevel > 0;
        }
        if (pair.equals("eur")) {
            return usePairLevel > 1;
        }
        if (pair.equals("gbp")) {
            return usePairLevel > 2;
        }
        if (pair.equals("aud")) {
            return usePairLevel > 3;
        }
        if (pair.equals("nzd")) {
            return usePairLevel > 4;
        }
        if (pair.equals("chf")) {
            return usePairLevel > 5;
        }
        if (pair.equals("cad")) {
            return usePairLevel > 6;
        }
        if (pair.equals("hkd")) {
            return usePairLevel > 7;
        }
        if (pair.equals("chn")) {
            return usePairLevel > 8;
        }
        if (pair.equals("zar")) {
            // The flag must equal 1 exactly; 0 or 2 keeps the pair locked.
            return zarUnlocked == 1;
        }
        if (pair.equals("try")) {
            return tryUnlocked == 1;
        }
        if (pair.equals("mxn")) {
            // mxn ignores the arguments and asks a new ProfileChecker instead.
            return new ProfileChecker().isMxnUnlocked();
        }
        return false;
    }

    public int getMaxLife() {
        return maxLife;
    }

    public void setMaxLife(int maxLife) {
        this.maxLife = maxLife;
    }

    /**
     * True as soon as any progress entry has a positive bank id. An empty list gives false.
     * conversionProg is taken directly from the response in loadMemberData, so a null list from
     * the server throws here.
     */
    public boolean hasConversionBank() {
        for (MemberAuthConversionProgDao prog : conversionProg) {
            // The id is an Integer, so null is skipped before unboxing; 0 or a negative id does
            // not count.
            Integer progBankId = prog.getBankId();
            if (progBankId != null && progBankId.intValue() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the first pattern, in list order, whose start and end are both set and that contains
     * the current time. Patterns with a missing bound are skipped. Returns null when none match.
     * friendInvitations must not be null, which reset guarantees.
     */
    public FriendInvitationDisplayPatternDao getActiveFriendInvitation() {
        for (FriendInvitationDisplayPatternDao pattern : friendInvitations) {
            if (pattern.getStartAt() != null && pattern.getEndAt() != null
                    && new DateUtils().isNowInRange(pattern.getStartAt(), pattern.getEndAt())) {
                return pattern;
            }
        }
        return null;
    }

    public int getRankTrophy() {
        return rankTrophy;
    }

    public String getRankUpdateDate2() {
        return rankUpdateDate;
    }

    public String getRankButtonA() {
        return rankButtonA;
    }

    public String getRankButtonImageA() {
        return rankButtonImageA;
    }

    public String getRankButtonLinkA() {
        return rankButtonLinkA;
    }

    public String getRankButtonB() {
        return rankButtonB;
    }

    public String getRankButtonImageB() {
        return rankButtonImageB;
    }

    public String getRankButtonLinkB() {
        return rankButtonLinkB;
    }

    public void setSyncTime(long syncTime) {
        this.syncTime = syncTime;
    }

    public void setOutcome(MemberAuthOutcomeItemDao outcome) {
        this.outcome = outcome;
    }

    public int getChTime() {
        return chTime;
    }

    public IntroductionSetting getIntroductionSetting() {
        return introductionSetting;
    }

    public int getRankingAb() {
        return rankingAb;
    }

    public int getUpdateFlag() {
        return updateFlag;
    }

    public int getConvChatLeft2() {
        return convChatLeft;
    }

    public List<MemberAuthKozaarrDao> getKozaarr() {
        return kozaarr;
    }

    public int getShowChannel2() {
        return showChannel;
    }

    public LearningContentsStepUp getLearningContentsStepUp() {
        return learningContentsStepUp;
    }

    public long getMemberSyncedAtSeconds() {
        return memberSyncedAtSeconds;
    }

    public List getSpread() {
        return spread;
    }

    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

}
