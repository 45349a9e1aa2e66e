/*
 * Provides the status bar at the bottom of This PC. bind inflates pc_bottom_bar into this layout,
 * injects launcherSettings and tints the list and grid buttons to match the saved view type. It
 * also attaches the click listeners and shows the quick-access panel width as a percent. The two
 * count setters write into the lateinit binding, so they may only run after bind has completed.
 */
package com.prilazo.windix11launcherr22.thispc

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ImageViewCompat
import androidx.viewbinding.ViewBindings
import app.binding.ConstraintThreeTextBinding
import com.prilazo.win11xlauncher.release.R
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.storage.LauncherSettings
import app.ui.listeners.ActivitySettings
import app.ui.listeners.ViewMenuClickListener
import app.pcview.QuickAccessWidthClickListener
import app.ui.settings.BottomBarClickListener
import javax.inject.Inject

class PCBottomBar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private lateinit var binding: ConstraintThreeTextBinding
    @JvmField
    var pcBottomBarDialogs: ActivitySettings? = null
    @JvmField
    var appCompatActivity: AppCompatActivity? = null
    @JvmField
    var panelWidthText: TextView? = null

    @Inject
    lateinit var launcherSettings: LauncherSettings


    fun bind(activity: AppCompatActivity) {
        this.appCompatActivity = activity
        (AppModule.getInjector(activity) as FieldInjector).injectPcBottomBar(this)
        // attachToRoot is false, so the inflated view is added by hand after the old children have
        // been removed.
        val view = LayoutInflater.from(activity.applicationContext).inflate(
            R.layout.pc_bottom_bar,
            this,
            false
        )
        // A rebuild of This PC binds again; the bar from the last bind is replaced, not stacked.
        removeAllViews()
        addView(view)
        val rootLayout = view as ConstraintLayout
        // All child views of the layout must exist; the first missing one is reported
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.gridViewBtn)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.gridViewBtn))
        val itemsCountText = ViewBindings.findChildViewById<TextView>(view, R.id.itemsCount)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.itemsCount))
        val itemsSelectedText = ViewBindings.findChildViewById<TextView>(view, R.id.itemsSelectedCount)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.itemsSelectedCount))
        ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.listViewBtn)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.listViewBtn))
        val panelWidthView = ViewBindings.findChildViewById<TextView>(view, R.id.quickAccessPanelWidthTV)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.quickAccessPanelWidthTV))
        binding = ConstraintThreeTextBinding(rootLayout, itemsCountText, itemsSelectedText, panelWidthView)

        pcBottomBarDialogs = ActivitySettings(activity , launcherSettings)
        // This findViewById call on the bar itself succeeds only because the inflated view was
        // added as a child above.
        panelWidthText =  findViewById(R.id.quickAccessPanelWidthTV)

        // With no saved value the default is true, so a fresh install starts with the list button
        // highlighted.
        val fileManagerViewType: Boolean = launcherSettings.getBooleanByResId(R.string.FILE_MANAGER_VIEW_TYPE_LISTVIEW, true)
        if (fileManagerViewType) {
            // The active view button takes the accent colour from settings and the other one is
            // greyed out. The else branch swaps the two roles.
            ImageViewCompat.setImageTintList(findViewById<ImageView>(R.id.listViewBtn), ColorStateList.valueOf(Color.parseColor(launcherSettings.getAccentColor())))
            ImageViewCompat.setImageTintList(findViewById<ImageView>(R.id.gridViewBtn), ColorStateList.valueOf(resources.getColor(R.color.md_grey_700)))

        }
        else{
            ImageViewCompat.setImageTintList(findViewById<ImageView>(R.id.gridViewBtn), ColorStateList.valueOf(Color.parseColor(launcherSettings.getAccentColor())))
            ImageViewCompat.setImageTintList(findViewById<ImageView>(R.id.listViewBtn), ColorStateList.valueOf(resources.getColor(R.color.md_grey_700)))

        }
        findViewById<View>(R.id.listViewBtn).setOnClickListener(ViewMenuClickListener(this,2))
        findViewById<View>(R.id.gridViewBtn).setOnClickListener(BottomBarClickListener(this,1))

        val config: Int = launcherSettings.getFileManagerQuickAccessWidth()
        // For example, a stored width of 30 is shown as "30 %".
        panelWidthText!!.setText(config.toString() + " %")
        binding.thirdText.setOnClickListener(QuickAccessWidthClickListener(this))

    }

    /**
     * A count of 0 empties the text. A count of 1 shows "1 item selected   |   " and a count of 3
     * shows "3 items selected   |   ".
     */
    fun setBottomBarItemsSelectedCount(count: Int) {
        if (count == 0) binding.secondText.text = "" else binding.secondText.text =
            if (count > 1) "$count items selected   |   " else "$count item selected   |   "
    }

    fun setBottomBarTotalItemsCount(count: Int) {
        // Only counts above 1 take the plural, so both 0 and 1 read "item".
        binding.firstText.text = if (count > 1) "$count items   |   " else "$count item   |   "
    }


    companion object {
        const val defaultCount = 0
    }
}
