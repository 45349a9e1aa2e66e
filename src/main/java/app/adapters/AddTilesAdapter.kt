/*
 * Feeds a RecyclerView with one row per TitledCount, showing the entry's count as an image
 * resource beside its title. Taps go to the supplied AddTilesMenu.TileClickListener through a
 * per-row TileClickListener. Rows are inflated from menu_add_tiles_item and wrapped in a
 * ConstraintImageTextBinding held by the view holder, so binding only writes into views found once
 * at creation.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.accessibility.AppUtils
import app.binding.ConstraintImageTextBinding
import app.model.TitledCount
import app.tiles.AddTilesMenu
import com.prilazo.win11xlauncher.release.R

class AddTilesAdapter(
    context: Context,
    items: ArrayList<TitledCount>,
    listener: AddTilesMenu.TileClickListener,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items: List<TitledCount> = items
    @JvmField
    val listener: AddTilesMenu.TileClickListener = listener
    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AddTileViewHolder
        val item = items[position]
        // count is used as the image resource id, and a null count throws here.
        AppUtils.loadImageRes(viewHolder.binding.iconView, item.count!!)
        viewHolder.binding.labelText.text = item.title
        // A new listener is attached on every bind, so a click reflects the item now shown at this
        // position.
        viewHolder.binding.root.setOnClickListener(TileClickListener(this, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.menu_add_tiles_item, parent, false)
        // Tracks the id of the view that could not be found, for the error message
        var missingId = androidx.media.R.id.icon
        val iconView = ViewBindings.findChildViewById<ImageView>(view, androidx.media.R.id.icon)
        if (iconView != null) {
            missingId = androidx.media.R.id.text
            val labelText = ViewBindings.findChildViewById<TextView>(view, androidx.media.R.id.text)
            if (labelText != null) {
                val binding = ConstraintImageTextBinding(view as ConstraintLayout, iconView, labelText)
                return AddTileViewHolder(binding)
            }
        }
        // Reached when either view is absent; missingId then names the first lookup that failed,
        // the icon or the text.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    class AddTileViewHolder(val binding: ConstraintImageTextBinding) :
        RecyclerView.ViewHolder(binding.root)
}
