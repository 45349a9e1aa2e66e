/*
 * Exposes, as a static call Java can make, the LauncherActions that common.ExecutorProvider.get
 * returns.
 */
package executors

import app.ui.LauncherActions

object ExecutorProvider {
    @JvmStatic
    fun provideActions(): LauncherActions = common.ExecutorProvider.get()
}
