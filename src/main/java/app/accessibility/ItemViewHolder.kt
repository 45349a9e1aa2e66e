package app.accessibility

import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameItemBinding

/**
 * The binding is kept so its views are reached directly. itemView is the binding root.
 */
class ItemViewHolder(val binding: FrameItemBinding) : RecyclerView.ViewHolder(binding.root)
