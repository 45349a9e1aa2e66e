/*
 * A centered, dialog-sized activity that offers a paid upgrade for the recent apps widget, with an
 * auto-scrolling three-page pager above a purchase button. onCreate builds the view binding and
 * injects settings and analytics before it reads them. It then creates billingClient, records a
 * screen visit and wires the pager to a row of indicator dots. billingClient is queried with
 * PurchasesQueryListener on each onResume, used by acknowledgePurchase, and has b() called on it
 * in onDestroy. dots and dotCount are filled before the page-change listener that reads them is
 * registered.
 */
package com.prilazo.windix11launcherr22.iap

import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewbinding.ViewBindings
import androidx.viewpager.widget.ViewPager
import analytics.AnalyticsTracker
import billing.AcknowledgeParams
import app.binding.AutoScrollBannerBinding
import app.injection2.FieldInjector
import app.injection.AppModule
import listeners.PurchasesQueryListener
import app.iap.ui.PurchaseAcknowledgeListener
import app.iap.ui.RecentAppsIapSetupListener
import app.iap.ui.RecentAppsPageFragment
import app.iap.ui.UiUpdateRunnable
import app.launcher.storage.LauncherSettings
import app.tracking.EventTracker
import transformer.PageTransformer
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.b_2
import com.applovin.exoplayer2.a.q_2
import com.prilazo.win11xlauncher.release.R
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class RecentAppsWidgetIAP : AppCompatActivity() {
    /**
     * Stays null until onCreate assigns it, so the null-safe calls on it do nothing before then.
     */
    @JvmField
    var billingClient: b_2? = null
    /**
     * Alias of this, used as the Context for the injector, the dot ImageViews and their drawables.
     */
    val activity = this
    @JvmField
    val skuDetailsMap = HashMap<String, SkuDetails>()

    /**
     * Set by injectRecentAppsWidgetIap in onCreate; reading it before that throws
     * UninitializedPropertyAccessException, and onResume only runs after onCreate.
     */
    @Inject
    lateinit var launcherSettings: LauncherSettings
    @Inject
    lateinit var analyticsHandler: AnalyticsTracker

    lateinit var binding: AutoScrollBannerBinding

    /**
     * Reads the token from the purchase's JSON field c, taking "token" first and "purchaseToken"
     * as the fallback. It puts the token into AcknowledgeParams and hands them to billingClient
     * with a PurchaseAcknowledgeListener bound to this activity and purchase.
     */
    fun acknowledgePurchase(purchase: Purchase) {
        AcknowledgeParams.Builder()
        val purchaseToken = purchase.c.optString("token", purchase.c.optString("purchaseToken")) ?: throw IllegalArgumentException("Purchase token must be set")
        val parameters = AcknowledgeParams()
        parameters.purchaseToken = purchaseToken
        val listener = PurchaseAcknowledgeListener(this, purchase)
        billingClient?.a(parameters, listener)
        for (sku in purchase.b()) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent, so the window size is set explicitly after setContentView.
        val view = layoutInflater.inflate(R.layout.recent_apps_i_a_p, null, false)
        // Each required child is looked up by ID, and a missing one throws NullPointerException
        // naming the resource before the binding is built.
        val purchaseButton = ViewBindings.findChildViewById<Button>(view, R.id.purchaseProVersionBtn)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.purchaseProVersionBtn))
        val sliderDotsPanel = ViewBindings.findChildViewById<LinearLayout>(view, R.id.sliderDotsPanel)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.sliderDotsPanel))
        val viewPager = ViewBindings.findChildViewById<AutoScrollViewPager>(view, R.id.viewPager)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.viewPager))
        // Casting the root to LinearLayout fails with ClassCastException if the layout root is
        // another type.
        binding = AutoScrollBannerBinding(view as LinearLayout, purchaseButton, sliderDotsPanel, viewPager)

        (AppModule.getInjector(activity) as FieldInjector).injectRecentAppsWidgetIap(this)

        setContentView(binding.root)

        // Full width, height wrapped to content, transparent background and centered gravity give
        // the window its dialog-like look.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setGravity(Gravity.CENTER)


        val purchasesUpdatedListener = q_2(this)
        billingClient = b_2(true, this, purchasesUpdatedListener)
            .also { it.g(RecentAppsIapSetupListener(this)) }
        // Counted on every onCreate, including when the activity is recreated.
        analyticsHandler.store.increment("TotalIapScreenVisits")
        // JSONException can only come from put; it is printed and the visit event is skipped,
        // while the counter above has already been incremented.
        try {
            val `object` = JSONObject()
            `object`.put("plugin_id", "recent_apps_widget")
            val tracker: EventTracker = analyticsHandler.store.eventTracker
            if (!tracker.isTrackingDisabled()) {
                tracker.track(`object`, "IapScreenVisits", false)
            }
        } catch (ex: JSONException) {
            ex.printStackTrace()
        }

        val adapter = IntroPagerAdapter(supportFragmentManager)

        binding.pager.setAutoScrollDurationFactor(4.0)
        // Interval is in milliseconds and matches the delay posted for UiUpdateRunnable below.
        binding.pager.interval = 2000
        binding.pager.cycle = true
        binding.pager.setBorderAnimation(false)
        binding.pager.stopScrollWhenTouch = true

        binding.pager.adapter = adapter
        binding.pager.setPageTransformer(false, PageTransformer())
        // The no-argument Handler uses the current thread's looper, which is the main thread in
        // onCreate.
        val handler = Handler()
        val update = UiUpdateRunnable(activity, 0)
        // same delay as the interval of the viewpager
        handler.postDelayed(update, 2000)

        // dotCount comes from the adapter, so there are 3 dots, one per page, each with 8 px side
        // margins.
        dotCount = adapter.count
        dots = Array(dotCount) { ImageView(activity) }

        for (i in 0 until dotCount) {
            dots[i] = ImageView(activity)
            dots[i].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.non_active_dot))

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            params.setMargins(8, 0, 8, 0)
            binding.container.addView(dots[i], params)
        }

        // Page 0 is selected first, so its dot starts active.
        dots[DEFAULT_INDEX].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.active_dot))

        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Clears every dot, then highlights the selected one; with 3 pages and 3 dots,
            // position 2 lights dots[2].
            override fun onPageSelected(position: Int) {

                for (i in 0 until dotCount) {
                    dots[i].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.non_active_dot))
                }


                dots[position].setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.active_dot))

            }

        })
    }

    /**
     * Calls b() on billingClient before the activity is torn down.
     */
    public override fun onDestroy() {
        billingClient?.b()
        super.onDestroy()
    }

    /**
     * Reapplies the system UI flags from settings on every resume. Both bars hidden gives
     * fullscreen plus hidden navigation with sticky immersion, navigation only drops the
     * fullscreen flag, status only gives fullscreen, and neither gives 0.
     */
    override fun onResume() {
        super.onResume()
        if (launcherSettings.isNavigationBarHidden()) {
            window.decorView.systemUiVisibility =
                if (launcherSettings.isStatusBarHidden()) View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                else View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        } else window.decorView.systemUiVisibility =
            if (launcherSettings.isStatusBarHidden()) View.SYSTEM_UI_FLAG_FULLSCREEN else 0
        // Runs on every resume, so purchases are queried again after returning to the screen.
        billingClient?.e(PurchasesQueryListener(this))
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Pages 0, 1 and 2 get the three intro colors, so position 1 yields a page using
     * intro_page_two. With getCount fixed at 3, the else branch is not reached.
     */
    class IntroPagerAdapter internal constructor(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {

        override fun getItem(position: Int): Fragment = when (position) {
            0 -> RecentAppsPageFragment.newInstance(R.color.intro_page_one, position)
            1 -> RecentAppsPageFragment.newInstance(R.color.intro_page_two, position)
            2 -> RecentAppsPageFragment.newInstance(R.color.intro_page_three, position)
            else -> RecentAppsPageFragment.newInstance(R.color.intro_page_one, position)
        }

        override fun getCount(): Int = 3
    }

    // slider indicator dots
    internal var dotCount: Int = 0
    /**
     * Indexed by page position in onPageSelected and filled in onCreate before the listener is
     * added.
     */
    internal lateinit var dots: Array<ImageView>

}
