/*
 * Receives Firebase Cloud Messaging data messages and turns each into a system notification that
 * opens SplashActivity with the push payload attached. onMessageReceived reads the data keys,
 * wraps them in PushNotificationData and calls showNotification. That method creates the channel
 * on Android O and later, builds the PendingIntent and the notification, then either posts it at
 * once or hands the builder to ImagePreview while Glide fetches the rich image. One id serves as
 * both the notify id and the PendingIntent request code. Token refreshes go to MemberSession.
 */
package jp.co.belvarix.fxdemo.message

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import jp.co.belvarix.fxdemo.R
import jp.co.belvarix.fxdemo.activity.SplashActivity
import jp.co.belvarix.fxdemo.data.model.PushNotificationData
import app.profile2.MemberSession
import java.util.Random

class MyFirebaseMessagingService : FirebaseMessagingService() {
    private fun createNotificationChannel(notificationManager: NotificationManager) {
        // This id must equal the channel id given to NotificationCompat.Builder below, or the
        // notification has no valid channel on Android O and later.
        val channelId = "notify_001"
        val channel = NotificationChannel(channelId,
            "Default Notification",
            NotificationManager.IMPORTANCE_HIGH)
        channel.description = "Default Notification"
        // Running this for every notification does no harm, because re-creating an existing
        // channel id does not reset an importance the user has changed.
        notificationManager.createNotificationChannel(channel)
    }

    private fun showNotification(
        message: String?,
        title: String?,
        richImgLink: String?,
        pushNotificationData: PushNotificationData
    ) {
        // A numeric pushId is reused: "42" gives id 42, and a later push with the same pushId
        // replaces that notification. A missing or non-numeric pushId such as "abc" gets a random
        // id instead.
        val notification_id =
            pushNotificationData.pushId?.toIntOrNull() ?: Random().nextInt()
        val notificationManager =
            this@MyFirebaseMessagingService.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(notificationManager)
        }
        // タップ後にApp内で受け取るPendingIntentの生成
        val appIntent = Intent(this, SplashActivity::class.java)
        appIntent.putExtra("jp.co.belvarix.fxdemo.activity.EXTRA_PUSH_NOTIFICATION_DATA", pushNotificationData)
        // With CLEAR_TOP, if SplashActivity is already in the task, the activities above it are
        // closed rather than stacking a new one on top.
        appIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_IMMUTABLE exists only from API M. The notification id serves as the request code,
        // so each notification keeps its own PendingIntent carrying the extras of its own push.
        val flagIm = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val appPendingIntent =
            PendingIntent.getActivity(this, notification_id, appIntent, flagIm)

        // This is assigned only on the branch without a rich image, because the image branch posts
        // from ImagePreview instead.
        val mBuilder: NotificationCompat.Builder?
        val defaultTitle =
            if (title != null && !title.isBlank()) title else "FXなび"
        val largeIcon: Bitmap =
            BitmapFactory.decodeResource(this.resources,
                R.mipmap.ic_launcher) // res/mipmapsから取得
        // お知らせのタイトルと詳細文を表示
        val bigTextStyle =
            NotificationCompat.BigTextStyle()
        // The expanded view gets the raw title here, while the collapsed title set below uses
        // defaultTitle with its fallback.
        bigTextStyle.bigText(message)
        bigTextStyle.setBigContentTitle(title)
        bigTextStyle.setSummaryText(message)
        val notificationBuilder = NotificationCompat.Builder(this,
            "notify_001").setAutoCancel(true)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setWhen(System.currentTimeMillis())
            .setSmallIcon(R.drawable.ic_stat_notify_template)
            .setLargeIcon(largeIcon)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(appPendingIntent)
            .setStyle(bigTextStyle)
            .setContentTitle(defaultTitle)
            .setContentText(message)

        // リッチ画像あり
        if (richImgLink != null && !richImgLink.isBlank()) {
            // From here ImagePreview owns the builder and posts from Glide's callbacks, so nothing
            // appears until the image loads or fails.
            val imagePreview = ImagePreview(
                notificationBuilder,
                notificationManager,
                notification_id
            )
            // The request is tied to the application context, since a service has no screen
            // lifecycle to follow.
            Glide.with(
                applicationContext
            ).asBitmap()
                .load(richImgLink).into(imagePreview)
        } else { // リッチ画像なし
            mBuilder = notificationBuilder
            notificationManager.notify(notification_id, mBuilder.build())
        }
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only the data payload is read, and each get returns null for an absent key. Those nulls
        // flow into PushNotificationData and into the notification text.
        val title = remoteMessage.data.get("title")
        val message = remoteMessage.data.get("message")
        // 別で参照するので取得しておく必要あり
        val richImgLink = remoteMessage.data.get("richimg")
        // The arguments are positional, so their order must match PushNotificationData's
        // constructor.
        val pushNotificationData = PushNotificationData(
            title,
            message,
            remoteMessage.data.get("link"),
            remoteMessage.data.get("adjust"),
            remoteMessage.data.get("pushident"),
            remoteMessage.data.get("member")
        )
        showNotification(message, title, richImgLink, pushNotificationData)
    }

    /** Called if the FCM registration token is updated.  */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        MemberSession.getInstance().sendDeviceToken(token)
    }

    /**
     * A Glide target that completes the notification either way. On success it replaces the
     * BigTextStyle with a BigPictureStyle, so the expanded long message gives way to the picture.
     * On failure it posts the builder unchanged.
     */
    private class ImagePreview(
        private val builder: NotificationCompat.Builder,
        private val manager: NotificationManager,
        private val notificationId: Int
    ) : CustomTarget<Bitmap>() {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(resource))
            // Show the big picture
            manager.notify(notificationId, builder.build())
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            manager.notify(notificationId, builder.build())
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    }
}
