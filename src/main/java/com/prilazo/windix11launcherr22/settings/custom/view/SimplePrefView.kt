/*
 * Shows one settings row with an icon, a title, a description and an indicator, filled from an
 * Option by bind. Both constructors call initViews first, which inflates the row layout into this
 * ConstraintLayout and caches its child views. bind and setDescription then use those cached views
 * with !!. bind removes any pro badge and, when visible is true, adds a new one and grays the row
 * unless the license check passes; otherwise the icon tint follows checked.
 */
package com.prilazo.windix11launcherr22.settings.custom.view

import app.settings2.getPreferences
import app.settings2.isProLicensed
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.ImageViewCompat

import com.bumptech.glide.Glide
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.MyApplication

import app.binding.ProTextViewBinding
import app.settings.adapter.PRO_BADGE
import app.settings.adapter.removeProBadge
import app.model2.Option

class SimplePrefView : ConstraintLayout {
    @JvmField
    var titleView: TextView? = null
    @JvmField
    var descView: TextView? = null
    @JvmField
    var iconView: ImageView? = null
    var indicatorView: View? = null
    var containerLayout: ConstraintLayout? = null

    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    fun initViews(context: Context) {
        // Passing this as the root attaches the inflated children to this view, which is why the
        // findViewById calls below can find them.
        View.inflate(context, R.layout.simple_pref_view, this)

        titleView = findViewById(androidx.media.R.id.title)
        descView = findViewById(R.id.desc)
        iconView = findViewById(androidx.media.R.id.icon)
        indicatorView = findViewById(R.id.indicatorView)
        containerLayout = findViewById(R.id.prefContainer)


    }

    fun bind(simplePrefObj: Option) {
        // Runs on every bind, before either branch, so any new badge is added only after this
        // call; the badge added below is tagged PRO_BADGE.
        containerLayout?.removeProBadge()
        // visible must be non-null, or !! throws NullPointerException; true means the row carries
        // a pro badge and its colors depend on the license.
        if (simplePrefObj.visible!!){
            val layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            // 0 is ConstraintLayout's PARENT_ID, so the badge is pinned to the top-end corner of
            // containerLayout.
            layoutParams.endToEnd = 0
            layoutParams.topToTop = 0
            val badge = ProTextViewBinding.inflate(LayoutInflater.from(context)).rootCard
            badge.tag = PRO_BADGE
            containerLayout?.addView(badge, layoutParams)
            val app = MyApplication.instance!!

            if(!app.getPreferences().isProLicensed){
                // Unlicensed: the title, description and icon all use prefDisabledColor, while
                // text, icon and indicator are still bound below.
                titleView?.setTextColor(ContextCompat.getColor(context, R.color.prefDisabledColor))
                descView?.setTextColor(ContextCompat.getColor(context, R.color.prefDisabledColor))
                iconView?.let {
                    ImageViewCompat.setImageTintList(
                        it,
                        ColorStateList.valueOf(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.prefDisabledColor,
                                null
                            )
                        )
                    )
                }
            }
            else{
                titleView?.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))
                descView?.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary))
                // Licensed: a checked option shows the icon untinted, and an unchecked one is
                // tinted textColorPrimary.
                if(simplePrefObj.checked==true){
                    iconView?.let { ImageViewCompat.setImageTintList(it, null) }
                }
                else{
                    iconView?.let {
                        ImageViewCompat.setImageTintList(
                            it,
                            ColorStateList.valueOf(
                                ResourcesCompat.getColor(
                                    resources,
                                    R.color.textColorPrimary,
                                    null
                                )
                            )
                        )
                    }
                }
            }
        }
        else{
            // Without a badge, only the icon tint is set, by the same checked rule; the title and
            // description colors keep whatever they last had.
            if(simplePrefObj.checked==true){
                iconView?.let { ImageViewCompat.setImageTintList(it, null) }
            }
            else{
                iconView?.let {
                    ImageViewCompat.setImageTintList(
                        it,
                        ColorStateList.valueOf(
                            ResourcesCompat.getColor(
                                resources,
                                R.color.textColorPrimary,
                                null
                            )
                        )
                    )
                }
            }

        }

        titleView!!.text = simplePrefObj.name
        descView!!.text = simplePrefObj.`value`
        Glide.with(context).load( simplePrefObj.index).into(iconView!!)
        // The indicator is INVISIBLE rather than GONE when the option is not enabled, so it keeps
        // its space and the row does not shift.
        indicatorView!!.visibility = if (!simplePrefObj.enabled) View.INVISIBLE else View.VISIBLE


    }

    fun setDescription(desc: String) {
        // Changes only the description text; colors and the other views stay as the last bind left
        // them.
        descView!!.text = desc
    }

}
