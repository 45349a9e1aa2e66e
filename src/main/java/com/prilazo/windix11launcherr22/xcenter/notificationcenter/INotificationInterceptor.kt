/*
 * Receives posted notifications as a NotificationListenerService and stores the ones worth
 * keeping, off the main thread. Ongoing notifications, group summaries and packages that
 * launcherSettings reports as disabled are dropped. The rest go to SaveNotificationTask on the io
 * scheduler, and its result is delivered on the main thread to NotificationBroadcastConsumer. A
 * CompositeDisposable holds each pending save so onDestroy can cancel it.
 */
package com.prilazo.windix11launcherr22.xcenter.notificationcenter

import android.annotation.SuppressLint
import android.app.Notification
import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import app.injection.AppModule
import app.core.Logger2
import notifications.NotificationBroadcastConsumer
import notifications.SaveNotificationTask
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import app.launcher.storage.LauncherDataStore
import app.launcher.storage.LauncherSettings

@SuppressLint("LongLogTag")
class INotificationInterceptor : NotificationListenerService() {
    @JvmField
    val self: INotificationInterceptor = this
    private val logger: Logger2 = Logger2("NotifyService")
    private val disposables = CompositeDisposable()
    /**
     * This is lateinit, so it must be set before the first notification arrives, or reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var launcherSettings : LauncherSettings
    @JvmField
    val helper : LauncherDataStore = LauncherDataStore(this)
    override fun onCreate() {
        super.onCreate()
        val fieldInjector = AppModule.getInjector(this)
        fieldInjector.onNotificationInterceptorChanged(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!disposables.isDisposed)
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
        if (flags and Notification.FLAG_GROUP_SUMMARY != 0)
            return
        //if excluded then ignore

        val packageName = sbn.packageName
        if (!launcherSettings.isPackageEnabled(packageName))
            return
        val observable = Single.fromCallable(SaveNotificationTask(this, sbn))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver<Any>(NotificationBroadcastConsumer(this)) { logger.log("Saving notification failed: $it") }
        // The observer is added to disposables after subscribing and removed by doFinally when the
        // save ends or is disposed, so the set holds only pending saves.
        observable.doFinally { disposables.delete(observer) }.subscribe(observer)
                .also { disposables.add(observer) }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        super.onNotificationRemoved(sbn)
    }
}
