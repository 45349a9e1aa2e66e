/*
 * Shows one settings row with an icon, a title and a switch, filled from a ParcelableSetting by
 * bind. initViews inflates the layout, passes the view to the injector and caches the child views,
 * which bind, applyTint and setChecked later use with !!. bind removes any pro badge and re-adds
 * one when visible is true. It then picks the title, icon and switch colors from the license
 * check. applyTint builds the switch's checked and unchecked tint lists from the accent color that
 * launcherSettings supplies.
 */
package com.prilazo.windix11launcherr22.settings.custom.view

import app.settings2.getPreferences
import app.settings2.isProLicensed
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat

import com.bumptech.glide.Glide
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.MyApplication

import app.injection.AppModule
import app.launcher.storage.LauncherSettings
import app.binding.ProTextViewBinding
import app.settings.adapter.PRO_BADGE
import app.settings.adapter.removeProBadge
import app.model2.ParcelableSetting

import kotlin.math.roundToInt

class SwitchPrefView : ConstraintLayout {

    /**
     * Read only by applyTint and never assigned in this class, so it must be set before bind or
     * applyTint runs, or access throws UninitializedPropertyAccessException.
     */
    lateinit var launcherSettings: LauncherSettings

    @JvmField

    var titleView: TextView? = null
    @JvmField
    var iconView: ImageView? = null
    var switchView: SwitchCompat? = null
    var containerLayout: ConstraintLayout? = null

    /**
     * When false, bind always hides the icon; the XML constructor leaves it true.
     */
    var showIcon = true

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initViews(context)

    }

    /**
     * A null showIcon keeps the default true; the flag is stored before initViews, though only
     * bind reads it.
     */
    constructor(context: Context, showIcon: Boolean? = true) : super(context) {
        if (showIcon != null) {
            this.showIcon = showIcon
        }
        initViews(context)

    }

    fun initViews(context: Context) {
        inflate(context, R.layout.switch_pref_view, this)
        // The view is passed to the injector right after inflating and before the lookups, so
        // launcherSettings has its one chance here to be filled before bind.
        AppModule.getInjector(context).bindSwitchPref(this)

        titleView = findViewById(androidx.media.R.id.title)
        iconView = findViewById(androidx.media.R.id.icon)
        switchView = findViewById(R.id.switchView)
        containerLayout = findViewById(R.id.prefContainer)


    }

    fun bind(switchPrefObj: ParcelableSetting) {
        containerLayout?.removeProBadge()
        // visible must be non-null; true adds a top-end pro badge and makes the colors depend on
        // the license.
        if (switchPrefObj.visible!!){
            val layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            layoutParams.endToEnd = 0
            layoutParams.topToTop = 0
            val badge = ProTextViewBinding.inflate(LayoutInflater.from(context)).rootCard
            badge.tag = PRO_BADGE
            containerLayout?.addView(badge, layoutParams)
            val app = MyApplication.instance!!
            // Unlicensed: the title and icon use prefDisabledColor, and the switch gets the
            // all-gray tint whether or not it is checked.
            if(!app.getPreferences().isProLicensed){
                titleView?.setTextColor(ContextCompat.getColor(context, R.color.prefDisabledColor))
                iconView?.let {
                    ImageViewCompat.setImageTintList(
                        it,
                        ColorStateList.valueOf(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.prefDisabledColor,
                                null
                            )
                        )
                    )
                }
                applyTint(false)
            }
            else{
                titleView?.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))
                iconView?.let {
                    ImageViewCompat.setImageTintList(
                        it,
                        ColorStateList.valueOf(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.textColorPrimary,
                                null
                            )
                        )
                    )
                }
                applyTint(true)
            }

        }
        else{
            // Without a badge, the switch is always accent-tinted and the icon tinted
            // textColorPrimary; the title color keeps whatever it last had.
            iconView?.let {
                ImageViewCompat.setImageTintList(
                    it,
                    ColorStateList.valueOf(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.textColorPrimary,
                            null
                        )
                    )
                )
            }
            applyTint(true)
        }
        titleView!!.text = switchPrefObj.label
        // A null priority passes this test too (null != -1), so only a priority of -1 or showIcon
        // false hides the icon; the same priority value is what Glide loads.
        if (showIcon && (switchPrefObj.priority == null|| switchPrefObj.priority != -1)) {
            iconView?.visibility = View.VISIBLE
            Glide.with(context).load(switchPrefObj.priority).into(iconView!!)
            switchView!!.isChecked = switchPrefObj.enabled
        }
        else {
            // INVISIBLE keeps the icon's space so the title does not shift; the switch state is
            // set the same way in both branches.
            iconView?.visibility = View.INVISIBLE
            switchView!!.isChecked = switchPrefObj.enabled

        }
    }

    // Tints thumb and track: accent color when checked, gray otherwise; gray only when disabled
    fun applyTint(on: Boolean){
        // A ColorStateList uses its first matching entry, so state_checked must come before the
        // empty state set, which matches every state. Color.parseColor throws
        // IllegalArgumentException if the accent string is not a valid color.
        if (on) {
            DrawableCompat.setTintList(
                switchView!!.thumbDrawable,
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_checked), intArrayOf()
                    ), intArrayOf(
                        Color.parseColor(launcherSettings.getAccentColor()), Color.GRAY
                    )
                )
            )
            // The checked track uses the accent at one fifth of its alpha: for an opaque accent,
            // 255 * 0.2 = 51, so the track is drawn at about 20% opacity; when unchecked it is
            // plain gray.
            val accentColor = Color.parseColor(launcherSettings.getAccentColor())
            DrawableCompat.setTintList(
                switchView!!.trackDrawable,
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_checked), intArrayOf()
                    ), intArrayOf(
                        Color.argb(
                            (Color.alpha(accentColor) * 0.2f).toDouble().roundToInt(),
                            Color.red(accentColor),
                            Color.green(accentColor),
                            Color.blue(accentColor)
                        ), Color.GRAY
                    )
                )
            )

        }
        else{
            // Thumb is gray in both states, so checking the switch does not change the thumb's
            // color.
            DrawableCompat.setTintList(
                switchView!!.thumbDrawable,
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_checked), intArrayOf()
                    ), intArrayOf(
                        Color.GRAY, Color.GRAY
                    )
                )
            )
            // The track is gray at alpha 51 (255 * 0.2) when checked and opaque gray otherwise, so
            // the checked state still shows as a fainter track.
            DrawableCompat.setTintList(
                switchView!!.trackDrawable,
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_checked), intArrayOf()
                    ), intArrayOf(
                        Color.argb(
                            (Color.alpha(Color.GRAY) * 0.2f).toDouble().roundToInt(),
                            Color.red(Color.GRAY),
                            Color.green(Color.GRAY),
                            Color.blue(Color.GRAY)
                        ), Color.GRAY
                    )
                )
            )
        }
    }

    fun setChecked(checked: Boolean) {
        // Changes only the switch state; the thumb and track colors follow it through the
        // state_checked entries that applyTint set.
        switchView!!.isChecked = checked
    }

}
