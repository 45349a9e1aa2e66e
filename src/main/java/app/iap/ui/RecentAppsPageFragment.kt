/*
 * Shows one of three recent-apps-widget feature pages, built the same way as the pro-version
 * pages. newInstance fills the arguments, onCreate checks them and stores page, and onViewCreated
 * inflates IapFragmentBinding. It then indexes the three-entry background, tint, icon, title and
 * description arrays by page.
 */
package app.iap.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.prilazo.win11xlauncher.release.R
import app.accessibility.AppUtils
import app.binding.IapFragmentBinding

class RecentAppsPageFragment : Fragment() {
    /**
     * Used as the index into all five arrays, so it must be 0, 1 or 2.
     */
    var page = DEFAULT_PAGE

    /**
     * Keep these arrays equal in length and order, since entry i of each belongs to page i.
     */
    val backgrounds = arrayOf(
        R.drawable.recent_apps_iap_bg1,
        R.drawable.recent_apps_iap_bg2,
        R.drawable.recent_apps_iap_bg3
    )
    val iconColors = arrayOf(
        R.color.intro_page_one,
        R.color.intro_page_two,
        R.color.intro_page_three
    )
    val icons = arrayOf(
        R.drawable.iap_pro_two,
        R.drawable.iap_recent,
        R.drawable.iap_simulation
    )
    val titles = arrayOf(
        R.string.recent_apps_feature1_title,
        R.string.recent_apps_feature2_title,
        R.string.recent_apps_feature3_title
    )
    val descriptions = arrayOf(
        R.string.recent_apps_feature1_description,
        R.string.recent_apps_feature2_description,
        R.string.recent_apps_feature3_description
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both arguments are mandatory, and a missing key throws before the view exists.
        if (!requireArguments().containsKey("backgroundColor")) {
            throw RuntimeException("Fragment must contain a \"backgroundColor\" argument!")
        }
        requireArguments().getInt("backgroundColor")
        if (!requireArguments().containsKey("page")) {
            throw RuntimeException("Fragment must contain a \"page\" argument!")
        }
        // Values beyond 2 are not rejected here; they surface as ArrayIndexOutOfBoundsException
        // when onViewCreated reads the arrays.
        page = requireArguments().getInt("page")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = IapFragmentBinding.inflate(LayoutInflater.from(requireContext()), container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ConstraintLayout>(R.id.customLayout)
            .setBackgroundDrawable(
                ResourcesCompat.getDrawable(requireActivity().resources, backgrounds[page], null)
            )
        view.findViewById<TextView>(R.id.iapTitle).setText(titles[page])
        view.findViewById<TextView>(R.id.iapDescription).setText(descriptions[page])
        AppUtils.loadImageRes(view.findViewById<ImageView>(R.id.iapIcon), icons[page])
        AppUtils.setImageTintRes(view.findViewById<ImageView>(R.id.iapIcon), iconColors[page])
        // Only the middle page, whose icon is iap_recent, gets 25 dp of icon padding; pages 0 and
        // 2 get 20 dp.
        if (page == 1) {
            view.findViewById<ImageView>(R.id.iapIcon).setPadding(
                AppUtils.dpToPx(25),
                AppUtils.dpToPx(25),
                AppUtils.dpToPx(25),
                AppUtils.dpToPx(25)
            )
        } else {
            view.findViewById<ImageView>(R.id.iapIcon).setPadding(
                AppUtils.dpToPx(20),
                AppUtils.dpToPx(20),
                AppUtils.dpToPx(20),
                AppUtils.dpToPx(20)
            )
        }
    }

    /**
     * Creates pages with their arguments.
     */
    companion object RecentAppsPageFactory {
        const val DEFAULT_PAGE = 0

        /**
         * Use this rather than the constructor so the arguments exist. They live in the fragment's
         * arguments bundle, so they are available again when the system recreates the fragment.
         */
        fun newInstance(
            backgroundColor: Int,
            page: Int
        ): RecentAppsPageFragment {
            val ipf = RecentAppsPageFragment()
            val args = Bundle()
            args.putInt("backgroundColor", backgroundColor)
            args.putInt("page", page)
            ipf.arguments = args
            return ipf
        }
    }
}
