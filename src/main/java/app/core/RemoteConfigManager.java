/*
 * Keeps settings from Firebase Remote Config in memory and in local storage. The constructor
 * registers defaults and a one-hour minimum fetch interval, then starts a fetch. When the fetch
 * finishes, fetchCompleted is set whether or not it succeeded, and on success the ranking A/B
 * values and the review frequency are copied into fields. Values already saved in PreferenceStore
 * win over fetched ones, so remote keys are read and saved only when nothing is stored.
 * checkMaintenance polls fetchCompleted for a bounded time before reading the maintenance flag, so
 * it can answer before or after the fetch.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.extensions.LogKt;
import app.theme.AppHolder;
import app.util.PreferenceStore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt;

import java.util.HashMap;

import jp.co.belvarix.fxdemo.data.model.RemoteConfigData;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigManager {

    public static final class Companion {
    }

    public static final Companion Companion = new Companion();

    private final FirebaseRemoteConfig remoteConfig;
    /**
     * Defaults cover three keys; keys read without a default come back as Remote Config's
     * empty-string, zero or false values.
     */
    private final HashMap defaults;
    /**
     * Holds "-" until a fetch applies values, and again when the stored record holds null.
     */
    private String rankingAbTest;
    private String rankingAbTestV3;
    /**
     * Counts delayed retries in checkMaintenance; it is never reset, so the ten-retry budget is
     * shared by every call on this instance.
     */
    private int fetchRetryCount;
    /**
     * Set on fetch completion, success or failure; checkMaintenance waits on it.
     */
    private boolean fetchCompleted;
    private long reviewAskFrequency;
    private Context appContext;

    public RemoteConfigManager() {
        this.remoteConfig = RemoteConfigKt.getRemoteConfig(Firebase.INSTANCE);
        HashMap hashMap = new HashMap();
        hashMap.put("ab_test_fx4_ranking_v2", "");
        hashMap.put("review_ask_frequency", 0);
        hashMap.put("maintain_mode", false);
        this.defaults = hashMap;
        this.rankingAbTest = "-";
        this.rankingAbTestV3 = "-";
        this.reviewAskFrequency = 7L;
        initRemoteConfig();
    }

    private final void initRemoteConfig() {
        // The application context comes from AppHolder, so AppHolder must be set up before this
        // manager is constructed.
        this.appContext = AppHolder.getInstance().getAppContext();

        FirebaseRemoteConfigSettings configSettings = RemoteConfigKt.remoteConfigSettings(RemoteConfigSettingsInitializer.INSTANCE);
        this.remoteConfig.setConfigSettingsAsync(configSettings);
        this.remoteConfig.setDefaultsAsync(this.defaults);
        // The startup fetch has no callback; later callers pass their own through fetchConfig.
        this.fetchConfig(null);
    }

    private static final void onFetchComplete(final RemoteConfigManager remoteConfigManager, final ConfigFetchCallback configFetchCallback, Task<Boolean> task) {
        Intrinsics.checkNotNullParameter(remoteConfigManager, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // Set before checking success, so a failed fetch also ends checkMaintenance's waiting.
        remoteConfigManager.fetchCompleted = true;
        String logMessage;
        if (task.isSuccessful()) {
            remoteConfigManager.applyFetchedValues(configFetchCallback);
            logMessage = "Remote config fetch Successfully";
        } else {
            logMessage = "Remote config fetch failed";
        }
        LogKt.log("RemoteConfigUtils", logMessage);
    }

    private static final void retryMaintenanceCheck(final RemoteConfigManager remoteConfigManager, final MaintenanceCallback callback) {
        Intrinsics.checkNotNullParameter(remoteConfigManager, "this$0");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        remoteConfigManager.checkMaintenance(callback);
    }

    private final void applyFetchedValues(final ConfigFetchCallback configFetchCallback) {
        // buy_sell has no default and is not stored; it is read fresh on each successful fetch and
        // only handed to the callback.
        String string = this.remoteConfig.getString("buy_sell");
        Intrinsics.checkNotNullExpressionValue(string, "remoteConfig.getString(KEY_BUY_SELL)");
        // A stored record, if present, supplies all three values; nulls inside it become "-" and
        // 7.
        RemoteConfigData remoteConfigData = PreferenceStore.getInstance(this.appContext).getRemoteConfig();
        if (remoteConfigData != null) {
            String abTestFx4Ranking = remoteConfigData.getAbTestFx4Ranking();
            if (abTestFx4Ranking == null) {
                abTestFx4Ranking = "-";
            }
            this.rankingAbTest = abTestFx4Ranking;
            String abTestFx4RankingV3 = remoteConfigData.getAbTestFx4RankingV3();
            if (abTestFx4RankingV3 == null) {
                abTestFx4RankingV3 = "-";
            }
            this.rankingAbTestV3 = abTestFx4RankingV3;
            Long reviewAskFrequency = remoteConfigData.getReviewAskFrequency();
            this.reviewAskFrequency = reviewAskFrequency != null ? reviewAskFrequency : 7L;
            if (configFetchCallback != null) {
                configFetchCallback.onConfigFetched(string);
            }
        } else {
            String string2 = this.remoteConfig.getString("ab_test_fx4_ranking_v2");
            Intrinsics.checkNotNullExpressionValue(string2, "remoteConfig.getString(KEY_RANKING_AB_TESTING)");
            this.rankingAbTest = string2;

            String string3 = this.remoteConfig.getString("ab_test_fx4_ranking_v3");
            Intrinsics.checkNotNullExpressionValue(string3, "remoteConfig.getString(KEY_RANKING_AB_TESTING_V3)");
            this.rankingAbTestV3 = string3;

            // Saved so that later runs take the stored-record branch above.
            this.reviewAskFrequency = this.remoteConfig.getLong("review_ask_frequency");
            PreferenceStore.getInstance(this.appContext).setRemoteConfig(new RemoteConfigData(this.rankingAbTest, this.reviewAskFrequency, this.rankingAbTestV3));
            if (configFetchCallback != null) {
                configFetchCallback.onConfigFetched(string);
            }
        }
    }

    public final void fetchConfig(final ConfigFetchCallback configFetchCallback) {
        final RemoteConfigManager remoteConfigManager = this;
        // The listener runs once Firebase completes the fetch-and-activate task; without an
        // executor, Tasks listeners run on the main thread.
        this.remoteConfig.fetchAndActivate().addOnCompleteListener((task) -> onFetchComplete(remoteConfigManager, configFetchCallback, task));
    }

    public final void checkMaintenance(final MaintenanceCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Waits in 200 ms steps up to ten times, about two seconds, before answering anyway: if
        // the fetch finishes at 450 ms, the retries at 200 and 400 ms find it pending and the one
        // at 600 ms answers.
        if (!this.fetchCompleted && this.fetchRetryCount < 10) {
            this.fetchRetryCount++;
            final RemoteConfigManager remoteConfigManager = this;
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(
                    () -> retryMaintenanceCheck(remoteConfigManager, callback),
                    200);
        } else {
            // Read from the active config, which gives the registered false default if no fetch
            // has been activated.
            callback.onMaintenanceResult(this.remoteConfig.getBoolean("maintain_mode"));
        }
    }

    public final String getRankingAbTest() {
        return this.rankingAbTest;
    }

    public final String getRankingAbTestV3() {
        return this.rankingAbTestV3;
    }

    public final long getReviewAskFrequency() {
        return this.reviewAskFrequency;
    }

}
