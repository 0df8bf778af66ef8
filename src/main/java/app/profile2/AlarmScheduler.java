/*
 * Schedules and cancels one-shot broadcast alarms that carry a notification title and message.
 * Both operations first look up the foreground activity through reflection on the framework's
 * activity thread. They use it as the context for the alarm service and the PendingIntent, and do
 * nothing when none is found. An alarm is identified by its request code together with the shared
 * action and category, so cancelAlarm with the same code removes what scheduleNotification set.
 */
package app.profile2;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.theme.AppHolder;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.Map;

public class AlarmScheduler {
    private static AlarmScheduler instance;
    private Context context;

    private AlarmScheduler() {
        this.context = AppHolder.getInstance().getContext();
    }

    /**
     * Lazily creates the single instance; synchronized so two concurrent first calls cannot build
     * two objects.
     */
    public static synchronized AlarmScheduler getInstance() {
        AlarmScheduler alarmScheduler;
        if (instance == null) {
            instance = new AlarmScheduler();
        }
        alarmScheduler = instance;
        return alarmScheduler;
    }

    /**
     * Reads the activity thread's private activity map and returns the activity of the first
     * record, in the map's iteration order, whose paused flag is false. Any reflection failure, a
     * null map or no unpaused record gives null.
     */
    public static Activity getCurrentActivity() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object currentActivityThread = activityThreadClass.getMethod("currentActivityThread")
                    .invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<Object, Object> activities = (Map<Object, Object>) activitiesField.get(currentActivityThread);
            if (activities == null) {
                return null;
            }
            for (Object activityRecord : activities.values()) {
                Class<?> activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            }

        } catch (Exception ignored) {
        }

        return null;
    }

    public void cancelAlarm(int requestCode) {
        Activity foregroundActivity = AlarmScheduler.getCurrentActivity();
        if (foregroundActivity != null) {
            AlarmManager alarmManager = (AlarmManager) foregroundActivity.getSystemService(Context.ALARM_SERVICE);

            // This intent uses the same action as the one in scheduleNotification. A
            // PendingIntent is matched by its action, categories and request code, so this cancel
            // only finds alarms that were built with this same action.
            Intent notificationIntent = new Intent("android.media.action.DISPLAY_NOTIFICATION");

            notificationIntent.addCategory(Intent.CATEGORY_DEFAULT);

            // Uses the same request code and the same flag choice as scheduleNotification, so the
            // lookup resolves to the PendingIntent it created; FLAG_IMMUTABLE is only added from
            // API 23.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(foregroundActivity, requestCode, notificationIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);

            alarmManager.cancel(pendingIntent);
        }
    }

    public void scheduleNotification(String title, String message, int delaySeconds, int requestCode) {
        Activity foregroundActivity = AlarmScheduler.getCurrentActivity();
        if (foregroundActivity != null) {
            AlarmManager alarmManager = (AlarmManager) foregroundActivity.getSystemService(Context.ALARM_SERVICE);

            Intent notificationIntent = new Intent("android.media.action.DISPLAY_NOTIFICATION");

            notificationIntent.addCategory(Intent.CATEGORY_DEFAULT);

            // Extras are not part of PendingIntent matching. With FLAG_UPDATE_CURRENT, a second
            // call with the same request code rewrites the title and message of the existing
            // PendingIntent instead of making a new one.
            notificationIntent.putExtra("message", message);
            notificationIntent.putExtra("title", title);

            PendingIntent pendingIntent = PendingIntent.getBroadcast(foregroundActivity, requestCode, notificationIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
            // Trigger time is wall-clock now plus delaySeconds; for example 3600 fires one hour
            // later. RTC_WAKEUP wakes the device, and set() with an equal PendingIntent replaces
            // any alarm already pending for it.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.SECOND, delaySeconds);

            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
        }
    }
}
