/*
 * Builds the single Retrofit client for the friend-invitation API and exposes its calls as
 * asynchronous enqueues. The private constructor reads the app's versionName, then sets up OkHttp
 * with a logging interceptor and an interceptor that rewrites each request. appendAuthParams
 * copies any form fields and adds member_id, access_token and _ver from MemberStore, so every call
 * is sent as an authenticated form POST. The instance is created lazily by the nested Holder class
 * on the first Companion.getInstance call.
 */
package app.profile2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.remote.FriendInvitationApiService;
import app.theme.AppHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class InviteFriendClient {

    public static final Companion companion = new Companion(null);
    private final FriendInvitationApiService api;

    private InviteFriendClient() {
        Context appContext = AppHolder.getInstance().getContext();
        // A mutable holder lets the interceptor lambda read the version found below. If the
        // package lookup fails, element stays null and _ver is sent as the text "null".
        final Ref.ObjectRef<String> ver = new Ref.ObjectRef<>();
        try {
            PackageInfo packageInfo = appContext.getPackageManager()
                    .getPackageInfo(appContext.getPackageName(), 0);
            ver.element = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Full request and response bodies are logged only for debuggable builds; otherwise
        // logging is off.
        interceptor.setLevel((appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY
                : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(chain -> appendAuthParams(ver, chain))
                .build();
        this.api = new Retrofit.Builder()
                .baseUrl(System.getProperty("fxdemo.server", "https://service.example/") + "api/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(FriendInvitationApiService.class);
    }

    public InviteFriendClient(DefaultConstructorMarker marker) {
        this();
    }

    // Re-posts the form body with member_id, access_token and _ver added.
    private static Response appendAuthParams(Ref.ObjectRef<String> ver, Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        FormBody.Builder formBuilder = new FormBody.Builder();
        RequestBody body = request.body();
        // Only FormBody fields are carried over. Any other body, or no body, results in a form
        // holding just the three added fields.
        if (body instanceof FormBody) {
            FormBody formBody = (FormBody)body;
            int count = formBody.size();
            for (int i = 0; i < count; i++) {
                // addEncoded copies names and values that are already encoded, so they are not
                // encoded a second time.
                formBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
            }
        }
        MemberStore cdmInstance = MemberStore.getInstance();
        formBuilder
                .addEncoded("member_id", String.valueOf(cdmInstance.getMemberId()))
                .add("access_token", String.valueOf(cdmInstance.getAccessToken()))
                .add("_ver", String.valueOf(ver.element));
        // The request is always rebuilt as a POST, whatever method the service interface declared.
        Request authedRequest = request.newBuilder().post(formBuilder.build()).build();
        return chain.proceed(authedRequest);
    }

    public final <T> void fetchInvitationCode(ApiCallback<T> cb) {
        // enqueue runs the call asynchronously; the result arrives through cb.
        api.getInvitationCode().enqueue(cb);
    }

    public final <T> void fetchInvitationInfo(ApiCallback<T> cb) {
        api.getInvitationInfo().enqueue(cb);
    }

    public final <T> void requestSmsCode(String phoneNumber, ApiCallback<T> cb) {
        api.getSmsCode(phoneNumber).enqueue(cb);
    }

    public final <T> void setInvitedBy(String code, ApiCallback<T> cb) {
        api.setInvitedBy(code).enqueue(cb);
    }

    public final <T> void verifyPhoneNumber(String smsCode, ApiCallback<T> cb) {
        api.verifyPhoneNumber(smsCode).enqueue(cb);
    }

    private static final class Holder {

        public static final Holder INSTANCE = new Holder();
        /**
         * Built during Holder's class initialisation, which the JVM runs once and thread-safely on
         * the first get.
         */
        private static final InviteFriendClient client = new InviteFriendClient(null);

        public final InviteFriendClient get() {
            return client;
        }
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final InviteFriendClient getInstance() {
            return Holder.INSTANCE.get();
        }

        private Companion() {
        }
    }
}
