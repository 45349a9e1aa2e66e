/*
 * Lists either a directory's files or the saved desktop launcher items inside the recycle bin
 * screen. loadDirectory and loadItems each build a list, sort it and pass it to setAdapterData.
 * That method makes a new FileManagerAdapter, picks a list or grid layout from launcherSettings,
 * updates the bottom bar item count and refreshes the bin's buttons. recycleBin and
 * launcherSettings are lateinit and must be set before any load. The last list is kept so that
 * reapplyData can rebuild the view without reading the disk or preferences again.
 */
package com.prilazo.windix11launcherr22.recyclebin

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import app.accessibility.AppListTypeToken
import app.launcher.storage.LauncherSettings
import app.model.FileEntry
import app.model.FileEntry2
import app.model.LauncherItem
import app.recyclebin.ui.FileManagerAdapter
import app.recyclebin.ui.RecycleBinBreadCrumbAdapter
import app.ui.CaseInsensitiveNameComparator
import app.ui.FallbackComparator
import app.ui.FileSortHelper
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.thispc.PCBottomBar
import java.io.File
import java.util.Arrays

/**
 * This class prepares and populates the files manager
 */
class RecycleBinFileManager(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs),RecycleBin.NavigationBtnsInterface{
    /**
     * This buffer is reused and cleared on every loadDirectory call; the adapter receives a copy
     * of it.
     */
    private val fileEntries: MutableList<FileEntry2> = ArrayList()
    var fmAdapter: FileManagerAdapter? = null
    var currentPath: String? = null
    private var currentDirectory: File? = null
    var navigationScrumView: RecyclerView? = null
    private lateinit var breadCrumbAdapter: RecycleBinBreadCrumbAdapter
    lateinit var recycleBin: RecycleBin
    /**
     * Holds the last list passed to setAdapterData and stays null until the first load.
     */
    private var currentData: List<Parcelable>? = null
    var bottomBar: PCBottomBar? = null
    lateinit var launcherSettings: LauncherSettings
    var filesList: ArrayList<FileEntry2>? = null

    /**
     * Breadcrumb entries shown in the navigation bar
     */
    private val breadCrumbs = ArrayList<FileEntry>()

    private fun setAdapterData(data: List<Parcelable>) {
        currentData = data
        fmAdapter = FileManagerAdapter(recycleBin, data, this)
        layoutManager = if (launcherSettings.getBooleanByResId( R.string.FILE_MANAGER_VIEW_TYPE_LISTVIEW,true))
            LinearLayoutManager(context) else
            GridLayoutManager(context, launcherSettings.getFileManagerGridSpanCount())
        // A view style of "list" gives a single column; any other value gives a grid with the
        // configured span count.
        layoutManager =
            if (launcherSettings.getFileManagerViewStyle() == "list") LinearLayoutManager(recycleBin) else GridLayoutManager(
                recycleBin,
                launcherSettings.getFileManagerGridSpanCount()
            )
        adapter = fmAdapter
        // The count is the size of the shown list, so hidden files that were filtered out are not
        // included.
        bottomBar?.setBottomBarTotalItemsCount(data.size)
        recycleBin.updateButtonStates()
    }

    fun reload(){
        loadDirectory(currentPath)
    }

    fun refresh() = reload()

    /**
     * Re-applies the current data without loading the files again
     */
    fun reapplyData(){
        // This does nothing until a load has stored some data.
        currentData?.let { setAdapterData(it) }
    }

    fun loadItems() {
        // Desktop items are read from the "DESKTOP_PREF" preferences, and a parse exception yields
        // an empty list.
        val json = recycleBin.getSharedPreferences("DESKTOP_PREF", Context.MODE_PRIVATE)
            .getString("launcherItems", "")
        val items: Collection<LauncherItem> = try {
            Gson().fromJson<ArrayList<LauncherItem>>(json, AppListTypeToken().type)
        } catch(e : Exception)  {
            ArrayList()
        }
        // The desktop sort type is stored as "Name" to match the name order used below.
        launcherSettings.putString2("desktopIconsSortType", "Name")
        val comparator = CaseInsensitiveNameComparator()
        val nameComparator: Comparator<in LauncherItem> = FallbackComparator(comparator)
        val i: Int = items.size
        // The items are shown sorted by name
        val sortedItems = if (i <= 1) {
            items.toList()
        } else {
            val sortedArray = items.toTypedArray()
            if (sortedArray.size > 1) {
                Arrays.sort(sortedArray, nameComparator)
            }
            sortedArray.asList()
        }
        setAdapterData(ArrayList(sortedItems))
    }

    fun loadDirectory(path: String?) {
        currentPath = path
        // A path that does not exist or is not a directory leaves the list empty, which is still
        // shown with a count of 0.
        currentDirectory = File(currentPath)
        fileEntries.clear()
        val file: File = currentDirectory!!
        if (file.exists()) {
            if (file.isDirectory) {
               // listFiles returns null when the directory cannot be read, and that case adds
               // nothing.
               val _fileEntries = currentDirectory!!.listFiles()
                if (launcherSettings.isFileManagerShowHiddenFiles()) {
                    if (_fileEntries!=null) for (files in _fileEntries) {
                        fileEntries.add( FileEntry2.FileEntryFactory.fromFile(files))
                    }
                } else if(_fileEntries!=null) for (fileEntry in _fileEntries) {
                    // Names starting with a dot are hidden unless the show-hidden setting is on.
                    if (!fileEntry.name.startsWith(".")) {
                        fileEntries.add(FileEntry2.FileEntryFactory.fromFile(fileEntry))
                    }
                }
            }
        }
        // Sorting defaults to name in ascending order when neither setting is stored.
        FileSortHelper.sortFiles(
            launcherSettings.getStringByResId( R.string.FILE_MANAGER_SORT_BY,"name"),
            launcherSettings.getStringByResId( R.string.FILE_MANAGER_SORT_BY_ORDER,"ascending"),
            fileEntries
        )
        setAdapterData(ArrayList(fileEntries))
    }

    fun getmCurrentDirectory(): File? {
        return currentDirectory
    }

    override fun onBackPressed(): Boolean {
        // A load must have created fmAdapter first. The first back press only clears the selection
        // and consumes the event, and false leaves navigation to the caller.
        return if (fmAdapter!!.getSelectedCount() > 0) {
            fmAdapter!!.clearSelection()
            recycleBin.updateButtonStates()
            true
        } else {
            false
        }
    }

    fun setScrumsView(navigationScrumContainer: ConstraintLayout) {
        val currentIcon =
            navigationScrumContainer.findViewById<ImageView>(R.id.navigationScrumIcon)
        navigationScrumView = navigationScrumContainer.findViewById(R.id.navigationScrumView)
        breadCrumbs.clear()
        // The breadcrumb trail always restarts with a single "Recycle Bin" root that has an empty
        // path.
        val favs = FileEntry("Recycle Bin", "", null)
        breadCrumbs.add(favs)

        breadCrumbAdapter = RecycleBinBreadCrumbAdapter(context, breadCrumbs, this)
        navigationScrumView!!.adapter = breadCrumbAdapter
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
