/*
 * Forwards battery broadcasts to the MyApplication.batteryLevel LiveData. A level is posted only
 * when it differs from the last one seen, and plugging or unplugging power posts the last level
 * again so that observers refresh.
 */
package com.prilazo.windix11launcherr22.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import com.prilazo.windix11launcherr22.MyApplication

class BatteryReceiver : BroadcastReceiver() {
    /**
     * This starts at 0, so a first broadcast reporting 0 posts nothing. A broadcast without the
     * level extra gives -1, which counts as a change and is posted.
     */
    var lastLevel = 0
    override fun onReceive(context: Context?, intent: Intent?) {
       if(intent?.action.equals(Intent.ACTION_BATTERY_CHANGED,false)){
           intent?.let {
               val level = it.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
               if (lastLevel != level) {
                   lastLevel = level
                   // postValue is used because it can be called from any thread.
                   MyApplication.batteryLevel.postValue(level)
               }
           }
       }else if(intent?.action.equals(Intent.ACTION_POWER_CONNECTED,false)){
           // The value is unchanged here; posting it lets observers react to the change in plug
           // state.
           MyApplication.batteryLevel.postValue(lastLevel)
       }else if(intent?.action.equals(Intent.ACTION_POWER_DISCONNECTED,false)){
           MyApplication.batteryLevel.postValue(lastLevel)
       }
    }
}
