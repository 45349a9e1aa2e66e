/*
 * Shows a list of FileEntry crumbs as RecyclerView rows: each bound row displays its entry's title
 * and gets a FolderClickListener built from this adapter and the row position.
 */
package app.pcview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ScrumItemBinding
import app.model.FileEntry
import com.prilazo.windix11launcherr22.thispc.ThisPCFileManager

class BreadCrumbAdapter(
    context: Context,
    @JvmField val breadCrumbs: ArrayList<FileEntry>,
    @JvmField val contextFileManager: ThisPCFileManager
) :
    RecyclerView.Adapter<BreadCrumbAdapter.BreadCrumbHolder>() {

    val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Same ThisPCFileManager reference as contextFileManager, exposed as a field for Java callers.
     */
    @JvmField
    val fileManager = contextFileManager


    override fun getItemCount(): Int = breadCrumbs.size

    override fun onBindViewHolder(holder: BreadCrumbHolder, position: Int) {
        holder.binding.nameText.text = breadCrumbs[position].title
        // The listener is replaced on every bind, so a recycled row always carries its current
        // position.
        holder.binding.root.setOnClickListener(FolderClickListener(this, position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = BreadCrumbHolder(
        ScrumItemBinding.inflate(
            inflater,
            parent
        )
    )

    class BreadCrumbHolder(val binding: ScrumItemBinding) :
        RecyclerView.ViewHolder(binding.root)

}
