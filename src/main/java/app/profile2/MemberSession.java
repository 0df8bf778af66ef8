/*
 * Keeps one process-wide member session that holds the signed-in member's credentials and sends
 * every member-related server request through a Retrofit service built once in the constructor.
 * login authenticates with the app password, app version and device id, then stores the returned
 * credentials. It then fetches the member record and opens the first screen. Most other requests
 * read the member id and access token from that stored credential, so they depend on a finished
 * login. Replies are copied into MemberStore and other singletons, cached in fields that the
 * getters expose, or reported through the small callback interfaces declared here, and registered
 * listeners hear only of a successful refreshProfile.
 */
package app.profile2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.wrappers.InstantApps;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.util.AdvertisingIdHelper;
import app.util.DateHelper;
import app.util.DeviceInfo;
import app.util.LogUtil;
import app.util.RetrofitFactory;
import app.util.SettingsReader;

import app.theme.AppHolder;

import app.stepup.prefs.AppSharedPreferences;
import app.stepup.prefs.CampaignStore;

import app.remote.AuthCallback;
import app.remote.CancellableCallback;
import app.remote.MemberApiService;

import app.article2.ArticleListLoader;
import app.glossary.GlossaryLoader;

import app.dialog3.NoConnectDialog;

import com.google.gson.JsonObject;

import tab.TradeLineType;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.activity.InstantActivity;
import jp.co.belvarix.fxdemo.activity.MainActivity;
import jp.co.belvarix.fxdemo.data.dao.DailyBonusDao;
import jp.co.belvarix.fxdemo.data.dao.EtcConvLineDao;
import jp.co.belvarix.fxdemo.data.dao.MemberAuthCollectionDao;
import jp.co.belvarix.fxdemo.data.dao.MemberGetCollecttionDao;
import jp.co.belvarix.fxdemo.data.dao.MemberOtherprofileCollecttionDao;
import jp.co.belvarix.fxdemo.data.dao.MemberSetMissionStatus;
import jp.co.belvarix.fxdemo.data.dao.MemberUpdateprofileCollecttionDao;
import jp.co.belvarix.fxdemo.data.dao.common.Mission;
import jp.co.belvarix.fxdemo.data.dao.common.MissionStep;
import jp.co.belvarix.fxdemo.screen.intro.IntroActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * All state lives in the single instance returned by getInstance, and every request is
 * asynchronous, so cached fields such as memberGet are replaced by whichever reply arrives last
 * rather than in call order.
 */
public class MemberSession {
    private static MemberSession instance;
    /**
     * Raw set of SessionListener objects; being a HashSet, adding the same listener twice keeps
     * one entry, and the only place it is iterated is the end of a successful refreshProfile.
     */
    private final Set listeners = new HashSet();
    /**
     * retryCount starts at 1.
     */
    private int retryCount = 1;
    /**
     * Created once from the shared Retrofit instance in the constructor; getApi hands out this
     * same service object.
     */
    private MemberApiService api;
    /**
     * Null until setMemberAuth runs, normally from login. refreshProfile, fetchMemberData,
     * sendLoginState, fetchMissionStatus, registerDevice and requestDailyBonus check for null
     * first, while methods such as updateMission, sendEvent and setFavoriteBank dereference it
     * directly and so need a finished login.
     */
    private MemberAuthCollectionDao memberAuth;
    private MemberGetCollecttionDao memberGet;
    private DailyBonusDao dailyBonus;
    private MemberOtherprofileCollecttionDao otherProfile;
    private MemberUpdateprofileCollecttionDao updateProfile;
    private Context context;
    /**
     * Read from a string resource and sent only as the first argument of authenticate in login.
     */
    private String apiPassword;
    /**
     * Sent as the version argument of every request; it falls back to "1.7" when the package's own
     * version name cannot be read.
     */
    private String appVersion;
    /**
     * The device's Android ID from DeviceInfo, sent to authenticate to identify this install.
     */
    private String clientId;
    /**
     * Fixed to "-" in the constructor and passed as the fourth argument of authenticate.
     */
    private String placeholder;
    private String logTag;
    private Retrofit retrofit;

    /**
     * Implemented by screens that redraw after refreshProfile; the callback fires only after every
     * MemberStore value from the new reply has been written.
     */
    public interface SessionListener {
        void onProfileRefreshed();
    }

    /**
     * Copies the server's per-step read flags into local preferences. For each mission it walks
     * stages 1 to 3 and every step index in each. When a step has read == 1 and is not yet
     * completed locally, that step is marked completed. For example, a mission whose second stage
     * has step 0 read leads to setMissionCompleted(id, "2", 0, true). A null list or a missing
     * context makes the whole method a no-op.
     */
    private void markMissionStepsRead(List missions) {
        if (missions != null && this.context != null) {
            AppSharedPreferences prefs = new AppSharedPreferences(this.context);
            for (Mission mission : (List<Mission>) missions) {
                // The mission's bank id is the key under which every one of its step flags is
                // stored.
                String missionId = mission.getBankId();
                // The stage count is fixed at three, matching getStep1 to getStep3, and the stage
                // number is stored as a string, "1" to "3".
                for (int stage = 1; stage <= 3; stage++) {
                    List<MissionStep> steps;
                    switch (stage) {
                        case 1:
                            steps = mission.getStep1();
                            break;
                        case 2:
                            steps = mission.getStep2();
                            break;
                        default:
                            steps = mission.getStep3();
                            break;
                    }
                    // k is the zero-based position of the step within its stage and becomes the
                    // third part of the preference key.
                    for (int k = 0; k < steps.size(); k++) {
                        MissionStep step = steps.get(k);
                        // This only ever sets flags to true and never clears them. The
                        // isMissionCompleted check skips writes for steps already marked.
                        if (step.getRead() == 1 && !prefs.isMissionCompleted(missionId, String.valueOf(stage), k)) {
                            prefs.setMissionCompleted(missionId, String.valueOf(stage), k, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Single-method callback used by updateMission, called only when the reply carried a member
     * with a mission list.
     */
    public interface UpdateCallback {
        void onComplete();
    }

    /**
     * Sends a mission change, passing str and str2 together with the fixed action name
     * "missionUpdate". On success the returned mission list replaces the one in MemberStore and
     * updateCallback runs. On a network failure, an error status, a missing member or a null
     * mission list the callback is never called, so callers cannot wait on it for completion.
     */
    public void updateMission(String str, String str2, final UpdateCallback updateCallback) {
        this.api.missionUpdate(this.memberAuth.getMemberId(), this.memberAuth.getAccessToken(), this.appVersion, str, str2, "missionUpdate").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable th) {
                LogUtil.getInstance().logError(th.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // An error status logs the error body and returns before any store update.
                if (!response.isSuccessful()) {
                    LogUtil.getInstance().logError(response.errorBody().toString());
                    return;
                }
                Log.d("aaa", "update success");
                MemberGetCollecttionDao memberGetCollecttionDao = (MemberGetCollecttionDao) response.body();
                if (memberGetCollecttionDao.getMember() != null) {
                    Log.d("aaa", "memberGetCollecttionDao.getMember()");
                    if (memberGetCollecttionDao.getMember().getMissions() != null) {
                        Log.d("aaa", "memberGetCollecttionDao.getMember().getMissions()");
                        // The store is updated before the callback, so code in onComplete already
                        // sees the new missions.
                        MemberStore.getInstance().setMissions(memberGetCollecttionDao.getMember().getMissions());
                        updateCallback.onComplete();
                    }
                }
            }
        });
    }

    /**
     * Requests another member's profile by numeric id, sent as its decimal string, for example 42
     * becomes "42".
     */
    public void fetchOtherProfile(int i) {
        this.api.fetchOtherProfile(this.memberAuth.getMemberId(), this.memberAuth.getAccessToken(), this.appVersion, String.valueOf(i)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable th) {
                LogUtil.getInstance().logError(th.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    LogUtil.getInstance().logError(response.errorBody().toString());
                    return;
                }
                // The body is stored before OtherProfile.bindProfile is called, so getOtherProfile
                // returns this reply from that point on; on failure the previous value stays in
                // place.
                MemberSession.this.otherProfile = (MemberOtherprofileCollecttionDao) response.body();
                OtherProfile.getInstance().bindProfile();
            }
        });
    }

    /**
     * Sends str to the pushCvLink endpoint with no callback to the caller; failures and error
     * statuses are only logged under logTag.
     */
    public void sendMemberValue(String str) {
        this.api.pushCvLink(this.memberAuth.getMemberId(), this.memberAuth.getAccessToken(), this.appVersion, str).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable th) {
                Log.e(MemberSession.this.logTag, th.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    Log.e(MemberSession.this.logTag, response.errorBody().toString());
                }
            }
        });
    }

    /**
     * Registration is kept until removeListener is called with the same object, so the session
     * singleton holds a reference to each listener until then.
     */
    public void addListener(SessionListener sessionListener) {
        this.listeners.add(sessionListener);
    }

    /**
     * Two-outcome callback shared by verifyCode, sendFeedback and fetchMissionStatus; in each of
     * them exactly one of the two methods runs per finished request.
     */
    public interface ResultCallback {
        void onError();

        void onSuccess();
    }

    /**
     * Sends str and str2 to the searchKeyword endpoint and reports success only when the JSON
     * reply's "result" field reads "ok" in any letter case. A network failure, an error status or
     * any other result calls onError.
     */
    public void verifyCode(String str, String str2, final ResultCallback callback) {
        MemberAuthCollectionDao memberAuth = getMemberAuth();
        this.api.searchKeyword(str, str2, memberAuth.getMemberId(), memberAuth.getAccessToken(), this.appVersion).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable th) {
                LogUtil.getInstance().logError(th.toString());
                callback.onError();
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    LogUtil.getInstance().logError(response.errorBody().toString());
                    callback.onError();
                    return;
                }
                // The result is lowercased before the comparison, so "OK", "Ok" and "ok" all
                // succeed, while "NG" or an empty string goes to onError.
                String result = SettingsReader.helper.getString((JsonObject) response.body(), "result");
                if (!result.toLowerCase().equals("ok")) {
                    callback.onError();
                } else {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Sends the advertising id str for the current member. Without stored credentials it returns
     * at once and sends nothing, and login calls it once the id has been fetched.
     */
    public void registerDevice(String str) {
        MemberAuthCollectionDao memberAuth;
        if ((memberAuth = getMemberAuth()) != null) {
            Call withCancellation = this.api.setIdfa(memberAuth.getMemberId(), str, memberAuth.getAccessToken(), this.appVersion);
            withCancellation.enqueue(new CancellableCallback(withCancellation) {
                @Override
                public void onFailure(Call call, Throwable th) {
                    LogUtil.getInstance().logError(th.toString());
                    // The CancellableCallback is cancelled on both a network failure and an error
                    // status; a successful reply is ignored.
                    cancel();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (!response.isSuccessful()) {
                        LogUtil.getInstance().logError(response.errorBody().toString());
                        cancel();
                    }
                }
            });
        }
    }

    /**
     * Blocks the calling thread until credentials exist, checking once per second, and then
     * enqueues a single setToken request for the push token str; if no login ever completes the
     * loop never ends.
     */
    public void sendDeviceToken(String str) {
        MemberAuthCollectionDao memberAuth = null;
        while (memberAuth == null) {
            if ((memberAuth = getMemberAuth()) == null) {
                try {
                    // Any exception thrown by sleep, interruption included, is swallowed and the
                    // loop simply checks again.
                    Thread.sleep(1000L);
                } catch (Exception e2) {
                }
            } else {
                this.api.setToken(memberAuth.getMemberId(), str, memberAuth.getAccessToken(), this.appVersion).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable th) {
                        LogUtil.getInstance().logError(th.toString());
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        if (!response.isSuccessful()) {
                            LogUtil.getInstance().logError(response.errorBody().toString());
                        }
                    }
                });
                // Returning straight after enqueuing guarantees that exactly one token request is
                // sent per call.
                return;
            }
        }
    }

    /**
     * Sends the feedback text str together with a fixed version string, the device maker and
     * model, and the OS level. resultCallback gets onSuccess for any successful status, whatever
     * the body holds, and onError otherwise.
     */
    public void sendFeedback(String str, final ResultCallback resultCallback) {
        // Joined as "maker, model"; the next line similarly builds "33, 13" for SDK level 33
        // running release "13".
        String str2 = Build.MANUFACTURER + ", " + Build.MODEL;
        String str3 = Build.VERSION.SDK_INT + ", " + Build.VERSION.RELEASE;
        this.api.sendReviewComment(this.memberAuth.getMemberId(), this.memberAuth.getAccessToken(), this.appVersion, str, "10.3.20", str2, str3).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable th) {
                Log.e(MemberSession.this.logTag, th.toString());
                resultCallback.onError();
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    // The body is read but not used; a successful status alone counts as success.
                    response.body();
                    resultCallback.onSuccess();
                    return;
                }
                Log.e(MemberSession.this.logTag, response.errorBody().toString());
                resultCallback.onError();
            }
        });
    }

    /**
     * Counts logins toward a review prompt in the "defaults" preferences. Once "ReviewAsk" is true
     * it changes nothing. Otherwise it adds one to "ReviewCount", which starts from 9 when never
     * stored, so the first call writes 10 and the next writes 11.
     */
    private void incrementReviewCount() {
        SharedPreferences preferences = this.context.getSharedPreferences("defaults", 0);
        SharedPreferences.Editor editor = preferences.edit();
        boolean isReviewDone = preferences.getBoolean("ReviewAsk", false);
        int count;
        if (!isReviewDone) {
            count = preferences.getInt("ReviewCount", 9);
            int updatedCount = count + 1;
            editor.putInt("ReviewCount", updatedCount);
            // apply writes asynchronously, so the new count is in memory at once and reaches disk
            // later.
            editor.apply();
            return;
        }
    }

    /**
     * Lazily builds the single session on first use. Both the synchronized method and the inner
     * block lock the class, so concurrent first calls still create only one instance. The
     * constructor reads the application context from AppHolder, which therefore must be set before
     * the first call.
     */
    public static synchronized MemberSession getInstance() {
        MemberSession memberSession;
        synchronized (MemberSession.class) {
            if (instance == null) {
                instance = new MemberSession();
            }
            memberSession = instance;
        }
        return memberSession;
    }

    /**
     * Loads the password, version, device id and log tag, and builds the API service. No request
     * is sent here, and memberAuth stays null until login.
     */
    private MemberSession() {
        this.context = AppHolder.getInstance().getContext();
        this.apiPassword = this.context.getResources().getString(R.string.api_pw);
        // Default used only when the package lookup below throws NameNotFoundException; in that
        // case the stack trace is printed and "1.7" remains.
        this.appVersion = "1.7";
        try {
            this.appVersion = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e2) {
            e2.printStackTrace();
        }
        this.placeholder = "-";
        this.clientId = DeviceInfo.getInstance().getAndroidId(this.context);
        this.logTag = this.context.getResources().getString(R.string.log_tag);
        // The Retrofit instance comes from RetrofitFactory, so its base URL and converters are
        // shared with the rest of the app.
        this.retrofit = RetrofitFactory.INSTANCE.getRetrofit(this.context);
        this.api = (MemberApiService) this.retrofit.create(MemberApiService.class);
    }

    /**
     * Replaces the credentials used by every later request; passing null makes isLoggedIn false
     * and sends the guarded methods back to their early returns.
     */
    public void setMemberAuth(MemberAuthCollectionDao memberAuthCollectionDao) {
        this.memberAuth = memberAuthCollectionDao;
    }

    public void setDailyBonus(DailyBonusDao dailyBonusDao) {
        this.dailyBonus = dailyBonusDao;
    }

    /**
     * Sends bankId as the member's favorite. Nothing is stored locally and no caller is told;
     * failures are only logged.
     */
    public void setFavoriteBank(String bankId) {
        this.api.setFavorite(this.memberAuth.getMemberId(), this.memberAuth.getAccessToken(), this.appVersion, bankId).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable th) {
                Log.e(MemberSession.this.logTag, th.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    Log.e(MemberSession.this.logTag, response.errorBody().toString());
                }
            }
        });
    }

    /**
     * Replaces the cached member reply; the fetch methods below also assign the field directly
     * from their own replies.
     */
    public void setMemberGet(MemberGetCollecttionDao memberGetCollecttionDao) {
        this.memberGet = memberGetCollecttionDao;
    }

    /**
     * Reports a login (z true) or logout (z false) with the optional trade line value. It returns
     * silently without credentials or a member id, and both callbacks are empty, so the outcome is
     * never checked.
     */
    public void sendLoginState(boolean z, TradeLineType tradeLineType) {
        if (this.memberAuth == null || this.memberAuth.getMemberId() == null) {
            return;
        }
        String str = z ? "login" : "logout";
        // A null tradeLineType sends a null value for that parameter instead of calling getValue.
        this.api.setLoginStatus(this.memberAuth.getMemberId(), this.memberAuth.getAccessToken(), this.appVersion, str, tradeLineType == null ? null : tradeLineType.getValue()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable th) {
            }

            @Override
            public void onResponse(Call call, Response response) {
            }
        });
    }

    /**
     * Sends the pair str and str2 to setMemberPushGot; only failures are logged.
     */
    public void sendEvent(String str, String str2) {
        this.api.setMemberPushGot(this.memberAuth.getMemberId(), this.memberAuth.getAccessToken(), this.appVersion, str, str2).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable th) {
                Log.e(MemberSession.this.logTag, th.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    Log.e(MemberSession.this.logTag, response.errorBody().toString());
                }
            }
        });
    }

    /**
     * Sends mission status str and, on a reply with a body, syncs local step flags and the
     * MemberStore mission list before onSuccess. Without credentials it returns without calling
     * either callback method.
     */
    public void fetchMissionStatus(String str, final ResultCallback resultCallback) {
        if (this.memberAuth == null || this.memberAuth.getMemberId() == null) {
            return;
        }
        this.api.setMissionStatus(this.memberAuth.getMemberId(), this.memberAuth.getAccessToken(), this.appVersion, str).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable th) {
                Log.e(MemberSession.this.logTag, th.toString());
                resultCallback.onError();
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        // Local read flags are written before the store update, so anything
                        // reacting to setMissions already finds the matching preferences.
                        markMissionStepsRead(((MemberSetMissionStatus) response.body()).getMissions());
                        MemberStore.getInstance().setMissions(((MemberSetMissionStatus) response.body()).getMissions());
                        resultCallback.onSuccess();
                        return;
                    }
                    // A successful status with an empty body is still reported as an error.
                    resultCallback.onError();
                    return;
                }
                Log.e(MemberSession.this.logTag, response.errorBody().toString());
                resultCallback.onError();
            }
        });
    }

    /**
     * Acknowledges receipt of push str through setPushGot; error statuses and failures are only
     * logged.
     */
    public void sendReceipt(String str) {
        this.api.setPushGot(this.memberAuth.getMemberId(), this.memberAuth.getAccessToken(), this.appVersion, str).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable th) {
                Log.e(MemberSession.this.logTag, th.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    Log.e(MemberSession.this.logTag, response.errorBody().toString());
                }
            }
        });
    }

    public void removeListener(SessionListener sessionListener) {
        this.listeners.remove(sessionListener);
    }

    /**
     * Picks the update endpoint by the exact, case-sensitive field name str and sends str2 as the
     * new value. Twelve names are supported, from "imgurl" to "lbonus_enable". On success the
     * reply is cached and ProfileEditor syncs the member profile.
     */
    public void updateProfileField(String str, String str2) {
        Call call;
        if (str.equals("imgurl")) {
            call = this.api.updateImgUrl(this.memberAuth.getMemberId(), this.memberAuth.getAccessToken(), this.appVersion, str2);
        } else if (str.equals("nickname")) {
            call = this.api.updateNickname(this.memberAuth.getMemberId(), this.memberAuth.getAccessToken(), this.appVersion, str2);
        } else if (str.equals("occupation")) {
            call = this.api.updateOccupation(this.memberAuth.getMemberId(), this.memberAuth.getAccessToken(), this.appVersion, str2);
        } else if (str.equals("age")) {
            call = this.api.updateAge(this.memberAuth.getMemberId(), this.memberAuth.getAccessToken(), this.appVersion, str2);
        } else if (str.equals("gender")) {
            call = this.api.updateGender(this.memberAuth.getMemberId(), this.memberAuth.getAccessToken(), this.appVersion, str2);
        } else if (str.equals("intro")) {
            call = this.api.updateIntro(this.memberAuth.getMemberId(), this.memberAuth.getAccessToken(), this.appVersion, str2);
        } else if (str.equals("push_enable_trade")) {
            call = this.api.updatePushEnableTrade(this.memberAuth.getMemberId(), this.memberAuth.getAccessToken(), this.appVersion, str2);
        } else if (str.equals("push_enable")) {
            call = this.api.updatePushEnable(this.memberAuth.getMemberId(), this.memberAuth.getAccessToken(), this.appVersion, str2);
        } else if (str.equals("push_enable_alert")) {
            call = this.api.updatePushEnableAlert(this.memberAuth.getMemberId(), this.memberAuth.getAccessToken(), this.appVersion, str2);
        } else if (str.equals("push_enable_stoploss")) {
            call = this.api.updatePushEnableStoploss(this.memberAuth.getMemberId(), this.memberAuth.getAccessToken(), this.appVersion, str2);
        } else if (str.equals("bank_id")) {
            call = this.api.updateBankId(this.memberAuth.getMemberId(), this.memberAuth.getAccessToken(), this.appVersion, str2);
        } else if (str.equals("lbonus_enable")) {
            call = this.api.updateLbonusEnable(this.memberAuth.getMemberId(), this.memberAuth.getAccessToken(), this.appVersion, str2);
        } else {
            // An unknown field name, for example "Nickname" with a capital N, returns without
            // sending anything or logging.
            return;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call2, Throwable th) {
                LogUtil.getInstance().logError(th.toString());
            }

            @Override
            public void onResponse(Call call2, Response response) {
                if (!response.isSuccessful()) {
                    LogUtil.getInstance().logError(response.errorBody().toString());
                    return;
                }
                // Overwrites the previous update reply; getUpdateProfile returns this latest body.
                MemberSession.this.updateProfile = (MemberUpdateprofileCollecttionDao) response.body();
                // Runs only after a successful update, and stores the response before the profile
                // editor copies it into MemberStore.
                ProfileEditor.getInstance().syncMemberProfile();
            }
        });
    }

    /**
     * Authenticates this install and, on success, runs the start-up chain: store credentials,
     * notify authCallback, fill MemberStore, mark read mission steps, count toward the review
     * prompt, fetch the member and open the first screen, then register the advertising id. Any
     * failure or error status instead shows NoConnectDialog and stops the chain.
     */
    public void login(final FragmentManager fragmentManager, AuthCallback authCallback) {
        this.api.authenticate(this.apiPassword, this.appVersion, this.clientId, this.placeholder, "a", this.appVersion).enqueue(new Callback<MemberAuthCollectionDao>() {
            @Override
            public void onFailure(Call<MemberAuthCollectionDao> call, Throwable th) {
                Log.e(MemberSession.this.logTag, th.toString());
                NoConnectDialog init_mod = NoConnectDialog.newInstance();
                // commitAllowingStateLoss lets the dialog be added even if the host activity has
                // already saved its state by the time the reply arrives.
                fragmentManager.beginTransaction().add(init_mod, "NoConnectDialogFragment").commitAllowingStateLoss();
            }

            @Override
            public void onResponse(Call<MemberAuthCollectionDao> call, Response<MemberAuthCollectionDao> response) {
                if (!response.isSuccessful()) {
                    Log.e(MemberSession.this.logTag, response.errorBody().toString());
                    NoConnectDialog init_mod = NoConnectDialog.newInstance();
                    fragmentManager.beginTransaction().add(init_mod, "NoConnectDialogFragment").commitAllowingStateLoss();
                    return;
                }
                // Credentials must be stored before navigateToStart and registerDevice run, since
                // both read them through getMemberAuth.
                MemberSession.this.setMemberAuth(response.body());
                MemberAuthCollectionDao body = response.body();
                if (body != null) {
                    authCallback.onSuccess(body);
                    String memberId = body.getMemberId();
                    // Tags later crash reports with the member id.
                    FirebaseCrashlytics.getInstance().setUserId(memberId);
                }
                MemberStore.getInstance().loadMemberData();
                // The token, the member item and the mission flags are copied only when the reply
                // carries an access token.
                if (response.body() != null && response.body().getAccessToken() != null) {
                    MemberStore.getInstance().setAccessToken(response.body().getAccessToken());
                    MemberStore.getInstance().setMemberItem(response.body().getMember());
                    markMissionStepsRead(response.body().getMember().getMissions());
                }
                // Counts every successful login toward the review prompt, even when the body was
                // empty.
                incrementReviewCount();
                MemberSession.this.navigateToStart();
                // The advertising id arrives asynchronously; the lambda goes back through
                // getInstance to register it once it is known.
                AdvertisingIdHelper.fetchAdvertisingId(MemberSession.this.context, new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String adId) {
                        MemberSession.getInstance().registerDevice(adId);
                        return null;
                    }
                });
            }
        });
    }

    /**
     * Delegates unchanged to login.
     */
    public void loginWithCallback(FragmentManager fragmentManager, AuthCallback ac) {
        login(fragmentManager, ac);
    }

    /**
     * Runs callback only when the conversion-line reply's result is exactly "OK"; any other
     * result, an error status or a failure skips it.
     */
    public void checkConversionLine(final Function0 callback) {
        this.api.fetchEtcConvLine(this.memberAuth.getMemberId(), this.memberAuth.getAccessToken(), this.appVersion).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable th) {
                LogUtil.getInstance().logError(th.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    // Unlike verifyCode and logout, this comparison is case-sensitive, so "ok"
                    // does not trigger the callback.
                    if (((EtcConvLineDao) response.body()).getResult().equals("OK")) {
                        callback.invoke();
                    }
                } else {
                    LogUtil.getInstance().logError(response.errorBody().toString());
                }
            }
        });
    }

    /**
     * Sends deleteAccount for the current member, showing WebPageController's progress bar while
     * the request runs. TradePanel preferences are reset only when the server answers "ok"; the
     * stored credentials in this session are left as they are.
     */
    public void logout() {
        if (WebPageController.getInstance().getProgressBar() != null) {
            WebPageController.getInstance().showProgress();
        }
        MemberAuthCollectionDao memberAuth = getMemberAuth();
        this.api.deleteAccount(memberAuth.getMemberId(), memberAuth.getAccessToken(), this.appVersion).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable th) {
                LogUtil.getInstance().logError(th.toString());
                if (WebPageController.getInstance().getProgressBar() != null) {
                    WebPageController.getInstance().hideProgress();
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The progress bar is hidden before the status is checked, so it disappears on
                // success, error status and failure alike.
                if (WebPageController.getInstance().getProgressBar() != null) {
                    WebPageController.getInstance().hideProgress();
                }
                if (!response.isSuccessful()) {
                    LogUtil.getInstance().logError(response.errorBody().toString());
                    return;
                }
                String result = SettingsReader.helper.getString((JsonObject) response.body(), "result");
                // A null result or anything other than "ok" in any case leaves local preferences
                // untouched.
                if (result != null && result.equalsIgnoreCase("ok")) {
                    TradePanel.getInstance().resetPreferences();
                }
            }
        });
    }

    /**
     * Version name sent with every request; "1.7" when the package lookup failed.
     */
    public String getAppVersion() {
        return this.appVersion;
    }

    public MemberAuthCollectionDao getMemberAuth() {
        return this.memberAuth;
    }

    public DailyBonusDao getDailyBonus() {
        return this.dailyBonus;
    }

    /**
     * Lighter reload of the member record that updates life, limits, trophies, money and the
     * conversion state in MemberStore, then refreshes TradePanel. It sends nothing without
     * credentials and, unlike refreshProfile, does not notify listeners.
     */
    public void fetchMemberData() {
        if (this.memberAuth == null) {
            return;
        }
        this.api.getMember(this.memberAuth.getMemberId(), this.memberAuth.getAccessToken(), this.appVersion).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable th) {
                Log.e(MemberSession.this.logTag, th.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null) {
                    MemberSession.this.memberGet = (MemberGetCollecttionDao) response.body();
                    // Pending marketing campaigns are replaced with the bar from this reply.
                    CampaignStore.setPendingCampaigns(MemberSession.this.memberGet.getMarketingBar());
                    MemberStore memberStore = MemberStore.getInstance();
                    memberStore.setOutcome(MemberSession.this.memberGet.getOutcome());
                    memberStore.setLife(MemberSession.this.memberGet.getMember().getLife());
                    memberStore.setMaxLife(MemberSession.this.memberGet.getMember().getMaxlife());
                    memberStore.setChargeSecs(MemberSession.this.memberGet.getMember().getChargesecs());
                    // Life values are paired with the local epoch second at which they arrived,
                    // stored alongside them.
                    memberStore.setLifeSyncedAtSeconds(DateHelper.getInstance().getEpochSeconds());
                    // The limits arrive as strings and are parsed here, so a non-numeric value
                    // throws inside the callback and stops the remaining updates.
                    memberStore.setMaxTime(Integer.parseInt(MemberSession.this.memberGet.getMember().getMaxtime()));
                    memberStore.setMaxLots(Integer.parseInt(MemberSession.this.memberGet.getMember().getMaxlots()));
                    memberStore.setChTime(Integer.parseInt(MemberSession.this.memberGet.getMember().getChtime()));
                    memberStore.setEventTrophies(MemberSession.this.memberGet.getEventTrophies());
                    // Money is parsed as a long, so balances beyond the int range are kept whole.
                    memberStore.setMoney(Long.parseLong(MemberSession.this.memberGet.getMember().getMoney()));
                    // TradePanel is redrawn only after life, limits and money have all been
                    // stored.
                    TradePanel.getInstance().updateLife(memberStore.getLife2(), memberStore.getMaxLife());
                    TradePanel.getInstance().updateAccountViews();
                    TradePanel.getInstance().updateAmountText();
                    memberStore.setConversionProg(MemberSession.this.memberGet.getConversionProg());
                    memberStore.setHasNoConvQa(MemberSession.this.memberGet.getMember().getHasnoconvqa());
                    // When hasnoconvqa is 0 the stored question is null; any other value stores
                    // the server's noconvqa.
                    memberStore.setNoConvQa(memberStore.getHasNoConvQa() == 0 ? null : MemberSession.this.memberGet.getMember().getNoconvqa());
                    return;
                }
                Log.e(MemberSession.this.logTag, response.errorBody().toString());
            }
        });
    }

    /**
     * Full reload of the member record: syncs unlocked icons, campaigns, life, profits, ranks,
     * profile fields and conversion state into MemberStore, updates ChatPolicyManager and
     * TradePanel, then notifies listeners. z decides whether the chat policy check also runs.
     */
    public void refreshProfile(final boolean z) {
        if (this.memberAuth == null) {
            return;
        }
        this.api.getMember(this.memberAuth.getMemberId(), this.memberAuth.getAccessToken(), this.appVersion).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable th) {
                Log.e(MemberSession.this.logTag, th.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null) {
                    MemberSession.this.memberGet = (MemberGetCollecttionDao) response.body();
                    
                    // Sync unlocked icons from server to local preferences
                    if (MemberSession.this.context != null && MemberSession.this.memberGet.getMember().getUnlockedIcons() != null) {
                        AppSharedPreferences prefs = new AppSharedPreferences(MemberSession.this.context);
                        // The server list is copied into a new set, collapsing duplicates, and it
                        // replaces the locally stored unlocked icons instead of merging with them.
                        java.util.Set<String> serverIcons = new java.util.HashSet<>(MemberSession.this.memberGet.getMember().getUnlockedIcons());
                        prefs.setProfileMissionUnlockedIcons(serverIcons);
                    }
                    
                    // Store campaigns from member API
                    CampaignStore.setPendingCampaigns(MemberSession.this.memberGet.getMarketingBar());
                    MemberStore memberStore = MemberStore.getInstance();
                    memberStore.setOutcome(MemberSession.this.memberGet.getOutcome());
                    memberStore.setTopColumns(MemberSession.this.memberGet.getTopcolumns());
                    memberStore.setLife(MemberSession.this.memberGet.getMember().getLife());
                    memberStore.setMaxLife(MemberSession.this.memberGet.getMember().getMaxlife());
                    memberStore.setChargeSecs(MemberSession.this.memberGet.getMember().getChargesecs());
                    memberStore.setLifeSyncedAtSeconds(DateHelper.getInstance().getEpochSeconds());
                    memberStore.setConvChat(Integer.parseInt(MemberSession.this.memberGet.getMember().getConvChat()));
                    memberStore.setConvChatStatus(Integer.parseInt(MemberSession.this.memberGet.getMember().getConvChatStatus()));
                    memberStore.setTotalProfits(MemberSession.this.memberGet.getTotalprofits().longValue());
                    memberStore.setTodayProfits(MemberSession.this.memberGet.getWeekprofits().longValue());
                    memberStore.setWeekProfits(MemberSession.this.memberGet.getMonthprofits().longValue());
                    memberStore.setOpenTradeCount(MemberSession.this.memberGet.getHasenquete());
                    memberStore.setTrophies(MemberSession.this.memberGet.getMember().getTrophies());
                    memberStore.setEnqueteItem(MemberSession.this.memberGet.getEnquete());
                    memberStore.setRankDay(MemberSession.this.memberGet.getRankday());
                    memberStore.setRankWeek(MemberSession.this.memberGet.getRankweek());
                    memberStore.setRankMonth(MemberSession.this.memberGet.getRankmonth());
                    memberStore.setRankTrophy(MemberSession.this.memberGet.getRanktrophy());
                    memberStore.setRankAll(MemberSession.this.memberGet.getRankall());
                    memberStore.setXcolLink(MemberSession.this.memberGet.getMember().getTransferCode());
                    memberStore.setXcolSubtitle(MemberSession.this.memberGet.getMember().getTransferUntil());
                    memberStore.setAge(MemberSession.this.memberGet.getMember().getAge());
                    memberStore.setGender(MemberSession.this.memberGet.getMember().getGender());
                    memberStore.setEmail(MemberSession.this.memberGet.getMember().getEmail());
                    memberStore.setOccupation(MemberSession.this.memberGet.getMember().getOccupation());
                    memberStore.setLbonusEnable(Integer.parseInt(MemberSession.this.memberGet.getMember().getLbonusEnable()));
                    memberStore.setMaxTime(Integer.parseInt(MemberSession.this.memberGet.getMember().getMaxtime()));
                    memberStore.setMaxLots(Integer.parseInt(MemberSession.this.memberGet.getMember().getMaxlots()));
                    memberStore.setChTime(Integer.parseInt(MemberSession.this.memberGet.getMember().getChtime()));
                    memberStore.setConvChatMsgId(MemberSession.this.memberGet.getMember().getConvChatMsgId());
                    memberStore.setConvChatMsgId2(MemberSession.this.memberGet.getMember().getConvChatMsgId2());
                    memberStore.setConversionProg(MemberSession.this.memberGet.getConversionProg());
                    memberStore.setEventTrophies(MemberSession.this.memberGet.getEventTrophies());
                    // Stats are updated on every refresh; the policy check on the next line runs
                    // only when z is true.
                    ChatPolicyManager.getInstance().updateStats();
                    if (z) {
                        ChatPolicyManager.getInstance().checkChatPolicy(false);
                    }
                    TradePanel.getInstance().showMailReward();
                    memberStore.setHasNoConvQa(MemberSession.this.memberGet.getMember().getHasnoconvqa());
                    memberStore.setNoConvQa(memberStore.getHasNoConvQa() == 0 ? null : MemberSession.this.memberGet.getMember().getNoconvqa());
                    // Listeners are notified last, after every store value and both managers are
                    // updated.
                    for (SessionListener sessionListener : (Set<SessionListener>) MemberSession.this.listeners) {
                        sessionListener.onProfileRefreshed();
                    }
                    return;
                }
                Log.e(MemberSession.this.logTag, response.errorBody().toString());
            }
        });
    }

    /**
     * Claims the daily bonus at most once per stored outcome. It only acts while the outcome's
     * daily flag is "0". On success it caches the bonus and posts message 28 to the shared
     * handler. Without credentials it retries from a background thread one second later.
     */
    public void requestDailyBonus() {
        final MemberAuthCollectionDao memberAuth = getMemberAuth();
        if (memberAuth != null) {
            if (memberAuth.getOutcome().getDaily().equalsIgnoreCase("0")) {
                // The flag is set to "1" before the request is sent, so repeat calls during or
                // after it do nothing; a failed request leaves it at "1".
                memberAuth.getOutcome().setDaily("1");
                Call withCancellation = this.api.getOutcome(memberAuth.getMemberId(), "daily", memberAuth.getAccessToken(), this.appVersion);
                withCancellation.enqueue(new CancellableCallback(withCancellation) {
                    @Override
                    public void onFailure(Call call, Throwable th) {
                        LogUtil.getInstance().logError(th.toString());
                        cancel();
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        if (!response.isSuccessful()) {
                            LogUtil.getInstance().logError(response.errorBody().toString());
                            cancel();
                            return;
                        }
                        MemberSession.this.setDailyBonus((DailyBonusDao) response.body());
                        Handler handler = HandlerDispatcher.getInstance().getHandler();
                        // Both the message code and arg1 are 28; whichever handler
                        // HandlerDispatcher supplies decides what follows.
                        Message obtainMessage = handler.obtainMessage(28);
                        obtainMessage.arg1 = 28;
                        handler.sendMessage(obtainMessage);
                    }
                });
                return;
            }
            return;
        }
        // No session yet: retry after a second
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000L);
                    // Goes back through getInstance and starts over, so each attempt without
                    // credentials spawns another thread one second later until login stores them.
                    MemberSession.getInstance().requestDailyBonus();
                } catch (Exception e2) {
                }
            }
        }).start();
    }

    /**
     * Exposes the same service instance used internally, so outside calls share its Retrofit
     * client.
     */
    public MemberApiService getApi() {
        return this.api;
    }

    /**
     * Null until the first successful fetchOtherProfile; later calls replace it.
     */
    public MemberOtherprofileCollecttionDao getOtherProfile() {
        return this.otherProfile;
    }

    /**
     * Fetches the member record, caches it, starts the article and glossary loaders, then launches
     * the first screen from the application context. It reads the credentials without a null
     * check, so it relies on login having stored them; a failure or error status only logs and
     * opens nothing.
     */
    public void navigateToStart() {
        MemberAuthCollectionDao memberAuth = getMemberAuth();
        this.api.getMember(memberAuth.getMemberId(), memberAuth.getAccessToken(), this.appVersion).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, Throwable th) {
                LogUtil.getInstance().logError(th.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    MemberGetCollecttionDao memberGetCollecttionDao = (MemberGetCollecttionDao) response.body();
                    // The member reply is cached before the loaders start, so they can read it
                    // through the session.
                    MemberSession.this.setMemberGet(memberGetCollecttionDao);
                    ArticleListLoader.getInstance().load();
                    GlossaryLoader.getInstance().load();
                    final Intent intent = new Intent();
                    SharedPreferences sharedPreferences = MemberSession.this.context.getSharedPreferences("defaults", 0);
                    // Instant apps always open InstantActivity; otherwise the intro is shown until
                    // the tutorial it leads to is marked finished.
                    if (InstantApps.isInstantApp(MemberSession.this.context)) {
                        intent.setClass(MemberSession.this.context, InstantActivity.class);
                    } else {
                        AppSharedPreferences prefs = new AppSharedPreferences(MemberSession.this.context);
                        // A finished tutorial sends the user to MainActivity; otherwise
                        // IntroActivity is shown.
                        if (prefs.isTutorialFinished()) {
                            intent.setClass(MemberSession.this.context, MainActivity.class);
                        } else {
                            intent.setClass(MemberSession.this.context, IntroActivity.class);
                        }
                    }
                    intent.addFlags(268468224);
                    MemberSession.this.context.startActivity(intent);
                    return;
                }
                LogUtil.getInstance().logError(response.errorBody().toString());
            }
        });
    }

    /**
     * Last successful updateProfileField reply, or null before any.
     */
    public MemberUpdateprofileCollecttionDao getUpdateProfile() {
        return this.updateProfile;
    }

    /**
     * True whenever credentials are stored, regardless of whether their token is still accepted by
     * the server.
     */
    public boolean isLoggedIn() {
        return getMemberAuth() != null;
    }
}
