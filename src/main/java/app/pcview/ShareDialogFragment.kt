/*
 * Shows an expanded bottom sheet that lists installed apps able to open a mailto: link, in a
 * four-column grid. It queries the package manager, drops some packages by name, and sorts the
 * rest by display label. It then hands that list and the intent passed to the constructor to
 * SearchResultAdapter, which fills the grid.
 */
package app.pcview

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.RecyclerContentBinding
import com.prilazo.win11xlauncher.release.R

class ShareDialogFragment(var intent: Intent) : ExpandedBottomSheetFragment() {
    lateinit var binding: RecyclerContentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent because the view becomes the dialog's content root.
        val contentView = LayoutInflater.from(context).inflate(R.layout.dialog_custom_share, null, false)
        // missingId tracks the view being checked, so the exception names the first one not found.
        var missingId = R.id.recyclerView
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(contentView, R.id.recyclerView)
        if (recyclerView != null) {
            missingId = R.id.title
            val title = ViewBindings.findChildViewById<TextView>(contentView, R.id.title)
            if (title != null) {
                binding = RecyclerContentBinding(contentView as ConstraintLayout, recyclerView, title)
                binding.title.text = "Email via"
                isCancelable = true
                binding.recyclerView.layoutManager = GridLayoutManager(activity, 4)


                // A view intent for a bare mailto: URI matches apps that handle email links. It is
                // used only for the query, not sent.
                val browserIntent = Intent(Intent.ACTION_VIEW)
                browserIntent.data = Uri.parse("mailto:")
                // The !! throws if the fragment is not attached to an activity.
                val installedBrowserApps =
                    activity?.packageManager!!.queryIntentActivities(browserIntent, 0)


                val mInstalledApps: MutableList<ResolveInfo> = ArrayList()

                // Skips packages whose name contains "Paypal". The check is a case-sensitive
                // substring test, so a package with "paypal" in lowercase stays in the list.
                for (item in installedBrowserApps) {
                    if (!item.activityInfo.packageName.contains("Paypal")) {
                        mInstalledApps.add(item)
                    }
                }

                // Sorts alphabetically by each app's user-visible label.
                mInstalledApps.sortWith(
                    ResolveInfo.DisplayNameComparator(activity?.packageManager)
                )

                binding.recyclerView.adapter = SearchResultAdapter(
                    requireActivity() as AppCompatActivity,
                    this, intent,
                    activity?.packageManager!!,
                    mInstalledApps
                )


                return binding.root
            }
        }
        // Reached only when the recycler view or the title is missing from the layout.
        throw NullPointerException(
            "Missing required view with ID: " + contentView.resources.getResourceName(missingId)
        )
    }
}
