/*
 * Lists sidebar categories and keeps one highlighted. onCreateViewHolder records the parent
 * RecyclerView, and selectCategory later uses it to restyle the rows already laid out.
 * onBindViewHolder applies the same styling from selectedPosition, so rows bound later match. Each
 * row's click listener reports its category and then calls selectCategory. selectCategory must not
 * run before the first holder is created, because recyclerView is set only there.
 */
package app.settings2

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.accessibility.AppUtils
import app.model.LabeledSize
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.databinding.CpSidebarCategoryBinding

class SidebarCategoryAdapter<T : Parcelable?>(
    context: Context,
    val categories: ArrayList<LabeledSize>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val context: Context
    val inflater: LayoutInflater
    /**
     * Set in onCreateViewHolder. Using it before any holder exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView
    /**
     * Starts as NO_POSITION (-1), which matches no row, so nothing is highlighted until
     * selectCategory runs.
     */
    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Stores the new selection and restyles every row that currently has a holder. For example,
     * with five categories and i = 2, row 2 gets the selector background and a visible indicator,
     * and rows 0, 1, 3 and 4 lose both. Rows not laid out have no holder and are skipped; they
     * pick up the style when bound.
     */
    fun selectCategory(i: Int) {
        selectedPosition = i
        for (i2 in 0 until itemCount) {
            val findViewHolderForAdapterPosition: RecyclerView.ViewHolder? =
                recyclerView.findViewHolderForAdapterPosition(i2)
            // findViewHolderForAdapterPosition returns null for positions that are not laid out,
            // such as rows scrolled off screen.
            if (findViewHolderForAdapterPosition != null) {
                if (i2 == i) {
                    findViewHolderForAdapterPosition.itemView.setBackgroundResource(R.drawable.cp_sidebar_selector)
                    findViewHolderForAdapterPosition.itemView.findViewById<View>(R.id.selectedIndicator)
                        .setVisibility(View.VISIBLE)
                } else {
                    findViewHolderForAdapterPosition.itemView.setBackground(null)
                    findViewHolderForAdapterPosition.itemView.findViewById<View>(R.id.selectedIndicator)
                        .setVisibility(View.GONE)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        val viewBinding = (holder as CategoryViewHolder).binding as CpSidebarCategoryBinding
        val labeledSize = categories[i]
        viewBinding.labelView.text = labeledSize.label
        AppUtils.loadImageRes(viewBinding.icon, labeledSize.width)
        // Mirrors selectCategory, so a recycled row drops any highlight left from its previous
        // position.
        if (i == selectedPosition) {
            holder.itemView.setBackgroundResource(R.drawable.cp_sidebar_selector)
            holder.itemView.findViewById<View>(R.id.selectedIndicator).setVisibility(View.VISIBLE)
        } else {
            holder.itemView.setBackground(null)
            holder.itemView.findViewById<View>(R.id.selectedIndicator).setVisibility(View.GONE)
        }
        // The listener captures this row's category and position at bind time.
        viewBinding.rootView.setOnClickListener(
            SidebarCategoryClickListener(
                this,
                labeledSize,
                i
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        // The parent is assumed to be a RecyclerView. It is kept for selectCategory.
        recyclerView = parent as RecyclerView
        val view: View = inflater.inflate(R.layout.cp_sidebar_category, parent, false)
        // id of the child that is checked next, reported if it is missing
        var missingId = androidx.media.R.id.icon
        // The children are checked in the order icon, root, indicator, title, and the first
        // missing one is named in the exception.
        val iconView = ViewBindings.findChildViewById<ImageView>(view, androidx.media.R.id.icon)
        if (iconView != null) {
            missingId = R.id.rootView
            if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.rootView) != null) {
                missingId = R.id.selectedIndicator
                val selectedIndicator = ViewBindings.findChildViewById<View>(view, R.id.selectedIndicator)
                if (selectedIndicator != null) {
                    missingId = androidx.media.R.id.title
                    val labelView = ViewBindings.findChildViewById<TextView>(view, androidx.media.R.id.title)
                    if (labelView != null) {
                        return CategoryViewHolder(
                            CpSidebarCategoryBinding(
                                view as ConstraintLayout,
                                iconView,
                                selectedIndicator,
                                labelView
                            )
                        )
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * The id is the position, and stable ids are switched on in init.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    class CategoryViewHolder(viewBinding: CpSidebarCategoryBinding) :
        RecyclerView.ViewHolder(viewBinding.rootView) {
        val binding: ViewBinding

        init {
            binding = viewBinding
        }
    }

    init {
        setHasStableIds(true)
        this.context = context
        inflater = LayoutInflater.from(context)
    }
}
