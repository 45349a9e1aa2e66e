/*
 * Backs the settings screen's RecyclerView, turning each model object in items into one of eleven
 * kinds of preference row. getItemViewType maps the item's class to a number from 0 to 10.
 * onCreateViewHolder inflates the layout for that number and wraps it in a binding.
 * onBindViewHolder works the number out again, casts the holder's binding and the item back to the
 * matching types, and fills in the row. Config, Drive, WindowState and Profile rows get a PRO
 * badge when their flag is set, and Config, Drive and Profile rows are dimmed when the app
 * settings do not report pro. Section, Group and Folder rows rebuild their child views on every
 * bind, then post a delayed task.
 */
package app.settings.adapter

import app.settings2.accentColor
import app.settings2.getSettings
import app.settings2.isPro
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.a_2
import androidx.core.widget.c_2
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.MyApplication
import com.prilazo.windix11launcherr22.settings.WindowsSettings
import com.prilazo.windix11launcherr22.settings.custom.view.ColorPrefView
import com.prilazo.windix11launcherr22.settings.custom.view.NestedSimpleToggleablePrefView
import com.prilazo.windix11launcherr22.settings.custom.view.NestedSwitchToggleablePrefView
import com.prilazo.windix11launcherr22.settings.custom.view.PermissionPrefView
import com.prilazo.windix11launcherr22.settings.custom.view.ShowInfoToggleablePrefView
import com.prilazo.windix11launcherr22.settings.custom.view.ShowValueEditTextPrefView
import com.prilazo.windix11launcherr22.settings.custom.view.ShowValuePrefView
import com.prilazo.windix11launcherr22.settings.custom.view.ShowValueWithSeekbarPrefView
import com.prilazo.windix11launcherr22.settings.custom.view.SimplePrefView
import com.prilazo.windix11launcherr22.settings.custom.view.SwitchPrefView
import app.accessibility.AppUtils
import app.binding.ColorPrefBinding
import app.binding.NestedCheckboxPrefBinding
import app.binding.NestedSimplePrefViewBinding
import app.binding.NestedSwitchPrefViewBinding
import app.binding.PermissionPrefBinding
import app.binding.ProTextViewBinding
import app.binding.ShowInfoTogglePrefBinding
import app.binding.ShowValueEditTextPrefBinding
import app.binding.ShowValuePrefBinding
import app.binding.ShowValueWithSeekbarPrefBinding
import app.binding.SimplePrefBinding
import app.binding.SwitchPrefBinding
import app.model2.Config
import app.model2.Drive
import app.model2.Folder
import app.model2.Group
import app.model2.Link
import app.model2.Option
import app.model2.ParcelableSetting
import app.model2.Profile
import app.model2.Section
import app.model2.Shortcut
import app.model2.WindowState
import app.ui.listeners.ActionClickListener
import app.ui.listeners.CompressEmailClickListener
import app.ui.listeners.CopyClickListener
import app.ui.listeners.SelectAllAndOptionsClickListener
import app.ui.listeners.SelectNoneClickListener
import app.ui.settings.MultiClickListener
import app.prefview.NestedCheckboxItemView
import app.prefview.NestedSwitchRevealRunnable
import app.prefview.ShowValueItemSelectedListener
import app.prefview.ShowValueSeekBarListener

/**
 * settings has to be a Context, because it is passed to LayoutInflater.from. The same object is
 * also the callback target for the spinner and seek bar listeners, through prefListener.
 */
class PreferenceAdapter(val settings: WindowsSettings, items: ArrayList<Parcelable>)
  : RecyclerView.Adapter<PreferenceAdapter.PrefViewHolder>() {

    /**
     * This is the ArrayList passed in, seen as a read-only List rather than copied, so any change
     * made through that ArrayList shows up here. RecyclerView still has to be told about such
     * changes through the notify methods.
     */
    val items: List<Parcelable> = items

    /**
     * One inflater, built from the settings Context, is used for every row layout and for none of
     * the nested children.
     */
    val inflater: LayoutInflater = LayoutInflater.from(settings)

    init {
        setHasStableIds(true)
    }

    @JvmField
    val prefListener: WindowsSettings = settings

    @JvmField
    val windowsSettings: WindowsSettings = settings

    /**
     * Each item is one adapter position. The nested children built for Section, Group and Folder
     * rows live inside their parent row and are not counted here.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The binding is stored only as a general ViewBinding. onBindViewHolder casts it to the
     * concrete class that onCreateViewHolder picked, so an item must map to the same view type at
     * bind time as when its holder was created.
     */
    class PrefViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The first check that matches decides the type. The numbers do not follow the order of the
     * checks: Shortcut gives 10 and is tested before WindowState, which gives 5. For example, a
     * Link returns 4, and onCreateViewHolder then inflates the show-info toggleable layout for it.
     */
    override fun getItemViewType(position: Int): Int {
        if (items[position] is Option)
            return 0
        if (items[position] is ParcelableSetting)
            return 1
        if (items[position] is Config)
            return 2
        if (items[position] is Drive)
            return 3
        if (items[position] is Link)
            return 4
        if (items[position] is Shortcut)
            return 10
        if (items[position] is WindowState)
            return 5
        if (items[position] is Section)
            return 6
        if (items[position] is Group)
            return 7
        if (items[position] is Folder)
            return 8
        if (items[position] is Profile)
            return 9
        /**
         * Any class not listed above falls back to 0. Such an item is then cast to Option in
         * onBindViewHolder, so items should hold only the eleven listed types.
         */
        return 0
    }

    /**
     * Every numbered branch inflates with parent given and attachToRoot false, because
     * RecyclerView attaches the row view itself. The result is cast up to ViewBinding so that one
     * holder class can carry any of these bindings.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : PrefViewHolder {
        val binding = when (viewType) {
            0 -> SimplePrefBinding.inflate(inflater, parent) as ViewBinding
            1 -> {
                val view = inflater.inflate(R.layout.switch_pref_view_item, parent, false)
                // findChildViewById returns null when the inflated layout has no R.id.prefView. In
                // that case the elvis branch throws a NullPointerException that names the missing
                // resource. The same check repeats in every hand-built branch below.
                val prefView = ViewBindings.findChildViewById<SwitchPrefView>(view, R.id.prefView)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.prefView))
                // The layout's root must be a ConstraintLayout, or this cast throws
                // ClassCastException. The binding then holds the root and the pref view found
                // above.
                SwitchPrefBinding(view as ConstraintLayout, prefView) as ViewBinding
            }
            2 -> {
                val view = inflater.inflate(R.layout.show_value_pref_view_item, parent, false)
                val prefView = ViewBindings.findChildViewById<ShowValuePrefView>(view, R.id.prefView)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.prefView))
                ShowValuePrefBinding(view as ConstraintLayout, prefView) as ViewBinding
            }
            3 -> {
                val view = inflater.inflate(R.layout.show_value_with_seekbar_pref_view_item, parent, false)
                val prefView = ViewBindings.findChildViewById<ShowValueWithSeekbarPrefView>(view, R.id.prefView)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.prefView))
                ShowValueWithSeekbarPrefBinding(view as ConstraintLayout, prefView) as ViewBinding
            }
            4 -> {
                val view = inflater.inflate(R.layout.show_info_toggleable_pref_view_item, parent, false)
                val prefView = ViewBindings.findChildViewById<ShowInfoToggleablePrefView>(view, R.id.prefView)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.prefView))
                ShowInfoTogglePrefBinding(view as ConstraintLayout, prefView) as ViewBinding
            }
            5 -> {
                val view = inflater.inflate(R.layout.permission_pref_view_item, parent, false)
                val prefView = ViewBindings.findChildViewById<PermissionPrefView>(view, R.id.prefView)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.prefView))
                PermissionPrefBinding(view as ConstraintLayout, prefView) as ViewBinding
            }
            6 -> {
                val view = inflater.inflate(R.layout.nested_simple_toggleable_pref_view_item, parent, false)
                val prefView = ViewBindings.findChildViewById<NestedSimpleToggleablePrefView>(view, R.id.prefView)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.prefView))
                NestedSimplePrefViewBinding(view as ConstraintLayout, prefView) as ViewBinding
            }
            7 -> {
                val view = inflater.inflate(R.layout.nested_switch_toggleable_pref_view_item, parent, false)
                val prefView = ViewBindings.findChildViewById<NestedSwitchToggleablePrefView>(view, R.id.prefView)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.prefView))
                NestedSwitchPrefViewBinding(view as ConstraintLayout, prefView) as ViewBinding
            }
            // Type 8 is the only layout inflated through DataBindingUtil. The generated data
            // binding is a ViewBinding, so it fits into the same holder as the others.
            8 -> DataBindingUtil.inflate<NestedCheckboxPrefBinding>(inflater, R.layout.nested_checkbox_toggleable_pref_view_item, parent, false) as ViewBinding
            9 -> {
                val view = inflater.inflate(R.layout.color_pref_view_item, parent, false)
                val prefView = ViewBindings.findChildViewById<ColorPrefView>(view, R.id.prefView)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.prefView))
                ColorPrefBinding(view as ConstraintLayout, prefView) as ViewBinding
            }
            10 -> {
                val view = inflater.inflate(R.layout.show_value_edittext_pref_view_item, parent, false)
                val prefView = ViewBindings.findChildViewById<ShowValueEditTextPrefView>(view, R.id.prefView)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.prefView))
                ShowValueEditTextPrefBinding(view as ConstraintLayout, prefView) as ViewBinding
            }
            else ->  SimplePrefBinding.inflate(inflater, parent) as ViewBinding
        }
        // The holder only stores the binding. Nothing is bound to data until onBindViewHolder runs
        // for a position.
        return PrefViewHolder(binding)
    }

    /**
     * Each branch fully resets the row it is given, because a recycled holder still shows the
     * views, colors and listeners from its previous item. The when repeats getItemViewType, so the
     * casts below line up with the binding made in onCreateViewHolder.
     */
    override fun onBindViewHolder(holder: PrefViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val binding = holder.binding as SimplePrefBinding
                val prefView = binding.prefView
                val item = items[position] as Option
                prefView.bind(item)
                if (item.enabled) {
                    // Enabled options get SelectAllAndOptionsClickListener with 2, and disabled
                    // ones get MultiClickListener with 1. Both listeners receive this adapter, the
                    // binding and the item itself.
                    holder.itemView.setOnClickListener(SelectAllAndOptionsClickListener(this, binding, 2, item))
                } else {
                    holder.itemView.setOnClickListener(MultiClickListener(this, binding, 1, item))
                }

            }
            1 -> {
                val binding = holder.binding as SwitchPrefBinding
                val prefView = binding.switchPref
                val item = items[position] as ParcelableSetting
                prefView.bind(item)
                // The listener stores the position as it is at bind time. If items are later
                // inserted or removed without a rebind, it still holds the old index.
                holder.itemView.setOnClickListener(SwitchPrefClickListener(this, binding, position))
            }
            2 -> {
                val binding = holder.binding as ShowValuePrefBinding
                val prefView = binding.prefView
                val item = items[position] as Config
                // Pro-only preference: add the badge and dim it while the pro features are locked
                prefView.containerView.removeProBadge()
                // starred must not be null, or !! throws NullPointerException. When starred is
                // false, no badge is added and the row is drawn in the normal colors.
                if (item.starred!!) {
                    // The WRAP_CONTENT badge is pinned to the parent's top and end edges, so it
                    // sits in the container's top-end corner.
                    val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                    params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    val infla = LayoutInflater.from(prefView.context)
                    // The badge is inflated without a parent, so its placement comes only from the
                    // params passed to addView. Its tag lets removeProBadge find it on the next
                    // bind.
                    val stub = ProTextViewBinding.inflate(infla)
                    val v = stub.rootCard
                    v.tag = PRO_BADGE
                    prefView.containerView.addView(v, params)
                    // MyApplication.instance must already be set, or !! throws. Pro users see the
                    // starred row in full colors, and everyone else sees the title, description
                    // and icon tinted with prefDisabledColor.
                    if (MyApplication.instance!!.getSettings().isPro()) {
                        prefView.titleView?.setTextColor(ContextCompat.getColor(prefView.context, R.color.textColorPrimary))
                        prefView.descView?.setTextColor(ContextCompat.getColor(prefView.context, R.color.textColorPrimary))
                        prefView.iconView?.let {
                            AppUtils.setImageTintRes(it, R.color.textColorPrimary)
                        }
                    } else {
                        prefView.titleView?.setTextColor(ContextCompat.getColor(prefView.context, R.color.prefDisabledColor))
                        prefView.descView?.setTextColor(ContextCompat.getColor(prefView.context, R.color.prefDisabledColor))
                        prefView.iconView?.let {
                            val t = ColorStateList.valueOf(ResourcesCompat.getColor(prefView.resources, R.color.prefDisabledColor, null))
                            ImageViewCompat.setImageTintList(it, t)
                        }
                    }
                } else {
                    // Colors are set on every path, including non-starred rows. This clears any
                    // dimming left on a recycled row by a previous starred item.
                    prefView.titleView?.setTextColor(ContextCompat.getColor(prefView.context, R.color.textColorPrimary))
                    prefView.descView?.setTextColor(ContextCompat.getColor(prefView.context, R.color.textColorPrimary))
                    prefView.iconView?.let {
                        AppUtils.setImageTintRes(it, R.color.textColorPrimary)
                    }
                }
                prefView.prefObj = item
                prefView.titleView!!.text = item.name
                prefView.descView!!.text = item.path
                // The spinner adapter is built from a copy of tags, made by toMutableList. tags
                // must not be null. starred is passed to the adapter as well.
                prefView.adapter = ShowValuePrefView.ValueAdapter(prefView.context, item.tags!!.toMutableList(), item.starred!!)
                // The spinner accepts input only when hidden is true. With hidden false it still
                // shows the selection but cannot be opened.
                prefView.spinner!!.isEnabled = item.hidden
                prefView.spinner!!.isClickable = item.hidden
                prefView.spinner!!.adapter = prefView.adapter
                // sortMode is used as an index into the copied tags list. For example, tags of
                // size 3 allow a sortMode of 0, 1 or 2.
                prefView.spinner!!.setSelection(item.sortMode)
                Glide.with(prefView.context).load(item.version).into(prefView.iconView!!)
                // The listener gets both the pref view and the shared WindowsSettings, so a new
                // selection is reported to the same object as prefListener.
                prefView.spinner!!.onItemSelectedListener = ShowValueItemSelectedListener(prefView, prefListener)
                holder.itemView.setOnClickListener(ShowValuePrefClickListener(this, binding, position))
            }
            3 -> {
                val binding = holder.binding as ShowValueWithSeekbarPrefBinding
                val item = items[position] as Drive
                val prefView = binding.seekbarPref
                // containerView is nullable on this view type. That is why both the badge removal
                // and the addView below go through safe calls.
                prefView.containerView?.removeProBadge()
                // selected must not be null. It plays the same part for Drive rows that starred
                // plays for Config rows.
                if (item.selected!!) {
                    val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                    params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    val infla = LayoutInflater.from(prefView.context)
                    val stub = ProTextViewBinding.inflate(infla)
                    val v = stub.rootCard
                    v.tag = PRO_BADGE
                    prefView.containerView?.let {
                        it.addView(v, params)
                    }
                    if (MyApplication.instance!!.getSettings().isPro()) {
                        prefView.titleView?.setTextColor(ContextCompat.getColor(prefView.context, R.color.textColorPrimary))
                        prefView.descView?.setTextColor(ContextCompat.getColor(prefView.context, R.color.textColorPrimary))
                        prefView.valueView?.setTextColor(ContextCompat.getColor(prefView.context, R.color.textColorPrimary))
                        prefView.seekBar?.isEnabled = true
                        prefView.iconView?.let {
                            val t = ColorStateList.valueOf(ResourcesCompat.getColor(prefView.resources, R.color.textColorPrimary, null))
                            ImageViewCompat.setImageTintList(it, t)
                        }
                        // accentColor must be a string that Color.parseColor accepts, or it throws
                        // IllegalArgumentException. The same color is used for progress, thumb and
                        // track, so all three match.
                        val color = ColorStateList.valueOf(Color.parseColor(prefView.launcherSettings.accentColor))
                        prefView.seekBar!!.progressTintList = color
                        prefView.seekBar!!.thumbTintList = color
                        prefView.seekBar!!.progressBackgroundTintList = color
                    } else {
                        prefView.titleView?.setTextColor(ContextCompat.getColor(prefView.context, R.color.prefDisabledColor))
                        prefView.descView?.setTextColor(ContextCompat.getColor(prefView.context, R.color.prefDisabledColor))
                        prefView.valueView?.setTextColor(ContextCompat.getColor(prefView.context, R.color.prefDisabledColor))
                        // Without pro, the seek bar is disabled and all three of its tints use
                        // prefDisabledColor, so it looks and acts locked.
                        prefView.seekBar?.isEnabled = false
                        prefView.iconView?.let {
                            val t = ColorStateList.valueOf(ResourcesCompat.getColor(prefView.resources, R.color.prefDisabledColor, null))
                            ImageViewCompat.setImageTintList(it, t)
                        }
                        val color = ColorStateList.valueOf(ContextCompat.getColor(prefView.context, R.color.prefDisabledColor))
                        prefView.seekBar!!.progressTintList = color
                        prefView.seekBar!!.thumbTintList = color
                        prefView.seekBar!!.progressBackgroundTintList = color
                    }
                } else {
                    prefView.titleView?.setTextColor(ContextCompat.getColor(prefView.context, R.color.textColorPrimary))
                    prefView.descView?.setTextColor(ContextCompat.getColor(prefView.context, R.color.textColorPrimary))
                    prefView.valueView?.setTextColor(ContextCompat.getColor(prefView.context, R.color.textColorPrimary))
                    // For a Drive that is not selected, the seek bar is always enabled and
                    // accent-colored. This undoes a locked state left on a recycled row.
                    prefView.seekBar?.isEnabled = true
                    prefView.iconView?.let {
                        val t = ColorStateList.valueOf(ResourcesCompat.getColor(prefView.resources, R.color.textColorPrimary, null))
                        ImageViewCompat.setImageTintList(it, t)
                    }
                    val color = ColorStateList.valueOf(Color.parseColor(prefView.launcherSettings.accentColor))
                    prefView.seekBar!!.progressTintList = color
                    prefView.seekBar!!.thumbTintList = color
                    prefView.seekBar!!.progressBackgroundTintList = color
                }
                prefView.prefObj = item
                prefView.titleView!!.text = item.label
                prefView.descView!!.text = item.path
                prefView.valueView!!.text = item.uuid
                Glide.with(prefView.context).load(item.color).into(prefView.iconView!!)
                // max is set before progress because SeekBar clamps progress to the current max.
                // For example, if a recycled bar has max 10 and the new item has size 100 and x
                // 50, setting progress first would clamp it to 10, and it would stay at 10 after
                // max rose to 100.
                prefView.seekBar!!.max = item.size
                prefView.seekBar!!.progress = item.x
                val x = item.y
                // item.y is read once here and passed in as the listener's first argument, along
                // with the shared WindowsSettings and the pref view.
                prefView.seekBar!!.setOnSeekBarChangeListener(ShowValueSeekBarListener(x, prefListener, prefView))
            }
            4 -> {
                val binding = holder.binding as ShowInfoTogglePrefBinding
                val prefView = binding.prefView
                val item = items[position] as Link
                prefView.titleView!!.text = item.name
                prefView.descView!!.text = item.target
                prefView.infoView!!.text = item.iconPath
                Glide.with(prefView.context).load(item.flags).into(prefView.iconView!!)
                // Whether the info line is visible comes from the view's own checked field, not
                // from the Link. A recycled row therefore keeps the expanded or collapsed state of
                // whatever it showed before.
                prefView.infoView!!.visibility = if (prefView.checked) View.VISIBLE else View.GONE
                holder.itemView.setOnClickListener(ShowInfoToggleableClickListener(this, binding, position))
            }
            5 -> {
                val binding = holder.binding as PermissionPrefBinding
                val prefView = binding.permissionPrefView
                val item = items[position] as WindowState
                prefView.containerView.removeProBadge()
                // pinned must not be null. When pinned is false, this branch does not touch the
                // colors or the icon tint.
                if (item.pinned!!) {
                    val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                    params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    val infla = LayoutInflater.from(prefView.context)
                    val stub = ProTextViewBinding.inflate(infla)
                    val v = stub.rootCard
                    v.tag = PRO_BADGE
                    prefView.containerView.addView(v, params)
                    if (MyApplication.instance!!.getSettings().isPro()) {
                        prefView.titleView.setTextColor(ContextCompat.getColor(prefView.context, R.color.textColorPrimary))
                        prefView.descView.setTextColor(ContextCompat.getColor(prefView.context, R.color.textColorPrimary))
                        prefView.statusView.setTextColor(ContextCompat.getColor(prefView.context, R.color.textColorPrimary))
                        // A null tint list clears any tint, so the icon shows its own colors for
                        // pro users.
                        ImageViewCompat.setImageTintList(prefView.iconView, null)
                    } else {
                        prefView.titleView.setTextColor(ContextCompat.getColor(prefView.context, R.color.prefDisabledColor))
                        prefView.descView.setTextColor(ContextCompat.getColor(prefView.context, R.color.prefDisabledColor))
                        prefView.statusView.setTextColor(ContextCompat.getColor(prefView.context, R.color.prefDisabledColor))
                        val c = ColorStateList.valueOf(ResourcesCompat.getColor(prefView.resources, R.color.prefDisabledColor, null))
                        ImageViewCompat.setImageTintList(prefView.iconView, c)
                    }
                }
                prefView.titleView.text = item.title
                prefView.descView.text = item.path
                // maximized picks both the status text and which of x or y Glide loads as the
                // icon. For example, maximized false shows "Permission disabled" and loads y.
                prefView.statusView.text = if (item.maximized) "Permission enabled" else "Permission disabled"
                Glide.with(prefView.context).load(if (item.maximized) item.x else item.y).into(prefView.iconView)
                holder.itemView.setOnClickListener(PermissionPrefClickListener(this, binding, position))
            }
            6 -> {
                val binding = holder.binding as NestedSimplePrefViewBinding
                val prefView = binding.prefView
                val item = items[position] as Section
                prefView.titleView.text = item.title
                prefView.descView.text = item.subtitle
                Glide.with(prefView.context).load(item.position).into(prefView.iconView)
                // entries must not be null. For each entry a divider and then a child row are
                // appended, so n entries add 2n views to rootLayout.
                // Children are rebuilt on every bind, so the ones of an earlier bind go first.
                prefView.rootLayout.removeAllViews()
                for (i in item.entries!!) {
                    val divider = View(prefView.context)
                    // Each divider is a full-width row 1 pixel tall, placed before its child. The
                    // first child therefore also has a divider above it.
                    divider.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1)
                    divider.setBackgroundResource(R.color.nested_pref_divider_color)
                    prefView.rootLayout.addView(divider)
                    val simplePrefView = SimplePrefView(prefView.context)
                    simplePrefView.bind(i)
                    val card = simplePrefView.findViewById<View>(R.id.cardView)
                    // R.id.cardView must exist in the child view, or setting elevation on the null
                    // result throws. Zero elevation removes the child card's own shadow inside the
                    // parent row.
                    card.elevation = 0F
                    // The click listener gets the parent pref view, the child view, the number 1
                    // and the entry. So each child reports through its parent row, not through
                    // this adapter.
                    simplePrefView.setOnClickListener(CompressEmailClickListener(prefView, simplePrefView, 1, i))
                    prefView.rootLayout.addView(simplePrefView)
                }
                val h = Handler()
                // Handler() with no argument uses the current thread's Looper, which during
                // binding is the main thread. c_2(prefView, 4) runs 50 ms later, after the
                // children added above are in place. Each bind posts a new task.
                h.postDelayed(c_2(prefView, 4), 50)
                // The listener wraps this adapter. It is set again on every bind, replacing the
                // one from the row's previous item.
                binding.prefView.setNestedSimplePrefListener(SimplePrefListener(this))
            }
            7 -> {
                val binding = holder.binding as NestedSwitchPrefViewBinding
                val prefView = binding.prefView
                val item = items[position] as Group
                prefView.titleView.text = item.title
                prefView.descView.text = item.subtitle
                // -1 means the preference has no icon
                if (item.rank != null && item.rank!! == -1) {
                    prefView.iconView.visibility = View.INVISIBLE
                } else {
                    prefView.iconView.visibility = View.VISIBLE
                    Glide.with(prefView.context).load(item.rank).into(prefView.iconView)
                }
                // Children are rebuilt on every bind, so the ones of an earlier bind go first.
                prefView.rootLayout.removeAllViews()
                for (i in item.children!!) {
                    val divider = View(prefView.context)
                    divider.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1)
                    divider.setBackgroundResource(R.color.nested_pref_divider_color)
                    prefView.rootLayout.addView(divider)
                    // Each child is a SwitchPrefView built with false as its second argument and
                    // bound to its entry in children. children must not be null.
                    val switchPrefView = SwitchPrefView(prefView.context, false)
                    switchPrefView.bind(i)
                    val card = switchPrefView.findViewById<View>(R.id.cardView)
                    card.elevation = 0F
                    // CopyClickListener gets the parent view, the child, the number 2 and the
                    // child item, just as the Section branch wires its children.
                    switchPrefView.setOnClickListener(CopyClickListener(prefView, switchPrefView, 2, i))
                    prefView.rootLayout.addView(switchPrefView)
                }
                val h = Handler()
                // The reveal runnable is posted 50 ms later on this thread's Looper, after the
                // child switches have been added.
                h.postDelayed(NestedSwitchRevealRunnable(prefView), 50)
                binding.prefView.setNestedSwitchPrefListener(SwitchPrefListener(this))
            }
            8 -> {
                val binding = holder.binding as NestedCheckboxPrefBinding
                val prefView = binding.checkboxPref
                val item = items[position] as Folder
                prefView.titleView.text = item.name
                prefView.descView.text = item.path
                Glide.with(prefView.context).load(item.sortOrder).into(prefView.iconView)
                // items must not be null and must hold no null entries. A null entry gets past ?.
                // on the label but throws NullPointerException at i!! on the next line.
                // Children are rebuilt on every bind, so the ones of an earlier bind go first.
                prefView.rootLayout.removeAllViews()
                for (i in item.items!!) {
                    val divider = View(prefView.context)
                    divider.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1)
                    divider.setBackgroundResource(R.color.nested_pref_divider_color)
                    prefView.rootLayout.addView(divider)
                    val nestedCheckboxItemView = NestedCheckboxItemView(prefView.context)
                    nestedCheckboxItemView.titleView.text = i?.label
                    nestedCheckboxItemView.checkBox.isChecked = i!!.enabled
                    val card = nestedCheckboxItemView.findViewById<View>(R.id.cardView)
                    card.elevation = 0F
                    // i has already passed the !! check above, so the listener always receives a
                    // non-null item along with the number 1.
                    nestedCheckboxItemView.setOnClickListener(ActionClickListener(prefView, nestedCheckboxItemView, 1, i))
                    prefView.rootLayout.addView(nestedCheckboxItemView)
                }
                val h = Handler()
                // a_2(prefView, 2) is posted 50 ms later on the main thread, after the checkbox
                // children are added.
                h.postDelayed(a_2(prefView, 2), 50)
                // The checkbox listener wraps this adapter and is replaced on every bind.
                binding.checkboxPref.setCheckboxPrefListener(StartMenuIncludesListener(this))
            }
            9 -> {
                val binding = holder.binding as ColorPrefBinding
                val prefView = binding.prefView
                val item = items[position] as Profile
                prefView.containerView.removeProBadge()
                // active must not be null. When it is true, a Profile row gets the badge and,
                // without pro, a grey swatch instead of its own color.
                if (item.active!!) {
                    val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                    params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    val infla = LayoutInflater.from(prefView.context)
                    val stub = ProTextViewBinding.inflate(infla)
                    val v = stub.rootCard
                    v.tag = PRO_BADGE
                    prefView.containerView.addView(v, params)
                    if (MyApplication.instance!!.getSettings().isPro()) {
                        prefView.titleView.setTextColor(ContextCompat.getColor(prefView.context, R.color.textColorPrimary))
                        prefView.descView.setTextColor(ContextCompat.getColor(prefView.context, R.color.textColorPrimary))
                        // The color view's drawable must be a GradientDrawable, or this cast
                        // throws ClassCastException. Its fill is then set directly.
                        val mShape = prefView.colorView.drawable as GradientDrawable
                        // type must be a color string that Color.parseColor accepts, such as a
                        // hash followed by six hex digits. Otherwise it throws
                        // IllegalArgumentException.
                        mShape.setColor(Color.parseColor(item.type))
                        AppUtils.setImageTintRes(prefView.iconView, R.color.textColorPrimary)
                    } else {
                        prefView.titleView.setTextColor(ContextCompat.getColor(prefView.context, R.color.prefDisabledColor))
                        prefView.descView.setTextColor(ContextCompat.getColor(prefView.context, R.color.prefDisabledColor))
                        val mShape = prefView.colorView.drawable as GradientDrawable
                        // Without pro, the swatch shows prefDisabledColor in place of the
                        // profile's own color, matching the dimmed text and icon.
                        mShape.setColor(ResourcesCompat.getColor(prefView.resources, R.color.prefDisabledColor, null))
                        val c = ColorStateList.valueOf(ResourcesCompat.getColor(prefView.resources, R.color.prefDisabledColor, null))
                        ImageViewCompat.setImageTintList(prefView.iconView, c)
                    }
                } else {
                    prefView.titleView.setTextColor(ContextCompat.getColor(prefView.context, R.color.textColorPrimary))
                    prefView.descView.setTextColor(ContextCompat.getColor(prefView.context, R.color.textColorPrimary))
                    AppUtils.setImageTintRes(prefView.iconView, R.color.textColorPrimary)
                    val mShape = prefView.colorView.drawable as GradientDrawable
                    mShape.setColor(Color.parseColor(item.type))
                }
                prefView.titleView.text = item.name
                prefView.descView.text = item.path
                // priority is the model Glide loads into the icon. This happens after the tint was
                // set above, so the tint applies to the loaded image.
                Glide.with(prefView.context).load(item.priority).into(prefView.iconView)
                holder.itemView.setOnClickListener(ColorPrefClickListener(this, binding, position))
            }
            10 -> {
                val binding = holder.binding as ShowValueEditTextPrefBinding
                val prefView = binding.prefView
                val item = items[position] as Shortcut
                prefView.titleView!!.text = item.name
                prefView.descView!!.text = item.target
                prefView.valueView!!.text = item.iconPath
                Glide.with(prefView.context).load(item.flags).into(prefView.iconView!!)
                // Shortcut rows set no colors and no badge. Only their texts, icon and click
                // listener change from bind to bind.
                holder.itemView.setOnClickListener(ShowValueEditTextClickListener(this, binding, position))
            }
            else -> {
                // Same as type 0, except that a disabled Option gets SelectNoneClickListener
                // instead of MultiClickListener.
                val binding = holder.binding as SimplePrefBinding
                val prefView = binding.prefView
                val item = items[position] as Option
                prefView.bind(item)
                if (item.enabled) {
                    holder.itemView.setOnClickListener(SelectAllAndOptionsClickListener(this, binding, 2, item))
                } else {
                    holder.itemView.setOnClickListener(SelectNoneClickListener(this, binding, 1, item))
                }
            }
        }
    }
}

/**
 * Tag of the PRO badge a row gets, so that a rebind (or a recycled row) takes the old one out first.
 */
internal const val PRO_BADGE = "proBadge"

/**
 * findViewWithTag matches by equals and checks this group and its descendants. It returns the
 * first match or null. The badge is always added as a direct child of this container, so
 * removeView finds it. Because each bind removes the old badge before adding a new one, a
 * container never holds more than one.
 */
internal fun ViewGroup.removeProBadge() {
    findViewWithTag<View>(PRO_BADGE)?.let { removeView(it) }
}
