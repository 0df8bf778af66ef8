// Stand-in for com.adjust.sdk.AdjustConfig (Adjust Android SDK v4, not served by Maven Central).
package com.adjust.sdk;

import android.content.Context;

/** Settings the app hands to {@link Adjust#onCreate}; kept as given. */
public class AdjustConfig {
    public static final String ENVIRONMENT_SANDBOX = "sandbox";
    public static final String ENVIRONMENT_PRODUCTION = "production";

    final Context context;
    final String appToken;
    final String environment;
    boolean sendInBackground;
    LogLevel logLevel = LogLevel.INFO;
    OnDeeplinkResponseListener onDeeplinkResponseListener;

    /**
     * Unlike the Adjust SDK, which checks the app token and environment and does not start with an
     * invalid config, this stub keeps any values, null included.
     */
    public AdjustConfig(Context context, String appToken, String environment) {
        this.context = context;
        this.appToken = appToken;
        this.environment = environment;
    }

    public void setSendInBackground(boolean sendInBackground) {
        this.sendInBackground = sendInBackground;
    }

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public void setOnDeeplinkResponseListener(OnDeeplinkResponseListener listener) {
        this.onDeeplinkResponseListener = listener;
    }

    public String getAppToken() {
        return appToken;
    }

    public String getEnvironment() {
        return environment;
    }

    public boolean isSendInBackground() {
        return sendInBackground;
    }

    public LogLevel getLogLevel() {
        return logLevel;
    }

    public OnDeeplinkResponseListener getOnDeeplinkResponseListener() {
        return onDeeplinkResponseListener;
    }
}
