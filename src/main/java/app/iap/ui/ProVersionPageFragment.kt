/*
 * Shows one of ten pro-version feature pages. newInstance stores backgroundColor and page in the
 * arguments bundle, and onCreate insists both keys exist and keeps page. onViewCreated fills the
 * IapFragmentBinding layout using page as a shared index into five parallel ten-entry arrays,
 * picking the background, title, description, icon and icon tint. Icons on the last three pages
 * get more padding than the rest.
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

class ProVersionPageFragment : Fragment() {
    /**
     * Index into every array below; it holds DEFAULT_PAGE until onCreate reads the "page"
     * argument.
     */
    var page = DEFAULT_PAGE

    /**
     * The five backgrounds repeat in the same order, so pages 0 and 5 share background8, pages 1
     * and 6 share background3, and so on.
     */
    val backgrounds = arrayOf(
        R.drawable.pro_version_background8,
        R.drawable.pro_version_background3,
        R.drawable.pro_version_background4,
        R.drawable.pro_version_background1,
        R.drawable.pro_version_background7,
        R.drawable.pro_version_background8,
        R.drawable.pro_version_background3,
        R.drawable.pro_version_background4,
        R.drawable.pro_version_background1,
        R.drawable.pro_version_background7
    )
    /**
     * All five arrays must keep the same length and order, since one page value indexes each of
     * them and entry i of each belongs to page i.
     */
    val iconColors = arrayOf(
        R.color.iapIconColorPage1,
        R.color.iapIconColorPage2,
        R.color.iapIconColorPage3,
        R.color.iapIconColorPage4,
        R.color.iapIconColorPage5,
        R.color.iapIconColorPage6,
        R.color.iapIconColorPage7,
        R.color.iapIconColorPage8,
        R.color.iapIconColorPage9,
        R.color.iapIconColorPage10
    )
    val icons = arrayOf(
        R.drawable.iap_block,
        R.drawable.iap_monitor,
        R.drawable.trash_bin,
        R.drawable.iap_notification,
        R.drawable.iap_colors,
        R.drawable.iap_apps,
        R.drawable.iap_hide,
        R.drawable.iap_customization,
        R.drawable.iap_recent,
        R.drawable.iap_support
    )
    val titles = arrayOf(
        R.string.no_ads_new,
        R.string.thisPC,
        R.string.recycleBin,
        R.string.smart_action_xcenter_notification_center,
        R.string.customize_colors_and_backgrounds,
        R.string.customize_traditional_app_drawer_grid,
        R.string.hide_apps,
        R.string.customize_taskbar,
        R.string.supports_recent_apps_widget,
        R.string.device_support_and_many_more_upcoming_features
    )
    val descriptions = arrayOf(
        R.string.no_ads_description,
        R.string.thisPC_description,
        R.string.recycleBin_description,
        R.string.smart_action_xcenter_notification_center_description,
        R.string.customize_colors_and_backgrounds_description,
        R.string.customize_traditional_app_drawer_grid_description,
        R.string.hide_apps_description,
        R.string.customize_taskbar_description,
        R.string.supports_recent_apps_widget_description,
        R.string.device_support_and_many_more_upcoming_features_description
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument throws here, before any view is built.
        if (!requireArguments().containsKey("backgroundColor")) {
            throw RuntimeException("Fragment must contain a \"backgroundColor\" argument!")
        }
        requireArguments().getInt("backgroundColor")
        if (!requireArguments().containsKey("page")) {
            throw RuntimeException("Fragment must contain a \"page\" argument!")
        }
        // There is no range check, so a page outside 0..9 is accepted here and only fails with
        // ArrayIndexOutOfBoundsException in onViewCreated.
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
        // Resources are looked up by page here, which relies on onCreate having already set it.
        view.findViewById<ConstraintLayout>(R.id.customLayout)
            .setBackgroundDrawable(
                ResourcesCompat.getDrawable(requireActivity().resources, backgrounds[page], null)
            )
        view.findViewById<TextView>(R.id.iapTitle).setText(titles[page])
        view.findViewById<TextView>(R.id.iapDescription).setText(descriptions[page])
        AppUtils.loadImageRes(view.findViewById<ImageView>(R.id.iapIcon), icons[page])
        AppUtils.setImageTintRes(view.findViewById<ImageView>(R.id.iapIcon), iconColors[page])
        // Pages 7, 8 and 9 (taskbar, recent apps widget, device support) get 25 dp of icon
        // padding; pages 0 to 6 get 20 dp.
        if (page >= 7) {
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
    companion object ProVersionPageFactory {
        const val DEFAULT_PAGE = 0

        /**
         * Building pages through this supplies the arguments onCreate requires. A fragment made
         * with the plain constructor has none, so requireArguments throws IllegalStateException.
         */
        fun newInstance(
            backgroundColor: Int,
            page: Int
        ): ProVersionPageFragment {
            val ipf = ProVersionPageFragment()
            val args = Bundle()
            args.putInt("backgroundColor", backgroundColor)
            args.putInt("page", page)
            ipf.arguments = args
            return ipf
        }
    }
}
