/*
 * Shows a pro-version promotion as a centered, full-width window on a transparent background. Ten
 * pages auto-scroll in a pager, and a row of ten dot images is kept in step with it by a
 * page-change listener. Field injection runs in onCreate before analyticsHandler is read there and
 * before onResume reads launcherSettings. The billing client is built in onCreate, given a new
 * PurchaseListener on every resume, used by acknowledgePurchase, and released with b() in
 * onDestroy. Each creation also records a screen visit in analytics.
 */
package com.prilazo.windix11launcherr22.iap

import android.annotation.SuppressLint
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
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.b_2
import com.applovin.exoplayer2.a.n0_2
import com.prilazo.win11xlauncher.release.R
import app.launcher.storage.LauncherSettings
import app.binding.AutoScrollPagerBinding
import analytics.AnalyticsTracker
import app.tracking.EventTracker
import billing.AcknowledgeListener
import app.injection.AppModule
import app.injection2.FieldInjector
import app.iap.ui.IapSetupListener
import app.iap.ui.ProVersionPageFragment
import app.ui2.PurchaseListener
import transformer.PageTransformer
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

@SuppressLint("LongLogTag")
class IAP : AppCompatActivity() {
    @Inject
    lateinit var launcherSettings: LauncherSettings

    @Inject
    lateinit var analyticsHandler: AnalyticsTracker

    /**
     * Stays null until onCreate assigns it. onDestroy dereferences it with !!, so it relies on
     * onCreate having run.
     */
    @JvmField
    var billingClient: b_2? = null
    @JvmField
    val skuDetailsMap: HashMap<String, SkuDetails> = HashMap()
    /**
     * Holds one dot per pager page, and a dot's index equals its page position.
     */
    lateinit var dots: Array<ImageView>
    /**
     * Has to match IapPagerAdapter.getCount(), which is 10. onPageSelected indexes dots by page
     * position, so fewer dots would overflow the array.
     */
    var dotCount: Int = 0

    lateinit var binding: AutoScrollPagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent, so the root's own layout params are not applied. The window
        // size is set explicitly further down instead.
        val view = layoutInflater.inflate(R.layout.i_a_p, null, false)
        // Each required child lookup throws a NullPointerException naming the missing resource. A
        // layout that lacks one of these views fails here rather than later.
        val purchaseProVersionBtn = ViewBindings.findChildViewById<Button>(view, R.id.purchaseProVersionBtn)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.purchaseProVersionBtn)
            )
        val sliderDotsPanel = ViewBindings.findChildViewById<LinearLayout>(view, R.id.sliderDotsPanel)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.sliderDotsPanel)
            )
        val viewPager = ViewBindings.findChildViewById<AutoScrollViewPager>(view, R.id.viewPager)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.viewPager)
            )
        // The inflated root must be a LinearLayout, or this cast throws ClassCastException.
        binding = AutoScrollPagerBinding(view as LinearLayout, purchaseProVersionBtn, sliderDotsPanel, viewPager)

        (AppModule.getInjector(this) as FieldInjector).injectIap(this)

        setContentView(binding.root)
        // Full width and content height, with a transparent background and centered gravity, makes
        // the screen sit as a card over whatever is behind it.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setGravity(Gravity.CENTER)
        val purchaseListener = n0_2(this)
        // The client reference is stored in billingClient so that onResume, acknowledgePurchase
        // and onDestroy can reach the same instance.
        val client = b_2(true, this, purchaseListener)
        billingClient = client
        client.g(IapSetupListener(this))

        val tracker = analyticsHandler.store
        // Counted on every onCreate, including each recreation of the activity.
        tracker.increment("TotalIapScreenVisits")
        // JSONObject.put can throw JSONException. It is caught and printed, so an analytics
        // problem never stops the pager setup below.
        try {
            val event_params = JSONObject()
            event_params.put("plugin_id", "pro_version")
            val eventTracker: EventTracker = tracker.eventTracker
            // The event is only sent when tracking is enabled, but the counter above is
            // incremented either way.
            if (!eventTracker.isTrackingDisabled()) {
                eventTracker.track(event_params, "IapScreenVisits", false)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The pager is configured before its adapter is attached. No scrolling happens until
        // startAutoScroll is called below.
        binding.pager.setAutoScrollDurationFactor(4.0)
        binding.pager.setInterval(2000)
        binding.pager.setCycle(true)
        binding.pager.setBorderAnimation(false)
        binding.pager.setStopScrollWhenTouch(true)
        binding.pager.setAdapter(IapPagerAdapter(supportFragmentManager))
        binding.pager.setPageTransformer(false, PageTransformer())

        // The Handler is bound to the main looper because onCreate runs there. The first page
        // therefore stays put for 2000 ms before auto-scroll begins.
        Handler().postDelayed({
            // autoscroll this now
            binding.pager.startAutoScroll()
        }, 2000)

        // dots code
        dotCount = 10
        // A Kotlin Array needs initial elements, so placeholders are created first and each one is
        // replaced in the loop.
        dots = Array(dotCount) { ImageView(this) }

        for (i in 0 until dotCount) {
            dots[i] = ImageView(this)
            dots[i].setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.non_active_dot
                )
            )
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Margins are raw pixels, 8 px on each side, so the dots' on-screen spacing varies
            // with screen density.
            params.setMargins(8, 0, 8, 0)
            binding.bannerContainer.addView(dots[i], params)
        }
        // The pager opens on page 0, so the first dot starts out highlighted.
        dots[0].setImageDrawable(
            ContextCompat.getDrawable(
                this,
                R.drawable.active_dot
            )
        )
        // On each selection every dot is reset to inactive and then only dots[position] is
        // highlighted. For example, moving to page 3 leaves exactly one active dot at index 3.
        binding.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                for (i in 0 until dotCount) {
                    dots[i].setImageDrawable(
                        ContextCompat.getDrawable(
                            this@IAP,
                            R.drawable.non_active_dot
                        )
                    )
                }
                dots[position].setImageDrawable(
                    ContextCompat.getDrawable(
                        this@IAP,
                        R.drawable.active_dot
                    )
                )
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * The billing client is released before super.onDestroy().
     */
    override fun onDestroy() {
        billingClient!!.b()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The two settings give four flag sets. With both hidden, the flags are immersive sticky,
        // fullscreen and hide navigation. With only the navigation bar hidden, they are immersive
        // sticky and hide navigation. With only the status bar hidden, the flag is fullscreen.
        // With neither hidden, the flag is visible. They are reapplied on every resume, so the
        // current settings take effect whenever the screen returns.
        if (launcherSettings.isNavigationBarHidden()) {
            this.window.decorView.systemUiVisibility =
                if (launcherSettings.isStatusBarHidden())
                    (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_FULLSCREEN
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                else
                    (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        } else {
            this.window.decorView.systemUiVisibility =
                (if (launcherSettings.isStatusBarHidden()) View.SYSTEM_UI_FLAG_FULLSCREEN else View.SYSTEM_UI_FLAG_VISIBLE)
        }
        // Uses a safe call, so this does nothing if the billing client was never created.
        billingClient?.e(
            PurchaseListener(this)
        )
    }

    /**
     * Reads the purchase's JSON and takes "token" if present, otherwise "purchaseToken". For
     * example, {"purchaseToken":"x"} yields "x". That token is sent with an AcknowledgeListener
     * that holds this activity and the purchase.
     */
    fun acknowledgePurchase(purchase: Purchase) {
        val purchaseJson = purchase.c
        val purchaseToken: String? = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"))
        if (purchaseToken == null) {
            throw IllegalArgumentException("Purchase token must be set")
        }
        val acknowledgePurchaseParams = g.a_2()
        acknowledgePurchaseParams.a = purchaseToken
        val acknowledgeListener = AcknowledgeListener(this, purchase)

        // Does nothing when billingClient is null.
        billingClient?.a(
            acknowledgePurchaseParams,
            acknowledgeListener
        )

        for (purchaseId in purchase.b()) {
        }
    }

    /**
     * Supplies ten ProVersionPageFragment pages, each with its own color resource and its
     * position. Any position outside 0..9 reuses page 1's color.
     */
    class IapPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            when (position) {
                0 -> return ProVersionPageFragment.newInstance(
                    R.color.iapIconColorPage1,
                    position
                )
                1 -> return ProVersionPageFragment.newInstance(
                    R.color.iapIconColorPage2,
                    position
                )
                2 -> return ProVersionPageFragment.newInstance(
                    R.color.iapIconColorPage3,
                    position
                )
                3 -> return ProVersionPageFragment.newInstance(
                    R.color.iapIconColorPage4,
                    position
                )
                4 -> return ProVersionPageFragment.newInstance(
                    R.color.iapIconColorPage5,
                    position
                )
                5 -> return ProVersionPageFragment.newInstance(
                    R.color.iapIconColorPage6,
                    position
                )
                6 -> return ProVersionPageFragment.newInstance(
                    R.color.iapIconColorPage7,
                    position
                )
                7 -> return ProVersionPageFragment.newInstance(
                    R.color.iapIconColorPage8,
                    position
                )
                8 -> return ProVersionPageFragment.newInstance(
                    R.color.iapIconColorPage9,
                    position
                )
                9 -> return ProVersionPageFragment.newInstance(
                    R.color.iapIconColorPage10,
                    position
                )
                else -> return ProVersionPageFragment.newInstance(
                    R.color.iapIconColorPage1,
                    position
                )
            }
        }

        /**
         * Has to stay equal to dotCount in the activity, because the dot indicator indexes its
         * array by page position.
         */
        override fun getCount(): Int {
            return 10
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
