/*
 * Its initializer builds a white vertical list of two rows, sets it as the popup's content, makes
 * the popup 300 dp wide and sizes its height to the content. Each row runs its action and then
 * dismisses the popup. The first row turns the package off in the activity's launcherSettings and
 * drops the adapter entry at position.
 */
package notifications

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import app.accessibility.AppUtils
import app.adapters.NotificationAdapter
import app.launcher.base.BaseLauncherActivity
import app.ui.LauncherActions

/**
 * Options of one notification group in the panel: stop showing the app's notifications (which
 * also removes its group), or open the app's notification settings.
 */
class NotificationMenuPopup(
    val activity: BaseLauncherActivity,
    val adapter: NotificationAdapter,
    val position: Int,
    appName: String,
    val packageName: String,
    @JvmField val anchorView: View
) : PopupWindow(activity) {
    @JvmField
    val location = IntArray(2)

    init {
        val menu = LinearLayout(activity)
        menu.orientation = LinearLayout.VERTICAL
        menu.setBackgroundColor(Color.WHITE)
        menu.addView(item("Turn off notifications for $appName") {
            activity.launcherSettings.setPackageEnabled(packageName, false)
            // position is fixed when the popup is built, so the row removes whatever the adapter
            // holds at that index when it is tapped.
            adapter.removeNotification(position)
        })
        menu.addView(item("Notification settings") {
            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Any Exception the start throws is caught and reported with a toast, so the tap does
            // not crash.
            try {
                LauncherActions.safeStartActivity(activity, intent)
            } catch (e: Exception) {
                AppUtils.showToast(activity, "Settings not found.")
            }
        })
        contentView = menu
        width = AppUtils.dpToPx(300)
        height = LinearLayout.LayoutParams.WRAP_CONTENT
        // With outside touches on and the window focusable, a tap outside the popup dismisses it.
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * Makes one black row with 12 dp padding on every side; a click runs action first and then
     * dismiss.
     */
    private fun item(text: String, action: () -> Unit): TextView {
        val view = TextView(activity)
        view.text = text
        view.setTextColor(Color.BLACK)
        val padding = AppUtils.dpToPx(12)
        view.setPadding(padding, padding, padding, padding)
        view.setOnClickListener {
            action()
            dismiss()
        }
        return view
    }
}
