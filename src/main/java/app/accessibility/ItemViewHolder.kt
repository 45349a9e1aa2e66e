/*
 * RecyclerView view holder that wraps an ItemDesktopBinding and uses its root view as the item
 * view.
 */
package app.accessibility

import androidx.recyclerview.widget.RecyclerView
import com.prilazo.win11xlauncher.release.databinding.ItemDesktopBinding

class ItemViewHolder(val binding: ItemDesktopBinding) : RecyclerView.ViewHolder(binding.root)
