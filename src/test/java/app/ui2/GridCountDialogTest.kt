/*
 * Drives the grid-size dialog through the real settings screen under Robolectric. openGridDialog
 * starts WindowsSettings on the Desktop subcategory, clicks the named row and returns the dialog
 * that opens. pick moves a NumberPicker the way a scroll would. Each test picks two counts and
 * checks that the preview list holds their product. It then confirms and reads the stored values
 * back through a fresh LauncherSettings.
 */
package app.ui2

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.launcher.storage.LauncherSettings
import app.model2.Option
import app.settings.adapter.PreferenceAdapter
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.settings.WindowsSettings
import com.shawnlin.numberpicker.NumberPicker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

@RunWith(RobolectricTestRunner::class)
class GridCountDialogTest {
    private val context = RuntimeEnvironment.getApplication()

    /** Opens Settings > Personalisation > Desktop and taps the named row. */
    private fun openGridDialog(row: String): GridCountDialog {
        // The two extras choose the category and subcategory whose rows the settings list shows,
        // so the Desktop grid rows are present in the adapter.
        val intent = Intent(context, WindowsSettings::class.java)
            .putExtra("categoryId", 3).putExtra("subCategoryTitle", "Desktop")
        val settings = Robolectric.buildActivity(WindowsSettings::class.java, intent).setup().get()
        val list = settings.findViewById<RecyclerView>(R.id.list)
        val position = (list.adapter as PreferenceAdapter).items.indexOfFirst { (it as? Option)?.name == row }
        // Robolectric does not lay out views by itself, so the list is scrolled, measured and laid
        // out here. Without this, findViewHolderForAdapterPosition finds no holder for the row and
        // the !! below throws.
        list.scrollToPosition(position)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        // Runs the work posted by the click, so the dialog is already shown when getLatestDialog
        // reads it.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as GridCountDialog
    }

    /** Turns a picker to a value as a scroll does, telling its listener. */
    private fun pick(picker: NumberPicker, value: Int) {
        // setValueInternal is private, so it is called by reflection. The second argument, true,
        // makes the picker tell its listener, so the dialog reacts as it would to a scroll.
        ReflectionHelpers.callInstanceMethod<Unit>(picker, "setValueInternal",
            ClassParameter.from(Int::class.javaPrimitiveType, value), ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun portraitDialogPreviewsAndWritesTheCountsItShows() {
        val dialog = openGridDialog("Desktop portrait grid")
        pick(dialog.viewBinding.thirdPicker, 6)
        pick(dialog.viewBinding.fourthPicker, 4)
        // 6 rows by 4 columns gives a preview of 24 cells.
        assertEquals(24, dialog.viewBinding.itemList.adapter!!.itemCount)

        dialog.viewBinding.confirmButton.performClick()
        val settings = LauncherSettings(context)
        assertEquals(6, settings.getPortraitDesktopVerticalCount())
        // getInt2 takes the default first and the key second, so 5 comes back only if the key was
        // never written.
        assertEquals(4, settings.getInt2(5, "portraitDesktopLandscapeCount"))
        // The total is stored next to the two counts: 6 x 4 = 24.
        assertEquals(24, settings.getInt2(0, "portraitDesktopTotalCount"))
        // After confirming, the row that opened the dialog shows the new size as its summary.
        assertEquals("6 x 4", dialog.prefView!!.findViewById<TextView>(R.id.desc).text.toString())
    }

    @Test
    fun landscapeDialogPreviewsAndWritesTheCountsItShows() {
        val dialog = openGridDialog("Desktop landscape grid")
        // The landscape dialog uses the first two pickers, where the portrait dialog uses the
        // third and fourth.
        pick(dialog.viewBinding.firstPicker, 3)
        pick(dialog.viewBinding.secondPicker, 6)
        assertEquals(18, dialog.viewBinding.itemList.adapter!!.itemCount)
        // The first picker is changed again after the second was set, so the preview has to follow
        // every change: 3 x 6 = 18, then 4 x 6 = 24.
        pick(dialog.viewBinding.firstPicker, 4)
        assertEquals(24, dialog.viewBinding.itemList.adapter!!.itemCount)

        dialog.viewBinding.confirmButton.performClick()
        val settings = LauncherSettings(context)
        assertEquals(4, settings.getLandscapeDesktopVerticalCount())
        assertEquals(6, settings.getInt2(7, "landscapeDesktopLandscapeCount"))
        assertEquals(24, settings.getInt2(0, "landscapeDesktopTotalCount"))
    }
}
