/*
 * Displays one category of search-menu results in a RecyclerView, picking row layout and behaviour
 * from dataType. getItemViewType turns the ordinal of dataType into a view-type code.
 * onCreateViewHolder inflates the layout for that code. onBindViewHolder casts the item at each
 * position to the model the code implies and attaches listeners; each listener receives this
 * adapter and reads search and items back from it. getItemCount caps some categories, so only the
 * first rows of items appear. The lateinit fields are filled by the injector in init before any
 * count or bind reads them.
 */
package app.launcher

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.accessibility.AppUtils
import app.binding.SearchMenuQueryAppItemBinding
import app.binding.SearchMenuQueryItemBinding
import app.binding.SearchMenuQuickSearchesItemBinding
import app.binding.SearchMenuTopAppsItemBinding
import app.common.PositionClickListener
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.storage.LauncherSettings
import app.model.AppItem
import app.model.FrequentApp
import app.model.SearchQuery
import app.model.TopApp
import app.thumbnail.FileThumbnailLoader
import app.ui.IconLoader
import app.ui.LauncherActions
import app.ui.listeners.MenuActionClickListener
import app.util.UnboxedEnums
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.search.Search
import kotlin.math.min

class SearchMenuAdapter(
    @JvmField
    var search: Search,
    items: ArrayList<Parcelable>,
    var dataType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Supplies the per-category result cap read in getItemCount.
     */
    lateinit var launcherSettings: LauncherSettings
    lateinit var externalActions: LauncherActions
    /**
     * Used by SearchMenuViewHolder.bindItem to draw audio, image and video thumbnails.
     */
    lateinit var imageLoaderHelper: FileThumbnailLoader

    /**
     * Listeners such as ItemClickListener read this list by position, so it must keep the order
     * the rows were bound with.
     */
    @JvmField
    var items: List<Parcelable> = items
    var inflater: LayoutInflater = LayoutInflater.from(this.search)
    val cacheManager = IconLoader(this.search)

    init {
        (AppModule.getInjector(this.search) as FieldInjector).injectDependencies3(this)
        // IDs equal positions (see getItemId), so an ID names a slot: row 4 has id 4, whatever
        // item fills it.
        setHasStableIds(true)
    }

    // maps the data type to the view type of its rows
    override fun getItemViewType(position: Int): Int {
        // Every row shares one view type because the result depends only on dataType; for example,
        // ordinal 7 gives 42 at all positions. Ordinals outside 4 to 12 get the base value 0,
        // which is inflated as a top-apps tile and matches no bind branch.
        return when (UnboxedEnums.ordinal(this.dataType)) {
            4 -> 31
            5 -> 32
            6 -> 33
            7 -> 42
            8 -> 43
            9 -> 45
            10 -> 46
            11 -> 47
            12 -> 48
            else -> super.getItemViewType(position)
        }
    }

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemCount(): Int {
        // Ordinal 5 is capped at 3 rows, and ordinals 7 to 12 are capped at the saved result-count
        // setting, default 5. For example, 12 matches with the default show 5 rows, while 2
        // matches show 2. Other categories show the whole list.
        return when (UnboxedEnums.ordinal(this.dataType)) {
            5 -> min(this.items.size, 3)
            7, 8, 9, 10, 11, 12 -> min(this.items.size, this.launcherSettings.getIntByResId(R.string.SEARCH_MENU_DEFAULT_RESULT_COUNT, 5))
            else -> this.items.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            // 31 and 33 share the top-apps tile layout; they differ only in the model cast and the
            // long-click listener set in onBindViewHolder.
            31, 33 -> SearchMenuViewHolder(SearchMenuTopAppsItemBinding.inflate(this.inflater, parent))
            32 -> {
                // The three branches below bind by hand. Each required child is looked up in the
                // order written, and the first one missing raises a NullPointerException naming
                // its resource, so an absent icon is reported before an absent title.
                val view = inflater.inflate(R.layout.search_menu_quick_searches_item, parent, false)
                val icon = ViewBindings.findChildViewById<ImageView>(view, androidx.media.R.id.icon)
                if (icon != null) {
                    val rootView = ViewBindings.findChildViewById<LinearLayout>(view, R.id.rootView)
                    if (rootView != null) {
                        val title = ViewBindings.findChildViewById<TextView>(view, androidx.media.R.id.title)
                        if (title != null) {
                            // The icon and rootView are only checked for presence; the binding
                            // keeps just the title and the root.
                            val searchMenuQuickSearchesItemBinding = SearchMenuQuickSearchesItemBinding(title, view as ConstraintLayout)
                            SearchMenuViewHolder(searchMenuQuickSearchesItemBinding)
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(androidx.media.R.id.title)))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.rootView)))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(androidx.media.R.id.icon)))
                }
            }

            42 -> {
                val view = inflater.inflate(R.layout.search_menu_query_app_item, parent, false)
                val appIconView = ViewBindings.findChildViewById<ImageView>(view, R.id.appIconView)
                if (appIconView != null) {
                    val indicator = ViewBindings.findChildViewById<ImageView>(view, R.id.indicator)
                    if (indicator != null) {
                        val rootView = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.rootView)
                        if (rootView != null) {
                            val label = ViewBindings.findChildViewById<TextView>(view, androidx.media.R.id.title)
                            if (label != null) {
                                // indicator and rootView must exist for inflation to succeed, but
                                // they are not stored in the binding.
                                val searchMenuQueryAppItemBinding = SearchMenuQueryAppItemBinding(view as ConstraintLayout, appIconView, label)
                                SearchMenuViewHolder(searchMenuQueryAppItemBinding)
                            } else {
                                throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(androidx.media.R.id.title)))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.rootView)))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.indicator)))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.appIconView)))
                }
            }

            // All six file and setting codes share one layout; what differs is handled in
            // onBindViewHolder and bindItem.
            43, 44, 45, 46, 47, 48 -> {
                val view = inflater.inflate(R.layout.search_menu_query_item, parent, false)
                val icon = ViewBindings.findChildViewById<ImageView>(view, androidx.media.R.id.icon)
                if (icon != null) {
                    val indicator = ViewBindings.findChildViewById<ImageView>(view, R.id.indicator)
                    if (indicator != null) {
                        val rootView = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.rootView)
                        if (rootView != null) {
                            val title = ViewBindings.findChildViewById<TextView>(view, androidx.media.R.id.title)
                            if (title != null) {
                                val searchMenuQueryItemBinding = SearchMenuQueryItemBinding(view as ConstraintLayout, icon, title)
                                SearchMenuViewHolder(searchMenuQueryItemBinding)
                            } else {
                                throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(androidx.media.R.id.title)))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.rootView)))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(R.id.indicator)))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(view.getResources().getResourceName(androidx.media.R.id.icon)))
                }
            }

            else -> SearchMenuViewHolder(SearchMenuTopAppsItemBinding.inflate(this.inflater, parent))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SearchMenuViewHolder
        // Recomputed from dataType, so it always equals the code the holder was created with.
        val itemViewType = getItemViewType(position)
        when (itemViewType) {
            31 -> {
                val queryTopApp = this.items[position] as TopApp
                val binding = viewHolder.binding as SearchMenuTopAppsItemBinding
                // The icon is looked up by the artist value, which must be non-null or the !!
                // throws.
                this.cacheManager.loadIcon(binding.appIconView, queryTopApp.artist!!)
                binding.appLabel.setText(queryTopApp.title)
                // The long-press listener goes on the cardView child, not the row root, so
                // long-presses outside cardView are not handled here.
                viewHolder.binding.root.findViewById<View>(R.id.cardView).setOnLongClickListener(TopAppLongClickListener(this, queryTopApp))
            }

            32 -> {
                // Quick-search rows get no listener in this adapter; only the label text is set.
                val quickSearch = this.items[position] as SearchQuery
                (viewHolder.binding as SearchMenuQuickSearchesItemBinding).label.setText(quickSearch.query)
            }

            33 -> {
                // Frequent apps open the app drop-down menu on a long-press of cardView, via
                // AppLongClickListener.
                val queryRecent = this.items[position] as FrequentApp
                val binding = viewHolder.binding as SearchMenuTopAppsItemBinding
                this.cacheManager.loadIcon(binding.appIconView, queryRecent.packageName!!)
                binding.appLabel.setText(queryRecent.name)
                viewHolder.binding.root.findViewById<View>(R.id.cardView).setOnLongClickListener(AppLongClickListener(this, queryRecent))
            }

            else -> when (itemViewType) {
                42 -> {
                    val queryApp = this.items[position] as AppItem
                    val binding = viewHolder.binding as SearchMenuQueryAppItemBinding
                    this.cacheManager.loadIcon(binding.appIconView, queryApp.packageName!!)
                    binding.label.setText(queryApp.label)
                    viewHolder.binding.root.setOnClickListener(MenuActionClickListener(2, this, queryApp))
                    viewHolder.binding.root.setOnLongClickListener(AppItemLongClickListener(this, position))
                }

                43 -> {
                    // bindItem expects a QueryResultFileWrapper item and a
                    // SearchMenuQueryItemBinding; type 43 draws a file-type icon rather than a
                    // thumbnail.
                    viewHolder.bindItem(this.imageLoaderHelper, this.items[position], getItemViewType(position))
                    // ItemClickListener with type 0 opens the file of items[position] through
                    // AppUtils.openFile, so the wrapper's file must be non-null.
                    viewHolder.binding.root.setOnClickListener(ItemClickListener(this, position, 0))
                    viewHolder.binding.root.setOnLongClickListener(FileLongClickListener(this, position))
                }

                44 -> {
                    // 44 has no icon branch in bindItem, so only the label is written there.
                    viewHolder.bindItem(this.imageLoaderHelper, this.items[position], getItemViewType(position))
                    viewHolder.binding.root.setOnClickListener(FolderClickListener(this, position, 0))
                    viewHolder.binding.root.setOnLongClickListener(LongClickPopupListener(this, position, 0))
                }

                45 -> {
                    viewHolder.bindItem(this.imageLoaderHelper, this.items[position], getItemViewType(position))
                    viewHolder.binding.root.setOnClickListener(FileClickListener(this, position))
                    viewHolder.binding.root.setOnLongClickListener(AudioLongClickListener(this, position))
                }

                46 -> {
                    viewHolder.bindItem(this.imageLoaderHelper, this.items[position], getItemViewType(position))
                    viewHolder.binding.root.setOnClickListener(FileOpenClickListener(this, position))
                    viewHolder.binding.root.setOnLongClickListener(ImageLongClickListener(this, position))
                }

                47 -> {
                    val parcelable = this.items[position]
                    val binding = viewHolder.binding as SearchMenuQueryItemBinding
                    // Setting results are PrefPair items rather than file wrappers, so this branch
                    // binds by hand instead of through bindItem.
                    val prefPair = parcelable as PrefPair
                    binding.label.setText(prefPair.prefName)
                    // The fixed settings icon replaces any thumbnail a recycled row may still
                    // hold.
                    AppUtils.setImageTintRes(binding.icon, R.color.textColorPrimary)
                    AppUtils.setImageResource(binding.icon, R.drawable.ic_outline_settings_24)
                    viewHolder.binding.root.setOnClickListener(PositionClickListener(this, position, 1))
                    viewHolder.binding.root.setOnLongClickListener(SettingLongClickListener(this, position))
                }

                48 -> {
                    // Same as 46, except the thumbnail comes from loadVideoThumbnail and the
                    // long-press listener differs.
                    viewHolder.bindItem(this.imageLoaderHelper, this.items[position], getItemViewType(position))
                    viewHolder.binding.root.setOnClickListener(FileOpenClickListener(this, position))
                    viewHolder.binding.root.setOnLongClickListener(VideoLongClickListener(this, position))
                }
            }
        }
    }

    /**
     * Holds whichever binding onCreateViewHolder built; callers cast it back to the concrete type
     * that matches the view-type code.
     */
    class SearchMenuViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(helper: FileThumbnailLoader, item: Parcelable, type: Int) {
            // Only valid for rows inflated from search_menu_query_item, that is codes 43 to 48;
            // any other binding makes this cast throw.
            val binding = this.binding as SearchMenuQueryItemBinding
            val storageItem = item as QueryResultFileWrapper
            // A wrapper with a null file sets a null label here, but the icon branches below use
            // !! and would throw.
            binding.label.setText(storageItem.file?.name)
            when (type) {
                43 -> {
                    FileThumbnailLoader.setFileTypeIcon(storageItem.file!!, binding.icon)
                }

                45 -> {
                    helper.loadAudioThumbnail(storageItem.file!!, binding.icon)
                }

                46 -> {
                    helper.loadImageThumbnail(storageItem.file!!, binding.icon)
                }

                48 -> {
                    helper.loadVideoThumbnail(storageItem.file!!, binding.icon)
                }
            }
        }
    }
}
