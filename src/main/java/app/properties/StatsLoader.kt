package app.properties

import com.prilazo.windix11launcherr22.thispc.ThisPC
import java.io.File

/**
 * The background half of the size scan: totals targetFiles for the dialog off the UI thread.
 */
class StatsLoader(
    private val targetFiles: List<File>,
    private val dialog: PropertiesDialog,
    private val activity: ThisPC
) : Runnable {
    override fun run() = PropertiesDialog.scanTargetFiles(targetFiles, dialog, activity)
}
