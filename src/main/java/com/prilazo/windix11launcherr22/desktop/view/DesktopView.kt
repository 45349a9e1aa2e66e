/*
 * Passes every touch bound for this layout's children to mDetector first, then leaves interception
 * to ConstraintLayout's default.
 */
package com.prilazo.windix11launcherr22.desktop.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GestureDetectorCompat

class DesktopView(context: Context, attributeSet: AttributeSet?) :
    ConstraintLayout(context, attributeSet) {
    /**
     * Must be assigned before the first touch arrives, or the lateinit access throws.
     */
    lateinit var mDetector: GestureDetectorCompat

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        mDetector.onTouchEvent(ev!!)
        return super.onInterceptTouchEvent(ev)
    }
}
