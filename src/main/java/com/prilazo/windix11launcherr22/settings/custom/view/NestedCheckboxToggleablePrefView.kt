/*
 * Settings row with a nested, expandable area. It inflates its layout, caches the child views in
 * public fields and makes the parentViewArea child clickable through a ContextOpenClickListener
 * that receives this row. The checked flag and the checkbox listener are plain fields that this
 * class itself never reads. Callers set the listener either through setCheckboxPrefListener or the
 * field directly.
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
import app.desktopmenu.ContextOpenClickListener
import app.settings2.PrefValueListener

class NestedCheckboxToggleablePrefView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {


    @JvmField
    var checked = false

    fun setCheckboxPrefListener(listener: PrefValueListener) {
        checkboxListener = listener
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

    var parentView: View
    @JvmField
    var checkboxListener: PrefValueListener? = null

    /**
     * inflate must run before the lookups, because findViewById searches the children it has just
     * added to this layout.
     */
    init {
        inflate(context, R.layout.nested_checkbox_toggleable_pref_view, this)
        titleView = findViewById(androidx.media.R.id.title)
        descView = findViewById(R.id.desc)
        titleView = findViewById(androidx.media.R.id.title)
        iconView = findViewById(androidx.media.R.id.icon)
        toggleArrowView = findViewById(R.id.toggleArrow)
        parentView = findViewById(R.id.parentViewArea)
        rootLayout = findViewById(R.id.rootView)
        parentView.setOnClickListener(
            ContextOpenClickListener(
                this,
                2
            ))
    }

    companion object {
        /** Read (and ignored) by the row listeners. */
        @JvmField
        val INITIAL_STATE = 0

        @JvmField
        val state = 0
    }
}
