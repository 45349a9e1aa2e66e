/*
 * Turns each incoming Firebase Cloud Messaging message that carries a notification body into a
 * system notification whose tap opens the Launcher activity. onMessageReceived builds the tap
 * intent, fills the builder, registers a channel on Android O and later, and posts under one fixed
 * id. Messages without a body are ignored. The builder and manager fields are only assigned inside
 * onMessageReceived, and a new token is received but not stored.
 */
package com.prilazo.windix11launcherr22.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.launcher.Launcher

class FirebaseNotificationService : FirebaseMessagingService() {

    lateinit var builder : NotificationCompat.Builder
    lateinit var notificationManager : NotificationManager

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Both title and body come from the notification payload. A data-only message or one with
        // a null body posts nothing, while a null title is still passed to the builder.
        if (remoteMessage.notification?.body != null) {
            val intent = Intent(this, Launcher::class.java)
            remoteMessage.notification
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val pendingIntent: PendingIntent
            // Request code 0 with the same intent means every message reuses one PendingIntent.
            // FLAG_UPDATE_CURRENT keeps it and replaces its extras, and FLAG_IMMUTABLE is added
            // only from API 23, where that flag exists.
            pendingIntent = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.getActivity(
                    this, 0, intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                PendingIntent.getActivity(
                    this,
                    0 /* Request code*/,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }

            builder = NotificationCompat.Builder(this)
            builder.setSmallIcon(R.drawable.ic_notification_status_bar)
            builder.setContentTitle(remoteMessage.notification?.title)
            builder.setContentText(remoteMessage.notification?.body).setAutoCancel(false)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setContentIntent(pendingIntent)
            notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist only from Android O; below it the channel id is never set and the
            // builder's own sound setting applies. Creating a channel whose id already exists does
            // not reset settings the user has changed.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel =
                    NotificationChannel(
                        "General ID 1",
                        "NOTIFICATION_CHANNEL_NAME", NotificationManager.IMPORTANCE_HIGH
                    )
                notificationChannel.enableLights(true)
                notificationChannel.lightColor = Color.RED
                notificationChannel.enableVibration(true)
                // Alternates off and on durations in milliseconds, starting with a 100 ms delay
                // before the first 200 ms vibration.
                notificationChannel.vibrationPattern = longArrayOf(
                    100, 200, 300, 400, 500,
                    400, 300, 200, 400
                )
                builder.setChannelId("General ID 1")
                notificationManager.createNotificationChannel(notificationChannel)
            }
            // The id is constant, so each new message replaces the previous notification instead
            // of stacking a new one.
            notificationManager.notify(1110, builder.build())
        }
    }

    override fun onNewToken(token: String) {

    }
}
