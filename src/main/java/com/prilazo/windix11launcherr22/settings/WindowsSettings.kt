/*
 * Builds the launcher's settings screen from fixed row lists and writes changes back to
 * launcherSettings. A top page is chosen by its index into categories (showPage) and a sub-page by
 * its title (openSettingPage). Both turn their rows into model objects through pageItems or
 * subPageItems and hand them to a new PreferenceAdapter. Each switch, spinner or seekbar row is
 * matched to a Pref in the companion tables by its exact label, which supplies its storage key,
 * default, PRO flag and the refresh flag raised when it changes. sidebarMode and sidebarCategory
 * record what is shown, so refresh() can rebuild the same list after a permission result or a
 * change made elsewhere.
 */
package com.prilazo.windix11launcherr22.settings

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AppUtils
import app.binding.DrawerNavigationBinding
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.base.AdSupportedActivity
import app.model.AppInfo
import app.model.LabeledSize
import app.model2.Config
import app.model2.Drive
import app.model2.Folder
import app.model2.Group
import app.model2.Link
import app.model2.NamedFlag
import app.model2.Option
import app.model2.ParcelableSetting
import app.model2.Profile
import app.model2.Section
import app.model2.Shortcut
import app.model2.WindowState
import app.settings.adapter.PreferenceAdapter
import app.settings.adapter.SpinnerPrefListener
import app.settings2.ClickDispatcher
import app.settings2.NotificationExcludedAppsAdapter
import app.settings2.PersonalizationFragment
import app.settings2.SearchClickListener
import app.settings2.SearchResultAdapter
import app.settings2.SearchResultClickListener
import app.settings2.SearchTextWatcher
import app.settings2.SidebarCategoryAdapter
import app.settings2.SidebarCategoryListener
import app.settings2.SidebarDrawerListener
import app.ui.LauncherActions
import app.ui.SystemHelper
import androidx.core.app.NotificationManagerCompat
import com.google.android.material.navigation.NavigationView
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.settings.custom.view.ShowValuePrefView
import com.prilazo.windix11launcherr22.settings.custom.view.ShowValueWithSeekbarPrefView
import javax.inject.Inject

/**
 * The settings screen: a sidebar of categories (in the start drawer), a search box, and the
 * preference list of the current page or sub-page. Started from the desktop menu (extras
 * categoryId and subCategoryTitle), the control panel shortcut and the desktop swipe gesture.
 */
class WindowsSettings : AdSupportedActivity(), SidebarCategoryListener, SpinnerPrefListener {

    /**
     * Set by injectWindowsSettings early in onCreate; being lateinit, reading it before that call
     * throws.
     */
    @Inject
    lateinit var executor: LauncherActions

    /**
     * Built by hand in onCreate; every method that touches a view needs onCreate to have run
     * first.
     */
    lateinit var binding: DrawerNavigationBinding

    /**
     * Returns the same binding object, not a copy.
     */
    val windowsSettingsBinding: DrawerNavigationBinding
        get() = binding

    /**
     * Lists categories in the searchResults RecyclerView; a pick there comes back through
     * onCategorySelected.
     */
    lateinit var sidebarAdapter: SidebarCategoryAdapter<*>
    var isPendingSidebarUpdate = false
    var selectedSidebarPosition = 0

    /** Index of the page shown, and the title of its sub-page ("" for the page itself). */
    var sidebarMode = 0
    var sidebarCategory = ""

    /**
     * Must exist before the first showPage, because switchRow asks it whether each switch is on.
     */
    private lateinit var prefHandler: PersonalizationFragment
    /**
     * Suggestions come from the settings_search_queries string array.
     */
    lateinit var searchAdapter: SearchResultAdapter

    /**
     * A page's number is its index here, so the order must match the branches of pageItems: 0 is
     * System, 3 is Personalization, 10 is Update.
     */
    val categories = arrayListOf(
        LabeledSize("System", R.drawable.windows_settings, 0),
        LabeledSize("Devices", R.drawable.bluetooth, 0),
        LabeledSize("Network & internet", R.drawable.wifi, 0),
        LabeledSize("Personalization", R.drawable.desktop_menu_personalize_black, 0),
        LabeledSize("Apps", R.drawable.ic_baseline_android_24, 0),
        LabeledSize("Permissions", R.drawable.item_check_boxes_black, 0),
        LabeledSize("Accounts", R.drawable.contextual_menu_account_settings_black, 0),
        LabeledSize("Time & language", R.drawable.calender_current_date, 0),
        LabeledSize("Accessibility", R.drawable.ic_baseline_accessibility_24, 0),
        LabeledSize("Privacy & security", R.drawable.contextual_menu_lock_black, 0),
        LabeledSize("Update", R.drawable.ic_outline_settings_24, 0)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (AppModule.getInjector(this) as FieldInjector).injectWindowsSettings(this)
        // The layout's root must be a DrawerLayout, or the cast throws.
        val root = LayoutInflater.from(this).inflate(R.layout.activity_windows_settings, null) as DrawerLayout
        // The same root view is passed twice, once as the root and once as the drawer that
        // onCategorySelected closes.
        binding = DrawerNavigationBinding(
            root, root.findViewById<RecyclerView>(R.id.list), root.findViewById<TextView>(R.id.title), root,
            root.findViewById<NavigationView>(R.id.navigation), root.findViewById<RecyclerView>(R.id.searchResults),
            root.findViewById<AutoCompleteTextView>(R.id.searchBox), root.findViewById<ImageView>(R.id.icon),
            root.findViewById<ImageView>(R.id.closeIcon), root.findViewById<TextView>(R.id.subtitle),
            root.findViewById<TextView>(R.id.hint), root.findViewById<ImageView>(R.id.avatar)
        )
        setContentView(root)
        // Created after binding and before the first showPage, which reads switch states through
        // it.
        prefHandler = PersonalizationFragment(this)

        // The category sidebar lives in the view with id searchResults, not in list; list holds
        // the preference rows.
        sidebarAdapter = SidebarCategoryAdapter<Parcelable>(this, categories)
        binding.searchResults.layoutManager = LinearLayoutManager(this)
        binding.searchResults.adapter = sidebarAdapter
        binding.list.layoutManager = LinearLayoutManager(this)

        // The same array goes to the adapter and to the click listener, so a picked suggestion
        // maps back to the same text.
        val queries = resources.getStringArray(R.array.settings_search_queries)
        searchAdapter = SearchResultAdapter(this, queries)
        binding.searchBox.setAdapter(searchAdapter)
        binding.searchBox.onItemClickListener = SearchResultClickListener(this, queries)
        binding.searchBox.addTextChangedListener(SearchTextWatcher(this))
        // StartMenuActivity builds the same listener classes with 1 as the second argument.
        binding.searchIcon.setOnClickListener(SearchClickListener(this, 0))
        binding.avatar.setOnClickListener(ClickDispatcher(this, 0))
        binding.closeIcon.setOnClickListener { finish() }
        binding.drawer.addDrawerListener(SidebarDrawerListener(this))

        // The page must be drawn first so sidebarMode is set. A sub-page named by the extra then
        // replaces the list. For example, categoryId 3 with subCategoryTitle "Taskbar" shows the
        // title "Personalization" and the subtitle "> Taskbar", and a later refresh() redraws the
        // Taskbar sub-page. A missing categoryId opens page 0, System.
        showPage(intent.getIntExtra("categoryId", 0))
        val subCategoryTitle = intent.getStringExtra("subCategoryTitle")
        if (!subCategoryTitle.isNullOrEmpty()) {
            openSettingPage(subCategoryTitle)
        }
    }

    /**
     * Neither the request code nor the result code is checked; every result rebuilds the list
     * shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Permission rows (101 accessibility, 102 notification access, 103 device admin) show
        // the new state.
        refresh()
    }

    /**
     * Redraws after any runtime permission answer, so the Storage row shows the granted state.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        refresh()
    }

    /**
     * Returns the handler built in onCreate; getPrefClickHandler returns the same object.
     */
    fun getPrefHandler(): PersonalizationFragment = prefHandler

    /** Clicks on simple rows that do something (MultiClickListener) go to the same handler. */
    fun getPrefClickHandler(): PersonalizationFragment = prefHandler

    /** The list of the page shown; refresh() redraws it. */
    val settingsPanel: WindowsSettings
        get() = this

    /** Redraws the named sub-page (after its setting changed elsewhere, e.g. the colour sheet). */
    fun showSidebarCategory(title: String) = openSettingPage(title)

    /** The start menu reads its settings when it opens, so a change here only redraws the page. */
    fun startMenuHelper(): WindowsSettings = this

    /**
     * Same as refresh(): rebuilds whichever page or sub-page is shown.
     */
    fun reload() = refresh()

    /** A navigation row (an enabled Option) opens the sub-page it names. */
    fun onSimplePrefClick(view: com.prilazo.windix11launcherr22.settings.custom.view.SimplePrefView, item: Option) {
        // A null name throws here. pageLink always passes a title, so its rows are fine.
        openSettingPage(item.name!!)
    }

    /**
     * The picked entry must be found in categories. An index of -1 would make categories[page]
     * throw in showPage. The drawer closes only after the new page is built.
     */
    override fun onCategorySelected(labeledSize: LabeledSize?) {
        showPage(categories.indexOf(labeledSize))
        binding.drawer.closeDrawer(GravityCompat.START)
    }

    /**
     * The text is emptied before focus is dropped, so the suggestion list has nothing left to
     * show.
     */
    fun resetSearch() {
        binding.searchBox.setText("")
        binding.searchBox.clearFocus()
    }

    /**
     * Any sub-page is left: sidebarCategory and the subtitle are cleared. page must be 0 to 10, or
     * categories[page] throws. Example: showPage(5) sets the title "Permissions" and shows five
     * permission rows.
     */
    fun showPage(page: Int) {
        sidebarMode = page
        sidebarCategory = ""
        selectedSidebarPosition = page
        isPendingSidebarUpdate = true
        binding.title.text = categories[page].label
        binding.subtitle.text = ""
        showItems(pageItems(page))
    }

    /**
     * sidebarMode and the page title stay as they are, so the subtitle reads as a path under the
     * current page. A title subPageItems does not know gives an empty list, and showItems then
     * shows the hint.
     */
    fun openSettingPage(title: String) {
        sidebarCategory = title
        binding.subtitle.text = "> $title"
        showItems(subPageItems(title))
    }

    /** Redraws the page or sub-page shown, so rows show the stored values again. */
    fun refresh() {
        if (sidebarCategory.isEmpty()) showPage(sidebarMode) else openSettingPage(sidebarCategory)
    }

    /** The per-app switches that keep an app's notifications out of the panel. */
    fun showExcludedApps() {
        // One AppInfo per installed application, each holding its package name and loaded label.
        val apps = ArrayList<AppInfo>()
        for (info in packageManager.getInstalledApplications(0)) {
            val app = AppInfo()
            app.packageName = info.packageName
            app.label = info.loadLabel(packageManager).toString()
            apps.add(app)
        }
        // Sorted by lowercased label, so "camera" and "Clock" fall in alphabetical order; a null
        // label sorts first.
        apps.sortBy { it.label?.lowercase() }
        sidebarCategory = "Notification exclusions"
        binding.subtitle.text = "> Notification exclusions"
        // The hint is hidden even when the list is empty, unlike in showItems.
        binding.hint.visibility = View.GONE
        binding.list.adapter = NotificationExcludedAppsAdapter(this, apps)
    }

    /**
     * A new adapter is made on each call, so every row reads its stored value again. The hint
     * shows only for an empty list.
     */
    private fun showItems(items: ArrayList<Parcelable>) {
        binding.hint.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        binding.list.adapter = PreferenceAdapter(this, items)
    }

    /**
     * The Pref is found by the row's name, which spinnerRow set from the Pref label; a name not in
     * SPINNERS throws. The value stored is the row's tags entry at the picked position. sortMode
     * keeps the row's selection in step with the stored value.
     */
    override fun onSpinnerChanged(spinner: AppCompatSpinner, checked: Int, view: ShowValuePrefView, item: Config) {
        val pref = SPINNERS.first { it.label == item.name }
        item.sortMode = checked
        // Every spinner Pref has a string resource key, so storing by resource id fits all of
        // them.
        launcherSettings.putStringByResId(pref.key, item.tags!![checked])
        // Raises the Pref's refresh flag, for example TASKBAR after a new date format.
        prefHandler.flagRefresh(pref.refresh)
    }

    override fun onSeekBarChanged(spinner: SeekBar, view: ShowValueWithSeekbarPrefView, item: Drive) {
        // Matched by the row label set in seekbarRow; an unknown label throws.
        val pref = SEEKBARS.first { it.label == item.label }
        // Updates both fields seekbarRow filled from one int, the number and its text, so the row
        // shows the new value without a rebuild.
        item.x = spinner.progress
        item.uuid = spinner.progress.toString()
        launcherSettings.putIntByResId(pref.key, spinner.progress)
        prefHandler.flagRefresh(pref.refresh)
    }

    /** Rows of a top page: its sub-pages (navigation rows) or its own settings. */
    fun pageItems(page: Int): ArrayList<Parcelable> {
        val items = ArrayList<Parcelable>()
        when (page) {
            // Four navigation rows, each opening the sub-page with the same title.
            0 -> listOf("Notifications", "Recent apps", "Activation", "About").forEach { items.add(pageLink(it)) }
            1 -> {
                items.add(switchRow("Double tap to sleep"))
                // "Admin" matches no named check in permissionRow, so it shows isAdminActive.
                items.add(permissionRow("Admin"))
            }
            2 -> {
                // One switch per tile in TILES order, each read through isTileEnabled and never
                // marked PRO.
                items.add(Group("Quick settings", "Tiles shown in the notification panel",
                    TILES.map { ParcelableSetting(it, -1, launcherSettings.isTileEnabled(it), false) }, R.drawable.wifi))
                items.add(switchRow("Network icons with centred taskbar"))
            }
            3 -> listOf("Background", "Colors", "Themes", "Start", "Search", "Taskbar", "Desktop", "File manager")
                .forEach { items.add(pageLink(it)) }
            4 -> items.add(Option("Notification exclusions", "Apps whose notifications stay out of the panel",
                R.drawable.iap_notification, false, true, false))
            // "Double tap to sleep" also falls to the admin check, so it shows the same state as
            // the Admin row.
            5 -> listOf("Notification access", "Accessibility", "Double tap to sleep", "Write Settings", "Storage")
                .forEach { items.add(permissionRow(it)) }
            6 -> items.add(pageLink("Your info"))
            7 -> listOf("Date & time", "Language & region").forEach { items.add(pageLink(it)) }
            // The "Accessibility" link opens a sub-page holding the same permission row as page 5.
            8 -> listOf("Accessibility", "Visual effects", "Haptic feedback").forEach { items.add(pageLink(it)) }
            // A section holding one action row, "Reset launcher".
            9 -> items.add(Section("Launcher data", "Settings and cache of the launcher", R.drawable.contextual_menu_lock_black,
                listOf(Option("Reset launcher", "Restore the default settings", R.drawable.desktop_menu_restart_icon_black, false, true, false))))
            10 -> items.add(versionRow())
        }
        return items
    }

    /** Rows of a sub-page, by its title. */
    fun subPageItems(title: String): ArrayList<Parcelable> {
        val items = ArrayList<Parcelable>()
        when (title) {
            "Notifications" -> {
                items.add(switchRow("Clear notification on open"))
                items.add(switchRow("Close panel on notification open"))
                items.add(permissionRow("Notification access"))
                items.add(Option("Notification exclusions", "Apps whose notifications stay out of the panel",
                    R.drawable.iap_notification, false, true, false))
            }
            "Recent apps" -> {
                items.add(switchRow("Recent apps"))
                items.add(seekbarRow("Apps per row"))
                items.add(seekbarRow("Maximum apps"))
            }
            "Activation" -> {
                // A one-entry spinner row with position 0, whose only choice shows whether the PRO
                // licence is held.
                val state = if (launcherSettings.isProLicensed()) "Activated" else "Not activated"
                items.add(Config("Activation state", "PRO version of the launcher", R.drawable.go_premium,
                    listOf(state), 0, false, false))
            }
            "About" -> {
                items.add(versionRow())
                items.add(Option("Uninstall launcher", "Remove the launcher from this device",
                    R.drawable.contextual_menu_delete_black, false, true, false))
            }
            "Background" -> items.add(Option("Wallpapers folder", launcherSettings.getWallpapersFolder(),
                R.drawable.folder_pictures_icon, false, true, false))
            "Colors" -> items.add(Profile("Accent color", "Colour of switches, bars and highlights",
                launcherSettings.getAccentColor(), R.drawable.iap_colors, true))
            "Themes" -> items.add(spinnerRow("Theme"))
            "Start" -> {
                // Four flags, each read from its own START_MENU_INCLUDES key; an unset key counts
                // as off.
                items.add(Folder("Show in Start", "Files shown in the start menu", R.drawable.documents2, listOf(
                    NamedFlag("Photos", launcherSettings.getBoolean(R.string.START_MENU_INCLUDES_IMAGES, false), false),
                    NamedFlag("Videos", launcherSettings.getBoolean(R.string.START_MENU_INCLUDES_VIDEOS, false), false),
                    NamedFlag("Documents", launcherSettings.getBoolean(R.string.START_MENU_INCLUDES_DOCUMENTS, false), false),
                    NamedFlag("Audios", launcherSettings.getBoolean(R.string.START_MENU_INCLUDES_AUDIOS, false), false))))
                items.add(spinnerRow("All apps view"))
                items.add(seekbarRow("Pinned apps per row"))
                items.add(switchRow("Show top apps"))
            }
            "Search" -> items.add(seekbarRow("Search results"))
            "Taskbar" -> {
                items.add(spinnerRow("Taskbar alignment"))
                items.add(seekbarRow("Taskbar items"))
                // Every label in TASKBAR_ITEMS and TASKBAR_CORNER_ICONS must also be a SWITCHES
                // label, or switchRow throws.
                items.add(switchGroup("Taskbar items shown", TASKBAR_ITEMS))
                items.add(switchGroup("Taskbar corner icons", TASKBAR_CORNER_ICONS))
            }
            "Desktop" -> {
                // This "Double tap to sleep" is the stored switch, separate from the permission
                // row of the same name.
                listOf("Show desktop icons", "Align icons to grid", "Auto arrange icons", "Drag icons",
                    "Add new apps to desktop", "Double tap to sleep").forEach { items.add(switchRow(it)) }
                listOf("Icon size", "Swipe up", "Swipe down").forEach { items.add(spinnerRow(it)) }
                // The summary is the two stored counts joined by " x ".
                items.add(Option("Desktop portrait grid", "${launcherSettings.getPortraitDesktopVerticalCount()} x ${launcherSettings.getInt2(5, "portraitDesktopLandscapeCount")}", R.drawable.view_menu_align_icon_to_grid_black, false, true, false))
                items.add(Option("Desktop landscape grid", "${launcherSettings.getLandscapeDesktopVerticalCount()} x ${launcherSettings.getInt2(7, "landscapeDesktopLandscapeCount")}", R.drawable.view_menu_align_icon_to_grid_black, false, true, false))
            }
            "File manager" -> {
                listOf("Show hidden files", "Preview files", "Show file extensions", "Show item checkboxes",
                    "Show navigation panel").forEach { items.add(switchRow(it)) }
                items.add(seekbarRow("Grid columns"))
                items.add(seekbarRow("Quick access width"))
            }
            "Your info" -> {
                // Name comes from getStartMenuUserName; Email falls back to "User email" when
                // unset.
                items.add(Shortcut("Name", R.drawable.contextual_menu_account_settings_black, "Shown in the start menu",
                    launcherSettings.getStartMenuUserName()))
                items.add(Shortcut("Email", R.drawable.ic_baseline_email_24, "Shown in the start menu",
                    launcherSettings.getString(R.string.START_MENU_USER_EMAIL, "User email")))
            }
            "Date & time" -> {
                items.add(spinnerRow("Date format"))
                items.add(spinnerRow("Time format"))
            }
            "Accessibility" -> items.add(permissionRow("Accessibility"))
            "Visual effects" -> {
                items.add(switchRow("Hide status bar"))
                items.add(switchRow("Hide navigation bar"))
            }
            "Haptic feedback" -> items.add(switchRow("Vibration"))
        }
        return items
    }

    /**
     * A navigation row: no summary and an arrow icon.
     */
    private fun pageLink(title: String) =
        Option(title, null, R.drawable.ic_baseline_keyboard_arrow_down_24, true, true, false)

    /**
     * The label must match a SWITCHES entry, or first throws NoSuchElementException. The whole
     * Pref, literalKey included, goes to isOn.
     */
    private fun switchRow(label: String): ParcelableSetting {
        val pref = SWITCHES.first { it.label == label }
        return ParcelableSetting(label, -1, prefHandler.isOn(pref), pref.pro)
    }

    /**
     * A group of switch rows with -1 for its icon.
     */
    private fun switchGroup(title: String, labels: List<String>) =
        Group(title, null, labels.map { switchRow(it) }, -1)

    /**
     * The default must be a String, or the cast throws. A stored value not in options gives
     * indexOf -1, and maxOf turns it into 0. For example, "right" stored for Taskbar alignment
     * selects "center". A PRO row is unlocked only with a licence.
     */
    private fun spinnerRow(label: String): Config {
        val pref = SPINNERS.first { it.label == label }
        val value = launcherSettings.getString(pref.key, pref.default as String)
        val unlocked = !pref.pro || launcherSettings.isProLicensed()
        return Config(label, value, R.drawable.ic_outline_settings_24, pref.options,
            maxOf(0, pref.options.indexOf(value)), unlocked, pref.pro)
    }

    /**
     * The default must be an Int. Example: an unset "Apps per row" shows 5, as the text "5", on a
     * bar from 1 to 8.
     */
    private fun seekbarRow(label: String): Drive {
        val pref = SEEKBARS.first { it.label == label }
        val value = launcherSettings.getInt(pref.key, pref.default as Int)
        return Drive(label, null, value.toString(), value, pref.min, pref.max, R.drawable.ic_outline_settings_24, pref.pro)
    }

    /**
     * Each title picks its own check; any other title, such as "Admin", checks whether device
     * admin is active.
     */
    private fun permissionRow(title: String): WindowState {
        val granted = when (title) {
            "Notification access" -> NotificationManagerCompat.getEnabledListenerPackages(this).contains(packageName)
            "Accessibility" -> SystemHelper.isAccessibilityServiceEnabled(this)
            "Write Settings" -> SystemHelper.canWriteSettings(this)
            "Storage" -> checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED
            else -> SystemHelper.isAdminActive(this)
        }
        // Every title passed here has an entry in PERMISSION_DESCRIPTIONS.
        return WindowState(R.drawable.active_dot, R.drawable.close_window, title, PERMISSION_DESCRIPTIONS[title], granted, false)
    }

    /**
     * The row shows the app name and "Version " followed by the installed versionName.
     */
    private fun versionRow(): Link {
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        return Link("Version", R.drawable.windows_settings, getString(R.string.app_name), "Version $version")
    }

    /**
     * A setting the rows read and write: [key] is a string resource (its text is the pref key) or
     * a literal key; [refresh] is the launcher state flag that makes the launcher redraw on
     * resume; [pro] rows carry the PRO badge and are locked for free users.
     */
    class Pref(
        val label: String,
        val key: Int,
        val default: Any,
        val refresh: String? = null,
        val pro: Boolean = false,
        val options: List<String> = emptyList(),
        val min: Int = 0,
        val max: Int = 0,
        val literalKey: String? = null
    )

    /**
     * Tables that map row labels to storage; the labels must match the strings used by the row
     * builders.
     */
    companion object {
        /** Read (and ignored) by the search and drawer listeners. */
        @JvmField
        var settingsFlag = 0

        /**
         * Flag names passed as a Pref's refresh value.
         */
        const val TASKBAR = "shouldRefreshTaskbar"
        const val DESKTOP = "shouldRefreshDesktop"
        const val RECENTS = "shouldRefreshRecentSidebar"

        /**
         * Order here is the order of the Quick settings tiles; each name is passed to
         * isTileEnabled.
         */
        @JvmField
        val TILES = listOf("Airplane mode", "Battery saver", "Wi-Fi", "Bluetooth", "Flash", "Data", "Rotate",
            "Location", "Hotspot", "VPN", "Brightness", "Accessibility")

        val TASKBAR_ITEMS = listOf("Search button", "Task view button", "Widgets button")
        val TASKBAR_CORNER_ICONS = listOf("Internet icon", "Sound icon", "Battery icon", "Date and time")

        /**
         * Every default is a Boolean. The last three have key 0 and use literalKey for storage.
         */
        val SWITCHES = listOf(
            Pref("Clear notification on open", R.string.NOTIFICATION_PANEL_CLEAR_NOTIFICATION_ON_OPEN, true, pro = true),
            Pref("Close panel on notification open", R.string.NOTIFICATION_PANEL_CLOSE_PANEL_ON_NOTIFICATION_OPEN, true, pro = true),
            Pref("Recent apps", R.string.RECENT_APPS_ENABLED, true, "shouldRefreshRecentSidebarLockMode"),
            Pref("Network icons with centred taskbar", R.string.NETWORK_TILES_SHOWN_WITH_CENTER_TASKBAR, false, TASKBAR, true),
            Pref("Show top apps", R.string.TOP_APPS, true),
            Pref("Search button", R.string.TASKBAR_ITEM_VISIBLE_SEARCH, true, TASKBAR),
            Pref("Task view button", R.string.TASKBAR_ITEM_VISIBLE_TASK_VIEW, true, TASKBAR),
            Pref("Widgets button", R.string.TASKBAR_ITEM_VISIBLE_WIDGET, true, TASKBAR),
            Pref("Internet icon", R.string.TASKBAR_OVERFLOW_ITEM_VISIBLE_INTERNET, true, TASKBAR),
            Pref("Sound icon", R.string.TASKBAR_OVERFLOW_ITEM_VISIBLE_SOUND, true, TASKBAR),
            Pref("Battery icon", R.string.TASKBAR_OVERFLOW_ITEM_VISIBLE_BATTERY, true, TASKBAR),
            Pref("Date and time", R.string.TASKBAR_OVERFLOW_ITEM_VISIBLE_DATE_TIME, true, TASKBAR),
            Pref("Show desktop icons", R.string.DESKTOP_GRID_SHOW_DESKTOP_ICONS, true, DESKTOP),
            Pref("Align icons to grid", R.string.DESKTOP_GRID_ALIGN_ICONS_TO_GRID, true, DESKTOP),
            Pref("Auto arrange icons", R.string.DESKTOP_GRID_AUTO_ARRANGE_ICONS, false, DESKTOP),
            Pref("Drag icons", R.string.DESKTOP_DRAGGING_ICONS_ENABLED, true),
            Pref("Add new apps to desktop", R.string.DESKTOP_NEW_APP_INSTALL_LISTENER_ENABLED, true),
            Pref("Double tap to sleep", R.string.DESKTOP_DOUBLE_TAP_TO_SLEEP, true, pro = true),
            Pref("Show hidden files", R.string.FILE_MANAGER_SHOW_HIDDEN_FILES, false, pro = true),
            Pref("Preview files", R.string.FILE_MANAGER_PREVIEW_FILES, true, pro = true),
            Pref("Show file extensions", R.string.FILE_MANAGER_VISIBILITY_FILE_EXTENSION, true),
            Pref("Show item checkboxes", R.string.FILE_MANAGER_VISIBILITY_ITEM_CHECKBOX, false),
            Pref("Show navigation panel", R.string.FILE_MANAGER_VISIBILITY_NAVIGATION_PANEL, true),
            Pref("Hide status bar", 0, true, "shouldRefreshForFullScreen", literalKey = "isStatusBarHidden"),
            Pref("Hide navigation bar", 0, true, "shouldRefreshForFullScreen", literalKey = "isNavigationBarHidden"),
            Pref("Vibration", 0, true, literalKey = "isVibrationEnabled")
        )

        /**
         * Every default is a String that should appear in options; otherwise spinnerRow shows
         * position 0.
         */
        val SPINNERS = listOf(
            Pref("Theme", R.string.LAUNCHER_PREF_DEFAULT_THEME, "Light", TASKBAR, true, listOf("Light", "Dark")),
            Pref("All apps view", R.string.START_MENU_ALL_APPS_VIEW_STYLE, "Grid", options = listOf("Grid", "List")),
            Pref("Taskbar alignment", R.string.TASKBAR_ALIGNMENT, "center", TASKBAR, options = listOf("center", "left")),
            Pref("Icon size", R.string.DESKTOP_GRID_ICON_SIZE, "Medium", DESKTOP, options = listOf("Small", "Medium", "Large")),
            Pref("Swipe up", R.string.DESKTOP_GESTURE_UP_SHORTCUT, "LaunchApps", pro = true, options = GESTURES()),
            Pref("Swipe down", R.string.DESKTOP_GESTURE_DOWN_SHORTCUT, "ExpandStatusBar", pro = true, options = GESTURES()),
            Pref("Date format", R.string.TASKBAR_DATE_FORMAT, "MM/dd/yyyy", TASKBAR, true, listOf("MM/dd/yyyy", "dd/MM/yyyy", "yyyy-MM-dd")),
            Pref("Time format", R.string.TASKBAR_TIME_FORMAT, "hh:mm a", TASKBAR, true, listOf("hh:mm a", "HH:mm"))
        )

        /**
         * Every default is an Int within min and max, for example Quick access width 30 within 10
         * to 60.
         */
        val SEEKBARS = listOf(
            Pref("Apps per row", R.string.RECENT_APPS_GRID_COUNT_HORIZONTALLY, 5, RECENTS, true, min = 1, max = 8),
            Pref("Maximum apps", R.string.RECENT_APPS_MAX_COUNT, 25, RECENTS, true, min = 1, max = 50),
            Pref("Pinned apps per row", R.string.START_MENU_PINNED_APPS_GRID_COUNT_HORIZONTAL, 5, pro = true, min = 1, max = 8),
            Pref("Search results", R.string.SEARCH_MENU_DEFAULT_RESULT_COUNT, 5, pro = true, min = 1, max = 20),
            Pref("Taskbar items", R.string.TASKBAR_ITEMS_COUNT, 5, TASKBAR, min = 1, max = 10),
            Pref("Grid columns", R.string.FILE_MANAGER_GRID_SPAN_COUNT, 4, min = 1, max = 8),
            Pref("Quick access width", R.string.FILE_MANAGER_QUICK_ACCESS_WIDTH, 30, min = 10, max = 60)
        )

        /**
         * A function, not a value: each spinner Pref that calls it gets its own list.
         */
        private fun GESTURES() = listOf("LaunchApps", "ExpandStatusBar", "LaunchThisPc", "LaunchMyDocuments",
            "LaunchRecycleBin", "Search", "Settings", "Start")

        /**
         * Keyed by the titles permissionRow receives; "Admin" and "Double tap to sleep" share one
         * text.
         */
        val PERMISSION_DESCRIPTIONS = mapOf(
            "Notification access" to "Show your notifications in the notification panel",
            "Accessibility" to "Open recent apps from the taskbar",
            "Double tap to sleep" to "Lock the screen with a double tap on the desktop",
            "Admin" to "Lock the screen with a double tap on the desktop",
            "Write Settings" to "Change brightness, Wi-Fi and rotation from the tiles",
            "Storage" to "Browse your files in This PC"
        )
    }
}
