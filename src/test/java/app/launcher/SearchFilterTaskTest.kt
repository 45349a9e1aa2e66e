/*
 * Robolectric tests of SearchFilterTask over a hand-filled "All" tab. allTab builds the tab's
 * SearchFragment from a one-title SearchPagerAdapter and sets resultsByType to three sections
 * (apps, settings and documents) whose names mix upper and lower case. search runs the task
 * synchronously through call() on a fresh tab each time, so no query sees another's state.
 */
package app.launcher

import android.app.Application
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import app.model.AppInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/**
 * The "All" tab's query rule: each section keeps the items whose name contains the query, in name
 * order; an app also matches on its package name; sections without a match are left out.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchFilterTaskTest {

    /**
     * Builds an AppInfo with only the two fields the filter is tested on: its label and its
     * package name.
     */
    private fun app(label: String, pkg: String) = AppInfo().apply { this.label = label; packageName = pkg }

    private fun allTab(): SearchFragment {
        // The activity is set up first, so its fragment manager exists for the adapter.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SearchPagerAdapter(activity.supportFragmentManager, arrayListOf("All")).getItem(0) as SearchFragment
        fragment.resultsByType = hashMapOf(
            "Apps" to arrayListOf<Parcelable>(app("Zoom", "us.zoom.videomeetings"), app("Camera", "com.android.camera"), app("calculator", "com.android.calc")),
            "Settings" to arrayListOf<Parcelable>(PrefPair("android.settings.WIFI_SETTINGS", "Wi-Fi"), PrefPair("android.settings.DISPLAY_SETTINGS", "Display"), PrefPair("android.settings.WALLPAPER", "wallpaper")),
            "Document" to arrayListOf<Parcelable>(FileWrapper(File("/sdcard/Notes.txt")), FileWrapper(File("/sdcard/budget.pdf")), FileWrapper(File("/sdcard/Contract.pdf")))
        )
        return fragment
    }

    /**
     * The cast is needed because call() is not typed as the section map.
     */
    @Suppress("UNCHECKED_CAST")
    private fun search(query: String) = SearchFilterTask(allTab(), query).call() as HashMap<String, ArrayList<Parcelable>>

    @Test
    fun eachSectionKeepsItsMatchesInNameOrder() {
        // With "CA", "calculator" and "Camera" both match even though their case differs, and
        // "calculator" comes first; a code-point sort would put "Camera" first, so both the match
        // and the order ignore case.
        val result = search("CA")
        assertEquals(listOf("calculator", "Camera"), result["Apps"]!!.map { (it as AppInfo).label })
        assertFalse(result.containsKey("Settings"))
        assertFalse(result.containsKey("Document"))

        val settings = search("w")["Settings"]!!
        assertEquals(listOf("wallpaper", "Wi-Fi"), settings.map { (it as PrefPair).prefName })

        // With ".PDF", both pdf names match and "Notes.txt" drops out; "budget.pdf" sorts before
        // "Contract.pdf" because case is ignored.
        val documents = search(".PDF")["Document"]!!
        assertEquals(listOf("budget.pdf", "Contract.pdf"), documents.map { (it as FileWrapper).file!!.name })
    }

    @Test
    fun anAppAlsoMatchesOnItsPackageName() {
        // "Videomeet" appears only in Zoom's package "us.zoom.videomeetings" and in no label, so
        // this match comes from the package rule; the key set shows that the empty sections are
        // dropped.
        val result = search("Videomeet")
        assertEquals(listOf("Zoom"), result["Apps"]!!.map { (it as AppInfo).label })
        assertEquals(setOf("Apps"), result.keys)
    }
}
