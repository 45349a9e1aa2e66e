/*
 * Shows either pinned app shortcuts or recommended actions in a RecyclerView, and dataType fixes
 * which kind for the whole list. getItemViewType maps dataType's ordinal to view type 1 or 2, and
 * onCreateViewHolder picks the matching layout. onBindViewHolder casts each Parcelable in items to
 * AppShortcut or AppDetails to match, then wires that item's click and long-click listeners. The
 * injection in init has to finish before any bind, because externalActions is lateinit.
 */
package app.startmenu.ui

import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.storage.LauncherState
import app.ui.IconLoader
import app.ui.LauncherActions
import app.ui.listeners.CutClickListener
import app.ui.listeners.PropertiesClickListener2
import app.ui.listeners.SelectNoneClickListener
import app.accessibility.AppUtils
import app.model.AppDetails
import app.model.AppShortcut
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.databinding.StartMenuPinnedAppsItemBinding
import com.prilazo.windix11launcherr22.databinding.StartMenuRecommendedActionsItemBinding
import com.prilazo.windix11launcherr22.model.caller.ViewType
import com.prilazo.windix11launcherr22.startmenu.StartMenuActivity
import javax.inject.Inject

/**
 * Adapter for handling pinned apps or recommended actions
 */
class StartMenuAdapter(
    @JvmField var activity: StartMenuActivity, var items: ArrayList<Parcelable>,
    var dataType: ViewType
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * It is passed only to CutClickListener, for recommended actions that have no source.
     */
    val stateHandler: LauncherState = LauncherState(activity)
    var inflater: LayoutInflater = LayoutInflater.from(activity)
    val cacheManager: IconLoader = IconLoader(activity)

    @Inject
    lateinit var externalActions: LauncherActions

    /**
     * Constructor
     *
     * @param activity the start menu activity
     */
    init {
        (AppModule.getInjector(activity) as FieldInjector).injectDependencies2(this)
        // Ids come from getItemId, which returns the position, so an item that moves takes the id
        // of its new slot.
        setHasStableIds(true)
    }

    // Inflates the layout from the row
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ViewBinding
        val vh: RowViewHolder
        // View type 1 gets the pinned layout and type 2 gets the recommended layout. Any other
        // type falls back to the pinned layout.
        when (viewType) {
            1 -> {
                binding = StartMenuPinnedAppsItemBinding.inflate(inflater, parent, false)
                vh = RowViewHolder(
                    binding
                )
            }

            // bind looks up the views of the layout it is given by id, so the inflated resource
            // must be the recommended actions layout or bind throws.
            2 -> {
                binding = StartMenuRecommendedActionsItemBinding.bind(
                    inflater.inflate(
                        R.layout.start_menu_recommended_actions_item,
                        parent,
                        false
                    )
                )
                vh = RowViewHolder(
                    binding
                )
            }

            else -> {
                // This branch is reached only for type 0, which getItemViewType returns when
                // dataType's ordinal is above 1. onBindViewHolder leaves such rows unfilled.
                binding = StartMenuPinnedAppsItemBinding.inflate(inflater, parent, false)
                vh = RowViewHolder(
                    binding
                )
            }
        }
        return vh
    }

    // returns size of the array list
    override fun getItemCount(): Int {
        return items.size
    }

    // Returns the view type for the kind of data shown
    override fun getItemViewType(position: Int): Int {
        // The result depends only on dataType, never on position. For example, ordinal 0 gives 1,
        // ordinal 1 gives 2, and anything else gets super's value of 0.
        return when (dataType.ordinal) {
            0 -> {
                1
            }

            1 -> {
                2
            }

            else -> {
                super.getItemViewType(position)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val rowViewHolder = holder as RowViewHolder
        // bind the data to all the respective rows of the list
        when (getItemViewType(position)) {
            1 -> {
                // items must hold AppShortcut while dataType is the pinned type. A null packageName
                // throws at loadIcon.
                val pinnedItem = items[position] as AppShortcut
                val startMenuActivity = activity
                val actions = externalActions
                val iconCache = cacheManager
                val pinnedAppBinding = rowViewHolder.binding as StartMenuPinnedAppsItemBinding
                iconCache.loadIcon(pinnedAppBinding.appIconView, pinnedItem.packageName!!)
                pinnedAppBinding.appNameView.text = pinnedItem.label
                pinnedAppBinding.root.setOnClickListener(
                    SelectNoneClickListener(actions, pinnedItem, 2, startMenuActivity)
                )
                pinnedAppBinding.root.setOnLongClickListener(
                    PinnedItemLongClickListener(this, startMenuActivity, pinnedItem)
                )
            }

            2 -> {
                // This holds only while dataType has ordinal 1. Any other element type throws
                // ClassCastException.
                val recommendedAction = items[position] as AppDetails
                val startMenuActivity = activity
                val actions = externalActions
                val iconCache = cacheManager
                val handler = stateHandler
                val recommendedActionsItemBinding =
                    rowViewHolder.binding as StartMenuRecommendedActionsItemBinding
                // Both branches fill the title from artist and the description from album.
                recommendedActionsItemBinding.title.text = recommendedAction.artist
                // TextUtils.isEmpty treats null as empty, so the source!! below cannot be null.
                // For example, a non-empty source shows appIconView and hides icon, while null or
                // an empty string takes the built-in branch.
                if (!TextUtils.isEmpty(recommendedAction.source)) {
                    // action tied to an app: show the app icon
                    recommendedActionsItemBinding.appIconView.visibility = View.VISIBLE
                    recommendedActionsItemBinding.icon.visibility = View.GONE
                    recommendedActionsItemBinding.desc.text = recommendedAction.album
                    // This removes any tint left on a recycled view, so the loaded app icon is
                    // drawn untinted.
                    ImageViewCompat.setImageTintList(recommendedActionsItemBinding.appIconView, null)
                    iconCache.loadIcon(
                        recommendedActionsItemBinding.appIconView,
                        recommendedAction.source!!
                    )
                    recommendedActionsItemBinding.root.setOnClickListener(
                        PropertiesClickListener2(startMenuActivity, actions, 1, recommendedAction)
                    )
                } else {
                    // built-in action: show a drawable chosen by the action id
                    ImageViewCompat.setImageTintList(recommendedActionsItemBinding.icon, null)
                    // Visibility is set explicitly in both branches because a recycled row may
                    // come from the other branch.
                    recommendedActionsItemBinding.appIconView.visibility = View.GONE
                    recommendedActionsItemBinding.icon.visibility = View.VISIBLE
                    recommendedActionsItemBinding.desc.text = recommendedAction.album
                    // A null title throws NullPointerException and a non-numeric one throws
                    // NumberFormatException. Only the two matched values load a drawable, and any
                    // other leaves the icon's current drawable in place.
                    when (recommendedAction.title!!.toInt()) {
                        8101 -> AppUtils.loadImageRes(
                            recommendedActionsItemBinding.icon,
                            R.drawable.this_pc
                        )

                        8102 -> AppUtils.loadImageRes(
                            recommendedActionsItemBinding.icon,
                            R.drawable.explore_features
                        )
                    }
                    // This click listener is given the LauncherState, unlike the app-backed
                    // branch, which gets externalActions.
                    recommendedActionsItemBinding.root.setOnClickListener(
                        CutClickListener(handler, recommendedAction, 1, startMenuActivity)
                    )
                }
                // The long-click listener is set for both kinds of action and receives this
                // adapter itself.
                recommendedActionsItemBinding.root.setOnLongClickListener(
                    RecommendedActionLongClickListener(this, startMenuActivity, recommendedAction)
                )
            }
        }
    }

    // Returns the id of the viewholder
    override fun getItemId(position: Int): Long {
        // For example, position 3 always reports id 3, whatever item is there.
        return position.toLong()
    }

    // Holds the binding of one row
    class RowViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
