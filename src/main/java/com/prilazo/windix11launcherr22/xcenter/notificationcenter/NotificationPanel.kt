/*
 * Builds and runs a side panel, extending NavigationView, that shows quick-settings tiles,
 * brightness and volume sliders, a battery percentage, the date, a calendar card and a
 * notification list. initialize must run first. It injects launcherSettings, inflates the layout,
 * checks each required child view, wraps them in notificationPanelBinding, and then wires
 * listeners and initial values. Every other method reads that binding or the injected settings, so
 * calling one earlier throws. Notifications load through updateNetworkStatusView, which checks the
 * licence and notification-listener access; when both pass, subscribeNotifications runs
 * NotificationSupplier on an io thread and hands its result to NotificationPanelConsumer on the
 * main thread. Tiles come from setTilesView, and updateAddTileButton greys or enables the add-tile
 * button from a stored count.
 */
package com.prilazo.windix11launcherr22.xcenter.notificationcenter

import app.settings2.accentColor
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.Color
import android.media.AudioManager
import android.os.BatteryManager
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.google.android.material.navigation.NavigationView
import com.prilazo.win11xlauncher.release.R

import loaders.NotificationSupplier
import app.adapters.NetworkStatusAdapter
import app.adapters.NotificationAdapter
import app.binding.CalendarWidgetBinding
import app.desktopmenu.ContextActionClickListener
import app.desktopmenu.ContextMenuClickListener
import app.desktopmenu.ContextOpenClickListener
import app.desktopmenu.ShareOrNotificationClickListener
import app.desktopmenu.UnpinFromStartClickListener
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.base.BaseLauncherActivity
import app.launcher.storage.LauncherDataStore
import app.launcher.storage.LauncherSettings
import app.model.TitledCount
import app.ui.settings.ActionClickListener
import app.ui.settings.PanelClickListener
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers
import notifications.BrightnessSeekListener
import notifications.NotificationPanelConsumer
import notifications.PanelClickListener as NoActionClickListener
import notifications.TileSettingsListener
import notifications.VolumeSeekListener

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

import javax.inject.Inject

/**
 * Uses the two-argument (Context, AttributeSet) constructor that layout inflation uses. The view
 * has no content until initialize is called with the hosting activity.
 */
class NotificationPanel(context: Context, attrs: AttributeSet?) : NavigationView(context, attrs) {
    /**
     * Holds at most one notification subscription, because subscribeNotifications clears it before
     * adding the new observer.
     */
    private val disposables = CompositeDisposable()

    /**
     * Set at the start of initialize. It is used to reach the injector and is passed to each
     * NetworkStatusAdapter built by setTilesView.
     */
    lateinit var baseLauncherActivity: BaseLauncherActivity

    /**
     * Filled by FieldInjector inside initialize. It supplies the accent colour, licence state,
     * tile toggles and the disabled-tile count, so no method that reads it may run before
     * initialize.
     */
    @Inject
    lateinit var launcherSettings: LauncherSettings

    /**
     * Injected in the same injectNotificationPanel call as launcherSettings.
     */
    @Inject
    lateinit var gsonPreferenceData: LauncherDataStore

    /**
     * Replaced with a new instance on every setTilesView call. updateTileTitle forwards to
     * whichever instance is current.
     */
    lateinit var networkStatusAdapter: NetworkStatusAdapter
    lateinit var notificationsAdapter: NotificationAdapter
    /**
     * Exposed as a plain JVM field, so Java code can read and write it without accessors. This
     * class only gives it its initial value of false.
     */
    @JvmField
    var editingTiles = false
    /**
     * Obtained in initialize before the volume bar is configured, because the bar's range and
     * position come from it.
     */
    private lateinit var audioManager: AudioManager
    /**
     * Public flag that starts false. The panel instance is passed to BrightnessSeekListener, and
     * this class itself never changes the flag.
     */
    var brightnessChangedFromPanel: Boolean = false
    /**
     * Assigned only once initialize has found every required view. Until then, any access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var notificationPanelBinding: CalendarWidgetBinding
    /**
     * Read-only alias that returns the same binding object.
     */
    val binding: CalendarWidgetBinding
        get() = notificationPanelBinding

    /**
     * Stretches the notification card from the parent's top edge down to the calendar card's top
     * edge. With MATCH_CONSTRAINT (0dp) height, the card's height is set by those two constraints,
     * not by its content.
     */
    fun showFullNotifications() {
        // Creates fresh LayoutParams, so any constraints or margins the card had before are
        // dropped and only the ones set here apply.
        val rec_p = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT
        )
        rec_p.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        rec_p.bottomToTop = R.id.calenderCard
        notificationPanelBinding.notificationCard.setLayoutParams(rec_p)
    }

    /**
     * Sizes the notification card to its content and anchors only its bottom to the calendar
     * card's top. Without a top constraint, it sits directly above the calendar instead of filling
     * the space down from the top.
     */
    fun showCompactNotifications() {
        val rec_p = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        rec_p.bottomToTop = R.id.calenderCard
        notificationPanelBinding.notificationCard.setLayoutParams(rec_p)
    }

    /**
     * Must run once before any other method. The order inside matters: injection comes before any
     * launcherSettings read, and the binding must exist before updateNetworkStatusView,
     * setTilesView and updateAddTileButton touch it.
     */
    fun initialize(baseActivity: BaseLauncherActivity) {
        baseLauncherActivity = baseActivity

        (AppModule.getInjector(baseActivity) as FieldInjector).injectNotificationPanel(this)
        // Inflated with attachToRoot false, so the unattached root is returned. It is added to the
        // panel only after removeAllViews below.
        val view = LayoutInflater.from(getContext()).inflate(R.layout.notification_panel, this, false)
        // Each required child is looked up with ViewBindings.findChildViewById, which searches
        // only inside the inflated view. ID_missing is set to that ID first, so the thrown
        // NullPointerException names the resource that is missing. The first missing view aborts
        // initialize before the binding is assigned.
        val ID_addIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.addIcon)
        var ID_missing =  R.id.addIcon
        if (ID_addIcon == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.addNewTileBtn
        val ID_addNewTileBtn = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.addNewTileBtn)
        if (ID_addNewTileBtn == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.addText
        val ID_addText = ViewBindings.findChildViewById<TextView>(view, R.id.addText)
        if (ID_addText == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.batteryStatusContainer
        val ID_batteryStatusContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.batteryStatusContainer)
        if (ID_batteryStatusContainer == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.batteryStatusIcon
        val ID_batteryStatusIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.batteryStatusIcon)
        if (ID_batteryStatusIcon == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.batteryStatusPercent
        val ID_batteryStatusPercent = ViewBindings.findChildViewById<TextView>(view, R.id.batteryStatusPercent)
        if (ID_batteryStatusPercent == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        // Brightness and volume containers and icons, along with several layout and title views,
        // are checked here but not passed to the binding. Removing any of them from the layout
        // still makes initialize throw.
        ID_missing =  R.id.brightnessContainer
        val ID_brightnessContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.brightnessContainer)
        if (ID_brightnessContainer == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.brightnessIcon
        val ID_brightnessIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.brightnessIcon)
        if (ID_brightnessIcon == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.brightnessSeekbar
        val ID_brightnessSeekbar = ViewBindings.findChildViewById<SeekBar>(view, R.id.brightnessSeekbar)
        if (ID_brightnessSeekbar == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.calendarCustomView
        val ID_calendarCustomView = ViewBindings.findChildViewById<CalendarCustomView>(view, R.id.calendarCustomView)
        if (ID_calendarCustomView == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.calenderCard
        val ID_calenderCard = ViewBindings.findChildViewById<CardView>(view, R.id.calenderCard)
        if (ID_calenderCard == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.calenderLayout
        val ID_calenderLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.calenderLayout)
        if (ID_calenderLayout == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.clearAllNotifications
        val ID_clearAllNotifications = ViewBindings.findChildViewById<TextView>(view, R.id.clearAllNotifications)
        if (ID_clearAllNotifications == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.currentDateDay
        val ID_currentDateDay = ViewBindings.findChildViewById<TextView>(view, R.id.currentDateDay)
        if (ID_currentDateDay == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.divider1
        val ID_divider1 = ViewBindings.findChildViewById<View>(view, R.id.divider1)
        if (ID_divider1 == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.divider2
        val ID_divider2 = ViewBindings.findChildViewById<View>(view, R.id.divider2)
        if (ID_divider2 == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.doneEditingTilesBtn
        val ID_doneEditingTilesBtn = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.doneEditingTilesBtn)
        if (ID_doneEditingTilesBtn == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.doneIcon
        val ID_doneIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.doneIcon)
        if (ID_doneIcon == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.doneText
        val ID_doneText = ViewBindings.findChildViewById<TextView>(view, R.id.doneText)
        if (ID_doneText == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.editTilesBtnsContainer
        val ID_editTilesBtnsContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.editTilesBtnsContainer)
        if (ID_editTilesBtnsContainer == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.networkStatusCard
        val ID_networkStatusCard = ViewBindings.findChildViewById<CardView>(view, R.id.networkStatusCard)
        if (ID_networkStatusCard == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.networkStatusCardEdit
        val ID_networkStatusCardEdit = ViewBindings.findChildViewById<ImageView>(view, R.id.networkStatusCardEdit)
        if (ID_networkStatusCardEdit == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.networkStatusCardSettings
        val ID_networkStatusCardSettings = ViewBindings.findChildViewById<ImageView>(view, R.id.networkStatusCardSettings)
        if (ID_networkStatusCardSettings == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.networkStatusDivider1
        val ID_networkStatusDivider1 = ViewBindings.findChildViewById<View>(view, R.id.networkStatusDivider1)
        if (ID_networkStatusDivider1 == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.networkStatusLayout
        val ID_networkStatusLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.networkStatusLayout)
        if (ID_networkStatusLayout == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.networkStatusView
        val ID_networkStatusView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.networkStatusView)
        if (ID_networkStatusView == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.networkStatusViewBottomLayout
        val ID_networkStatusViewBottomLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.networkStatusViewBottomLayout)
        if (ID_networkStatusViewBottomLayout == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.noNotificationPermissionActionBtn
        val ID_noNotificationPermissionActionBtn = ViewBindings.findChildViewById<TextView>(view, R.id.noNotificationPermissionActionBtn)
        if (ID_noNotificationPermissionActionBtn == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.noNotificationPermissionLayout
        val ID_noNotificationPermissionLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.noNotificationPermissionLayout)
        if (ID_noNotificationPermissionLayout == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.noNotificationPermissionMsg
        val ID_noNotificationPermissionMsg = ViewBindings.findChildViewById<TextView>(view, R.id.noNotificationPermissionMsg)
        if (ID_noNotificationPermissionMsg == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.notificationCard
        val ID_notificationCard = ViewBindings.findChildViewById<CardView>(view, R.id.notificationCard)
        if (ID_notificationCard == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.notificationsLayout
        val ID_notificationsLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.notificationsLayout)
        if (ID_notificationsLayout == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.notificationsTitle
        val ID_notificationsTitle = ViewBindings.findChildViewById<TextView>(view, R.id.notificationsTitle)
        if (ID_notificationsTitle == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.notificationsView
        val ID_notificationsView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.notificationsView)
        if (ID_notificationsView == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.toggleCalenderBtn
        val ID_toggleCalenderBtn = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.toggleCalenderBtn)
        if (ID_toggleCalenderBtn == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.volumeContainer
        val ID_volumeContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.volumeContainer)
        if (ID_volumeContainer == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.volumeIcon
        val ID_volumeIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.volumeIcon)
        if (ID_volumeIcon == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }

        ID_missing =  R.id.volumeSeekbar
        val ID_volumeSeekbar = ViewBindings.findChildViewById<SeekBar>(view, R.id.volumeSeekbar)
        if (ID_volumeSeekbar == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(ID_missing)))
        }
        // Casting the root to ConstraintLayout requires the layout's top element to be a
        // ConstraintLayout; any other root type throws ClassCastException.
        this.notificationPanelBinding = CalendarWidgetBinding((view  as ConstraintLayout), ID_addIcon, ID_addNewTileBtn, ID_addText, ID_batteryStatusContainer, ID_batteryStatusPercent, ID_brightnessSeekbar, ID_calendarCustomView, ID_calenderCard, ID_clearAllNotifications, ID_currentDateDay, ID_divider1, ID_divider2, ID_doneEditingTilesBtn, ID_editTilesBtnsContainer, ID_networkStatusCard, ID_networkStatusCardEdit,
            ID_networkStatusCardSettings, ID_networkStatusDivider1, ID_networkStatusView, ID_noNotificationPermissionActionBtn, ID_noNotificationPermissionLayout, ID_notificationCard, ID_notificationsView, ID_toggleCalenderBtn, ID_volumeSeekbar
        )
        // Clears whatever children the NavigationView held, including the panel content from an
        // earlier initialize call, so repeated calls do not stack copies.
        removeAllViews()
        addView(this.notificationPanelBinding.getRoot())
        val networkStatusCard = findViewById<CardView>(R.id.networkStatusCard)
        val notificationCard = findViewById<CardView>(R.id.notificationCard)


        // Makes the NavigationView's own background transparent, so only the inflated cards'
        // backgrounds show.
        setBackgroundColor(Color.TRANSPARENT)
        audioManager = getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Runs right after the binding is attached, so the notification area reflects the licence
        // and listener-access state from the first frame.
        updateNetworkStatusView()
        // "EEEE, MMMM d" gives the full weekday and month names in the default locale, for example
        // "Monday, March 3" in English. The text is formatted once, when initialize runs.
        val simpleDateFormat: DateFormat = SimpleDateFormat("EEEE, MMMM d", Locale.getDefault())
        notificationPanelBinding.currentDateDay.text = simpleDateFormat.format(Date())
        notificationPanelBinding.toggleCalenderBtn.setOnClickListener(ContextOpenClickListener(this, 4))
        // The same accent string is parsed for all four tints. Color.parseColor throws
        // IllegalArgumentException if the stored string is not a colour format it accepts, such as
        // "#RRGGBB".
        notificationPanelBinding.brightnessSeekbar.setProgressTintList(
            ColorStateList.valueOf(
                Color.parseColor(
                    launcherSettings.accentColor
                )
            )
        )
        notificationPanelBinding.brightnessSeekbar.setThumbTintList(
                ColorStateList.valueOf(
                Color.parseColor(
                    launcherSettings.accentColor
                )
            )
        )
        notificationPanelBinding.volumeSeekbar.setProgressTintList(
            ColorStateList.valueOf(
                Color.parseColor(
                    launcherSettings.accentColor
                )
            )
        )
        notificationPanelBinding.volumeSeekbar.setThumbTintList(
            ColorStateList.valueOf(
                Color.parseColor(
                    launcherSettings.accentColor
                )
            )
        )
        // Builds the tile grid in normal (non-edit) mode. This creates networkStatusAdapter, which
        // updateTileTitle needs.
        setTilesView(false)
        // The 0–255 range matches the system SCREEN_BRIGHTNESS setting, so progress maps
        // one-to-one onto the stored value. If the setting cannot be read, the bar starts at 0.
        notificationPanelBinding.brightnessSeekbar.setMax(255)
        notificationPanelBinding.brightnessSeekbar.setProgress(
            Settings.System.getInt(
                getContext().getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS,
                0
            )
        )
        // The listener is attached only after the initial setProgress, so placing the thumb at the
        // current brightness does not go through BrightnessSeekListener.
        notificationPanelBinding.brightnessSeekbar.setOnSeekBarChangeListener(
            BrightnessSeekListener(
                getContext(),
                this
            )
        )
        // The maximum is set before the progress, so the current music volume is clamped against
        // the stream's own range and not the bar's default maximum. The listener is attached last
        // for the same reason as the brightness bar.
        notificationPanelBinding.volumeSeekbar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
        notificationPanelBinding.volumeSeekbar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC))
        notificationPanelBinding.volumeSeekbar.setOnSeekBarChangeListener(VolumeSeekListener(audioManager))
        val batteryText: TextView = notificationPanelBinding.batteryStatusPercent
        val builder = StringBuilder()

        val batteryContext: Context = getContext()
        // Reads the charge percentage from BatteryManager, which is looked up by the
        // "batterymanager" service name. Any exception falls through to the broadcast path below.
        val batteryLevel: Int = try {
            (batteryContext.getSystemService("batterymanager") as BatteryManager).getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
        } catch (e: Exception) {
            // Falls back to the sticky battery broadcast when BatteryManager is not available
            val batteryIntent: Intent? = batteryContext.registerReceiver(null, IntentFilter("android.intent.action.BATTERY_CHANGED"))
            // registerReceiver with a null receiver registers nothing and returns the sticky
            // broadcast. Its level and scale give the percentage, for example level 45 on scale 50
            // gives 45.0 / 50 × 100 = 90.
            val level: Int = if (batteryIntent != null) batteryIntent.getIntExtra("level", -1) else -1
            val scale: Int = if (batteryIntent != null) batteryIntent.getIntExtra("scale", -1) else -1
            (level.toDouble() / scale * 100).toInt()
        }

        // The percentage is written once, when initialize runs; nothing else in this class changes
        // it.
        batteryText.setText(builder.append(batteryLevel).append('%').toString())
        notificationPanelBinding.rightIcon.setOnClickListener(ActionClickListener(this, 2))
        notificationPanelBinding.leftIcon.setOnClickListener(ShareOrNotificationClickListener(this, 1))
        notificationPanelBinding.doneEditingTilesBtn.setOnClickListener(ContextMenuClickListener(this, 3))
        // This no-op listener is replaced in the next step, because updateAddTileButton sets the
        // add-tile button's listener from the disabled-tile count.
        notificationPanelBinding.addNewTileBtn.setOnClickListener(NoActionClickListener())
        notificationPanelBinding.eventList.setVisibility(View.GONE)
        updateAddTileButton()
    }

    /**
     * A count of zero, which is also the result when nothing is stored because DEFAULT_VALUE is 0,
     * greys the icon and text and makes the button do nothing. Any other count, for example 2,
     * shows them in white and attaches UnpinFromStartClickListener.
     */
    fun updateAddTileButton() {
        // getColor(int) on Resources uses the current theme-free lookup, so the grey and white
        // come straight from the colour resources, not from the accent setting.
        if (launcherSettings.getIntByResId(R.string.TILES_PANEL_DISABLED_ITEMS_COUNT, DEFAULT_VALUE) == 0) {
            ImageViewCompat.setImageTintList(
                this.notificationPanelBinding.addIcon,
                ColorStateList.valueOf(this.getResources().getColor(R.color.md_grey_600))
            )
            this.notificationPanelBinding.addText.setTextColor(this.getResources().getColor(R.color.md_grey_600))
            this.notificationPanelBinding.addNewTileBtn.setOnClickListener(NoActionClickListener())
        } else {
            ImageViewCompat.setImageTintList(
                this.notificationPanelBinding.addIcon,
                ColorStateList.valueOf(this.getResources().getColor(R.color.white))
            )
            this.notificationPanelBinding.addText.setTextColor(this.getResources().getColor(R.color.white))
            this.notificationPanelBinding.addNewTileBtn.setOnClickListener(UnpinFromStartClickListener(this, 2))
        }
    }

    /**
     * Despite its name, this manages the notification area. Unlicensed builds get only the compact
     * layout. Licensed builds without listener access get the compact layout plus a permission
     * prompt. Licensed builds with access get the clear-all action and a fresh notification load.
     */
    fun updateNetworkStatusView() {
        // The prompt's action text is tinted with the accent on every call, whichever branch
        // follows.
        notificationPanelBinding.noNotificationPermissionActionBtn.setTextColor(Color.parseColor(launcherSettings.accentColor))
        if (launcherSettings.isProLicensed()) {
            val panelContext: Context = getContext()
            // Notification-listener access counts as granted only when this app's package name
            // appears in the system's list of enabled listener packages.
            if (NotificationManagerCompat.getEnabledListenerPackages(panelContext).contains(
                    panelContext.getPackageName()
                )
            ) {
                notificationPanelBinding.noNotificationPermissionLayout.setVisibility(View.GONE)
                notificationPanelBinding.clearAllNotifications.setVisibility(View.VISIBLE)
                notificationPanelBinding.clearAllNotifications.setOnClickListener(PanelClickListener(this, 1))
                // Each call that reaches this branch starts a new subscription, replacing the
                // previous one in disposables.
                subscribeNotifications()
            } else {
                showCompactNotifications()
                notificationPanelBinding.noNotificationPermissionLayout.setVisibility(View.VISIBLE)
                // INVISIBLE, not GONE, so the clear-all label keeps its space and the layout does
                // not shift when access is later granted.
                notificationPanelBinding.clearAllNotifications.setVisibility(View.INVISIBLE)
                // The prompt's button gets TileSettingsListener. Once access exists, a later call
                // to this method takes the other branch and hides the prompt.
                notificationPanelBinding.noNotificationPermissionActionBtn.setOnClickListener(TileSettingsListener(this))
            }
        } else {
            showCompactNotifications()
        }
    }

    /**
     * Runs NotificationSupplier's callable on the io scheduler and delivers its value to
     * NotificationPanelConsumer on the main thread, where view updates are allowed. Errors go to
     * Functions.ON_ERROR_MISSING, which in RxJava 2 reports them to RxJavaPlugins.onError instead
     * of to the panel.
     */
    fun subscribeNotifications() {
        val notificationsSingle = Single.fromCallable(NotificationSupplier(this, 1))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val notificationsObserver = ConsumerSingleObserver<Any>(NotificationPanelConsumer(this), Functions.ON_ERROR_MISSING)
        // Disposes any earlier, still-running load before the new one starts, so a slower old
        // result cannot reach the consumer after this one.
        disposables.clear()
        notificationsSingle.subscribe(notificationsObserver)

        // Added only after subscribing, so the next call's clear can dispose this load.
        disposables.add(notificationsObserver)

    }

    /**
     * Switches between two mutually exclusive views: the notification and calendar cards together,
     * or the tile card alone. There is no state where all three show or all three hide.
     */
    fun setNotificationsVisible(visible: Boolean) {
        if (visible) {
            notificationPanelBinding.notificationCard.setVisibility(View.VISIBLE)
            notificationPanelBinding.calenderCard.setVisibility(View.VISIBLE)
            notificationPanelBinding.networkStatusCard.setVisibility(View.GONE)
        } else {
            notificationPanelBinding.notificationCard.setVisibility(View.GONE)
            notificationPanelBinding.calenderCard.setVisibility(View.GONE)
            notificationPanelBinding.networkStatusCard.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Forwards to the adapter built by the latest setTilesView. Calling it before initialize
     * throws, because networkStatusAdapter is still uninitialized.
     */
    fun updateTileTitle(tileTitle: String) {
        networkStatusAdapter.updateTileState(tileTitle)
    }

    /**
     * Rebuilds the tile list and adapter from scratch on each call. Toggling edit mode therefore
     * creates a new adapter instead of updating the old one.
     */
    fun setTilesView(editMode: Boolean) {

        // Candidate tiles are checked in a fixed order and only enabled ones are kept, so the grid
        // order is always this order minus the disabled tiles. The title string is both the key
        // passed to isTileEnabled and the label stored in TitledCount, so the two must stay
        // identical.
        val arrayList = ArrayList<TitledCount>()
        if (launcherSettings.isTileEnabled("Airplane mode")) {
            arrayList.add(TitledCount("Airplane mode", R.drawable.airplane_32))
        }
        if (launcherSettings.isTileEnabled("Battery saver")) {
            arrayList.add(TitledCount("Battery saver", R.drawable.battery_saver))
        }
        if (launcherSettings.isTileEnabled("Wi-Fi")) {
            arrayList.add(TitledCount("Wi-Fi", R.drawable.wifi))
        }
        if (launcherSettings.isTileEnabled("Bluetooth")) {
            arrayList.add(TitledCount("Bluetooth", R.drawable.bluetooth))
        }
        if (launcherSettings.isTileEnabled("Flash")) {
            arrayList.add(TitledCount("Flash", R.drawable.flash))
        }
        if (launcherSettings.isTileEnabled("Data")) {
            arrayList.add(TitledCount("Data", R.drawable.data_icon))
        }
        if (launcherSettings.isTileEnabled("Rotate")) {
            arrayList.add(TitledCount("Rotate", R.drawable.rotate))
        }
        if (launcherSettings.isTileEnabled("Location")) {
            arrayList.add(TitledCount("Location", R.drawable.location))
        }
        if (launcherSettings.isTileEnabled("Hotspot")) {
            arrayList.add(TitledCount("Hotspot", R.drawable.hotspot))
        }
        if (launcherSettings.isTileEnabled("VPN")) {
            arrayList.add(TitledCount("VPN", R.drawable.vpn))
        }
        if (launcherSettings.isTileEnabled("Brightness")) {
            arrayList.add(TitledCount("Brightness", R.drawable.ic_outline_brightness_medium_24))
        }
        if (launcherSettings.isTileEnabled("Accessibility")) {
            arrayList.add(TitledCount("Accessibility", R.drawable.ic_baseline_accessibility_24))
        }
        // The list is copied into an ArrayList of nullable TitledCount because that is the element
        // type the adapter's constructor takes; editMode is passed through unchanged.
        networkStatusAdapter =
            NetworkStatusAdapter(baseLauncherActivity, ArrayList<TitledCount?>(arrayList), editMode)
        notificationPanelBinding.networkStatusView.setAdapter(networkStatusAdapter)
        // The footer's listener is reattached each time the tile view is rebuilt.
        notificationPanelBinding.footer.setOnClickListener(ContextActionClickListener(this, 3))
    }

    /**
     * Reloads the notification list from the store after clear all or a newly stored
     * notification, behind the same licence and access checks as the first load.
     */
    fun refreshNotifications() {
        // Because subscribeNotifications clears disposables first, several quick refreshes leave
        // only the latest load running.
        updateNetworkStatusView()
    }

    /**
     * Brings the add-tile button in line with the disabled-tile count after a tile was added.
     */
    fun refreshTiles() {
        // Only the add button is updated here. The tile grid itself changes only when setTilesView
        // is called again.
        updateAddTileButton()
    }

    companion object {
        /**
         * Fallback for the disabled-tile count read in updateAddTileButton. Being zero, it makes a
         * missing value behave like "nothing to add".
         */
        private const val DEFAULT_VALUE = 0

        /** Read (and ignored) by the panel's click listeners. */
        @JvmField
        val state = 0

        /**
         * Public JVM-field constant fixed at 0.
         */
        @JvmField
        val DEFAULT_STATE = 0
    }
}
