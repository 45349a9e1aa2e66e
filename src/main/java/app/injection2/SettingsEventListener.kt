/*
 * Declares a callback contract of fifteen methods, each taking one object of a different type and
 * returning nothing. It sets no call order and holds no state. The method names do not match the
 * types they receive; for example, onThemeChanged takes a UserAccountDialog. So an implementer
 * should go by the parameter type, not the name.
 */
package app.injection2

import callbacks.DialogCallback
import app.defaults.DefaultSettingsApplier
import app.launcher.base.AdSupportedActivity
import app.launcher.setup.LauncherDataInitializer
import app.pcview.SectionAdapter
import app.recyclebin.ui.RecycleBinGroupAdapter
import app.recyclebin.ui.RecycleBinSubscriber
import app.settings2.PersonalizationFragment
import app.update.UpdateController
import app.ui.listeners.FileManagerController
import app.ui.settings.UserAccountDialog
import com.prilazo.windix11launcherr22.settings.custom.view.ShowValuePrefView
import com.prilazo.windix11launcherr22.settings.custom.view.ShowValueWithSeekbarPrefView
import com.prilazo.windix11launcherr22.settings.custom.view.SwitchPrefView
import com.prilazo.windix11launcherr22.xcenter.notificationcenter.INotificationInterceptor

interface SettingsEventListener {
    fun onThemeChanged(view: UserAccountDialog)
    fun onWidgetChanged(view: UpdateController)
    fun onStartMenuChanged(view: RecycleBinSubscriber)
    fun onAppsChanged(view: DefaultSettingsApplier)
    fun onPersonalizationChanged(view: PersonalizationFragment)
    fun onNotificationInterceptorChanged(view: INotificationInterceptor)
    fun onSidebarSelected(view: RecycleBinGroupAdapter.ChildItemAdapter)
    fun onTaskbarChanged(view: FileManagerController)
    fun onCategoryChanged(view: AdSupportedActivity)
    fun onDialogChanged(view: DialogCallback)
    fun onListChanged(view: SectionAdapter.SectionChildAdapter)
    /**
     * The four bind methods have the same shape as the on methods: they hand one object to the
     * implementer, who decides what to do with it.
     */
    fun bindSwitchPref(view: SwitchPrefView)
    fun bindSeekbarPref(view: ShowValueWithSeekbarPrefView)
    fun bindShowValuePref(view: ShowValuePrefView)
    fun bindSidebarListener(view: LauncherDataInitializer)
}
