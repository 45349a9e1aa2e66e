/*
 * Settings row with a seekbar and a text label for the current value. It inflates its layout,
 * hands itself to the app's injector, then caches the children, including the SeekBar, in fields.
 * It installs no seekbar listener, so callers wire the bar and push the shown value with setValue.
 */
package com.prilazo.windix11launcherr22.settings.custom.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.prilazo.win11xlauncher.release.R
import app.injection.AppModule
import app.launcher.storage.LauncherSettings
import app.model2.Drive

class ShowValueWithSeekbarPrefView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    fun setValue(value: String?) {
        valueView!!.text = value
    }

    /**
     * Formats the number with toString, so 42 shows as "42". Like the String overload, it needs
     * valueView to be non-null.
     */
    fun setValue(value: Int) {
        valueView!!.text = value.toString()
    }

    lateinit var launcherSettings: LauncherSettings
    @JvmField
    var containerView: ConstraintLayout?
    @JvmField
    var titleView: TextView?
    @JvmField
    var descView: TextView?

    @JvmField

    var iconView: ImageView?
    val seekBar: SeekBar?
    var prefObj: Drive? = null
    @JvmField
    var valueView: TextView?

    init {
        inflate(context, R.layout.show_value_with_seekbar_pref_view, this)
        AppModule.getInjector(context).bindSeekbarPref(this)
        titleView = findViewById(androidx.media.R.id.title)
        descView = findViewById(R.id.desc)
        titleView = findViewById(androidx.media.R.id.title)
        valueView = findViewById(R.id.value)
        containerView = findViewById(R.id.prefContainer)
        seekBar = findViewById(R.id.seekbar)
        iconView = findViewById(androidx.media.R.id.icon)
    }
}
