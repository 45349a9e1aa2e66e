/*
 * Settings row whose value is picked from a spinner. After inflating its layout, the row asks the
 * app's injector to bind it and then caches its children in public fields; launcherSettings,
 * prefObj, valueEnabled and adapter are left for callers or the injector. The nested ValueAdapter
 * feeds the spinner from a list of strings. When asked to, it greys out the shown item for users
 * without the pro license, while the open dropdown is always drawn in the normal color.
 */
package com.prilazo.windix11launcherr22.settings.custom.view

import app.settings2.isProLicensed
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.prilazo.win11xlauncher.release.R
import app.injection.AppModule
import app.launcher.storage.LauncherSettings
import app.model2.Config

class ShowValuePrefView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    /**
     * This property is lateinit and is not assigned in this class; reading it before something
     * sets it throws UninitializedPropertyAccessException.
     */
    lateinit var launcherSettings: LauncherSettings
    @JvmField
    var containerView: ConstraintLayout
    @JvmField
    var titleView: TextView?
    @JvmField
    var descView: TextView?

    @JvmField

    var iconView: ImageView?
    @JvmField
    var spinner: AppCompatSpinner?
    var prefObj: Config? = null
    var valueEnabled = false
    var adapter: ValueAdapter? = null

    /**
     * The context must not be null, since the constructor applies !! to it both for the
     * ArrayAdapter super call and for its own LauncherSettings.
     */
    class ValueAdapter(context: Context?, val items: MutableList<String>, val dimDisabled: Boolean) :
        ArrayAdapter<String>(
            context!!, R.layout.spinner_item, com.applovin.mediation.adapters.facebook.R.id.text1,
            items
        ) {
        private val inflater: LayoutInflater = LayoutInflater.from(context)
        private val settings: LauncherSettings = LauncherSettings(context!!)
        override fun getCount(): Int {
            return items.size
        }

        override fun getItem(position: Int): String {
            return items[position]
        }

        override fun getView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            val view = convertView ?: inflater.inflate(
                R.layout.spinner_item,
                parent, false
            )
            val item = items[position]
            val itemTextView = view.findViewById<TextView>(com.applovin.mediation.adapters.facebook.R.id.text1)
            itemTextView.text = item
            // The text color is set on every bind because a recycled convertView keeps whatever
            // color it was last given. For example, dimDisabled true with no pro license gives
            // prefDisabledColor, the same with a license gives textColorPrimary, and dimDisabled
            // false gives textColorPrimary regardless of license. The license is re-read on each
            // call.
            if(dimDisabled) {
                if (!settings.isProLicensed) {
                    itemTextView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.prefDisabledColor
                        )
                    )
                } else {
                    itemTextView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.textColorPrimary
                        )
                    )
                }
            } else {
                itemTextView.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.textColorPrimary
                    )
                )
            }
            return view
        }

        override fun getDropDownView(
            position: Int,
            convertView: View?,
            parent: ViewGroup
        ): View {
            val view = convertView ?: inflater.inflate(
                R.layout.spinner_item,
                parent, false
            )
            val item = items[position]
            val itemTextView = view.findViewById<TextView>(com.applovin.mediation.adapters.facebook.R.id.text1)
            itemTextView.text = item
            // Dropdown rows never dim, so every entry in the open list looks selectable whatever
            // the license state.
            itemTextView.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.textColorPrimary
                )
            )
            return view
        }

    }


    init {
        inflate(context, R.layout.show_value_pref_view, this)
        // Called after inflation and before the child lookups, with this row as the target.
        AppModule.getInjector(context).bindShowValuePref(this)
        titleView = findViewById(androidx.media.R.id.title)
        descView = findViewById(R.id.desc)
        titleView = findViewById(androidx.media.R.id.title)
        spinner = findViewById(R.id.spinner)
        iconView = findViewById(androidx.media.R.id.icon)
        containerView = findViewById(R.id.prefContainer)
        
    }
}
