package com.prilazo.windix11launcherr22

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.accessibility.AppListLoader
import app.accessibility.PreferenceChangeListener
import app.accessibility.ReceiverManager
import app.injection2.FieldInjector
import app.launcher.storage.DesktopItemStore
import app.launcher.storage.LauncherDataStore
import app.launcher.storage.LauncherSettings
import app.provider.ComponentProvider
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import javax.inject.Inject

/**
 * The application: holds the one FieldInjector, the stores it hands out and the app-wide live data.
 */
class MyApplication : Application(), ComponentProvider {

    private val component = FieldInjector()

    private val stores = HashMap<Class<*>, Any>()

    @Inject
    lateinit var launcherSettings: LauncherSettings

    @Inject
    lateinit var receiverManager: ReceiverManager

    @Inject
    lateinit var gsonPreferenceData: LauncherDataStore

    @Inject
    lateinit var appData: DesktopItemStore

    // The receivers read the desktop store under this name
    val desktopHandler: DesktopItemStore get() = appData

    @Inject
    lateinit var collectionUtils: ArrayList<Any>

    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    lateinit var appListLoader: AppListLoader

    override fun getComponent(): FieldInjector = component

    /**
     * The one instance of a store in this application, built on first use.
     */
    @Synchronized
    fun <T : Any> store(type: Class<T>, create: (MyApplication) -> T): T =
        type.cast(stores.getOrPut(type) { create(this) })!!

    override fun onCreate() {
        super.onCreate()
        instance = this
        getComponent().injectApplication(this)

        firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // The ad factors divide usage counters, so none of them may be 0.
        firebaseRemoteConfig.setDefaultsAsync(
            mapOf<String, Any>(
                "adsXCenterTileUsedFactor" to 3,
                "adsDesktopMenuFunctionUsedFactor" to 3,
                "adsStartMenuDismissFactor" to 3,
                "adsControlPanelSettingsUsedFactor" to 3,
                "adsThisPCMenuFunctionUsedFactor" to 3,
                "adsSearchDismissFactor" to 3,
                "adsLauncherLaunchedFactor" to 5
            )
        )
        firebaseRemoteConfig.fetchAndActivate()

        receiverManager.registerReceivers()

        appListLoader = AppListLoader()
        AppListLoader.instance = appListLoader
        appListLoader.loadApps()
    }

    class SettingsHolder {
        @Inject
        lateinit var launcherSettings: LauncherSettings
    }

    /**
     * Told of each new notification saved by the listener service; the registration probe is
     * ignored.
     */
    class NotificationReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.getStringExtra("motive") == "CHECK_RECEIVER") return
            panelChanges.postValue(intent.action)
        }
    }

    companion object {
        @JvmField
        var instance: MyApplication? = null

        @JvmField
        val listeners = ArrayList<PreferenceChangeListener>()

        // One list under both names: the receivers tell listeners, the Launcher registers in settingsListeners
        @JvmField
        val settingsListeners = listeners

        @JvmField
        val modeChanges = MutableLiveData<Any?>()

        @JvmField
        val panelChanges = MutableLiveData<Any?>()

        @JvmField
        val batteryLevel = MutableLiveData<Int>()

        @JvmField
        val statusLiveData = MutableLiveData<Boolean>()
    }
}
