/*
 * Places an order from the main screen, takes the alarm it scheduled from ShadowAlarmManager and
 * fires the alarm's PendingIntent by hand. It then checks the resulting notification: its title
 * must be MemberStore.refillNoticeTitle and its tap must open SplashActivity.
 */
package jp.co.belvarix.fxdemo.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import app.profile2.MemberStore;
import jp.co.belvarix.fxdemo.R;
import jp.co.belvarix.fxdemo.activity.SplashActivity;
import standin.AppHome;

/** An order sets the life refill reminder; when the alarm goes off, AlarmReceiver posts its notification. */
@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    @Test
    public void orderSetsTheRefillReminderWhichPostsItsNotification() throws Exception {
        FragmentActivity home = AppHome.main();
        // The click handler sits on the bid control's inner imgButtonBg, so that view is clicked
        // rather than the control itself.
        home.findViewById(R.id.btnBid).findViewById(R.id.imgButtonBg).performClick();
        AppHome.settle();

        ShadowAlarmManager alarms = shadowOf((AlarmManager) home.getSystemService(Context.ALARM_SERVICE));
        // peekNextScheduledAlarm leaves the alarm in place; null here means the order set no
        // alarm.
        ShadowAlarmManager.ScheduledAlarm refill = alarms.peekNextScheduledAlarm();
        assertNotNull(refill);
        PendingIntent operation = refill.operation;
        // send() delivers the intent the alarm would deliver, without moving the clock to the
        // alarm's time.
        operation.send();
        // The receiver runs on the main looper, so the looper is drained before the notification
        // is read.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // The refill notice is read back under id 0.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals(MemberStore.refillNoticeTitle, notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(SplashActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
