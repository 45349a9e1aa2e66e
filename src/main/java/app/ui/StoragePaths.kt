/*
 * Holds public storage directory paths, resolved once when the object is first accessed, along
 * with the built-in pseudo-package names the launcher uses as shortcuts.
 */
package app.ui

import android.os.Environment
import java.io.File

object StoragePaths {
    val downloadsPath: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()
    val picturesPath: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString()
    val musicPath: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).toString()
    val documentsPath: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString()
    /**
     * Unlike the others, this is a File rather than a String. It points to a dot-named, hidden
     * folder directly under the storage root.
     */
    val recycleBinDir: File = File(Environment.getExternalStorageDirectory().toString() + "/Windix11Dev/.recycleBin/")
    val moviesPath: String = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).toString()


    /**
     * LauncherActions.handlePackage handles four of these names; handleLauncherItem catches the
     * recyclebin name before that.
     */
    val pinnedPackages = arrayOf(
        "com.launcher.documents",
        "com.launcher.thispc",
        "com.launcher.recyclebin",
        "com.launcher.premium",
        "com.launcher.controlpanel"
    )

}
