/*
 * A Scroller whose startScroll durations are multiplied by scale and truncated; with a scale of
 * 1.5, a 250 ms request lasts 375 ms.
 */
package app.iap.ui

import android.content.Context
import android.view.animation.Interpolator
import android.widget.Scroller

class ScaledScroller(context: Context?, interpolator: Interpolator?) :
    Scroller(context, interpolator) {
    var scale = 1.0

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, (scale * duration).toInt())
    }
}
