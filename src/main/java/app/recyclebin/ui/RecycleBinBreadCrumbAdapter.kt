/*
 * Shows a list of FileEntry items as a row of breadcrumb cells in a RecyclerView: each cell gets a
 * ScrumItemBinding, and its text is set from the entry's title. The adapter keeps the caller's
 * list by reference, so the caller must notify it after changing that list.
 */
package app.recyclebin.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ScrumItemBinding
import app.model.FileEntry
import com.prilazo.windix11launcherr22.recyclebin.RecycleBinFileManager

class RecycleBinBreadCrumbAdapter(
    context: Context,
    private val breadCrumbs: ArrayList<FileEntry>,
    recycleBinFileManager: RecycleBinFileManager
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)


    /**
     * The count comes straight from the shared list, so an empty list shows no cells.
     */
    override fun getItemCount(): Int {
        return breadCrumbs.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns BreadCrumbViewHolder.
        val breadCrumbHolder = holder as BreadCrumbViewHolder

        breadCrumbHolder.binding.nameText.text = breadCrumbs[position].title

        // A new listener is set on every bind, replacing any left on a recycled holder.
        breadCrumbHolder.binding.root.setOnClickListener(RecycleBinClickListener())
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var binding = ScrumItemBinding.inflate(inflater, parent)


        return BreadCrumbViewHolder(binding)
    }

    class BreadCrumbViewHolder(val binding: ScrumItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
