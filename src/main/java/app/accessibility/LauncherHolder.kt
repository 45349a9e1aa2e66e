/*
 * Plain wrapper that keeps a reference to a single Launcher instance.
 */
package app.accessibility

import com.prilazo.windix11launcherr22.launcher.Launcher

class LauncherHolder(val launcher: Launcher)
