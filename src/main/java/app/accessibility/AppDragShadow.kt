package app.accessibility

import android.graphics.Point
import android.view.MotionEvent
import android.view.View

/** DragShadowBuilder the size of the dragged view, held at the point of the touch event. */
class AppDragShadow(view: View, val event: MotionEvent) :
    View.DragShadowBuilder(view) {

    /**
     * The shadow takes the view's full size. The touch point is the event position cut to whole
     * pixels, so 12.7 becomes 12.
     */
    override fun onProvideShadowMetrics(shadowSize: Point, shadowTouchPoint: Point) {
        shadowSize.set(getView().getWidth(), getView().getHeight())
        shadowTouchPoint.set(event.x.toInt(), event.y.toInt())
    }
}
