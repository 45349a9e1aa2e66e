/*
 * Settings row that inflates an info-showing layout and caches its title, description, info text,
 * icon and toggle arrow in nullable public fields. It installs a DispatchClickListener, given this
 * row, on the whole view. The checked flag starts false and is never changed here. The info id
 * comes from the androidx.media R class, so the layout must use that id for infoView to be found.
 */
package com.prilazo.windix11launcherr22.settings.custom.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.prilazo.win11xlauncher.release.R
import actions.DispatchClickListener

class ShowInfoToggleablePrefView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {


    @JvmField
    var checked = false


    @JvmField
    var infoView: TextView?
    @JvmField
    var toggleArrowView: ImageView?
    @JvmField
    var descView: TextView?
    @JvmField
    var titleView: TextView?
    @JvmField
    var iconView: ImageView?

    init {
        inflate(context, R.layout.show_info_toggleable_pref_view, this)
        titleView = findViewById(androidx.media.R.id.title)
        descView = findViewById(R.id.desc)
        titleView = findViewById(androidx.media.R.id.title)
        infoView = findViewById(androidx.media.R.id.info)
        iconView = findViewById(androidx.media.R.id.icon)
        toggleArrowView = findViewById(R.id.toggleArrow)
        setOnClickListener(
            DispatchClickListener(
                this,
                3
            ))
    }
}
