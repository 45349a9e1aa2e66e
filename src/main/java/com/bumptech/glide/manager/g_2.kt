package com.bumptech.glide.manager

import android.content.Context
import app.accessibility.AppUtils
import app.launcher.storage.LauncherSettings
import app.pcview.PinnedItem
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.MyApplication
import java.io.File

/**
 * Provides the application's LauncherSettings.
 */
object g_2 {
    @JvmStatic
    fun h(): LauncherSettings = MyApplication.instance!!.store(LauncherSettings::class.java, ::LauncherSettings)

    /**
     * The removable volumes (SD card, USB) besides the primary storage, as This PC drive rows:
     * subtitle is the free space, iconPath the total and flags the used percent.
     */
    @JvmStatic
    fun g(context: Context): List<PinnedItem> =
        context.getExternalFilesDirs(null).drop(1).filterNotNull().map { appDir ->
            // ".../Android/data/<package>/files" lies four levels below the volume root.
            val root = File(appDir.path.substringBefore("/Android/data"))
            val total = AppUtils.getTotalSpace(root)
            val free = AppUtils.getAvailableSpace(root)
            val usage = if (total > 0) (100 * ((total - free) / total.toFloat())).toInt() else 0
            PinnedItem(root.name, R.drawable.local_disk, root.path, AppUtils.formatBytes(free.toFloat()),
                AppUtils.formatBytes(total.toFloat()), usage)
        }
}
