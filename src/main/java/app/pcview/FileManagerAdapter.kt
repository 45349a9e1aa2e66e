/*
 * Shows a mixed list of parcelables, PCFile entries and LauncherItem entries, in a RecyclerView as
 * list rows or grid tiles, picked by a view-style setting read once at construction.
 * getItemViewType turns each entry into a view type. onCreateViewHolder inflates the binding for
 * that type and style, and sizes grid icons per style. onBindViewHolder fills the binding and
 * attaches touch or click handlers. Selection is kept as adapter positions inherited from
 * SelectableAdapter; getSelectedFiles and getSelectedFile map those positions back into
 * parcelables, and setItemSelected paints them. Dependencies are injected in the init block, which
 * must run before the properties that read the settings.
 */
package app.pcview

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.accessibility.AppUtils
import app.binding.FileManagerDesktopAppItemListBinding
import app.binding.FileManagerDesktopGeneralItemGridBinding
import app.binding.FileManagerDesktopGeneralItemListBinding
import app.binding.FileManagerGridItemBinding
import app.binding.FileManagerItemGridBinding
import app.binding.FileManagerItemListBinding
import app.binding.FileManagerListItemBinding
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.storage.LauncherSettings
import app.ui.LauncherActions
import app.model.isDirectory
import app.model.LauncherItem
import app.model.PCFile
import app.ui.IconLoader
import app.ui.listeners.LargeIconsClickListener
import app.ui.listeners.MediumIconsClickListener
import app.ui.listeners.SmallIconsClickListener
import app.util.UnboxedEnums
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.thispc.ThisPC
import com.prilazo.windix11launcherr22.thispc.ThisPCFileManager
import java.io.File
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Adapter over a fixed list of parcelables. Positions in that list are the adapter positions used
 * by selection, binding and view types.
 */
public class FileManagerAdapter(
    private val activity: ThisPC,
    private val parcelables: List<Parcelable>,
    private val thisPCFileManager: ThisPCFileManager
) : SelectableAdapter<RecyclerView.ViewHolder>() {
    /**
     * One inflater, built from the activity, serves every view created in onCreateViewHolder.
     */
    public val inflater: LayoutInflater = LayoutInflater.from(activity)
    /**
     * Holds the tinted badge built by the most recent file bind. Each bind replaces it with a
     * freshly mutated drawable, so it only ever points at the last one made.
     */
    public var fileTypeBackground: GradientDrawable? = null

    /**
     * Set by the injector in the init block. viewMode, thumbnailsEnabled and setItemSelected all
     * read it.
     */
    public lateinit var launcherSettings: LauncherSettings
        @Inject set

    @Inject
    lateinit var externalActions: LauncherActions

    /**
     * When thumbnails are enabled, a file whose extension is in this list gets a thumbnail and any
     * other file gets a coloured badge. The match is exact, so "JPG" is not found here.
     */
    private val previewExtensions = listOf("mp4", "3gp", "mkv", "mov", "mp3", "jpg", "png", "jpeg", "apk")
        .toCollection(ArrayList())

    /**
     * Used only to load icons for TYPE_APP entries.
     */
    private val iconLoader = IconLoader(activity)

    /**
     * Property initializers and init blocks run in declaration order. This block therefore fills
     * launcherSettings before viewMode and thumbnailsEnabled read it below; moved after them, it
     * would leave the lateinit unset when they read it and throw.
     */
    init {
        (AppModule.getInjector(activity) as FieldInjector).injectDependencies5(this)
    }

    val pcFileManager = thisPCFileManager
    @JvmField
    val fileManager = thisPCFileManager
    /**
     * Taken from the file manager rather than from the activity parameter.
     */
    val thisPC: ThisPC = thisPCFileManager.thisPC
    /**
     * Assigned from the parent in onCreateViewHolder. clearSelection dereferences it with !!, so
     * calling it before any holder is created throws.
     */
    @JvmField
    var recyclerView: RecyclerView? = null
    /**
     * Read once, so a style change made after construction only shows up in a new adapter. "list"
     * selects list rows, and the grid styles are matched in onCreateViewHolder.
     */
    private val viewMode = launcherSettings.getFileManagerViewStyle()
    /**
     * Read once, like viewMode. It picks between thumbnails and coloured badges for files.
     */
    private val thumbnailsEnabled = launcherSettings.isFilePreviewEnabled()

    /**
     * Maps an exact, lowercase extension to a colour resource; for example "docx" gives
     * document_word_. An extension that is not listed, including "DOCX" or an empty string, falls
     * to unknown_.
     */
    public fun colorForExtension(extension: String): Int {
        return when (extension) {
            "jpg", "jpeg", "png" -> ResourcesCompat.getColor(activity.resources, R.color.image_, null)
            "mp4", "mkv", "3gp", "mov" -> ResourcesCompat.getColor(activity.resources, R.color.video_, null)
            "mp3", "wmr", "aac" -> ResourcesCompat.getColor(activity.resources, R.color.audio_, null)
            "pdf" -> ResourcesCompat.getColor(activity.resources, R.color.document_pdf_, null)
            "doc", "docx" -> ResourcesCompat.getColor(activity.resources, R.color.document_word_, null)
            "xls", "xlsx", "xlx", "xlxs" -> ResourcesCompat.getColor(activity.resources, R.color.document_excel_, null)
            "ppt", "pptx" -> ResourcesCompat.getColor(activity.resources, R.color.document_slide_, null)
            "txt" -> ResourcesCompat.getColor(activity.resources, R.color.text_, null)
            "zip", "rar" -> ResourcesCompat.getColor(activity.resources, R.color.zip_, null)
            "apk" -> ResourcesCompat.getColor(activity.resources, R.color.apk_, null)

            else -> ResourcesCompat.getColor(activity.resources, R.color.unknown_, null)
        }
    }

    /**
     * Builds a File for each selected position that holds a PCFile, using its path. An empty
     * selection returns an empty list.
     */
    public fun getSelectedFiles(): ArrayList<File> {
        val files: MutableList<File> = ArrayList()
        if (this.getSelectedCount() == 0) return files as ArrayList<File>

        for (i in 0..<this.getSelectedCount()) {
            // Each entry of selectedItems is an adapter position. Positions that hold no PCFile,
            // such as the desktop's items after Select all, are skipped. The files come back in
            // selectedItems order.
            val pos: Int = this.getSelectedItems()[i]!!
            val pcFile = parcelables[pos] as? PCFile ?: continue
            val path = pcFile.path
            files.add(File(path))
        }
        return files as ArrayList<File>
    }

    /**
     * Only the first selected position is used. With nothing selected it returns null, and the
     * entry at that position is cast to PCFile.
     */
    public fun getSelectedFile(): PCFile? {
        if (this.getSelectedCount() == 0) return null
        val pos = this.getSelectedItems()[0]!!
        return parcelables[pos] as PCFile
    }

    /**
     * One row or tile per parcelable.
     */
    override fun getItemCount(): Int {
        return parcelables.size
    }

    /**
     * A PCFile gives TYPE_FILE. A LauncherItem is mapped by the ordinal of its type: 0 gives -1, 1
     * gives TYPE_SHORTCUT, 3 gives TYPE_FOLDER and any other ordinal, such as 2, gives TYPE_APP.
     * The -1 matches no TYPE constant, so onCreateViewHolder falls to its file branch and
     * onBindViewHolder binds nothing.
     */
    override fun getItemViewType(pos: Int): Int {
        if (parcelables[pos] is PCFile)
            return TYPE_FILE
        else if (parcelables[pos] is PCFile) {
            val entry = parcelables[pos] as PCFile
            if (entry.type == "GROUP")
                return TYPE_DRIVE
        }
        else if (parcelables[pos] is LauncherItem) {
            val item = parcelables[pos] as LauncherItem
            // The view type follows the position of the item's type in its enum
            return when (UnboxedEnums.ordinal(item.type)) {
                0 -> -1
                1 -> TYPE_SHORTCUT
                3 -> TYPE_FOLDER
                else -> TYPE_APP
            }

        }

        // An entry that is neither a PCFile nor a LauncherItem lands here.
        return TYPE_FILE
    }

    /**
     * Rebinds every visible item, which also repaints the selection state.
     */
    public fun refresh() = notifyDataSetChanged()

    /**
     * Exact, case-sensitive match. The grid styles in onCreateViewHolder are compared ignoring
     * case.
     */
    public fun isListMode(): Boolean {
        return viewMode == "list"
    }

    /**
     * Clears the selected positions, asks for a full rebind, then resets the background of each
     * holder still on screen straight away. Finally it sends the new count, now zero, to the
     * bottom bar if one exists.
     */
    public fun clearSelection() {
        selectedKeys.clear()
        notifyDataSetChanged()
        val total = this.itemCount
        for (i in 0..<total) {
            // findViewHolderForAdapterPosition returns null for positions not laid out. Those are
            // skipped and get repainted when they are bound again.
            val holder = recyclerView!!.findViewHolderForAdapterPosition(i) as ItemViewHolder?
            if (holder != null) {
                setItemSelected(holder, false)
            }
        }
        thisPCFileManager.bottomBar?.setBottomBarItemsSelectedCount(this.getSelectedCount())
    }

    /**
     * A null holder or binding returns without change. Otherwise the root background becomes
     * either the selection tint or transparent.
     */
    public fun setItemSelected(holder: ItemViewHolder?, isSelected: Boolean) {
        if (holder == null || holder.binding == null || holder.binding!!.root == null) {
            return
        }

        val color: Int
        if (isSelected) {
            // Selection colour from the settings, drawn at 30% of its alpha
            val baseColor: Int = Color.parseColor(
                launcherSettings.getString(R.string.SELECTED_ITEM_BG_COLOR, "#BDBDBD")
            )
            // The stored default "#BDBDBD" has alpha 255, so 255 * 0.3 = 76.5 rounds to 77.
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            val alpha = (Color.alpha(baseColor) * 0.3f).toDouble().roundToInt()
            color = Color.argb(alpha, Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor))
        } else {
            // Transparent lets the row's own layout background show through again.
            color = activity.resources.getColor(android.R.color.transparent)
        }
        holder.binding!!.root.setBackgroundColor(color)
    }

    /**
     * Wraps any binding and needs a non-null one when built, because its root becomes the item
     * view. Each typed getter casts on every access, so the caller must pick the getter that
     * matches the binding inflated for that view type; a mismatch throws ClassCastException.
     */
    class ItemViewHolder(
        val binding: ViewBinding?
    ) : RecyclerView.ViewHolder(binding!!.root) {

        val itemListBinding: FileManagerItemListBinding
            get() = binding as FileManagerItemListBinding

        val itemGridBinding: FileManagerItemGridBinding
            get() = binding as FileManagerItemGridBinding

        val generalGridBinding: FileManagerDesktopGeneralItemGridBinding
            get() = binding as FileManagerDesktopGeneralItemGridBinding
    }

/**
 * Picks a binding from the view type and isListMode. The file grid branch also resizes the icon
 * and pads it according to viewMode.
 */
override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    // The parent passed here is the RecyclerView this adapter is attached to, and it is kept for
    // clearSelection.
    recyclerView = parent as RecyclerView

    return when (viewType) {

        // ================= DRIVE =================
        TYPE_DRIVE -> {
            // Drive entries use the app list row in list mode and the plain grid item in grid
            // mode.
            if (isListMode()) {
                ItemViewHolder(
                    FileManagerDesktopAppItemListBinding.inflate(inflater, parent, false)
                )
            } else {
                ItemViewHolder(
                    FileManagerGridItemBinding.inflate(inflater, parent, false)
                )
            }
        }

        // ================= APP =================
        TYPE_APP -> {
            if (isListMode()) {
                ItemViewHolder(
                    FileManagerDesktopAppItemListBinding.inflate(inflater, parent, false)
                )
            } else {
                // App tiles share the general grid binding with shortcuts and folders, and
                // onBindViewHolder reads it through generalGridBinding.
                ItemViewHolder(
                    FileManagerDesktopGeneralItemGridBinding
                        .inflate(inflater, parent, false)
                )
            }
        }

        // ================= OTHER (SHORTCUT / FOLDER / NOT_DEFINED) =================
        TYPE_SHORTCUT,
        TYPE_FOLDER,
        TYPE_NOT_DEFINED -> {
            // onBindViewHolder casts list holders for shortcuts and folders to
            // FileManagerDesktopGeneralItemListBinding, which matches this inflation.
            if (isListMode()) {
                ItemViewHolder(
                    FileManagerDesktopGeneralItemListBinding
                        .inflate(inflater, parent, false)
                )
            } else {
                ItemViewHolder(
                    FileManagerDesktopGeneralItemGridBinding
                        .inflate(inflater, parent, false)
                )
            }
        }

        // ================= FILE (and any other type) =================
        else -> {
            // onBindViewHolder reads this binding through itemListBinding.
            if (isListMode()) {
                ItemViewHolder(
                    FileManagerItemListBinding.inflate(inflater, parent, false)
                )
            } else {
                // Grid styles are matched ignoring case. Icon side and padding are 130/10 dp for
                // extraLargeIcons, 90/10 for largeIcons, 60/5 for mediumIcons and 48/2 for
                // smallIcons. Any other style keeps the sizes from the layout.
                when {
                    viewMode.equals("extraLargeIcons", true) -> {
                        val v = inflater.inflate(
                            R.layout.file_manager_item_grid,
                            parent,
                            false
                        )

                        // The layout params are changed in place and then assigned back, so the
                        // view requests a layout with the new size.
                        v.findViewById<View>(R.id.icon)
                            .layoutParams
                            .apply {
                                width = AppUtils.dpToPx(130)
                                height = AppUtils.dpToPx(130)
                            }
                            .also {
                                v.findViewById<View>(R.id.icon).layoutParams = it
                            }

                        // The padding is taken from inside the square. At 130 dp with 10 dp on
                        // each side, the image gets 110 dp.
                        v.findViewById<View>(R.id.icon).setPadding(
                            AppUtils.dpToPx(10),
                            AppUtils.dpToPx(10),
                            AppUtils.dpToPx(10),
                            AppUtils.dpToPx(10)
                        )

                        // bind wraps the view that was already inflated, so the resized icon is
                        // the one the holder uses.
                        ItemViewHolder(FileManagerItemGridBinding.bind(v))
                    }

                    viewMode.equals("largeIcons", true) -> {
                        val v = inflater.inflate(
                            R.layout.file_manager_item_grid,
                            parent,
                            false
                        )

                        v.findViewById<View>(R.id.icon)
                            .layoutParams
                            .apply {
                                width = AppUtils.dpToPx(90)
                                height = AppUtils.dpToPx(90)
                            }
                            .also {
                                v.findViewById<View>(R.id.icon).layoutParams = it
                            }

                        v.findViewById<View>(R.id.icon).setPadding(
                            AppUtils.dpToPx(10),
                            AppUtils.dpToPx(10),
                            AppUtils.dpToPx(10),
                            AppUtils.dpToPx(10)
                        )

                        // Same layout as extraLargeIcons, with a 90 dp icon.
                        ItemViewHolder(FileManagerItemGridBinding.bind(v))
                    }

                    viewMode.equals("mediumIcons", true) -> {
                        val v = inflater.inflate(
                            R.layout.file_manager_item_grid,
                            parent,
                            false
                        )

                        v.findViewById<View>(R.id.icon)
                            .layoutParams
                            .apply {
                                width = AppUtils.dpToPx(60)
                                height = AppUtils.dpToPx(60)
                            }
                            .also {
                                v.findViewById<View>(R.id.icon).layoutParams = it
                            }

                        v.findViewById<View>(R.id.icon).setPadding(
                            AppUtils.dpToPx(5),
                            AppUtils.dpToPx(5),
                            AppUtils.dpToPx(5),
                            AppUtils.dpToPx(5)
                        )

                        // Same layout again, with a 60 dp icon and lighter padding.
                        ItemViewHolder(FileManagerItemGridBinding.bind(v))
                    }

                    viewMode.equals("smallIcons", true) -> {
                        val v = inflater.inflate(
                            R.layout.file_manager_item_grid,
                            parent,
                            false
                        )

                        v.findViewById<View>(R.id.icon)
                            .layoutParams
                            .apply {
                                width = AppUtils.dpToPx(48)
                                height = AppUtils.dpToPx(48)
                            }
                            .also {
                                v.findViewById<View>(R.id.icon).layoutParams = it
                            }

                        v.findViewById<View>(R.id.icon).setPadding(
                            AppUtils.dpToPx(2),
                            AppUtils.dpToPx(2),
                            AppUtils.dpToPx(2),
                            AppUtils.dpToPx(2)
                        )

                        // The smallest tile: a 48 dp icon with 2 dp padding.
                        ItemViewHolder(FileManagerItemGridBinding.bind(v))
                    }

                    else -> {
                        if (isListMode()) {
                            ItemViewHolder(
                                FileManagerListItemBinding.inflate(inflater, parent, false)
                            )
                        } else {
                            ItemViewHolder(
                                // Tiles and any other grid style: the file grid row that onBindViewHolder reads.
                                FileManagerItemGridBinding.bind(inflater.inflate(R.layout.file_manager_item_grid, parent, false))
                            )
                        }
                    }
                }
            }
        }
    }
}


    /**
     * Dispatches on the same view type that chose the binding. A type with no branch, such as -1
     * or TYPE_DRIVE, leaves the holder as it came.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ItemViewHolder
        val type = getItemViewType(position)

        when (type) {

            // ================= FILE =================
            TYPE_FILE -> {
                val item = parcelables[position] as PCFile
                // A new handler and gesture detector are built on every bind, so each one carries
                // the current position and holder. Touches on the root go to GestureTouchListener,
                // which holds the detector, and the detector's callbacks go through
                // GestureForwarder to this handler.
                val clickListener = FileItemGestureHandler(
                    this, position, itemHolder, item
                )
                val gestureDetector = GestureDetectorCompat(
                    activity, GestureForwarder(clickListener)
                )

                if (isListMode()) {
                    // ---------- LIST MODE ----------
                    val b = itemHolder.itemListBinding
                    b.name.text = item.name
                    b.root.setOnTouchListener(GestureTouchListener(gestureDetector))
                    // A recycled holder still carries the previous item's background, so the
                    // selection is painted again on every bind.
                    setItemSelected(itemHolder, isSelected(position))

                    // A directory clears the badge background and hides the extension label, since
                    // the recycled view may have shown a file. It then shows the folder image.
                    if (item.isDirectory) {
                        b.icon.background = null
                        b.extension.visibility = View.GONE
                        AppUtils.loadImageRes(
                            b.icon,
                            R.drawable.folder_yellow
                        )
                    } else {
                        // Removes the previous item's image from the recycled view before choosing
                        // a badge or thumbnail.
                        b.icon.setImageDrawable(null)
                        // There are three cases. With thumbnails off, every file gets a badge.
                        // With thumbnails on, a listed extension gets a thumbnail and any other
                        // gets a badge. For example, "pdf" with thumbnails on is not listed, so it
                        // gets a document_pdf_ badge labelled "pdf".
                        if (!thumbnailsEnabled) {
                            // mutate gives this drawable its own state, so setColor tints only
                            // this view and not other views loaded from the same resource.
                            fileTypeBackground = ResourcesCompat.getDrawable(
                                activity.resources,
                                R.drawable.file_manager_file_type_bg,
                                null
                            )?.mutate() as GradientDrawable

                            fileTypeBackground!!.setColor(
                                colorForExtension(item.extension!!)
                            )
                            b.icon.background = fileTypeBackground

                            b.extension.visibility = View.VISIBLE
                            // An empty extension is labelled "???".
                            b.extension.text =
                                item.extension?.takeIf { it.isNotEmpty() } ?: "???"
                        } else if (previewExtensions.contains(item.extension)) {
                            b.icon.background = null
                            b.extension.visibility = View.GONE
                            AppUtils.loadFileThumbnail(b.icon, item)
                        } else {
                            fileTypeBackground = ResourcesCompat.getDrawable(
                                activity.resources,
                                R.drawable.file_manager_file_type_bg,
                                null
                            )?.mutate() as GradientDrawable

                            fileTypeBackground!!.setColor(
                                colorForExtension(item.extension!!)
                            )
                            b.icon.background = fileTypeBackground

                            b.extension.visibility = View.VISIBLE
                            b.extension.text =
                                item.extension?.takeIf { it.isNotEmpty() } ?: "???"
                        }
                    }
                    // The date view is looked up by id on the root and shows the time since
                    // lastModified. Only list rows set it.
                    itemHolder.binding!!.root.findViewById<TextView>(R.id.createdDate)
                        .setText(AppUtils.getTimeAgo(activity, item.lastModified))

                } else {
                    // ---------- GRID MODE ----------
                    val b = itemHolder.itemGridBinding
                    // Grid tiles go through the same steps as list rows, except for the date.
                    b.name.text = item.name
                    b.root.setOnTouchListener(
                        GestureTouchListener(gestureDetector)
                    )
                    setItemSelected(itemHolder, isSelected(position))

                    if (item.isDirectory) {
                        b.icon.background = null
                        b.extension.visibility = View.GONE
                        AppUtils.loadImageRes(
                            b.icon, R.drawable.folder_yellow
                        )
                    } else {
                        b.icon.setImageDrawable(null)
                        if (!thumbnailsEnabled) {
                            fileTypeBackground = ResourcesCompat.getDrawable(
                                activity.resources,
                                R.drawable.file_manager_file_type_bg,
                                null
                            )?.mutate() as GradientDrawable

                            fileTypeBackground!!.setColor(
                                colorForExtension(item.extension!!)
                            )
                            b.icon.background = fileTypeBackground

                            b.extension.visibility = View.VISIBLE
                            b.extension.text =
                                item.extension?.takeIf { it.isNotEmpty() } ?: "???"
                        } else if (previewExtensions.contains(item.extension)) {
                            b.icon.background = null
                            b.extension.visibility = View.GONE
                            AppUtils.loadFileThumbnail(b.icon, item)
                        } else {
                            fileTypeBackground = ResourcesCompat.getDrawable(
                                activity.resources,
                                R.drawable.file_manager_file_type_bg,
                                null
                            )?.mutate() as GradientDrawable

                            fileTypeBackground!!.setColor(
                                colorForExtension(item.extension!!)
                            )
                            b.icon.background = fileTypeBackground

                            b.extension.visibility = View.VISIBLE
                            b.extension.text =
                                item.extension?.takeIf { it.isNotEmpty() } ?: "???"
                        }
                    }
                }
            }

            // ================= SHORTCUT =================
            TYPE_SHORTCUT -> {
                // Shortcuts get a click listener rather than the gesture handler that files use.
                // The icon comes from a resource chosen by AppUtils.getPackageIconRes for the
                // package name.
                val item = parcelables[position] as LauncherItem
                val clickListener = MediumIconsClickListener(
                    2, this, item
                )

                if (isListMode()) {
                    val b = itemHolder.binding as FileManagerDesktopGeneralItemListBinding
                    AppUtils.loadImageRes(
                        b.appIconView,
                        AppUtils.getPackageIconRes(item.getPackageName())
                    )
                    b.label.text = item.getName()
                } else {
                    // The grid holder for shortcuts holds the general grid binding, so
                    // generalGridBinding casts cleanly.
                    val b = itemHolder.generalGridBinding
                    AppUtils.loadImageRes(
                        b.appIconView,
                        AppUtils.getPackageIconRes(item.getPackageName())
                    )
                    b.label.text = item.getName()
                }
                // Set on the root of both list and grid views, replacing any listener the recycled
                // view had.
                itemHolder.binding!!.root.setOnClickListener(clickListener)
            }

            // ================= FOLDER =================
            TYPE_FOLDER -> {
                // Folders always show the folder image, whatever the item holds.
                val item = parcelables[position] as LauncherItem
                val clickListener = SmallIconsClickListener(
                    2, this, item
                )

                if (isListMode()) {
                    val b = itemHolder.binding as FileManagerDesktopGeneralItemListBinding
                    AppUtils.loadImageRes(
                        b.appIconView,
                        R.drawable.folder_yellow
                    )
                    b.label.text = item.getName()
                } else {
                    val b = itemHolder.generalGridBinding
                    AppUtils.loadImageRes(
                        b.appIconView,
                        R.drawable.folder_yellow
                    )
                    b.label.text = item.getName()
                }
                itemHolder.binding!!.root.setOnClickListener(clickListener)
            }

            // ================= APP =================
            TYPE_APP -> {
                // App icons are loaded by package name through iconLoader instead of from a
                // resource id.
                val item = parcelables[position] as LauncherItem
                val clickListener = LargeIconsClickListener(
                    1, this, item
                )

                if (isListMode()) {
                    // App list holders were inflated as FileManagerDesktopAppItemListBinding,
                    // which this cast matches.
                    val b = itemHolder.binding as FileManagerDesktopAppItemListBinding
                    iconLoader.loadIcon(b.appIconView, item.getPackageName())
                    b.label.text = item.getName()
                } else {
                    val b = itemHolder.generalGridBinding
                    iconLoader.loadIcon(b.appIconView, item.getPackageName())
                    b.label.text = item.getName()
                }
                itemHolder.binding!!.root.setOnClickListener(clickListener)
            }
        }
    }


    /**
     * Distinct view type ids, shared by getItemViewType, onCreateViewHolder and onBindViewHolder.
     * The -1 that getItemViewType can return is not one of them.
     */
    public companion object {
        private const val TYPE_FILE: Int = 1
        private const val TYPE_DRIVE: Int = 2
        private const val TYPE_APP: Int = 3
        private const val TYPE_SHORTCUT: Int = 4
        private const val TYPE_FOLDER: Int = 5
        private const val TYPE_NOT_DEFINED: Int = 6
    }
}

/**
 * Lets the bind code read packageName and name through method calls. Being private, these are
 * visible only in this file.
 */
private fun LauncherItem.getPackageName() = packageName

private fun LauncherItem.getName() = name
