// Stand-in for com.google.firebase.remoteconfig.ktx.RemoteConfigKt (firebase-config-ktx, not served by Maven Central).
package com.google.firebase.remoteconfig.ktx;

import com.google.firebase.ktx.Firebase;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RemoteConfigKt {
    private RemoteConfigKt() {
    }

    /** {@code Firebase.remoteConfig}: the default instance. */
    public static FirebaseRemoteConfig getRemoteConfig(Firebase receiver) {
        return FirebaseRemoteConfig.getInstance();
    }

    /** Settings made by applying {@code init} to a new builder. */
    public static FirebaseRemoteConfigSettings remoteConfigSettings(Function1<? super FirebaseRemoteConfigSettings.Builder, Unit> init) {
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        init.invoke(builder);
        return builder.build();
    }
}
