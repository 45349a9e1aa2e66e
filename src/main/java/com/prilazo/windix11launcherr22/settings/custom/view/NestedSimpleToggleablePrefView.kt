/*
 * Settings row with a nested, expandable area, like the checkbox variant but without a separate
 * parent area. Its click listener, a MenuClickListener given this row, is installed on the whole
 * row itself. Child views are cached in public fields after inflation. The checked flag and the
 * SimplePrefListener are fields for callers, set either directly or through
 * setNestedSimplePrefListener.
 */
package com.prilazo.windix11launcherr22.settings.custom.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.prilazo.win11xlauncher.release.R
import app.settings2.SimplePrefListener
import app.ui2.MenuClickListener

class NestedSimpleToggleablePrefView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {


    /**
     * Starts false, and nothing in this class changes it, so callers own keeping it in step with
     * what the row shows.
     */
    @JvmField
    var checked = false

    fun setNestedSimplePrefListener(listener: SimplePrefListener) {
        this.nestedSimplePrefListener = listener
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
    var nestedSimplePrefListener: SimplePrefListener? = null

    init {
        inflate(context, R.layout.nested_simple_toggleable_pref_view, this)
        titleView = findViewById(androidx.media.R.id.title)
        descView = findViewById(R.id.desc)
        titleView = findViewById(androidx.media.R.id.title)
        iconView = findViewById(androidx.media.R.id.icon)
        toggleArrowView = findViewById(R.id.toggleArrow)
        rootLayout = findViewById(R.id.rootView)
        setOnClickListener(MenuClickListener(this,
            3
        ))
    }

    companion object {
        /** Read (and ignored) by the row listeners. */
        @JvmField
        val INITIAL_STATE = 0
    }
}
