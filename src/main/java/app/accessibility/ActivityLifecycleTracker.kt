/*
 * Reacts to one lifecycle event: when an activity that is a Launcher is destroyed, it unregisters
 * the notification receiver from LocalBroadcastManager and the battery receiver from the
 * application, both taken from app.receiverManager. All other callbacks are empty, and
 * ReceiverManager registers this tracker on the application.
 */
package app.accessibility

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.prilazo.windix11launcherr22.MyApplication
import com.prilazo.windix11launcherr22.launcher.Launcher

class ActivityLifecycleTracker(var app: MyApplication) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // Stop listening to notification and battery updates if Launcher is destroyed
        if (activity is Launcher) {
            val manager = app.receiverManager
            // Each unregister has its own try, so if the first one throws, for example for a
            // receiver that was not registered, the second one still runs.
            try {
                LocalBroadcastManager.getInstance(manager.app).unregisterReceiver(manager.notificationReceiver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                manager.app.unregisterReceiver(manager.batteryReceiver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
