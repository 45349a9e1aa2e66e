/*
 * Builds the review sheet's view by hand. It inflates the layout and checks the required children
 * one at a time. Only when all of them are present does it wrap them in an ItemHeaderBinding, run
 * field injection, load the logo and wire the two buttons. A missing child stops creation with an
 * exception that names its resource, and binding and the injected field are set only on that
 * successful path.
 */
package app.launcher.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.ItemHeaderBinding
import app.injection.AppModule
import app.injection2.FieldInjector
import app.accessibility.AppUtils
import analytics.AnalyticsTracker
import app.pcview.ExpandedBottomSheetFragment
import com.prilazo.win11xlauncher.release.R
import javax.inject.Inject

/**
 * Bottom sheet dialog asking the user to rate the app, with a five-star option and a "later" option.
 */
@Suppress("DEPRECATION")
class ReviewDialogFragment : ExpandedBottomSheetFragment() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Marked for field injection; the only injection call shown runs inside onCreateView, and
     * reading the field before it is set throws.
     */
    @Inject
    lateinit var reviewHelper: AnalyticsTracker
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View =
            inflater.inflate(R.layout.review_bottom_dialog_layout, container, false)

        // id of the view being looked up, reported if it is missing
        var missingId = R.id.be_better
        // Each successful lookup moves missingId to the next id before that view is looked up, so
        // on failure missingId holds the first absent one.
        if (ViewBindings.findChildViewById<TextView>(view, R.id.be_better) != null) {
            missingId = R.id.divider1
            val divider1 = ViewBindings.findChildViewById<View>(view, R.id.divider1)
            if (divider1 != null) {
                missingId = R.id.divider2
                val divider2 = ViewBindings.findChildViewById<View>(view, R.id.divider2)
                if (divider2 != null) {
                    missingId = R.id.divider3
                    val divider3 = ViewBindings.findChildViewById<View>(view, R.id.divider3)
                    if (divider3 != null) {
                        missingId = R.id.later
                        val later = ViewBindings.findChildViewById<TextView>(view, R.id.later)
                        if (later != null) {
                            missingId = R.id.logo
                            val logo = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.logo)
                            if (logo != null) {
                                missingId = R.id.rate_five_stars
                                val rateFiveStars =
                                    ViewBindings.findChildViewById<TextView>(view, R.id.rate_five_stars)
                                if (rateFiveStars != null) {
                                    missingId = androidx.media.R.id.title
                                    // The title view, found by an id from androidx.media, must
                                    // exist but is not stored in the binding.
                                    if (ViewBindings.findChildViewById<TextView>(view, androidx.media.R.id.title)
                                        != null
                                    ) {
                                        binding = ItemHeaderBinding(
                                            view as ConstraintLayout, divider1, divider2, divider3,
                                            later, logo, rateFiveStars
                                        )
                                        // Injection runs only after the binding is built, so a
                                        // layout failure skips it.
                                        val context = requireContext()
                                        (AppModule.getInjector(context) as FieldInjector).injectDependencies2(this)
                                        AppUtils.loadImageRes(binding.logo, R.mipmap.app_icon_round)
                                        binding.rateFiveStars.setOnClickListener(ViewClickHandler(this, 0))
                                        binding.later.setOnClickListener(DialogClickHandler(this, 0))
                                        return binding.root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null; getResourceName gives the full
        // package:type/entry name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Assigned only on the successful path of onCreateView.
     */
    lateinit var binding: ItemHeaderBinding
}
