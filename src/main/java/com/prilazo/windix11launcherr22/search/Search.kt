package com.prilazo.windix11launcherr22.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.SearchPageBinding
import app.filemanager.MediaScanTask
import app.filemanager.TaskResultHandler
import app.launcher.ErrorLogConsumer
import app.launcher.KeySearchListener
import app.launcher.LauncherActivity
import app.launcher.SearchPagerAdapter
import app.launcher.SearchTabAdapter
import app.launcher.SearchTabListener
import app.launcher.SearchViewModel
import com.google.android.gms.ads.AdRequest
import com.prilazo.win11xlauncher.release.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The search screen: a search field, a tab strip and one SearchFragment page per result type.
 * Typed text goes to every page; the search corpus (apps, files, settings) is loaded once per
 * screen into the shared SearchViewModel. The extra "incomingPage" picks the first page shown.
 */
class Search : LauncherActivity(), OnCustomTabCallback {

    /**
     * Implemented by the pages, which filter their results for each typed query.
     */
    interface QueryListener {
        fun onQueryChanged(query: String)
    }

    lateinit var searchMenuBinding: SearchPageBinding
    lateinit var searchViewModel: SearchViewModel
    val titles = arrayListOf("All", "Apps", "Documents", "Music", "Photos", "Settings", "Videos")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.search_page, null, false)
        searchMenuBinding = SearchPageBinding(
            view as androidx.cardview.widget.CardView, view.findViewById(R.id.adView), view.findViewById(R.id.appList),
            view.findViewById(R.id.appsLayoutContainer), view.findViewById(R.id.divider), view.findViewById(R.id.pager),
            view.findViewById(R.id.searchInput), view.findViewById(R.id.searchIcon), view.findViewById(R.id.searchIconContainer),
            view.findViewById(R.id.searchProgress), view.findViewById(R.id.tabs), view.findViewById(R.id.toolbarTitle)
        )
        setContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        fullScreenImmersive(view)

        if (launcherSettings.isProLicensed()) {
            searchMenuBinding.adView.visibility = View.GONE
        } else {
            searchMenuBinding.adView.loadAd(AdRequest.Builder().build())
        }

        // Loads apps, documents, music, photos, settings and videos for all pages at once.
        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        searchViewModel.searchRepository.add(
            Single.fromCallable(MediaScanTask(searchViewModel, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ TaskResultHandler(searchViewModel, 1).accept(it) }, { ErrorLogConsumer().accept(it) })
        )

        val pager = searchMenuBinding.pager
        pager.adapter = SearchPagerAdapter(supportFragmentManager, titles)
        // Every page stays alive, so each one receives the typed text.
        pager.offscreenPageLimit = titles.size - 1
        searchMenuBinding.appList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        searchMenuBinding.appList.adapter = SearchTabAdapter(this, titles)
        searchMenuBinding.tabs.setupWithViewPager(pager)
        searchMenuBinding.tabs.addOnTabSelectedListener(SearchTabListener(this))

        searchMenuBinding.searchEditText.setOnKeyListener(KeySearchListener())
        searchMenuBinding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val query = s.toString()
                supportFragmentManager.fragments.filterIsInstance<QueryListener>().forEach { it.onQueryChanged(query) }
            }
        })

        pager.currentItem = intent.getIntExtra("incomingPage", 0)
    }

    override fun onDestroy() {
        searchMenuBinding.adView.destroy()
        super.onDestroy()
    }

    override fun onCustomTabClicked(position: Int, view: View) {
        searchMenuBinding.pager.currentItem = position
    }

    /**
     * Called by a page once its results are shown: the search icon comes back in place of the
     * progress bar, and the tab strip marks the page when it is the one on screen.
     */
    fun selectTab(index: Int) {
        searchMenuBinding.iconView.visibility = View.VISIBLE
        searchMenuBinding.progressBar.visibility = View.GONE
        if (index == searchMenuBinding.pager.currentItem) {
            searchMenuBinding.appList.findViewHolderForAdapterPosition(index)?.itemView?.performClick()
        }
    }

    companion object {
        const val searchMode = 0
    }
}
