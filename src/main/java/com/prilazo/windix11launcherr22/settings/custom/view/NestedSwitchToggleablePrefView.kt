/*
 * Settings row with a nested area and a switch-style listener. After inflating its layout it
 * caches the child views in public fields and gives the parentViewArea child a ClickHandler that
 * receives this row, so only that area, not the whole row, reacts to taps. The checked flag and
 * the SwitchPrefListener are plain fields that this class never reads; setNestedSwitchPrefListener
 * only stores the listener.
 */
package com.prilazo.windix11launcherr22.settings.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.prilazo.win11xlauncher.release.R
import app.settings2.SwitchPrefListener
import app.ui2.ClickHandler

class NestedSwitchToggleablePrefView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {


    @JvmField
    var checked = false

    fun setNestedSwitchPrefListener(listener: SwitchPrefListener) {
        this.nestedSwitchPrefListener = listener
    }

    @JvmField

    var toggleArrowView: ImageView
    @JvmField
    var rootLayout: LinearLayout
    @JvmField
    var descView: TextView
    @JvmField
    var titleView: TextView

    @JvmField

    var iconView: ImageView
    @JvmField
    var nestedSwitchPrefListener: SwitchPrefListener? = null

    var parentView: View

    /**
     * The layout must be inflated first. parentView is looked up before its listener is attached,
     * so the layout must contain a parentViewArea child.
     */
    init {
        inflate(context, R.layout.nested_switch_toggleable_pref_view, this)
        titleView = findViewById(androidx.media.R.id.title)
        descView = findViewById(R.id.desc)
        titleView = findViewById(androidx.media.R.id.title)
        iconView = findViewById(androidx.media.R.id.icon)
        toggleArrowView = findViewById(R.id.toggleArrow)
        rootLayout = findViewById(R.id.rootView)
        parentView = findViewById(R.id.parentViewArea)
        parentView.setOnClickListener(
            ClickHandler(
                this,
                2
            ))
    }

    companion object {
        /** Read (and ignored) by the row listeners. */
        @JvmField
        val INITIAL_STATE = 0
    }
}
