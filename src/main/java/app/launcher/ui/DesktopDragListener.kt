/*
 * Drives desktop icon drag-and-drop for one RecyclerView. It acts only while the shared
 * singleton's drag mode is named DESKTOP_TO_DESKTOP, and otherwise just returns true. On each
 * event it reads the dragged view from the event's local state to get that view's position. During
 * ACTION_DRAG_LOCATION it hides the dragged view, dismisses open popups and highlights the slot
 * under the pointer through the desktop adapter. ACTION_DROP moves or swaps items, and
 * ACTION_DRAG_ENDED clears highlights, resets the per-drag fields and refreshes the desktop, so
 * the fields carry state from one event to the next.
 */
package app.launcher.ui

import android.content.res.Resources
import android.view.DragEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.Logger2
import app.launcher.storage.SharedSingleton
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.launcher.Launcher

class DesktopDragListener(val recyclerView: RecyclerView, val launcher: Launcher) :
    View.OnDragListener {
    /**
     * Set once the dragged view has been hidden, so it is hidden only once per drag; cleared on
     * ACTION_DRAG_ENDED.
     */
    var itemHidden = false
    /**
     * Adapter position of the slot under the pointer, used as the drop target; it keeps its last
     * value while the pointer is over no child.
     */
    var fromPosition: Int = -1
    /**
     * Layout position of the dragged view itself, read again on every event.
     */
    var toPosition: Int = -1
    /**
     * Coordinates of the first event seen in a drag, with -1 meaning not yet recorded; they tell
     * whether the pointer has moved.
     */
    var startX = -1f
    var startY = -1f
    val logger = Logger2("DesktopDragListener")

    override fun onDrag(v: View?, event: DragEvent?): Boolean {
        if (startX == -1f) {
            startX = event!!.x;
            startY = event.y;
        }

        if (DragModes.nameOf(SharedSingleton.Companion.getInstance().mode) == "DESKTOP_TO_DESKTOP") {
            val view = event?.localState as View?
            try {
                // This throws if the local state is null or not a child of this RecyclerView; the
                // exception is printed and toPosition keeps its old value.
                toPosition = recyclerView.getChildLayoutPosition((view)!!)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            when (event!!.action) {
                DragEvent.ACTION_DRAG_LOCATION -> {
                    if (!itemHidden) {
                        if (event.x != startX || event.y != startY) {
                            view?.visibility = View.GONE
                            itemHidden = true
                        }
                    }

                    Logger2.log("onDragLocation - ${event.x}, ${event.y}")
                    if(event.x != startX || event.y != startY)
                        Launcher.popupWindows.forEach { popup -> if (popup?.isShowing==true) popup?.dismiss() }
                    // With the pointer below the root view's bottom edge, only the dragged item's
                    // own slot is shown and fromPosition equals toPosition, so a drop there
                    // changes nothing.
                    if (event.y > (v!!.rootView.y + v.rootView.height)) {
                        launcher.desktopAdapter.hideAllIcons()
                        fromPosition = toPosition
                        launcher.desktopAdapter.showOnlyIcon(fromPosition)
                    } else {
                        val density = 40f

                        // The pointer is shifted before hit-testing, x by 10 dp and y by 40 dp,
                        // each rounded up to pixels. At density 2.0 that is 20 px and 80 px, so a
                        // pointer at (300, 500) probes (280, 420).
                        var dragPanelHeight =
                            Math.ceil((10 * Resources.getSystem().displayMetrics.density).toDouble())
                                .toInt()


                        val adjustedX = event.x - dragPanelHeight

                        val adjustedY = event.y - Math.ceil(
                            (density *
                                    Resources.getSystem().displayMetrics.density).toDouble()
                        )
                            .toInt()

                        val targetViewPop = recyclerView.findChildViewUnder(adjustedX, adjustedY)

                        if (targetViewPop != null) {
                            fromPosition = recyclerView.getChildAdapterPosition(targetViewPop)
                            // Only a target of item type 1 is highlighted, and never the dragged
                            // item's own slot.
                            if (launcher.desktopAdapter.items[fromPosition].type == 1 && fromPosition != toPosition
                                ) {
                                launcher.desktopAdapter.showOnlyIcon(fromPosition)
                            }
                        } else {
                            // With no child under the point, the previous target stays
                            // highlighted.
                            if (fromPosition != toPosition) {
                                launcher.desktopAdapter.showOnlyIcon(fromPosition)
                            }
                        }
                    }

                }

                DragEvent.ACTION_DROP -> {

                    if (fromPosition != toPosition) {
                        val autoArrange = launcher.preferences.getBoolean(
                            R.string.DESKTOP_GRID_AUTO_ARRANGE_ICONS,
                            false
                        )
                        if (autoArrange) {
                            var shortcutsCount = 0
                            launcher.desktopAdapter.items.forEach { if (it.type != 1) shortcutsCount++ }
                            // With auto-arrange on, shortcutsCount counts items whose type is not
                            // 1, and a target at index shortcutsCount or beyond moves the dragged
                            // item to index shortcutsCount - 1 instead of swapping, then saves the
                            // list. With 3 such items, dropping on index 4 removes the item at
                            // toPosition and inserts it at index 2.
                            if (fromPosition > (shortcutsCount - 1)) {
                                val itemDesktop = launcher.desktopAdapter.items.removeAt(toPosition)
                                launcher.desktopAdapter.items.add(shortcutsCount - 1, itemDesktop)
                                launcher.desktopAdapter.launcher.itemsRepository.saveItems(launcher.desktopAdapter.items)
                            } else {
                                try {
                                    launcher.desktopAdapter.swapItems(toPosition, fromPosition)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else {

                            try {
                                launcher.desktopAdapter.swapItems(toPosition, fromPosition)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    }
                }

                DragEvent.ACTION_DRAG_ENDED -> {
                    // Clears the highlight and per-drag state, so the next drag records a fresh
                    // start point and hides its view again.
                    launcher.desktopAdapter.hideAllIcons()
                    startX = -1f;
                    startY = -1f;
                    itemHidden = false
                    launcher.refreshDesktop()
                }
            }

        }
        // Returning true for every event, ACTION_DRAG_STARTED included, keeps this view receiving
        // the rest of the drag's events.
        return true
    }
}
