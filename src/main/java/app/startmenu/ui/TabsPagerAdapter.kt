package app.startmenu.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.startmenu2.AllAppsFragment
import app.startmenu2.PinnedFragment

/**
 * Adapter to show the tabs to navigate
 */
class TabsPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle?
) : FragmentStateAdapter(fm, lifecycle!!) {
    /**
     * This is the page created most recently, which need not be the one on screen. Fragments
     * restored from saved state do not pass through createFragment.
     */
    @JvmField var currentFragment: Fragment? = null

    // Returns the fragment onto the screen
    override fun createFragment(position: Int): Fragment {
        var mFragment: Fragment
        when (position) {
            0 ->                 // we load the pinned fragment
            {
                // Arguments are set but empty; the fragments get no extra data from here.
                val bundle = Bundle()
                mFragment = PinnedFragment()
                mFragment.arguments = bundle
                currentFragment = mFragment
            }

            1 -> {
                // we load the all apps fragment
                val bundle = Bundle()
                mFragment = AllAppsFragment()
                mFragment.arguments = bundle
                currentFragment = mFragment
            }

            else -> {
                // we load the pinned fragment
                val bundle = Bundle()
                mFragment = PinnedFragment()
                mFragment.arguments = bundle
                currentFragment = mFragment
            }
        }
        return mFragment
    }

    // Returns the count of the fragments in the viewpager
    override fun getItemCount(): Int {
        // Positions are only 0 and 1, so the else branch in createFragment is not reached through
        // this count.
        return 2
    }
}
