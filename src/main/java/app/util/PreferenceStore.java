/*
 * Wraps the private SharedPreferences file "defaults" behind typed getters and setters for app
 * flags, remembered dates, event filters and per-currency flags. One instance, created on the
 * first getInstance call, holds the file, a single Editor reused by every write, and a map from
 * currency codes to the pair names used as their keys. Each write method finishes with apply,
 * except putIntByCurrency, which commits. Readers fall back to fixed defaults for keys never
 * written: false for most flags, true for the event filter flags and -1 for stored ids.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.data.model.RemoteConfigData;
import com.google.gson.Gson;
import app.core.DateUtils;

public class PreferenceStore {
    private static PreferenceStore instance;
    private SharedPreferences prefs = null;
    /**
     * Shared by every writer; each write method calls apply or commit right after its put, so
     * edits from different callers do not pile up in it.
     */
    private SharedPreferences.Editor editor = null;
    /**
     * Maps lowercase currency codes to pair names, for example "usd" to "USD_JPY", and those pair
     * names are the preference keys for the currency flags. Insertion order is kept, and
     * hasAnyCurrencyFlag walks the map in that order.
     */
    private Map currencyPairs = new LinkedHashMap();

    public PreferenceStore(Context context) {
        prefs = context.getSharedPreferences("defaults", context.MODE_PRIVATE);
        editor = prefs.edit();

        // Resource entries go in first; a fixed code below that repeats one of them gets the same
        // pair name and keeps its earlier position in the LinkedHashMap.
        String[] ctables1 = context.getResources().getStringArray(R.array.current_to);
        for (String cto:ctables1) {
            currencyPairs.put(cto, cto.toUpperCase()+ "_JPY");
        }
        currencyPairs.put("zar",  "ZAR_JPY");
        currencyPairs.put("usd",  "USD_JPY");
        currencyPairs.put("eur",  "EUR_JPY");
        currencyPairs.put("gbp",  "GBP_JPY");
        currencyPairs.put("aud",  "AUD_JPY");
        currencyPairs.put("nzd",  "NZD_JPY");
        currencyPairs.put("chf",  "CHF_JPY");
        currencyPairs.put("cad",  "CAD_JPY");
        currencyPairs.put("hkd",  "HKD_JPY");
        currencyPairs.put("chn",  "CHN_JPY");
        currencyPairs.put("try",  "TRY_JPY");

    }

    /**
     * Only the first caller's Context is used; later calls return the same instance and ignore
     * their argument.
     */
    public static PreferenceStore getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceStore(context);
        }
        return instance;
    }

    private String currencyPair(String currency) {
        // Null for a code that is not in the map.
        return (String) currencyPairs.get(currency);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    public void putIntByCurrency(String currency, int value) {
        editor.putInt(currencyPair(currency), value);
        // commit blocks until the disk write finishes, unlike the apply used by the other writers.
        editor.commit();
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public int getCurrencyFlag(String currency) {
        // "usd" always reports 2 whatever is stored, so it never counts in hasAnyCurrencyFlag;
        // other codes read their pair key with 0 as the default.
        if (currency.equals("usd")) return 2;
        return prefs.getInt(currencyPair(currency), 0);
    }

    private static final String NEWSREAD_TOP = "newsread_top";
    private static final String KIRAKIRA_DAILY = "kirakiradaily";

    public int getNewsReadTop() {
        // -1 means no top id has been stored yet; the simrank and xcolumn id getters use the same
        // convention.
        return prefs.getInt(NEWSREAD_TOP, -1);
    }

    public void setNewsReadTop(int id_top) {
        putInt(NEWSREAD_TOP, id_top);
    }

    public void setKirakiraDaily(String date) {
        putString(KIRAKIRA_DAILY, date);
    }

    public boolean isKirakiraDaily(String date) {
        // True only when the stored string equals date exactly, so callers must format the date
        // the same way when setting and checking.
        return getString(KIRAKIRA_DAILY, "").equals(date);
    }

    private static final String DAILY_LOGIN_ACTION_TO_LATEST_NEWS_SIM = "daily_login_action_to_latest_news_sim";
    public boolean isDailyLoginActionToLatestSelteRen() {
        return prefs.getBoolean(DAILY_LOGIN_ACTION_TO_LATEST_NEWS_SIM, false);
    }
    public void setDailyLoginActionToLatestSelteRen(boolean value) {
        putBoolean(DAILY_LOGIN_ACTION_TO_LATEST_NEWS_SIM, value);
    }

    private static final String SIMRANK_ID_TOP = "simrank_id_top";
    public boolean isSimRankIdTop() {
        return prefs.getBoolean(SIMRANK_ID_TOP, false);
    }
    public void setSimRankIdTop(boolean default_read_top) {
        putBoolean(SIMRANK_ID_TOP, default_read_top);
    }

    private static final String LAST_SIMRANK_ID = "last_simrank_id";
    public int getLastSimrankId() {
        return prefs.getInt(LAST_SIMRANK_ID, -1);
    }
    public void setLastSimRank(String simRankId) {
        // parseInt throws NumberFormatException for a non-numeric or null id, and then nothing is
        // stored.
        putInt(LAST_SIMRANK_ID, Integer.parseInt(simRankId));
    }

    private static final String XCOLUMN_ID_TOP = "xcolumn_id_top";
    private static final String XCOLUMN_ID_TOP_STATE = "xcolumn_id_top_state";
    public int getXcolumnIdTop() {
        return prefs.getInt(XCOLUMN_ID_TOP, -1);
    }

    public boolean isXcolumnIdTopState() {
        return prefs.getBoolean(XCOLUMN_ID_TOP_STATE, false);
    }

    private static final String REVIEW_MODAL_DAY = "showreviewmodalday";
    public String getReviewModalDay() { return getString(REVIEW_MODAL_DAY, ""); }

    public void setReviewModalDay(String date) {
        putString(REVIEW_MODAL_DAY, date);
    }

    private static final String NEVER_ASK_REVIEW_AGAIN = "NeverAskReviewAgain";
    public Boolean isNeverAskReviewAgain() {
        return prefs.getBoolean(NEVER_ASK_REVIEW_AGAIN, false);
    }

    public void setNeverAskReviewAgain(Boolean value) {
        putBoolean(NEVER_ASK_REVIEW_AGAIN, value);
    }

    private static final String IS_BUY_SELL_AB = "is_buy_sell_ab";
    public Boolean isBuySellAb() {
        return prefs.getBoolean(IS_BUY_SELL_AB, false);
    }

    public void setBuySellAb(Boolean value) {
        putBoolean(IS_BUY_SELL_AB, value);
    }

    private static final String RATE_PICK_BANNER_HIDDEN = "isRatePickBannerHidden";
    public boolean isRatePickBannerHidden() {
        boolean isRatePickBannerHidden = prefs.getBoolean(RATE_PICK_BANNER_HIDDEN, false);
        if (isRatePickBannerHidden) {
            DateUtils dateUtils = new DateUtils();
            // The day the banner was hidden is kept under this key plus "Time", written by
            // markRatePickBannerHidden.
            String standardTime = prefs.getString(RATE_PICK_BANNER_HIDDEN + "Time", "");
            String currentTime = dateUtils.getTodayString();
            // On the same day the banner was hidden, the stored flag is returned as it is, with no
            // date comparison.
            if (!currentTime.equals(standardTime)) {
                isRatePickBannerHidden = !dateUtils.isEndAfterStart(standardTime, currentTime);
                if (isRatePickBannerHidden) {
                    putBoolean(RATE_PICK_BANNER_HIDDEN, false);
                }
            }
        }
        return isRatePickBannerHidden;
    }

    public void markRatePickBannerHidden() {
        DateUtils dateUtils = new DateUtils();
        // Stores today's date first, then the flag that isRatePickBannerHidden checks before it
        // reads that date.
        putString(RATE_PICK_BANNER_HIDDEN + "Time", dateUtils.getTodayString());
        putBoolean(RATE_PICK_BANNER_HIDDEN, true);
    }

    private static final String APP_INSTALL_DATE = "APP_INSTALL_DATE";

    public void setAppInstallDate(String date) {
        putString(APP_INSTALL_DATE, date);
    }

    public String getAppInstallDate() {
        return getString(APP_INSTALL_DATE, "");
    }

    private static final String LAST_DAY_OF_YEAR = "LAST_DAY_OF_YEAR";
    private static final String LAST_OPEN_DATE = "LAST_OPEN_DATE";

    /**
     * Stores the day of the year of the latest daily check. The first check ever (no day stored
     * yet) also keeps today as the open date that the review ask counts its days from.
     */
    public void setLastDayOfYear(int dayOfYear) {
        // This check must run before putInt below, because after the first call the key exists, so
        // the open date is not rewritten until clearAll removes it.
        if (!prefs.contains(LAST_DAY_OF_YEAR)) {
            putString(LAST_OPEN_DATE, new DateUtils().getTodayString());
        }
        putInt(LAST_DAY_OF_YEAR, dayOfYear);
    }

    /**
     * yyyy-MM-dd, or "" before the first setLastDayOfYear.
     */
    public String getLastOpenDate() {
        return getString(LAST_OPEN_DATE, "");
    }

    private static final String LAST_VIEW_RANKING_TAB = "LAST_VIEW_RANKING_TAB";

    public void setLastViewRankingTab(String tabName) {
        putString(LAST_VIEW_RANKING_TAB, tabName);
    }

    public String getLastViewRankingTab() {
        return getString(LAST_VIEW_RANKING_TAB, "");
    }

    private static final String LAST_HOLIDAY_MODAL_SHOWN_DATE_KEY = "LAST_HOLIDAY_MODAL_SHOWN_DATE_KEY";
    public void setLastHolidayModalShownDate(String date) {
        putString(LAST_HOLIDAY_MODAL_SHOWN_DATE_KEY, date);
    }

    public boolean isLastHolidayModalShownDate(String date) {
        return getString(LAST_HOLIDAY_MODAL_SHOWN_DATE_KEY, "").equals(date);
    }
    private static final String REMOTE_CONFIGS_VALUES = "remote_configs_values";

    public void setRemoteConfig(RemoteConfigData values) {
        if (values != null) {
            String objectString = new Gson().toJson(values);
            putString(REMOTE_CONFIGS_VALUES, objectString);
        } else {
            // A null value clears the stored config, because SharedPreferences treats putString
            // with null as removing the key.
            editor.putString(REMOTE_CONFIGS_VALUES, null);
            editor.apply();
        }
    }

    public RemoteConfigData getRemoteConfig() {
        String objectString = prefs.getString(REMOTE_CONFIGS_VALUES, "");
        if (objectString != null) {
            try {
                // Malformed JSON makes Gson throw, and the exception becomes a null result, so
                // callers must handle null.
                return (RemoteConfigData) new Gson().fromJson(objectString, RemoteConfigData.class);
            } catch (Exception ex) {
                return null;
            }
        }
        return null;
    }

    private static final String IMG_BADGE_ECON_NOTIFICATION_SELECTED= "imgBadgeEconNotificationSelected";
    public boolean isImgBadgeEconNotificationSelected() { return prefs.getBoolean(IMG_BADGE_ECON_NOTIFICATION_SELECTED, false); }
    public void setImgBadgeEconNotificationSelected(boolean val) {
        putBoolean(IMG_BADGE_ECON_NOTIFICATION_SELECTED, val);
    }

    private static final String IS_OPEN_ECON_TAB= "isOpenEconTab";
    public boolean isOpenEconTab() { return prefs.getBoolean(IS_OPEN_ECON_TAB, false); }
    public void setOpenEconTab(boolean val) { putBoolean(IS_OPEN_ECON_TAB, val); }

    private static final String TRADING_INFO_EVENT_UNLOCK_POPUP = "TradingInfoeventUnlockPopup";
    public boolean isTradingInfoEventUnlockPopupShown() { return prefs.getBoolean(TRADING_INFO_EVENT_UNLOCK_POPUP, false); }
    public void setTradingInfoEventUnlockPopupShown(boolean val) { putBoolean(TRADING_INFO_EVENT_UNLOCK_POPUP, val); }

    private static final String NEWS_ECON_GUIDE_SHOWN = "NewsEconGuideShown";
    public boolean isNewsEconGuideShown() { return prefs.getBoolean(NEWS_ECON_GUIDE_SHOWN, false); }
    public void setNewsEconGuideShown(boolean val) { putBoolean(NEWS_ECON_GUIDE_SHOWN, val); }

    private static final String ECON_EVENT_UNLOCK_POPUP = "EconeventUnlockPopup";
    public boolean isEconEventUnlockPopupShown() { return prefs.getBoolean(ECON_EVENT_UNLOCK_POPUP, false); }
    public void setEconEventUnlockPopupShown(boolean val) { putBoolean(ECON_EVENT_UNLOCK_POPUP, val); }

    private static final String QUICK_MODE_ENDED = "QuickModeEnded";
    public void setQuickModeEnded(boolean val) { putBoolean(QUICK_MODE_ENDED, val); }

    private static final String EVENT_MODE_APPEAL_MODAL_SHOWN = "showEventModeAppealModal";
    public boolean isEventModeAppealModalShown() { return prefs.getBoolean(EVENT_MODE_APPEAL_MODAL_SHOWN, false); }
    public void setEventModeAppealModalShown(boolean val) { putBoolean(EVENT_MODE_APPEAL_MODAL_SHOWN, val); }

    private static final String EVENT_MODE_ACHIEVEMENT_MODAL_DAY = "showEventModeAchievementModalDay";
    public boolean isAchievementModalDay(String date) { return getString(EVENT_MODE_ACHIEVEMENT_MODAL_DAY, "").equals(date); }
    public void setAchievementModalDay(String date) { putString(EVENT_MODE_ACHIEVEMENT_MODAL_DAY, date); }

    private static final String EVENT_MODE_DAILY_MODAL_DAY = "showEventModeDailyModalDay";
    public boolean isDailyModalDay(String date) { return getString(EVENT_MODE_DAILY_MODAL_DAY, "").equals(date); }
    public void setDailyModalDay(String date) { putString(EVENT_MODE_DAILY_MODAL_DAY, date); }

    private static final String IS_MAIL_REGISTERED = "isMailRegistered";
    public boolean isMailRegisteredFlag() {
        return prefs.getBoolean(IS_MAIL_REGISTERED, false);
    }
    public void setMailRegistered(boolean isMailRegistered) {
        putBoolean(IS_MAIL_REGISTERED, isMailRegistered);
    }

    private static final String IS_DURING_EMAIL_CONFIRMATION = "isDuringEmailConfirmation";
    public boolean isDuringEmailConfirmationPending() {
        return prefs.getBoolean(IS_DURING_EMAIL_CONFIRMATION, false);
    }
    public void setDuringEmailConfirmation(boolean isPending) {
        putBoolean(IS_DURING_EMAIL_CONFIRMATION, isPending);
    }

    public void setCustomTabSelectTrade(int index) {
        putInt("customtabselecttrade", index);
    }

    public boolean isTradeSimTabSelected() {
        // Any nonzero stored index counts as selected; 0 and the unset default do not.
        return getInt("customtabselecttrade", 0) != 0;
    }

    public void setAllEvtKuniFlags(boolean val) {
        // Ids run from 1 to the size of EconEvents.getFlagResIdList(), with one evtkuni_N key per
        // id, and each key is applied separately.
        for (int i = 1;i <= EconEvents.getFlagResIdList().size(); i++) {
            putBoolean(String.format(Locale.getDefault(), "evtkuni_%d", i), val);
        }
    }

    public void setEvtKuniFlag(int id, boolean val) {
        putBoolean(String.format(Locale.getDefault(), "evtkuni_%d", id), val);
    }

    public boolean isEvtKuniEnabled(int id) {
        // Unset ids default to enabled, so only an explicit false disables an id.
        return prefs.getBoolean(String.format(Locale.getDefault(), "evtkuni_%d", id), true);
    }

    public void setAllEvtStarsFlags(boolean val) {
        // Uses the same 1-based key scheme as the evtkuni keys, bounded by
        // EconEvents.getVisibleEventCount().
        for (int i = 1;i <= EconEvents.getVisibleEventCount(); i++) {
            putBoolean(String.format(Locale.getDefault(), "evtstars_%d", i), val);
        }
    }

    public void setEvtStarsFlag(int index, boolean val) {
        putBoolean(String.format(Locale.getDefault(), "evtstars_%d", index), val);
    }

    public boolean isEvtStarsEnabled(int index) {
        return prefs.getBoolean(String.format(Locale.getDefault(), "evtstars_%d", index), true);
    }

    public String getDisabledUniIds() {
        List<String> ids = new ArrayList<>();
        for (int i = 1; i <= EconEvents.getFlagResIdList().size(); i++) {
            if (!isEvtKuniEnabled(i)) {
                ids.add(String.valueOf(i));
            }
        }
        // Returns the comma-joined ids whose flag is false, in ascending order; for example, ids 2
        // and 5 switched off give "2,5".
        return TextUtils.join(",", ids);
    }

    public String getDisabledStarIds() {
        List<String> ids = new ArrayList<>();
        for (int i = 1;i <= EconEvents.getVisibleEventCount(); i++) {
            if (!isEvtStarsEnabled(i)) {
                ids.add(String.valueOf(i));
            }
        }
        return TextUtils.join(",", ids);
    }

    public boolean hasAnyCurrencyFlag() {
        // Checks codes in map order and stops at the first flag equal to exactly 1; other nonzero
        // values, such as the fixed 2 for "usd", do not count.
        List<String> keys = new ArrayList(currencyPairs.keySet());
        for (int i = 0; i < keys.size(); i++) {
            if (getCurrencyFlag(keys.get(i)) == 1) {
                return true;
            }
        }
        return false;
    }

    public void setSimulationRead(String simulationId) {
        // One boolean key per simulation id; a null id forms the key simread_null.
        String key = String.format("simread_%s", simulationId);
        putBoolean(key, true);
    }

    public boolean isSimulationRead(String simulationId) {
        String key = String.format("simread_%s", simulationId);
        return prefs.getBoolean(key, false);
    }

    // クリアするための関数
    public void clearAll() {
        // Removes every key in the file, including the install and open dates and all flags; the
        // in-memory currency map and the singleton stay as they are.
        editor.clear();
        editor.apply();
    }

    private void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

}
