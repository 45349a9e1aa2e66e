/*
 * Taps the Accent color row under Settings > Personalisation > Colors and checks what happens.
 * Without a pro purchase no color_picker fragment is added and a dialog is showing. With a pro
 * purchase acknowledged on the IAP screen, ColorPickerSheet opens, and tapping swatch 5 saves that
 * color as the accent. tapAccentColorRow finds the row by its Profile name, lays out the list so
 * the row is bound, clicks it and idles the looper.
 */
package widgets

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.launcher.storage.LauncherSettings
import app.model2.Profile
import app.settings.adapter.PreferenceAdapter
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.b_2
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.iap.IAP
import com.prilazo.windix11launcherr22.settings.WindowsSettings
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ColorPickerSheetTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun forgetPurchases() = b_2.clearTestPurchases()

    /** Opens Settings > Personalisation > Colors and taps "Accent color". */
    private fun tapAccentColorRow(): WindowsSettings {
        val intent = Intent(context, WindowsSettings::class.java)
            .putExtra("categoryId", 3).putExtra("subCategoryTitle", "Colors")
        val settings = Robolectric.buildActivity(WindowsSettings::class.java, intent).setup().get()
        val list = settings.findViewById<RecyclerView>(R.id.list)
        // indexOfFirst gives -1 when no Profile is named Accent color, and then the !! lookup
        // below fails the test.
        val position = (list.adapter as PreferenceAdapter).items.indexOfFirst { (it as? Profile)?.name == "Accent color" }
        list.scrollToPosition(position)
        // measure(0, 0) passes UNSPECIFIED specs. The 1080 by 1920 layout after scrollToPosition
        // binds the target row.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
        return settings
    }

    @Test
    fun withoutTheProLicenceTheUpgradeDialogShowsInstead() {
        val settings = tapAccentColorRow()

        // A free user gets no picker fragment at all; the latest dialog must be the one showing
        // instead.
        assertNull(settings.supportFragmentManager.findFragmentByTag("color_picker"))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun aProUserSavesTheTappedAccent() {
        // The licence comes the way a user gets it: a purchase the store reports, acknowledged on the pro screen.
        b_2.addTestPurchase(Purchase("""{"productId":"pro_version","purchaseState":1,"purchaseToken":"t","acknowledged":false}"""))
        // The IAP screen is set up and idled before settings open, so the purchase is handled
        // before the row is tapped.
        Robolectric.buildActivity(IAP::class.java).setup()
        idle()

        val sheet = tapAccentColorRow().supportFragmentManager.findFragmentByTag("color_picker") as ColorPickerSheet
        // The sheet's own list needs a layout pass before position 5 has a view holder.
        sheet.colorList.measure(0, 0)
        sheet.colorList.layout(0, 0, 1080, 1920)
        sheet.colorList.findViewHolderForAdapterPosition(5)!!.itemView.performClick()
        idle()

        // The saved accent must equal colors[5], the entry behind adapter position 5.
        assertEquals(sheet.colors[5], LauncherSettings(context).getAccentColor())
    }
}
