/*
 * Builds one shared Retrofit client for the app's API on the first call and returns it afterwards.
 * Every response passes through an interceptor that drives the maintenance screen. A 503 whose
 * JSON body has maintenance set to true shows the screen, and any other status code hides it. A
 * 503 without that flag leaves the screen as it was.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import jp.co.belvarix.fxdemo.activity.MaintenanceActivity;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory {

    private static Retrofit retrofit;
    public static final RetrofitFactory INSTANCE = new RetrofitFactory();

    private RetrofitFactory() {}

    public final Retrofit getRetrofit(Context context) {

        if (retrofit == null) {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // Level NONE keeps the logging interceptor in the chain but makes it log nothing.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .addInterceptor(loggingInterceptor)
                        .addInterceptor(chain -> {
                            // The request is sent first, so the maintenance check sees only the
                            // completed response, which is returned unchanged.
                            Response response = chain.proceed(chain.request());
                            if (response.code() == 503) {
                                ResponseBody body = response.body();
                                if (body != null) {
                                    // Peeking reads a copy of the body, so callers still see it
                                    // on 503 responses.
                                    String str = response.peekBody(Long.MAX_VALUE).string();
                                    if (str != null) {
                                        try {
                                            JSONObject json = new JSONObject(str);
                                            // tryGetBoolean returns null for a missing or
                                            // non-boolean value, and null counts as false here.
                                            Boolean isMaintenance = JsonUtil.INSTANCE.tryGetBoolean(json, "maintenance");
                                            if (isMaintenance != null ? isMaintenance.booleanValue() : false) {
                                                MaintenanceActivity.Companion.showMaintenance();
                                            }
                                        } catch (Throwable t) {
                                            // A 503 body that is not JSON, such as an HTML error
                                            // page, is only logged.
                                            Log.e("RetrofitUtil", "Could not parse malformed JSON: \"" + str + "\"");
                                        }
                                    }
                                }
                            }
                            else {
                                MaintenanceActivity.Companion.hideMaintenance();
                            }
                            return response;
                        })
                        .build();

            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("fxdemo.server", "https://api.service.example/") + "api/")
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }

        return retrofit;
    }
}
