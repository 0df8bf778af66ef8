/*
 * Shows a notification when this receiver gets a broadcast. It reads a message and an optional
 * title from the intent extras and builds a notification whose tap opens SplashActivity. On
 * Android O and later, it registers the notification channel before posting. The notification text
 * is shown both as the collapsed content and, through BigTextStyle, as the expanded body and
 * summary.
 */
package jp.co.belvarix.fxdemo.message;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.activity.SplashActivity;

public class AlarmReceiver extends BroadcastReceiver {
    static final String CHANNEL_ID = "notify_002";
    static final String CHANNEL_NAME = "Channel human readable title";

    @Override
    public void onReceive(Context context, Intent intent) {
        // The broadcast must carry extras, since getString is called on them directly. A missing
        // "message" key leaves the notification text null, while a missing or empty title falls
        // back to the fixed app title.
        Bundle extras = intent.getExtras();
        String alarmMessage = extras.getString("message");
        String title = extras.getString("title");

        // FLAG_ACTIVITY_CLEAR_TOP makes a tap reuse an existing SplashActivity in the task and
        // finish the activities above it, instead of stacking a new copy.
        Intent intentMain = new Intent(context, SplashActivity.class);
        intentMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        final int flag;
        // FLAG_IMMUTABLE is only added from API 23 (M) onward, because that constant does not
        // exist below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        // PendingIntentは他アプリでの実行のときに展開して実行される。
        // 遷移先のアクティビティなどの情報を含ませて置いておく
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intentMain, flag);

        //BigTextStyle生成
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        //ロングテキスト時に表示される顕著なテキストを設定
        bigTextStyle.bigText(alarmMessage);

        //ロングタイトル時に表示されるテキストを設定
        if (title != null && !title.isEmpty()) {
            bigTextStyle.setBigContentTitle(title);
        } else {
            bigTextStyle.setBigContentTitle("FXなび");
        }

        //サマリー時に表示されるテキストを設定
        bigTextStyle.setSummaryText(alarmMessage);

        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

        // CHANNEL_ID ties this builder to the channel created below, and on O and later the
        // notification is only shown through that channel.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);

        //pendingIntent
        builder.setContentIntent(contentIntent);
        //アイコン
        builder.setSmallIcon(R.drawable.ic_stat_notify_template);
        // 文字通知エリアのアイコン
        builder.setLargeIcon(largeIcon);
        //タイトル
        if (title != null && !title.isEmpty()) {
            builder.setContentTitle(title);
        } else {
            builder.setContentTitle("FXなび");
        }
        //テキスト
        builder.setContentText(alarmMessage);

        //優先度
        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        //BigTextStyleを設定
        builder.setStyle(bigTextStyle);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Creating a channel that already exists with the same id does nothing, so doing it on
        // every broadcast is harmless. On O and later the channel's IMPORTANCE_DEFAULT, not
        // PRIORITY_MAX, decides how intrusive the notification is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(mChannel);
        }
        // The notification id is fixed at 0, so each new alarm replaces the notification shown
        // before it rather than adding another.
        notificationManager.notify(0, builder.build());
    }
}
