// Stand-in for com.adjust.sdk.OnDeeplinkResponseListener (Adjust Android SDK v4, not served by Maven Central).
package com.adjust.sdk;

import android.net.Uri;

/** Told of a deferred deeplink; returning true asks the SDK to open it. */
public interface OnDeeplinkResponseListener {
    boolean launchReceivedDeeplink(Uri deeplink);
}
