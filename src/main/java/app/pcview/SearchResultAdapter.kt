/*
 * Binds each ResolveInfo to a cell with its icon and label. The ResolveInfoClickListener reaches
 * the intent and popup through this adapter's public fields, so both must stay set for as long as
 * the grid is shown.
 */
package app.pcview

import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.prilazo.win11xlauncher.release.R

/**
 * The share sheet's grid: one cell (icon and label) per app that takes the intent. A tap sends the
 * intent to that app and closes popup (ResolveInfoClickListener).
 */
class SearchResultAdapter(
    @JvmField val context: AppCompatActivity,
    @JvmField val popup: ShareDialogFragment,
    @JvmField val intent: Intent,
    private val packageManager: PackageManager,
    @JvmField val resolveInfoList: MutableList<ResolveInfo>
) : RecyclerView.Adapter<SearchResultAdapter.CellHolder>() {

    class CellHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = resolveInfoList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CellHolder(LayoutInflater.from(context).inflate(R.layout.pc_base_item, parent, false))

    override fun onBindViewHolder(holder: CellHolder, position: Int) {
        val info = resolveInfoList[position]
        // The icon and label are loaded from the PackageManager on every bind, on the UI thread,
        // with no cache.
        holder.itemView.findViewById<ImageView>(R.id.icon).setImageDrawable(info.loadIcon(packageManager))
        holder.itemView.findViewById<TextView>(R.id.name).text = info.loadLabel(packageManager)
        // The listener keeps the position from bind time; rows are only correct while
        // resolveInfoList is not reordered without a rebind.
        holder.itemView.setOnClickListener(ResolveInfoClickListener(this, position))
    }
}
