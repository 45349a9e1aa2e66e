/*
 * Settings row for a permission entry. It inflates its layout into itself and keeps the title,
 * description, icon, status text and container children in public fields, so callers can fill the
 * status text and work with the container directly. No listener or state lives in the class.
 */
package com.prilazo.windix11launcherr22.settings.custom.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.prilazo.win11xlauncher.release.R

class PermissionPrefView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    @JvmField
    var statusView: TextView
    @JvmField
    var iconView: ImageView
    @JvmField
    var containerView: ConstraintLayout
    @JvmField
    var titleView: TextView
    @JvmField
    var descView: TextView

    init {
        inflate(context, R.layout.permission_pref_view, this)
        titleView = findViewById(androidx.media.R.id.title)
        descView = findViewById(R.id.desc)
        iconView = findViewById(androidx.media.R.id.icon)
        statusView = findViewById(R.id.status)
        containerView = findViewById(R.id.prefContainer)
    }
}
