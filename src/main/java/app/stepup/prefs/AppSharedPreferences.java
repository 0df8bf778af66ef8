/*
 * Wraps one private SharedPreferences file named "defaults", opened from the given context, behind
 * typed getters and setters, each tied to a fixed key or to a key built from IDs such as bank,
 * step, mission position or article. Reads go straight to prefs. Writes go through the single
 * Editor created in the constructor, and each write is followed by apply(). Step status, step read
 * state and article read state are stored as small strings or ints and mapped back to booleans or
 * ReadState on read. The step-up game save data is kept as JSON produced and parsed by Gson.
 */
package app.stepup.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Arrays;
import java.util.Set;

import jp.co.belvarix.fxdemo.screen.step_up.StepUpSaveData;
import app.model.ReadState;
import app.tabs.MainTab;
import kotlin.collections.SetsKt;

/**
 * SharedPreference ユーティリティ。
 */
public final class AppSharedPreferences {

    public static final Companion companion = new Companion(null);

    /**
     * The constructor obtains this editor once, and every setter reuses it. Each put is followed
     * by apply(), which updates the in-memory map at once and writes to disk in the background, so
     * a getter called right after a setter already sees the new value.
     */
    private SharedPreferences.Editor editor;

    private final Context context;

    /**
     * Every getter reads this instance. A key must be read with the same type it was written with,
     * because SharedPreferences throws ClassCastException on a type mismatch. For example, the
     * tutorial flags are written with putInt, so reading them with getBoolean would fail.
     */
    private final SharedPreferences prefs;

    /**
     * ステップアップの既読キーの値: 未読。
     */
    private final String statusNew;

    /**
     * ステップアップの既読キーの値: 既読。
     */
    private final String statusRead;

    /**
     * ステップアップのステータスキーの値: ON。
     */
    private final int statusOn;

    /**
     * ステップアップのステータスキーの値: OFF。
     */
    private int statusOff;

    /**
     * アプリケーション コンテキストで取得される共有プレファレンス。
     *
     * @param applicationContext アプリケーション コンテキスト。
     */
    public AppSharedPreferences(Context applicationContext) {
        this.context = applicationContext;
        // The file name "defaults" and MODE_PRIVATE identify the store, so every instance built
        // with the same context reads and writes the same key set.
        SharedPreferences s = applicationContext.getSharedPreferences("defaults", Context.MODE_PRIVATE);
        this.prefs = s;
        SharedPreferences.Editor e = prefs.edit();
        this.editor = e;
        this.statusNew = "new";
        this.statusRead = "read";
        // statusOff is not assigned here, so it keeps the int default 0. Step status keys
        // therefore hold 1 for on and 0 for off.
        this.statusOn = 1;
    }

    /**
     * bankId と step から "mstep_$bankId_$step_status" をつくる。
     */
    private String statusKey(String bankId, String step) {
        StringCompanionObject s = StringCompanionObject.INSTANCE;
        // Example: bankId "b1" and step "s2" give "mstep_b1_s2_status".
        String s2 = String.format("mstep_%s_%s_status", Arrays.copyOf(new Object[]{bankId, step}, 2));
        return s2;
    }

    /**
     * bankId と step と連番 から "mstep_$bankId_$step_$index" をつくる。
     */
    private String stepKey(String bankId, String step, int index) {
        StringCompanionObject s = StringCompanionObject.INSTANCE;
        // Example: ("b1", "s2", 3) gives "mstep_b1_s2_3". The numeric suffix keeps these keys
        // apart from the "_status" key of the same bank and step.
        String s2 = String.format("mstep_%s_%s_%d", Arrays.copyOf(new Object[]{bankId, step, Integer.valueOf(index)}, 3));
        return s2;
    }

    /**
     * 経済指標表示が有効か。
     */
    public final boolean isEconomicIndicatorEnabled() {
        // The default is true, so the indicator counts as enabled until false is explicitly saved.
        return prefs.getBoolean("enableEconomicIndicator", true);
    }

    public final boolean isLotCvEnabled() {
        return getBoolean("LOT_CV_ENABLE", true);
    }

    public final boolean isMarketing1Shown() {
        return getBoolean("IS_MARKETING1_SHOWN", false);
    }

    public final boolean isStepOn(String bankId, String step) {
        String key = statusKey(bankId, step);
        // An unset key yields statusOff (0), which is not equal to statusOn (1), so a step never
        // written reads as off.
        return getInt(key, statusOff) == statusOn;
    }

    public final boolean isStepRead(String bankId, String step, int read_index) {
        String key = stepKey(bankId, step, read_index);
        // A missing key yields "new". The method returns true only when the stored string is
        // exactly "read".
        String status = getString(key, statusNew);
        if (status == null) {
            status = statusNew;
        }
        return status.equals(statusRead);
    }

    /**
     * 動画の消音フラグ
     */
    public final boolean isMuteVideo() {
        return getBoolean("isMuteVideo", false);
    }

    public final boolean isQuickGameEventMode() {
        return getBoolean("is_quickgame_eventmode", false);
    }

    public final boolean isTurkeyPairUnlockedSent() {
        return getBoolean("IS_SEND_TURKEY_PAIR_UNLOCKED_TO_SERVER", false);
    }

    public final boolean isStepUpUnlockDialogShown() {
        return getBoolean("IS_STEP_UP_UNLOCKED_DIALOG_SHOWN", false);
    }

    /**
     * Whether the TRY/JPY unlock dialog has been shown; once set, it is not queued or shown again.
     */
    public final boolean isCurrencyDialogShown() {
        return getBoolean("IS_CURRENCY_DIALOG_SHOWN", false);
    }

    public final void setCurrencyDialogShown(boolean value) {
        putBoolean("IS_CURRENCY_DIALOG_SHOWN", value);
    }

    /**
     * Whether a TRY/JPY unlock dialog has been queued and waits to be shown.
     */
    public final boolean isCurrencyDialogPending() {
        return getBoolean("IS_CURRENCY_DIALOG_PENDING", false);
    }

    public final void setCurrencyDialogPending(boolean value) {
        putBoolean("IS_CURRENCY_DIALOG_PENDING", value);
    }

    /**
     * Whether task number position of a basic mission step (bank and step as given) is done.
     */
    public final boolean isMissionCompleted(String bankId, String missionStep, int position) {
        // Example: ("b1", "m2", 0) reads the key "MISSION_COMPLETED_b1_m2_0", which defaults to
        // false.
        return getBoolean(missionCompletedKey(bankId, missionStep, position), false);
    }

    public final void setMissionCompleted(String bankId, String missionStep, int position, boolean value) {
        putBoolean(missionCompletedKey(bankId, missionStep, position), value);
    }

    private static String missionCompletedKey(String bankId, String missionStep, int position) {
        return "MISSION_COMPLETED_" + bankId + "_" + missionStep + "_" + position;
    }

    public final boolean isRewardPairDone() {
        return getBoolean("ShowRewardPairDone2", false);
    }

    public final boolean isTutorialFinished() {
        // This flag is stored as an int by setTutorialFinished, and it counts as true only when
        // the stored value is exactly 1.
        return getInt("tutorialfinished", 0) == 1;
    }

    public final boolean isTutorialTrade() {
        return getInt("IS_TUTORIAL_TRADE", 0) == 1;
    }

    public final boolean isTutorialTradeStopLoss() {
        return getInt("IS_TUTORIAL_TRADE_STOP_LOSS", 0) == 1;
    }

    public final void markNewsRead(String xColumnId) {
        // Example: id "42" writes true under "newsread_42".
        String key = String.format("newsread_%s", xColumnId);
        putBoolean(key, true);
    }

    public final void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    public final void putString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    public final void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * 現在の注文IDを保存する。null の場合は "0" を保存する。
     *
     * @param orderId 注文ID
     */
    public final void setCurrentOrderId(String orderId) {
        // Null is normalized to "0", the same default getCurrentOrderId returns, so a null ID and
        // a never-set ID read back identically.
        if (orderId == null) orderId = "0";
        putString("CURRENT_ORDER_ID", orderId);
    }

    /**
     * 全学習完了フラグを保存する。
     *
     * @param allStudyCompleted 全学習完了フラグ。
     */
    public final void setAllStudyCompleted(boolean allStudyCompleted) {
        putBoolean("IS_MARK_ALL_STUDY_COMPLETED", allStudyCompleted);
    }

    public final void setMarketing1Count(int count) {
        putInt("IS_MARKETING1_COUNT", count);
    }

    public final void setMarketing2Count(int count) {
        putInt("IS_MARKETING2_COUNT", count);
    }

    /**
     * チュートリアル・トレードの進行状態値を保存する。
     *
     * @param step キーの値。
     */
    public final void setCurrentStepTutorialTrade(String step) {
        putString("CURRENT_STEP_TUTORIAL_TRADE", step);
    }

    /**
     * 起動時に表示するニュースタブを保存する。
     *
     * @param newsTab 起動時に表示するタブ。
     */
    public final void setNewsTabToShow(MainTab newsTab) {
        // Stored by tab name. getNewsTab maps the name back through MainTab.Companion.findByTabName.
        putString("NEWS_TAB_TO_SHOW_WHEN_START", newsTab.getTabName());
    }

    /**
     * 経済指標表示の有効・無効を保存する。
     */
    public final void setEconomicIndicatorEnabled(boolean enabled) {
        putBoolean("enableEconomicIndicator", enabled);
    }

    /**
     * 注文方式が指値注文かどうかを保存する。
     *
     * @param tradeModeLimitOrder 指値注文の場合 true。
     */
    public final void setTradeModeLimitOrder(boolean tradeModeLimitOrder) {
        putBoolean("IS_TRADE_MODE_LIMIT_ORDER", tradeModeLimitOrder);
    }

    public final void setLastFilledOrderRequestId(String orderRequestId) {
        putString("LAST_FILLED_ORDER_REQUEST_ID", orderRequestId);
    }

    /**
     * 全設定の削除。
     */
    public final void clear() {
        // This removes every key in the "defaults" file, including step, mission and save-data
        // entries, not just the fixed-name settings.
        editor.clear();
        editor.apply();
    }

    public final void setXcolumnIdTop(int columnId) {
        putInt("xcolumn_id_top", columnId);
    }

    public final int getMarketing1Count() {
        return getInt("IS_MARKETING1_COUNT", 0);
    }

    public final void setXcolumnIdTopState(boolean state) {
        putBoolean("xcolumn_id_top_state", state);
    }

    public final int getMarketing2Count() {
        return getInt("IS_MARKETING2_COUNT", 0);
    }

    public final void setLoginInflow(String inflow) {
        // This writes through the editor directly, with the same effect as putString.
        editor.putString("LOGIN_INFLOW", inflow);
        editor.apply();
    }

    public final String getCurrentStepTutorialTrade() {
        // "start_tutorial" is returned both when the key is absent and when the stored value is
        // null.
        String str = getString("CURRENT_STEP_TUTORIAL_TRADE", "start_tutorial");
        if (str == null) str = "start_tutorial";
        return str;
    }

    public final void setLotCvEnabled(boolean lotCvEnable) {
        putBoolean("LOT_CV_ENABLE", lotCvEnable);
    }

    public final MainTab getNewsTab() {
        String string = prefs.getString("NEWS_TAB_TO_SHOW_WHEN_START", null);
        // Returns null when nothing was saved. Otherwise it returns whatever findByTabName yields
        // for the stored name.
        return string != null ? MainTab.Companion.findByTabName(string) : null;
    }

    public final void setMarketing1Shown(boolean show) {
        putBoolean("IS_MARKETING1_SHOWN", show);
    }

    public final String getAppInstallDate() {
        return prefs.getString("APP_INSTALL_DATE", null);
    }

    public final void setMemberId(int memberId) {
        putInt("member_id", memberId);
    }

    public final boolean isTradeModeLimitOrder() {
        return prefs.getBoolean("IS_TRADE_MODE_LIMIT_ORDER", false);
    }

    /**
     * ステップのステータスを保存する。
     */
    public final void setStepStatus(String bankId, String step, boolean on) {
        String key = statusKey(bankId, step);
        // Stores the int 1 or 0, which isStepOn compares against statusOn.
        putInt(key, on ? statusOn : statusOff);
    }

    public final int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    public final void setStepReadState(String bankId, String step, int read_index, boolean read) {
        String key = stepKey(bankId, step, read_index);
        // Stores the string "read" or "new", which isStepRead compares against "read".
        String state = read ? statusRead : statusNew;
        putString(key, state);
    }

    public final String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public final void setMuteVideo(boolean b) {
        putBoolean("isMuteVideo", b);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public final void setNumberOfOrder(int number) {
        putInt("NUMBER_OF_ORDER", number);
    }

    public final String getLastFilledOrderRequestId() {
        // Both an absent key and a null value come back as "", never null.
        String str = getString("LAST_FILLED_ORDER_REQUEST_ID", "");
        if (str == null) str = "";
        return str;
    }

    public final void setProfileMissionUnlockedIcons(Set iconSet) {
        // Android's docs warn against modifying a set passed to putStringSet after the call, since
        // the stored value may refer to the same instance.
        editor.putStringSet("PROFILE_MISSION_UNLOCKED_ICON", iconSet);
        editor.apply();
    }

    public final String getLoginInflow() {
        return prefs.getString("LOGIN_INFLOW", null);
    }

    public final void setRankingPageCachedData(String cachedDate) {
        putString("RANKING_PAGE_CACHED_DATA", cachedDate);
    }

    public final int getLossCount() {
        return getInt("lossCount", 0);
    }

    public final void setTurkeyPairUnlockedSent(boolean value) {
        putBoolean("IS_SEND_TURKEY_PAIR_UNLOCKED_TO_SERVER", value);
    }

    public final int getMemberId() {
        return getInt("member_id", 0);
    }

    public final void setTrackSecondDaySent(boolean sent) {
        putBoolean("IS_SENT_TRACK_SECOND_DAY_AFTER_INSTALL", sent);
    }

    public final void setNotificationPermissionDialogShown(boolean state) {
        putBoolean("SHOULD_SHOW_NOTIFICATION_PERMISSION_DIALOG", state);
    }

    public final void setStepTutorialTrade(int step) {
        putInt("STEP_TUTORIAL_TRADE", step);
    }

    public final int getNumberOfOrder() {
        return getInt("NUMBER_OF_ORDER", 0);
    }

    public final void setStepUpGameSaveData(StepUpSaveData stepUpSaveData) {
        if (stepUpSaveData != null) {
            // The object is serialized to a JSON string. getStepUpGameSaveData parses it back with
            // Gson into StepUpSaveData.
            String json = new com.google.gson.Gson().toJson(stepUpSaveData);
            putString("STEP_UP_GAME_SAVE_DATA", json);
        } else {
            // Putting a null string is equivalent to remove(key), so a later getStepUpGameSaveData
            // returns null.
            editor.putString("STEP_UP_GAME_SAVE_DATA", null);
            editor.apply();
        }
    }

    public final String getCurrentOrderId() {
        String str = getString("CURRENT_ORDER_ID", "0");
        return str == null ? "0" : str;
    }

    public final void setStepUpUnlockDialogShown(boolean value) {
        putBoolean("IS_STEP_UP_UNLOCKED_DIALOG_SHOWN", value);
    }

    public final Set getProfileMissionUnlockedIcons() {
        // Returns an empty set when the key is absent. Android's docs say the returned set must
        // not be modified, so callers should copy it before changing it.
        Set<String> stringSet = prefs.getStringSet("PROFILE_MISSION_UNLOCKED_ICON", SetsKt.emptySet());
        return stringSet == null ? SetsKt.emptySet() : stringSet;
    }

    public final void setKijiState(int xcolumnId, int kijiId, ReadState state) {
        StringCompanionObject s = StringCompanionObject.INSTANCE;
        // Example: (3, 15) gives "kiji_3_15", storing the ReadState's string value.
        String key = String.format("kiji_%d_%d", Arrays.copyOf(new Object[]{Integer.valueOf(xcolumnId), Integer.valueOf(kijiId)}, 2));
        putString(key, state.getValue());
    }

    public final String getRankingPageCachedData() {
        String str = getString("RANKING_PAGE_CACHED_DATA", "");
        return str == null ? "" : str;
    }

    public final void setRewardPairDone(boolean value) {
        putBoolean("ShowRewardPairDone2", value);
    }

    public final int getStepTutorialTrade() {
        return getInt("STEP_TUTORIAL_TRADE", 0);
    }

    public final void setTutorialFinished(boolean value) {
        putInt("tutorialfinished", value ? 1 : 0);
    }

    public final StepUpSaveData getStepUpGameSaveData() {
        StepUpSaveData data;
        // Returns null when nothing is stored, and also when Gson throws while parsing. A corrupt
        // value therefore reads the same as no save.
        String json = prefs.getString("STEP_UP_GAME_SAVE_DATA", null);
        StepUpSaveData stepUpSaveData = null;
        if (json != null) {
            try {
                data = (StepUpSaveData) new com.google.gson.Gson().fromJson(json, StepUpSaveData.class);
            } catch (Exception e) {
                return stepUpSaveData;
            }
        } else {
            data = null;
        }
        stepUpSaveData = data;
        return stepUpSaveData;
    }

    public final void setTutorialTrade(boolean value) {
        putInt("IS_TUTORIAL_TRADE", value ? 1 : 0);
    }

    public final ReadState getKijiState(int xcolumnId, int kijiId) {
        StringCompanionObject s = StringCompanionObject.INSTANCE;
        String str = String.format("kiji_%d_%d", Arrays.copyOf(new Object[]{Integer.valueOf(xcolumnId), Integer.valueOf(kijiId)}, 2));
        ReadState.Companion companion2 = ReadState.Companion;
        ReadState readState = ReadState.NEW;
        // An absent or null value falls back to ReadState.NEW's value before it is mapped through
        // fromValue.
        String str2 = getString(str, readState.getValue());
        if (str2 == null) {
            str2 = readState.getValue();
        }
        return companion2.fromValue(str2);
    }

    public final void setTutorialTradeStopLoss(boolean value) {
        putInt("IS_TUTORIAL_TRADE_STOP_LOSS", value ? 1 : 0);
    }

    public final void incrementLossCount() {
        // This is a read-then-write. Because apply() updates memory immediately, consecutive calls
        // count 0 → 1 → 2 on the same instance.
        putInt("lossCount", getLossCount() + 1);
    }

    public final boolean shouldShowNotificationPermissionDialog() {
        // The default is true, so the dialog is due until false is saved under this key.
        return getBoolean("SHOULD_SHOW_NOTIFICATION_PERMISSION_DIALOG", true);
    }

    public final boolean isAllStudyCompleted() {
        return getBoolean("IS_MARK_ALL_STUDY_COMPLETED", false);
    }

    public final boolean isTrackSecondDaySent() {
        return getBoolean("IS_SENT_TRACK_SECOND_DAY_AFTER_INSTALL", false);
    }

    /**
     * This holder has no fields or methods. The DefaultConstructorMarker constructor only
     * delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
