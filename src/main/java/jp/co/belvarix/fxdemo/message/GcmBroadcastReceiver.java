package jp.co.belvarix.fxdemo.message;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.legacy.content.WakefulBroadcastReceiver;

/**
 * PUSH通知一式関係
 */
// 1,GCM broadcast Receiver, receives gcm message intent in broadcast
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {
    /**
     * The intent's component is rewritten to the push message service and then passed to
     * startWakefulService, which starts services only.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ComponentName comp = new ComponentName(context.getPackageName(), MyFirebaseMessagingService.class.getName());
        startWakefulService(context, (intent.setComponent(comp)));

        // RESULT_OK is reported to the ordered broadcast whatever happened above.
        setResultCode(Activity.RESULT_OK);
    }
}
