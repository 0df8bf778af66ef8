/*
 * Drives one push message through the app from delivery to the page it links to. A RemoteMessage
 * built from a Bundle goes straight into the messaging service, and the posted notification is
 * read back from the shadow NotificationManager under the pushident value. The notification's tap
 * intent is then replayed through SplashActivity and MainActivity, and each activity they start is
 * taken from AppHome.next. Last, the same data is sent with a new id as an ordered broadcast, and
 * the service the receiver starts is run so that it posts a second notification.
 */
package jp.co.belvarix.fxdemo.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.belvarix.fxdemo.activity.MainActivity;
import jp.co.belvarix.fxdemo.activity.SplashActivity;
import jp.co.belvarix.fxdemo.activity.StaticWebActivity;
import standin.AppHome;

/**
 * A push message posts a notification; its tap goes through the splash to the main screen and opens its link. A push
 * broadcast goes to the same message service.
 */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    @Test
    public void pushPostsANotificationWhoseTapOpensItsLink() throws InterruptedException {
        AppHome.main();
        // The link must reach StaticWebActivity unchanged, because the last check of the tap path
        // compares it with the page intent's extra.
        String link = System.getProperty("fxdemo.server") + "page/rank";
        Bundle data = new Bundle();
        data.putString("title", "新しいお知らせ");
        data.putString("message", "ランキングが更新されました");
        data.putString("link", link);
        // The notification is looked up under id 77 below; the broadcast part changes this to 78
        // so it can be told apart from the first notification.
        data.putString("pushident", "77");
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(77);
        assertEquals("新しいお知らせ", notification.extras.getString(Notification.EXTRA_TITLE));
        // Getting the saved intent back out of the PendingIntent lets the test replay the tap.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());

        Robolectric.buildActivity(SplashActivity.class, tap).setup();
        Intent main = AppHome.next();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent page = AppHome.next();
        assertEquals(StaticWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(link, page.getStringExtra("StaticWebViewKeyUrl"));

        // the same message as a push broadcast: the receiver hands it to the message service, which posts it
        data.putString("pushident", "78");
        service.sendOrderedBroadcast(new Intent(service, GcmBroadcastReceiver.class).putExtras(data), null);
        // The ordered broadcast only reaches the receiver once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MyFirebaseMessagingService.class.getName(), started.getComponent().getClassName());
        // This delivers the receiver's intent as start id 1, which makes the service post
        // notification 78.
        Robolectric.buildService(MyFirebaseMessagingService.class, started).create().startCommand(0, 1);
        assertEquals("新しいお知らせ", shadowOf(manager).getNotification(78).extras.getString(Notification.EXTRA_TITLE));
    }
}
