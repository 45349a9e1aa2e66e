/*
 * Sets up the start menu window. It inflates the start_menu card, builds its binding by hand,
 * loads a banner ad only for users without the PRO licence, and wires the pager, search field,
 * account, folder and power buttons. Fragments that implement PreferenceChangeListener join
 * MyApplication.listeners as they attach and leave in onDestroy, so the shared collection does not
 * keep fragments of a destroyed activity.
 */
package com.prilazo.windix11launcherr22.startmenu

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import app.accessibility.AppUtils
import app.accessibility.PreferenceChangeListener
import app.binding.CardAdPagerBinding
import app.launcher.LauncherActivity
import app.launcher.menu.UserAccountPopup
import app.launcher.ui.DialogClickHandler
import app.launcher.ui.ViewClickHandler
import app.settings2.ClickDispatcher
import app.settings2.SearchClickListener
import app.startmenu.ui.TabsPagerAdapter
import com.google.android.gms.ads.AdRequest
import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.MyApplication
import filebrowser.ShortcutClickListener

/**
 * The start menu: a search box, a pager with the pinned page (0) and the all-apps page (1), the
 * user name with its account popup, the Documents, Videos and Music folders and the power button.
 * The extra "page" picks the first page shown. Its pages hear of installed and removed apps
 * through MyApplication.listeners while they are attached.
 */
class StartMenuActivity : LauncherActivity() {

    lateinit var startMenuActivityBinding: CardAdPagerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate so fragments the FragmentManager restores from saved
        // state during that call are added too.
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            if (fragment is PreferenceChangeListener) MyApplication.listeners.add(fragment)
        }
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.start_menu, null, false)
        startMenuActivityBinding = CardAdPagerBinding(
            view as CardView, view.findViewById(R.id.adView), view.findViewById(R.id.leftIcon),
            view.findViewById(R.id.rightIcon), view.findViewById(R.id.contentFrame), view.findViewById(R.id.divider),
            view.findViewById(R.id.addIcon), view.findViewById(R.id.removeIcon), view.findViewById(R.id.searchField),
            view.findViewById(R.id.clearIcon), view.findViewById(R.id.titleText), view.findViewById(R.id.menuIcon),
            view.findViewById(R.id.closeIcon), view.findViewById(R.id.pager)
        )
        // The card fills the whole window.
        setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        fullScreenImmersive(view)

        with(startMenuActivityBinding) {
            // With the licence the ad view is hidden and no request is made.
            if (launcherSettings.isProLicensed()) {
                adView.visibility = View.GONE
            } else {
                adView.loadAd(AdRequest.Builder().build())
            }
            pager.adapter = TabsPagerAdapter(supportFragmentManager, lifecycle)
            // Without the extra the pinned page, 0, is shown. The false jumps to the page without
            // animation.
            pager.setCurrentItem(intent.getIntExtra("page", 0), false)

            searchField.setOnClickListener(ClickDispatcher(this@StartMenuActivity, 1))
            titleText.text = launcherSettings.getStartMenuUserName()
            val showAccount = View.OnClickListener { v ->
                val location = IntArray(2)
                v.getLocationInWindow(location)
                // The popup opens at the view's window x, 140 dp above its top edge.
                UserAccountPopup(this@StartMenuActivity)
                    .showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] - AppUtils.dpToPx(140))
            }
            leftIcon.setOnClickListener(showAccount)
            titleText.setOnClickListener(showAccount)
            addIcon.setOnClickListener(DialogClickHandler(this@StartMenuActivity, 2))
            removeIcon.setOnClickListener(ViewClickHandler(this@StartMenuActivity, 2))
            clearIcon.setOnClickListener(ShortcutClickListener(this@StartMenuActivity, 1))
            rightIcon.setOnClickListener(SearchClickListener(this@StartMenuActivity, 1))
        }
    }

    override fun onDestroy() {
        // Done before super.onDestroy, while the fragment list is still there to read; the ad view
        // is then released.
        supportFragmentManager.fragments.filterIsInstance<PreferenceChangeListener>().forEach { MyApplication.listeners.remove(it) }
        startMenuActivityBinding.adView.destroy()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val menuFlag = 0
    }
}
