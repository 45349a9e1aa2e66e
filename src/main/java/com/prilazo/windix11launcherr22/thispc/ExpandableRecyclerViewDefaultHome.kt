/*
 * Builds the This PC home screen as a vertical list with two groups. The first group holds six
 * fixed quick-access folders. The second holds devices and drives: the primary external storage,
 * shown with its free space, total space and usage percent, followed by the items from
 * g_2.g(anyActivity). populate collects both groups in an ordered map and hands it to a
 * GroupAdapter.
 */
package com.prilazo.windix11launcherr22.thispc

import android.content.Context
import android.os.Environment
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.manager.g_2
import com.prilazo.win11xlauncher.release.R
import app.accessibility.AppUtils
import app.pcview.GroupAdapter
import app.pcview.PinnedItem
import app.ui.StoragePaths

class ExpandableRecyclerViewDefaultHome (context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    /**
     * Each call installs a new LinearLayoutManager together with the adapter, so the list always
     * scrolls vertically.
     */
    private fun setExpandableAdapter(adapter: GroupAdapter?) {
        layoutManager = LinearLayoutManager(context)
        this.adapter = adapter
    }

    fun populate(anyActivity: ThisPC) {
        // A LinkedHashMap keeps insertion order, so the Folders header is shown above the devices
        // header.
        val groupedItemList = LinkedHashMap<PinnedItem, List<PinnedItem>>()

        val quickAccess = arrayListOf(
            PinnedItem("Desktop", R.drawable.folder_desktop_icon, "local:ThisPC/Desktop", 56),
            PinnedItem("Documents", R.drawable.folder_documents_icon, StoragePaths.documentsPath, 56),
            PinnedItem("Downloads", R.drawable.folder_downloads_icon, StoragePaths.downloadsPath, 56),
            PinnedItem("Music", R.drawable.folder_music_icon, StoragePaths.musicPath, 56),
            PinnedItem("Pictures", R.drawable.folder_pictures_icon, StoragePaths.picturesPath, 56),
            PinnedItem("Videos", R.drawable.folder_videos_icon, StoragePaths.moviesPath, 56)
        )

        val devicesAndDrives= arrayListOf<PinnedItem>()
        val storageDir = Environment.getExternalStorageDirectory()
        val freeSpace = AppUtils.getAvailableSpace(storageDir!!)
        val totalSpace = AppUtils.getTotalSpace(storageDir)
        // Worked example: total 64 GB and free 16 GB give 48 GB used, and 48 / 64 = 0.75, which
        // becomes 75 on the next line. The float division keeps the fraction; if total were 0, the
        // NaN result would turn into 0 through toInt().
        val usedspace=totalSpace-freeSpace
        // Used share of the storage, in percent
        val diskUsage = (100*(usedspace / totalSpace.toFloat())).toInt()
        val path=storageDir.path
        val formatedfreeSpace= AppUtils.formatBytes(freeSpace.toFloat())
        val formatedtotalSpace= AppUtils.formatBytes(totalSpace.toFloat())
        val local_disk = PinnedItem("Local Disk (C:)", R.drawable.local_disk, path, formatedfreeSpace, formatedtotalSpace, diskUsage)
        devicesAndDrives.add(local_disk)
        devicesAndDrives.addAll(g_2.g(anyActivity))


        // The Folders count is fixed at 6 and matches quickAccess, while the drives header counts
        // its list at run time, so extra drives from g_2.g change that number.
        groupedItemList[PinnedItem("Folders (6)", 0, null, 62)] = quickAccess
        groupedItemList[PinnedItem("Devices and drives (${devicesAndDrives.size})", 0, null, 62)] = devicesAndDrives
        setExpandableAdapter(GroupAdapter( anyActivity,groupedItemList))
    }
}
