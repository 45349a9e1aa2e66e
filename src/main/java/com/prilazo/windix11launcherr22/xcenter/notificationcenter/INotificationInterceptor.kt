package com.prilazo.windix11launcherr22.xcenter.notificationcenter

import android.annotation.SuppressLint
import android.app.Notification
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import injection.getInjector
import app.core.Logger2
import notifications.NotificationBroadcastConsumer
import notifications.SaveNotificationTask
import o8.b_2
import app.launcher.storage.LauncherDataStore
import app.launcher.storage.LauncherSettings
import t8.c_2
import w8.d_2

@SuppressLint("LongLogTag")
class INotificationInterceptor : NotificationListenerService() {
    private val self: INotificationInterceptor = this
    private val logger: Logger2 = Logger2("NotifyService")
    private val disposables = b_2()
    lateinit var launcherSettings : LauncherSettings
    private val helper : LauncherDataStore = LauncherDataStore(this)
    override fun onCreate() {
        super.onCreate()
        val fieldInjector = getInjector(this)
        // launcherSettings is lateinit and read in onNotificationPosted; it must be set before the
        // first notification or that read throws.
        fieldInjector.onNotificationInterceptorChanged(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!disposables.d)
            disposables.dispose()
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        logger.log("onNotificationPosted")
        super.onNotificationPosted(sbn)
        //if persistant then ignore
        if (sbn!!.isOngoing)
            return
        //if group summary then ignore
        val flags = sbn.notification.flags
        // Group summaries are skipped, so only the individual notifications of a group are
        // handled.
        if (flags and Notification.FLAG_GROUP_SUMMARY != 0)
            return
        //if excluded then ignore

        val packageName = sbn.packageName
        if (!launcherSettings.isPackageEnabled(packageName))
            return
        val observable = d_2(SaveNotificationTask(this, sbn))
                .d(c9.a_2.b)
                .a(n8.a_2.a())
        val observer = c_2(NotificationBroadcastConsumer(this)) { }
        // The observer goes into disposables, which onDestroy disposes.
        observable.b(observer)
                .also { disposables.b(observer) }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        super.onNotificationRemoved(sbn)
    }
}
