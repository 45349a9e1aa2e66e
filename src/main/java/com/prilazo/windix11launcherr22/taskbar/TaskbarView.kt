/*
 * Builds a desktop-style taskbar inside a ConstraintLayout and keeps its battery meter current.
 * initialize must run first: it inflates the taskbar layout, checks that each expected child
 * exists, and wraps the children in a StatusBarBinding. It then applies launcher settings for
 * background color, date and time text, item visibility and alignment, and attaches click
 * listeners. updateBatteryStatus reads the sticky battery broadcast into the meter. It needs
 * taskbarBinding, so calling it before initialize throws for an uninitialized lateinit property.
 * The battery observer links later updates to MyApplication.batteryLevel for as long as the
 * activity's lifecycle allows.
 */
package com.prilazo.windix11launcherr22.taskbar

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.BatteryManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextClock
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBindings
import app.accessibility.AppUtils
import app.binding.StatusBarBinding
import app.launcher.base.BaseLauncherActivity
import app.recyclebin.ui.MenuActionClickListener
import app.recyclebin.ui.ToolbarActionClickListener
import app.selector.MenuClickListener
import app.ui.listeners.ToolbarClickListener
import app.ui2.ClickHandler
import actions.DispatchClickListener
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.MyApplication
import eo.view.batterymeter.BatteryMeterView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The constructor that takes an AttributeSet lets the view be declared in XML, but it holds no
 * children until initialize adds the inflated layout.
 */
class TaskbarView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    /**
     * Reassigned on every initialize, so after a refresh it points at the newly inflated views,
     * never the removed ones.
     */
    lateinit var taskbarBinding: StatusBarBinding
    lateinit var baseLauncherActivity: BaseLauncherActivity
    // Redraws the battery meter whenever BatteryReceiver posts a new level
    private val batteryObserver = Observer<Any?> { updateBatteryStatus() }

    /**
     * Each call rebuilds everything from the current settings, so a changed setting takes effect
     * by calling this again with the activity.
     */
    fun initialize(baseLauncherActivity: BaseLauncherActivity) {
        this.baseLauncherActivity = baseLauncherActivity
        val inflate = LayoutInflater.from(baseLauncherActivity)
        // attachToRoot is false so the layout is returned as its own root and added explicitly
        // below, rather than merged into this view. A refresh replaces the taskbar added before.
        val view = inflate.inflate(R.layout.taskbar, this, false)
        this.removeAllViews()
        this.addView(view)

        // Returning Nothing lets this sit on the right of each elvis below, and getResourceName
        // puts the readable id name in the message instead of a bare number.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // look up the taskbar views in layout order, failing on the first missing one
        ViewBindings.findChildViewById<ImageView>(view, R.id.activateW11) ?: missingView(R.id.activateW11)
        val batteryStatus = ViewBindings.findChildViewById<BatteryMeterView>(view, R.id.batteryStatus)
            ?: missingView(R.id.batteryStatus)
        val currentDate = ViewBindings.findChildViewById<TextView>(view, R.id.currentDate)
            ?: missingView(R.id.currentDate)
        val currentTime = ViewBindings.findChildViewById<TextClock>(view, R.id.currentTime)
            ?: missingView(R.id.currentTime)
        val dateTimeContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.dateTimeContainer)
            ?: missingView(R.id.dateTimeContainer)
        val desktops = ViewBindings.findChildViewById<ImageView>(view, R.id.desktops)
            ?: missingView(R.id.desktops)
        val fileManager = ViewBindings.findChildViewById<ImageView>(view, R.id.fileManager)
            ?: missingView(R.id.fileManager)
        val mainItemsContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.mainItemsContainer)
            ?: missingView(R.id.mainItemsContainer)
        val networkStatus = ViewBindings.findChildViewById<ImageView>(view, R.id.networkStatus)
            ?: missingView(R.id.networkStatus)
        ViewBindings.findChildViewById<ImageView>(view, R.id.pinnedItem1) ?: missingView(R.id.pinnedItem1)
        // The cast throws ClassCastException unless the taskbar layout's root is a
        // ConstraintLayout.
        val rootLayout = view as ConstraintLayout
        val search = ViewBindings.findChildViewById<ImageView>(view, R.id.search)
            ?: missingView(R.id.search)
        ViewBindings.findChildViewById<ImageView>(view, R.id.shortcuts) ?: missingView(R.id.shortcuts)
        val startIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.startIcon)
            ?: missingView(R.id.startIcon)
        val statusLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.statusLayout)
            ?: missingView(R.id.statusLayout)
        val volumeStatus = ViewBindings.findChildViewById<ImageView>(view, R.id.volumeStatus)
            ?: missingView(R.id.volumeStatus)
        val widgets = ViewBindings.findChildViewById<ImageView>(view, R.id.widgets)
            ?: missingView(R.id.widgets)
        // rootLayout is passed twice, in the first and tenth positions of the constructor.
        taskbarBinding = StatusBarBinding(
            rootLayout, batteryStatus, currentDate, currentTime, dateTimeContainer, desktops,
            fileManager, mainItemsContainer, networkStatus, rootLayout, search, startIcon,
            statusLayout, volumeStatus, widgets
        )
        // The stored accent string goes through Color.parseColor, which accepts forms such as
        // #RRGGBB or #AARRGGBB. When the setting is off or absent, the taskbarBackground color
        // resource is used instead.
        if (baseLauncherActivity.launcherSettings.getBooleanByKey("ShowAccentColorOnStartAndTaskbar", false)) {
            taskbarBinding.bluetoothLayout.setBackgroundColor(
                Color.parseColor(
                    baseLauncherActivity.launcherSettings.getAccentColor()
                )
            )
        } else {
            taskbarBinding.bluetoothLayout.setBackgroundColor(
                ResourcesCompat.getColor(baseLauncherActivity.resources, R.color.taskbarBackground, null)
            )
        }
        // The date is formatted once here and is not refreshed until initialize runs again. For
        // example, the default pattern gives two-digit month and day and a four-digit year
        // separated by slashes.
        run {
            val timeSdf =
                SimpleDateFormat(baseLauncherActivity.launcherSettings.getString(R.string.TASKBAR_DATE_FORMAT,
                    "MM/dd/yyyy"
                ), Locale.getDefault())
            val timeStr: String = timeSdf.format(System.currentTimeMillis())
            taskbarBinding.dateText.text = timeStr
        }
        run {
            val clockTimeFormatStr =
                baseLauncherActivity.launcherSettings.getString(R.string.TASKBAR_TIME_FORMAT,
                    "hh:mm a"
                )
            // The chosen pattern is used as it is, so "hh:mm a" shows a 12-hour clock.
            val curTimeFormat: String = clockTimeFormatStr
            // Like the date, this is a single snapshot of the current time in the default locale.
            // With "HH:mm" stored, the same moment would show a 24-hour clock.
            val clockTimeSDF = SimpleDateFormat(curTimeFormat, Locale.getDefault())
            val curTime: String = clockTimeSDF.format(Date())
            taskbarBinding.clock.text = curTime
        }
        // This first call fills the meter right away instead of waiting for the LiveData to emit.
        updateBatteryStatus()
        // The activity is the lifecycle owner, so updates stop when it is destroyed. Passing the
        // same observer instance again with the same owner does not register it twice.
        MyApplication.batteryLevel.observe(baseLauncherActivity, batteryObserver)
        AppUtils.loadImageRes(taskbarBinding.startIcon, R.drawable.s_icon_one)
        AppUtils.loadImageRes(taskbarBinding.search, R.drawable.msearch)
        AppUtils.loadImageRes(taskbarBinding.desktops, R.drawable.mwindows)
        AppUtils.loadImageRes(taskbarBinding.widgets, R.drawable.mwidgets)
        AppUtils.loadImageRes(taskbarBinding.fileManager, R.drawable.mfile_manager)
        AppUtils.loadImageRes(taskbarBinding.networkStatus, R.drawable.taskbar_connection)
        AppUtils.loadImageRes(taskbarBinding.volumeStatus, R.drawable.ic_baseline_volume_up_24)
        // Each visibility switch defaults to true, so an item with no stored setting stays
        // visible. GONE also frees the item's space in the layout.
        taskbarBinding.search.visibility =
            if (baseLauncherActivity.launcherSettings.getBoolean(R.string.TASKBAR_ITEM_VISIBLE_SEARCH,
                    true
                )
            ) View.VISIBLE else View.GONE
        taskbarBinding.desktops.visibility =
            if (baseLauncherActivity.launcherSettings.getBoolean(R.string.TASKBAR_ITEM_VISIBLE_TASK_VIEW,
                    true
                )
            ) View.VISIBLE else View.GONE
        taskbarBinding.widgets.visibility =
            if (baseLauncherActivity.launcherSettings.getBoolean(R.string.TASKBAR_ITEM_VISIBLE_WIDGET,
                    true
                )
            ) View.VISIBLE else View.GONE
        taskbarBinding.networkStatus.visibility =
            if (baseLauncherActivity.launcherSettings.getBoolean(R.string.TASKBAR_OVERFLOW_ITEM_VISIBLE_INTERNET,
                    true
                )
            ) View.VISIBLE else View.GONE
        taskbarBinding.volumeStatus.visibility =
            if (baseLauncherActivity.launcherSettings.getBoolean(R.string.TASKBAR_OVERFLOW_ITEM_VISIBLE_SOUND,
                    true
                )
            ) View.VISIBLE else View.GONE
        taskbarBinding.batteryMeter.visibility =
            if (baseLauncherActivity.launcherSettings.getBoolean(R.string.TASKBAR_OVERFLOW_ITEM_VISIBLE_BATTERY,
                    true
                )
            ) View.VISIBLE else View.GONE
        taskbarBinding.statusGroup.visibility =
            if (baseLauncherActivity.launcherSettings.getBoolean(R.string.TASKBAR_OVERFLOW_ITEM_VISIBLE_DATE_TIME,
                    true
                )
            ) View.VISIBLE else View.GONE
        // The match ignores case, so "Center" and "LEFT" count. Any other value leaves the
        // constraints and iconGroup visibility from the XML untouched.
        val taskbarAlignment =
            baseLauncherActivity.launcherSettings.getString(R.string.TASKBAR_ALIGNMENT, "center")
        if (taskbarAlignment.equals("center", ignoreCase = true)) {
            val params: ConstraintLayout.LayoutParams =
                taskbarBinding.batteryLayout.layoutParams as ConstraintLayout.LayoutParams
            // Tying both start and end to the parent centers batteryLayout horizontally.
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            taskbarBinding.batteryLayout.layoutParams = params
            // On tablets iconGroup keeps its layout visibility. On phones it shows only when this
            // setting is true, which is off by default.
            if (!resources.getBoolean(R.bool.isTablet)) {
                taskbarBinding.iconGroup.visibility =
                    if (baseLauncherActivity.launcherSettings.getBoolean(R.string.NETWORK_TILES_SHOWN_WITH_CENTER_TASKBAR,
                            false
                        )
                    ) View.VISIBLE else View.GONE
            }
        } else if (taskbarAlignment.equals("left", ignoreCase = true)) {
            val params: ConstraintLayout.LayoutParams =
                taskbarBinding.batteryLayout.layoutParams as ConstraintLayout.LayoutParams
            // Only the start edge is tied here. No endToEnd from an earlier centered pass can
            // remain, because the layout params come from a freshly inflated view.
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            taskbarBinding.batteryLayout.layoutParams = params
            // This resolves to the companion's VISIBLE, which has the same value as View.VISIBLE.
            taskbarBinding.iconGroup.visibility = VISIBLE
        }

        // setup interaction
        taskbarBinding.search.setOnClickListener(
            ToolbarActionClickListener(
                this,
                1
            )
        )

        taskbarBinding.startIcon.setOnClickListener(
            ClickHandler(
                this,
                3
            )
        )

        taskbarBinding.desktops.setOnClickListener(
            MenuClickListener(
                this,
                2
            )
        )
        // Unlike the other items, this uses a lambda that starts ViewWidgets with an explicit
        // intent from this view's context.
        taskbarBinding.widgets.setOnClickListener { context.startActivity(Intent(context, com.prilazo.windix11launcherr22.widgets.ViewWidgets::class.java)) }
        taskbarBinding.fileManager.setOnClickListener(
            MenuActionClickListener(
                this,
                1
            )
        )

        taskbarBinding.statusGroup.setOnClickListener(
            DispatchClickListener(
                this,
                4
            )
        )

        taskbarBinding.iconGroup.setOnClickListener(
            ToolbarClickListener(
                this,
                1
            )
        )
    }

    fun updateBatteryStatus() {
        // Battery charging state
        val bStatus = context.registerReceiver(
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
        val status = bStatus?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
        // Only USB, AC and wireless plug types count as charging. A value of 0 (on battery), any
        // other type, or a missing intent gives false.
        val isCharging =
            (status != null && status == BatteryManager.BATTERY_PLUGGED_USB || (status != null && status == BatteryManager.BATTERY_PLUGGED_AC)) || (status != null && status == BatteryManager.BATTERY_PLUGGED_WIRELESS)
        // Battery percentage
        var percentage: Int
        try {
            val batteryManager =
                context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            // The capacity property is read first because it already is a percentage, with no
            // level and scale to combine.
            percentage =
                batteryManager.getIntProperty(
                    BatteryManager.BATTERY_PROPERTY_CAPACITY
                )
        } catch (e: Exception) {
            // If the BatteryManager path throws, the percentage is derived from the broadcast
            // extras instead.
            val curStatus = context.registerReceiver(
                null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
            val level = curStatus?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
            val scale = curStatus?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
            // For example, level 45 with scale 100 gives 45, and level 1 with scale 3 gives 33.33,
            // truncated to 33. With no intent, both default to -1 and the result is 100.
            percentage = (level / scale.toDouble() * 100).toInt()
        }
        // Both meter properties are written on every call, including calls made from the observer.
        taskbarBinding.batteryMeter.chargeLevel = percentage
        taskbarBinding.batteryMeter.isCharging = isCharging
    }

    companion object {
        /**
         * It equals View.VISIBLE (0), so assigning it to a visibility shows the view.
         */
        const val VISIBLE = 0
    }
}
