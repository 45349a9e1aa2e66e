package sidebar

import android.content.Context
import android.os.Environment
import app.launcher.storage.LauncherDataStore
import app.pcview.PinnedItem
import app.ui.StoragePaths
import com.prilazo.win11xlauncher.release.R

/**
 * Builds the groups of the file-manager sidebar: "Quick access" (the pinned folders, oldest pin
 * first) and "This PC" (the six user folders, then the internal storage). A child's icon is its
 * order, as the group adapters read it.
 */
object ServiceLocator {
    @JvmStatic
    fun buildGroupMap(context: Context): LinkedHashMap<PinnedItem, List<PinnedItem>> {
        val quickAccess = LauncherDataStore(context).getQuickAccessItems().values
            .sortedBy { it.modified }
            .map { PinnedItem(it.name, R.drawable.folder_yellow, it.path) }
        val thisPc = listOf(
            PinnedItem("Desktop", R.drawable.folder_desktop_icon, "local:ThisPC/Desktop"),
            PinnedItem("Documents", R.drawable.folder_documents_icon, StoragePaths.documentsPath),
            PinnedItem("Downloads", R.drawable.folder_downloads_icon, StoragePaths.downloadsPath),
            PinnedItem("Music", R.drawable.folder_music_icon, StoragePaths.musicPath),
            PinnedItem("Pictures", R.drawable.folder_pictures_icon, StoragePaths.picturesPath),
            PinnedItem("Videos", R.drawable.folder_videos_icon, StoragePaths.moviesPath),
            PinnedItem("Local Disk (C:)", R.drawable.local_disk, Environment.getExternalStorageDirectory().path)
        )
        return linkedMapOf(PinnedItem("Quick access") to quickAccess, PinnedItem("This PC") to thisPc)
    }
}
