/*
 * Kotlin-style single-argument function object passed to remoteConfigSettings as its builder
 * block; its only effect is to set a minimum fetch interval of one hour.
 */
package app.core;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RemoteConfigSettingsInitializer extends Lambda implements Function1 {
    public static final RemoteConfigSettingsInitializer INSTANCE = new RemoteConfigSettingsInitializer();

    RemoteConfigSettingsInitializer() {
        // 1 is the lambda's arity, matching Function1.
        super(1);
    }

    public final void applyMinimumFetchInterval(final FirebaseRemoteConfigSettings.Builder remoteConfigSettings) {
        Intrinsics.checkNotNullParameter(remoteConfigSettings, "$this$remoteConfigSettings");
        // TimeUnit turns one hour into 3600 seconds; fetches within that window are served from
        // the cached config.
        remoteConfigSettings.setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(1L));
    }

    @Override
    public Object invoke(Object p1) {
        // Casts the untyped argument to the builder and returns Unit, as a Kotlin block must.
        this.applyMinimumFetchInterval((FirebaseRemoteConfigSettings.Builder) p1);
        return Unit.INSTANCE;
    }
}
