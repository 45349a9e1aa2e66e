/*
 * Custom settings row that inflates the color preference layout into itself and exposes its title,
 * description, icon, color swatch and container children as public fields for callers to fill. The
 * title and icon ids come from the androidx.media R class, the others from the app's R.
 */
package com.prilazo.windix11launcherr22.settings.custom.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.prilazo.win11xlauncher.release.R

class ColorPrefView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    @JvmField
    var iconView: ImageView
    @JvmField
    var colorView: ImageView
    @JvmField
    var containerView: ConstraintLayout
    @JvmField
    var titleView: TextView
    @JvmField
    var descView: TextView

    init {
        inflate(context, R.layout.color_pref_view, this)
        titleView = findViewById(androidx.media.R.id.title)
        descView = findViewById(R.id.desc)
        iconView = findViewById(androidx.media.R.id.icon)
        colorView = findViewById(R.id.colorView)
        containerView = findViewById(R.id.prefContainer)
    }
}
