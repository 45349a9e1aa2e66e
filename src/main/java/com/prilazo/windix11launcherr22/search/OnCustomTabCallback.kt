package com.prilazo.windix11launcherr22.search

import android.view.View

/**
 * Receives taps on the custom tab strip of the search screen (SearchTabAdapter rows).
 */
interface OnCustomTabCallback {
    fun onCustomTabClicked(position: Int, view: View)
}
