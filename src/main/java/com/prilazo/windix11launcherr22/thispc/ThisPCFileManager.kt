/*
 * Shows the This PC browser pane, which can list a folder's files, the saved desktop launcher
 * items, or the apps inside one desktop folder item. It also keeps the breadcrumb trail and
 * handles back and up navigation. Every loader ends in setAdapterData, which stores the list for
 * reload, builds a new FileManagerAdapter, chooses a list or grid layout and updates the
 * bottom-bar count and the thisPC tints. navigateTo records currentPath and currentDirectory,
 * which refresh, onBackPressed and navigateUp reuse. thisPC, launcherSettings and fileList must be
 * set before loading, and setScrumsView must be called before any breadcrumb call.
 */
package com.prilazo.windix11launcherr22.thispc

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.prilazo.win11xlauncher.release.R
import app.accessibility.AppUtils
import app.launcher.storage.DesktopItemStore
import app.launcher.storage.LauncherSettings
import app.accessibility.AppListTypeToken
import app.model.FileEntry
import app.model.FileEntry2
import app.model.LauncherItem
import app.pcview.BreadCrumbAdapter
import app.pcview.FileManagerAdapter
import app.ui.CaseInsensitiveNameComparator
import app.ui.FallbackComparator
import app.ui.FileSortHelper
import java.io.File
import java.util.Collections
import javax.inject.Inject

class ThisPCFileManager(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs), ThisPC.BackHandler {
    lateinit var thisPC: ThisPC
    private var currentDirectory: File? = null
    /**
     * This buffer is reused by every navigateTo call, which clears it and requires it to be
     * non-null. The adapter gets a copy, so a later clear does not empty the list on screen.
     */
    var fileList: ArrayList<FileEntry2>? = null
    private var pathAdapter: BreadCrumbAdapter? = null
    /**
     * Scratch cursor for the upward walk in showPathBreadcrumbs.
     */
    private var tempDir: File? = null
    private val breadcrumbs = ArrayList<FileEntry>()
    private var navigationView: RecyclerView? = null
    var fmAdapter: FileManagerAdapter? = null
    private var currentPath: String? = null
    /**
     * Holds the last list shown so that reload can rebuild the adapter and layout without reading
     * the data again.
     */
    private var adapterData: List<Parcelable>? = null

    @Inject
    lateinit var launcherSettings: LauncherSettings

    var bottomBar: PCBottomBar? = null

    fun refresh() {
        navigateTo(currentPath)
    }

    private fun setAdapterData(data: List<Parcelable>) {
        adapterData = data
        fmAdapter = FileManagerAdapter(thisPC, data, this)
        layoutManager = if (launcherSettings.getBooleanByResId(R.string.FILE_MANAGER_VIEW_TYPE_LISTVIEW, true)) {
            LinearLayoutManager(context)
        } else {
            GridLayoutManager(context, launcherSettings.getFileManagerGridSpanCount())
        }
        // The value assigned here replaces the one set just above. A view style of "list" gives a
        // vertical list, and any other value gives a grid with the configured span count.
        layoutManager = if (launcherSettings.getFileManagerViewStyle() == "list") {
            LinearLayoutManager(thisPC)
        } else {
            GridLayoutManager(
                thisPC,
                launcherSettings.getFileManagerGridSpanCount()
            )
        }
        setAdapter(fmAdapter)
        // bottomBar is optional; when it is null, the item count is simply not shown.
        bottomBar?.setBottomBarTotalItemsCount(data.size)
        thisPC.updateButtonTints()
    }

    fun reload() {
        // This does nothing until some list has been loaded at least once.
        adapterData?.let { setAdapterData(it) }
    }

    fun getmCurrentDirectory(): File? {
        return currentDirectory
    }


    fun loadLauncherItems() {
        val sharedPreferences = thisPC.getSharedPreferences("DESKTOP_PREF", Context.MODE_PRIVATE)
        val jsonString = sharedPreferences.getString("launcherItems", "")
        val launcherItemList = AppListTypeToken().type
        // If parsing throws, the view falls back to an empty list instead of failing.
        val launcherItems: ArrayList<LauncherItem> = try {
            Gson().fromJson(jsonString, launcherItemList)
        } catch (e: Exception) {
            arrayListOf()
        }

        // The stored sort type is set to "Name" to match the name sort applied next.
        launcherSettings.putString2("desktopIconsSortType" , "Name")

        val sortedItems = launcherItems.sortedWith(FallbackComparator(CaseInsensitiveNameComparator()))

        setAdapterData(ArrayList(sortedItems))

    }

    fun loadItemFolder(id: Int){
        val sharedPreferences = thisPC.getSharedPreferences("DESKTOP_PREF", Context.MODE_PRIVATE)
        val jsonString = sharedPreferences.getString("launcherItems", "")
        val launcherItemList = AppListTypeToken().type
        val launcherItems: ArrayList<LauncherItem> = try {
            Gson().fromJson(jsonString, launcherItemList)
        } catch (e: Exception) {
            arrayListOf()
        }
        DesktopItemStore.printItems(launcherItems)

        var item: LauncherItem? = null
        // Only the first item with a matching id is used; later duplicates are ignored.
        for (it in launcherItems) {
            if (it.id == id) {
                item = it
                it.toString()
                break
            }
        }

        val packageJsonData = item?.packagesJsonData
        val apps = packageJsonData?.let { AppUtils.parseArrayList(thisPC, it) as ArrayList<LauncherItem> }

        launcherSettings.putString2("desktopIconsSortType" , "Name")

        // This requires id to match an item that has package data; otherwise apps is null here.
        val sortedApps = apps!!.sortedWith(FallbackComparator(CaseInsensitiveNameComparator()))

        setAdapterData(ArrayList(sortedApps) as ArrayList<Parcelable>)

    }

    fun navigateTo(path: String?) {
        currentPath = path
        currentDirectory = File(path)
        fileList!!.clear()

        // A missing path or one that is not a directory leaves fileList empty, and the empty list
        // is still sorted and shown, so the view clears.
        if (currentDirectory?.exists() == true && currentDirectory?.isDirectory == true) {
            val files = currentDirectory!!.listFiles()

            if (launcherSettings.isFileManagerShowHiddenFiles()) {
                files?.forEach { file ->
                    fileList!!.add(FileEntry2.FileEntryFactory.fromFile(file))
                }
            } else {
                // With hidden files turned off, any name starting with "." is skipped, for example
                // ".thumbnails".
                files?.forEach { file ->
                    if (!file.name.startsWith(".")) {
                        fileList!!.add(FileEntry2.FileEntryFactory.fromFile(file))
                    }
                }
            }

        }

        // The sort key and order come from settings, defaulting to "name" and "ascending".
        FileSortHelper.sortFiles(
            launcherSettings.getStringByResId(R.string.FILE_MANAGER_SORT_BY, "name"),
            launcherSettings.getStringByResId(R.string.FILE_MANAGER_SORT_BY_ORDER, "ascending"),
            fileList!!
        )
        setAdapterData(ArrayList(fileList) as ArrayList<Parcelable>)

    }

    /**
     * Stores the breadcrumb RecyclerView that showThisPcRoot and showPathBreadcrumbs require, then
     * resets the trail to the root.
     */
    fun setScrumsView(navigationScrumContainer: ConstraintLayout) {
        val thisPcIcon = navigationScrumContainer.findViewById<ImageView>(R.id.navigationScrumIcon)
        navigationView = navigationScrumContainer.findViewById(R.id.navigationScrumView)
        showThisPcRoot()
    }

    fun showThisPcRoot() {
        breadcrumbs.clear()
        // The root crumb has an empty path and no File.
        breadcrumbs.add(FileEntry("This PC", "", null))
        pathAdapter = BreadCrumbAdapter(context, breadcrumbs, this)
        navigationView!!.adapter = pathAdapter
    }

    /**
     * Builds the trail by walking from dirPath up through its parents until it reaches
     * thisPC.currentFile or the filesystem root, then adds "This PC" and reverses the list. Worked
     * example: with currentFile /storage/emulated/0 and dirPath /storage/emulated/0/Download/a,
     * the walk collects a, Download, 0 and then This PC. After reversing, the trail reads This PC,
     * 0, Download, a.
     */
    fun showPathBreadcrumbs(dirPath: String) {
        tempDir = File(dirPath)
        breadcrumbs.clear()

        breadcrumbs.add(FileEntry(tempDir!!.name, tempDir!!.path, tempDir!!))

        while (tempDir!!.parentFile != null && tempDir != thisPC.currentFile!!) {
            tempDir = tempDir!!.parentFile
            breadcrumbs.add(FileEntry(tempDir!!.name, tempDir!!.path, tempDir!!))
        }

        breadcrumbs.add(FileEntry("This PC", "", null))

        Collections.reverse(breadcrumbs)
        pathAdapter = BreadCrumbAdapter(context, breadcrumbs, this)
        navigationView!!.adapter = pathAdapter

        val layoutManager = navigationView!!.layoutManager
        // Scrolls to the last crumb, which is the folder currently shown.
        layoutManager?.scrollToPosition(breadcrumbs.size - 1)
    }

    /**
     * Handles back in a fixed order. An active selection is cleared first. Otherwise the view goes
     * up one folder unless it is already at thisPC.currentFile or the root. At the top, back
     * closes the activity if the sidebar is visible, or otherwise brings the sidebar back and
     * resets the trail. The method always returns true, so back never passes through.
     */
    override fun onBackPressed(): Boolean {
        if (fmAdapter!!.getSelectedCount() > 0) {
            fmAdapter!!.clearSelection()
            thisPC.updateButtonTints()
        } else {
            // The start folder is detected by comparing path strings, so the walk stops at
            // thisPC.currentFile.
            if (currentDirectory?.parentFile != null && currentDirectory.toString() != thisPC.currentFile!!.path) {

                currentDirectory = currentDirectory!!.parentFile
                currentPath = currentDirectory?.path
                navigateTo(currentPath)
                showPathBreadcrumbs(currentPath!!)
                return true
            }

            if (thisPC.isSidebarVisible()) {
                thisPC.finish()
            } else {
                thisPC.showSidebar()
                showThisPcRoot()
            }
        }
        return true
    }

    /**
     * The Up button: goes up one folder as onBackPressed does, unless already at
     * thisPC.currentFile (the folder This PC opened) or the filesystem root.
     */
    fun navigateUp(): Boolean {
        // Unlike onBackPressed, this leaves the selection and the sidebar alone and returns false
        // at the top, so the caller decides what happens next.
        if (currentDirectory?.parentFile != null && currentDirectory.toString() != thisPC.currentFile!!.path) {

            currentDirectory = currentDirectory!!.parentFile
            currentPath = currentDirectory?.path
            navigateTo(currentPath)
            showPathBreadcrumbs(currentPath!!)
            return true
        }
        return false
    }

    companion object {
        const val initialMode = 0
    }
}
