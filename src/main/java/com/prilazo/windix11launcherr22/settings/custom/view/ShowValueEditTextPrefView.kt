/*
 * Settings row showing a text value beside its title, description and icon; the children are
 * cached in nullable public fields once the layout is inflated.
 */
package com.prilazo.windix11launcherr22.settings.custom.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.prilazo.win11xlauncher.release.R

class ShowValueEditTextPrefView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * Requires valueView to have been found; if the layout lacks the value child, !! throws
     * NullPointerException. A null argument clears the text.
     */
    fun setValue(value: String?) {
        valueView!!.text = value
    }

    @JvmField

    var valueView: TextView?
    @JvmField
    var titleView: TextView?
    @JvmField
    var descView: TextView?

    @JvmField

    var iconView: ImageView?

    init {
        inflate(context, R.layout.show_value_edittext_pref_view, this)
        titleView = findViewById(androidx.media.R.id.title)
        descView = findViewById(R.id.desc)
        titleView = findViewById(androidx.media.R.id.title)
        valueView = findViewById(R.id.value)
        iconView = findViewById(androidx.media.R.id.icon)
    }
}
