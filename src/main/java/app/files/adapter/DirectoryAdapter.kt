/*
 * Lists the files it is given as rows with a name and a folder or image icon. Each tap goes
 * through a ListViewClickListener, which holds this adapter and can reach its two listeners: one
 * reloads the dialog at a folder path, the other passes an image path to the picture picker.
 */
package app.files.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.accessibility.AppUtils
import app.chooser.ChooserConfigProvider
import app.ui.listeners.ListViewClickListener
import com.prilazo.win11xlauncher.release.R
import filebrowser.DirectoryChooserDialog
import java.io.File

/**
 * The rows of DirectoryChooserDialog: folders and images. A tap (ListViewClickListener) opens a
 * folder in the dialog, or hands an image to the picture picker.
 */
class DirectoryAdapter(
    context: Context,
    private val entries: List<File>,
    @JvmField val dialog: DirectoryChooserDialog,
    config: ChooserConfigProvider?
) : RecyclerView.Adapter<DirectoryAdapter.RowHolder>() {

    fun interface NavigationListener {
        fun onNavigate(path: String)
    }

    fun interface PreviewListener {
        fun onPreview(path: String)
    }

    /**
     * Loads the given path into the owning dialog, so a tapped folder replaces the list.
     */
    @JvmField
    val navigationListener = NavigationListener { dialog.loadDirectory(it) }

    /**
     * With a null config the picked path is silently dropped.
     */
    @JvmField
    val previewListener = PreviewListener { config?.onPhotoSelected(it) }

    /**
     * Created once from the constructor's context and reused for every row.
     */
    private val inflater = LayoutInflater.from(context)

    class RowHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount() = entries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowHolder(inflater.inflate(R.layout.pc_base_item, parent, false))

    /**
     * Directories get the yellow folder icon, and everything else gets the image icon, since the
     * list only mixes those two.
     */
    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val file = entries[position]
        holder.itemView.findViewById<TextView>(R.id.name).text = file.name
        val icon = holder.itemView.findViewById<ImageView>(R.id.icon)
        AppUtils.loadImageRes(icon, if (file.isDirectory) R.drawable.folder_yellow else R.drawable.file_type_image)
        // A new listener is set on every bind so that a recycled row acts on the file now at its
        // position, not on the one it showed before.
        holder.itemView.setOnClickListener(ListViewClickListener(1, this, file))
    }
}
