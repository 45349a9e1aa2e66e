/*
 * Positions and shows a popup beside a span of screen, always over the host activity's decor view.
 * configurePopup sets the size and touch flags. computeAnchorPosition turns the measured content
 * size into window coordinates. showAtLocation displays the popup, applies the host's immersive
 * flags and adds it to Launcher.popupWindows.
 */
package app.launcher.base

import android.graphics.Point
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.accessibility.AppUtils
import app.launcher.LauncherActivity
import com.prilazo.windix11launcherr22.launcher.Launcher

open class AnchoredPopupWindow(myActivity: AppCompatActivity): PopupWindow() {

    val activity: AppCompatActivity = myActivity
    var handler = Handler()

    fun computeAnchorPosition(
        binding: ViewBinding, anchorView: View,
        resultStartCoordinate: Point, resultEndCoordinate: Point, clickedCoordinates: Point
    ):Point {
        //anchoredPopup location decision
        binding.root.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val popupWidth = binding.root.measuredWidth
        val popupHeight = binding.root.measuredHeight

        val location = IntArray(2)
        anchorView.getLocationInWindow(location)
        // The popup goes on the side with more room. Example: screen 1080, start.x 700 and end.x
        // 900 give spaceRight 180, so it goes left; a 600px popup gets x 100, and a 750px one is
        // clamped to 0. On the right side it starts at end.x, or it is pushed flush against the
        // right edge when it does not fit.
        val spaceRight = AppUtils.getScreenWidth(activity) - resultEndCoordinate.x
        if (resultStartCoordinate.x > spaceRight) {
            if (resultStartCoordinate.x > popupWidth)
                location[0] = resultStartCoordinate.x - popupWidth
            else
                location[0] = 0
        } else {
            if (spaceRight > popupWidth)
                location[0] = resultEndCoordinate.x
            else
                location[0] = AppUtils.getScreenWidth(activity) - popupWidth
        }

        val margin40dp = AppUtils.dpToPx(40)
        // When the popup would reach within 40dp of the bottom, it is lifted so its bottom sits at
        // resultEndCoordinate.y. This also changes the caller's own clickedCoordinates object.
        if (clickedCoordinates.y + popupHeight > AppUtils.getScreenHeight(activity) - margin40dp) {
            clickedCoordinates.y = resultEndCoordinate.y - popupHeight
        }

        return Point(location[0], clickedCoordinates.y)
    }

    fun configurePopup() {
        isOutsideTouchable = true
        isFocusable = false
        setBackgroundDrawable(null)
        height = WindowManager.LayoutParams.WRAP_CONTENT
        width = AppUtils.dpToPx(260)
    }

    /**
     * parent and gravity are ignored, so x and y are window coordinates. Nothing is shown once the
     * activity is finishing. Focus is switched on only after the immersive flags are set, and
     * update() applies that change to the shown window.
     */
    final override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        isOutsideTouchable = true
        isFocusable = false
        if(activity.isFinishing.not()) {
            super.showAtLocation(activity.window.decorView, Gravity.NO_GRAVITY, x, y)
            if (activity is BaseLauncherActivity) {
                (activity as BaseLauncherActivity).fullScreenImmersive(this.contentView)
            }else if(activity is LauncherActivity) {
                (activity as LauncherActivity).fullScreenImmersive(this.contentView)
            }
            isFocusable = true
            update()
            try{
                // Any exception from adding to the shared collection is only printed, and the
                // popup stays shown.
                Launcher.popupWindows.add(this)
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
