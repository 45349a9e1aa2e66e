package app.launcher

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AppUtils
import app.pcview.SectionAdapter
import com.prilazo.win11xlauncher.release.R
import com.safedk.android.utils.Logger
import java.io.File

/**
 * A single class that acts as an [OnClickListener] for Sections
 * and the Search Menu
 */
class FolderClickListener(
    private val target: RecyclerView.Adapter<*>,
    private val position: Int,
    private val targetType: Int
) : View.OnClickListener {


    /**
     * Type 0 opens the folder of a search result,
     * any other type opens the clicked section item
     */
    override fun onClick(view: View) {

        // targetType decides which adapter class target is cast to; a mismatch throws
        // ClassCastException.
        when (targetType) {

            0 -> {

                val searchMenuAdapter = target as SearchMenuAdapter
                // The item must be a FileWrapper with a non-null file, or the cast or !! throws.
                val fileWrapper = searchMenuAdapter.items[position] as FileWrapper
                val context = searchMenuAdapter.search
                val filePath = fileWrapper.file!!.path

                val intent = Intent(Intent.ACTION_VIEW)
                // The read grant lets the chosen app open the content URI returned by
                // FileProvider.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or
                        Intent.FLAG_ACTIVITY_NEW_TASK
                // getUriForFile throws IllegalArgumentException when the path lies outside the
                // provider's configured roots.
                intent.setDataAndType(
                    FileProvider.getUriForFile(context,
                        "com.prilazo.windix11launcherr22.provider", File(filePath)), "resource/folder")

                // Checking for a handler first avoids ActivityNotFoundException; if none exists, a
                // toast is shown instead.
                if (intent.resolveActivityInfo(context.packageManager, 0) != null) {
                    startActivityLogged(context, Intent.createChooser(intent, "Open folder"))
                } else {
                    AppUtils.showToastRes(R.string.action_not_found__, context)
                }

            }

            else -> {

                val sectionAdapter = target as SectionAdapter.SectionChildAdapter
                // Opens the quick-access item and shows its path as breadcrumbs.
                sectionAdapter.thisPC.openPcItem(sectionAdapter.childData[position])
            }

        }
    }

    companion object {

        /**
         * Logs the call, then starts the activity if the intent is set
         */
        @JvmStatic
        fun startActivityLogged(context: Context, intent: Intent?) {
            // The log line is written even when intent is null and nothing is started.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
