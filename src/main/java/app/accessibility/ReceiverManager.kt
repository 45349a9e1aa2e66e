/*
 * Registers the application's broadcast receivers and the activity lifecycle tracker that tears
 * two of them down. registerReceivers is the entry point and may be called again: it re-adds the
 * tracker, unregisters the previous package and battery receivers, then creates and registers
 * fresh ones. The notification receiver lives on LocalBroadcastManager and is registered only when
 * notification listener access is granted. The package and battery receivers use the application
 * context.
 */
package app.accessibility

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.Logger2
import com.prilazo.windix11launcherr22.MyApplication
import com.prilazo.windix11launcherr22.receivers.ApplicationStatChangeReceiver
import com.prilazo.windix11launcherr22.receivers.BatteryReceiver

class ReceiverManager(val app: MyApplication) {
    val notificationFilter = IntentFilter()
    val notificationReceiver = MyApplication.NotificationReceiver()
    lateinit var appStatChangeReceiver: ApplicationStatChangeReceiver
    lateinit var batteryReceiver: BatteryReceiver
    val extraKey = "motive"
    val checkValue = "CHECK_RECEIVER"
    val logger = Logger2("ReceiverManager")
    val lifecycleTracker = ActivityLifecycleTracker(app)

    /**
     * Probes with a broadcast carrying the extra motive=CHECK_RECEIVER.
     * LocalBroadcastManager.sendBroadcast returns true when some receiver matched, so if one is
     * already live nothing is registered and false is returned. Returns true only when this call
     * registered the receiver.
     */
    fun registerNotificationReceiver(): Boolean {
        logger.d("Trying to register NotificationReceiver")
        notificationFilter.addAction("ACTION_NEW_NOTIFICATION")
        val alive = LocalBroadcastManager.getInstance(app).sendBroadcast(Intent("ACTION_NEW_NOTIFICATION").putExtra(extraKey, checkValue))
        if (!alive) {
            logger.d("checkIfNotificationBroadcastReceiverIsAlive:false so registerReceiver")
            val notificationsPermissionGranted = NotificationManagerCompat.getEnabledListenerPackages(app).contains(app.packageName)
            logger.d("checkIfNotificationBroadcastReceiverIsAlive:false notificationsPermissionGranted; $notificationsPermissionGranted")
            if (notificationsPermissionGranted) {
                LocalBroadcastManager.getInstance(app).registerReceiver(notificationReceiver, notificationFilter)
                return true
            }
        } else  logger.d("checkIfNotificationBroadcastReceiverIsAlive:true so don't registerReceiver")
        return false
    }

    fun registerReceivers() {
        MyApplication.statusLiveData.postValue(false)

        // A refresh registers everything again, so the earlier registrations are dropped first.
        app.unregisterActivityLifecycleCallbacks(lifecycleTracker)
        // Removing the tracker first keeps it registered only once, however often this runs.
        app.registerActivityLifecycleCallbacks(lifecycleTracker)
        // The isInitialized checks skip the first call, when reading the lateinit fields would
        // throw.
        if (::appStatChangeReceiver.isInitialized) unregister(appStatChangeReceiver)
        if (::batteryReceiver.isInitialized) unregister(batteryReceiver)

        // The notification receiver needs notification access, while the package and battery
        // receivers are always registered. ActivityLifecycleTracker unregisters the notification
        // and battery receivers when Launcher is destroyed.
        if (NotificationManagerCompat.getEnabledListenerPackages(app).contains(app.packageName)) {
            // The result is not used; the method also rechecks notification access itself.
            registerNotificationReceiver()
        }

        appStatChangeReceiver = ApplicationStatChangeReceiver()
        val filter1 = IntentFilter()
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // match none of them.
        filter1.addDataScheme("package")
        filter1.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter1.addAction(Intent.ACTION_PACKAGE_CHANGED)
        filter1.addAction(Intent.ACTION_PACKAGE_REMOVED)
        app.registerReceiver(appStatChangeReceiver, filter1)

        batteryReceiver = BatteryReceiver()
        // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the current battery state right
        // after registration.
        val filter2 = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        filter2.addAction(Intent.ACTION_POWER_CONNECTED)
        filter2.addAction(Intent.ACTION_POWER_DISCONNECTED)
        app.registerReceiver(batteryReceiver, filter2)
    }

    /**
     * The battery receiver is already gone when ActivityLifecycleTracker unregistered it.
     */
    private fun unregister(receiver: BroadcastReceiver) {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; catching it lets a refresh continue.
        try {
            app.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }
}
