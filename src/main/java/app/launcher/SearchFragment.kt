/*
 * Runs one tab of a search screen, chosen by the "searchType" argument. In onCreateView it builds
 * the binding, injects its settings, and starts observing that type's LiveData on the
 * activity-scoped SearchViewModel, passing itself to each observer. Each non-empty query goes
 * through onQueryChanged. Until onResultsLoaded has set resultsReady, the query is only stored in
 * pendingQuery and is replayed once results arrive. After that, the "All" tab searches off the
 * main thread through searchAsync, and every other tab filters the in-memory results list and
 * rebuilds the adapter in filterResults.
 */
package app.launcher

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.prilazo.win11xlauncher.release.R
import com.prilazo.windix11launcherr22.search.Search

import app.accessibility.AppUtils
import app.binding.RecyclerPanelBinding2
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.storage.LauncherDataStore
import app.launcher.storage.LauncherSettings
import app.launcher.storage.ListSorter
import app.model.AppInfo
import app.model.PackageEntry
import app.startmenu.ui.AppNameComparator
import app.ui.FileNameComparator
import app.ui.LowerCaseDisplayNameMapper
import app.ui.LowerCaseFileNameMapper
import app.ui.LowerCaseNameMapper
import app.ui.WrapperNameComparator

import java.util.Collections
import java.util.Comparator
import java.util.Locale
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SearchFragment : Fragment(), Search.QueryListener {

    /**
     * Set by filterResults and searchAsync to the last non-empty query they handled.
     */
    var currentQuery = ""
    /**
     * Assigned in onCreateView from the activity's ViewModelProvider, so every fragment of this
     * class in the same activity gets the same instance.
     */
    lateinit var searchViewModel: SearchViewModel
    /**
     * Stays "All" unless onCreate reads an argument. The value is matched as a plain string in
     * several when blocks, and a value none of them lists gets no icon, no tab selection and
     * result mode 9.
     */
    var searchType = "All"
    @JvmField
    var resultsReady = false
    /**
     * Elements are cast in filterResults according to searchType: PrefPair for Settings, AppInfo
     * for Apps and FileWrapper for every other type.
     */
    var results = arrayListOf<Parcelable>()
    @JvmField
    var resultsByType = hashMapOf<String, ArrayList<Parcelable>>()
    @JvmField
    var pendingQuery = ""
    /**
     * Handler() binds to the looper of the thread that constructs the fragment, and
     * setUserVisibleHint posts its delayed tab selection here.
     */
    val handler = Handler()
    /**
     * Holds the subscription of the latest searchAsync call so that a newer query or onDestroyView
     * can dispose it.
     */
    private var searchDisposable: Disposable? = null
    lateinit var searchAdapter: SearchMenuAdapter
    override fun onQueryChanged(query: String) {
        // Empty queries return before any UI change, so clearing the query leaves the previous
        // results on screen.
        if (TextUtils.isEmpty(query)) {
            return
        }
        updateMenuVisibility()
        // The progress indicator is already shown at this point, even when the query is only being
        // buffered.
        if (!resultsReady) {
            pendingQuery = query
        } else if (this.searchType == "All") {
            searchAsync(query)
        } else {
            filterResults(query)
        }
    }

    /**
     * Replaces results wholesale. A buffered query is applied through filterResults, whatever the
     * tab, and then cleared so the next load does not replay it. With nothing buffered, only the
     * tab highlight is updated and the empty state stays.
     */
    fun onResultsLoaded(newResults: ArrayList<Parcelable>) {
        newResults.size
        this.results = newResults
        resultsReady = true
        if (!TextUtils.isEmpty(pendingQuery)) {
            filterResults(pendingQuery)
            pendingQuery = ""
        } else {
            selectSearchTab()
        }
    }

    /**
     * Shows only the header panel, with a caption built from searchType, for example "Start typing
     * to search for Music". Types missing from the when below, such as "All", leave the icon
     * untouched.
     */
    fun showEmptyState() {
        searchBinding.headerPanel.visibility = View.VISIBLE
        searchBinding.containerPanel.visibility = View.GONE
        searchBinding.footerPanel.visibility = View.GONE
        searchBinding.captionLabel.text =
            "Start typing to search for ${searchType}"
        when (searchType) {
            "Photos" -> AppUtils.loadImageRes(searchBinding.iconView, R.drawable.folder_pictures_icon)
            "Videos" -> AppUtils.loadImageRes(searchBinding.iconView, R.drawable.folder_videos_icon)
            "Documents" -> AppUtils.loadImageRes(searchBinding.iconView, R.drawable.folder_documents_icon)
            "Apps" -> AppUtils.loadImageRes(searchBinding.iconView, R.drawable.file_type_apk)
            "Music" -> AppUtils.loadImageRes(searchBinding.iconView, R.drawable.folder_music_icon)
            "Settings" -> AppUtils.loadImageRes(searchBinding.iconView, R.drawable.windows_settings)
        }
    }

    /**
     * Matching is a case-insensitive substring test in the default locale. The result is sorted by
     * a mapper-based Comparator on API 24 and up, or by an older comparator class below that.
     */
    fun filterResults(query: String) {
        if (TextUtils.isEmpty(query)) {
            return
        }
        this.currentQuery = query
        searchBinding.headerPanel.setVisibility(View.GONE)
        searchBinding.containerPanel.setVisibility(View.GONE)
        searchBinding.footerPanel.setVisibility(View.VISIBLE)
        val files2: ArrayList<Parcelable> = arrayListOf()
        if (this.searchType == "Settings") {
            for (file in results) {
                if ((file as PrefPair).prefName.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))) {
                    files2.add(file)
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Collections.sort(files2, Comparator.comparing(LowerCaseDisplayNameMapper() as java.util.function.Function<Parcelable, String>))
            } else {
                Collections.sort(files2, WrapperNameComparator())
            }

        } else if (searchType == "Apps") {
            for (file in results) {
                // An app matches on its label or its package name. For example, "cam" matches the
                // label "Camera". A null label or package name yields null from let, so the ==
                // true test fails for that field only.
                if ((file as AppInfo).label?.let { it.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault())) } == true || file.packageName?.let { it.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault())) } == true) {
                    files2.add(file)
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Collections.sort(files2, Comparator.comparing(LowerCaseNameMapper() as java.util.function.Function<Parcelable, String>))
            } else {
                Collections.sort(files2, AppNameComparator(1))
            }
            files2.size
        } else {
            for (file in results) {
                val fileWrapper = file as FileWrapper
                // Each FileWrapper must carry a non-null file, because the !! throws otherwise.
                if (fileWrapper.file!!.name.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))) {
                    files2.add(file)
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Collections.sort(files2, Comparator.comparing(LowerCaseFileNameMapper() as java.util.function.Function<Parcelable, String>))
            } else {
                Collections.sort(files2, FileNameComparator())
            }
        }
        // Result mode handed to the adapter for this search type
        val i = when (searchType) {
            "Apps" -> 8
            "Settings" -> 12
            "Photos" -> 11
            "Music" -> 10
            "Videos" -> 13
            else -> 9
        }

        // A new adapter and layout manager are created on every call. When nothing matches, the
        // adapter is cleared so rows from an earlier query do not stay visible.
        if (files2.size > 0) {
            searchAdapter = SearchMenuAdapter(requireContext() as Search, files2, i)
            searchBinding.itemList.layoutManager = LinearLayoutManager(requireContext())
            searchBinding.itemList.adapter = searchAdapter
        } else {
            searchBinding.itemList.adapter = null
        }

        // Re-selects this fragment's tab after every filter run.
        selectSearchTab()
    }

    /**
     * The subscription is kept so that a newer query or the view's destruction can dispose it.
     * Success and error are handled by the callback objects passed in below.
     */
    fun searchAsync(query: String) {
        if (TextUtils.isEmpty(query)) {
            return
        }
        // Unlike filterResults, this also hides headerLabel before the query runs.
        this.currentQuery = query
        searchBinding.headerPanel.setVisibility(View.GONE)
        searchBinding.containerPanel.setVisibility(View.GONE)
        searchBinding.footerPanel.setVisibility(View.VISIBLE)
        searchBinding.headerLabel.setVisibility(View.GONE)
        val callable = QueryCallable(this, query)
        // The previous subscription is disposed first so that an older, slower query cannot
        // deliver after a newer one. QueryCallable runs on the io scheduler, and its result is
        // observed on the main thread.
        searchDisposable?.dispose()
        searchDisposable = Single.fromCallable(callable).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(SearchSuccessHandler(this), SearchErrorHandler())

    }

    /**
     * Requires the hosting activity to be a Search, since the cast throws otherwise. A type not
     * listed selects no tab.
     */
    fun selectSearchTab() {
        val search = requireActivity() as Search
        when (searchType) {
            "Apps" -> search.selectTab(1)
            "Settings" -> search.selectTab(5)
            "Photos" -> search.selectTab(4)
            "Music" -> search.selectTab(3)
            "Videos" -> search.selectTab(6)
            "Documents" -> search.selectTab(2)
            "All" -> search.selectTab(0)
        }
    }

    fun updateMenuVisibility() {
        // Replaces the search menu icon with the progress bar. It runs on each non-empty query and
        // once in onCreateView.
        val searchActivity = requireActivity() as Search
        searchActivity.searchMenuBinding.iconView.visibility = View.GONE
        searchActivity.searchMenuBinding.progressBar.visibility = View.VISIBLE
    }

    lateinit var searchBinding: RecyclerPanelBinding2
    /**
     * These two fields stay uninitialized until injectDependencies runs in onCreateView, and
     * reading them before that throws.
     */
    @Inject lateinit var launcherSettings: LauncherSettings
    @Inject lateinit var gsonPreferenceData: LauncherDataStore

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (arguments != null) {
            // When arguments exist, they must contain "searchType", because the !! throws on a
            // missing key. Without arguments the type stays "All".
            this.searchType = requireArguments().getString("searchType")!!
        }
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        // Inflates without attaching, and the root is returned from this method instead.
        val view = inflater.inflate(R.layout.fragment_search, viewGroup, false)
        // Builds the exception thrown when a required child is absent, naming the missing view by
        // its resource name.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val category1 = ViewBindings.findChildViewById<TextView>(view, R.id.category1)
            ?: throw missingView(R.id.category1)
        val category1View = ViewBindings.findChildViewById<RecyclerView>(view, R.id.category1View)
            ?: throw missingView(R.id.category1View)
        val category2 = ViewBindings.findChildViewById<TextView>(view, R.id.category2)
            ?: throw missingView(R.id.category2)
        val category2View = ViewBindings.findChildViewById<RecyclerView>(view, R.id.category2View)
            ?: throw missingView(R.id.category2View)
        val categoryResult = ViewBindings.findChildViewById<TextView>(view, R.id.categoryResult)
            ?: throw missingView(R.id.categoryResult)
        val emptyLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.emptyLayout)
            ?: throw missingView(R.id.emptyLayout)
        val emptyViewIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.emptyViewIcon)
            ?: throw missingView(R.id.emptyViewIcon)
        val emptyViewTitle = ViewBindings.findChildViewById<TextView>(view, R.id.emptyViewTitle)
            ?: throw missingView(R.id.emptyViewTitle)
        val resultsLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.resultsLayout)
            ?: throw missingView(R.id.resultsLayout)
        val resultsView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.resultsView)
            ?: throw missingView(R.id.resultsView)
        val rootLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.rootLayout)
            ?: throw missingView(R.id.rootLayout)
        // The root of the inflated layout must be a ConstraintLayout for this cast to succeed.
        searchBinding = RecyclerPanelBinding2(
            view as ConstraintLayout, category1, category1View, category2, category2View, categoryResult,
            emptyLayout, emptyViewIcon, emptyViewTitle, resultsLayout, resultsView, rootLayout
        )

        (AppModule.getInjector(requireContext()) as FieldInjector).injectDependencies(this)
        // Uses activity scope, so the repository and the LiveData objects are shared across tabs.
        searchViewModel = ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
        updateMenuVisibility()

        // Each LiveData is observed with viewLifecycleOwner. Observation therefore ends with the
        // view and is registered again when the view is recreated.
        when (searchType) {
            "Photos" -> {
                showEmptyState()
                searchViewModel.photosLiveData.observe(viewLifecycleOwner, PhotosObserver(this))
            }

            "Videos" -> {
                showEmptyState()
                searchViewModel.videosLiveData.observe(viewLifecycleOwner, VideosObserver(this))
            }

            "Music" -> {
                showEmptyState()
                searchViewModel.musicLiveData.observe(viewLifecycleOwner, MusicObserver(this))
            }

            "Settings" -> {
                showEmptyState()
                searchViewModel.settingsLiveData.observe(viewLifecycleOwner, SettingsObserver(this))
            }

            "All" -> {
                searchBinding.headerPanel.setVisibility(View.GONE)
                searchBinding.containerPanel.setVisibility(View.VISIBLE)
                searchBinding.footerPanel.setVisibility(View.GONE)
                searchBinding.subtitleView.setVisibility(View.GONE)
                searchBinding.secondList.setVisibility(View.GONE)
                // The TOP_APPS setting counts as true when it is unset, and in that case the
                // most-used apps are sorted with ListSorter(1) and shown in the first list.
                if (launcherSettings.getBooleanByResId(R.string.TOP_APPS, true)) {
                    searchBinding.titleView.setVisibility(View.VISIBLE)
                    searchBinding.firstList.setVisibility(View.VISIBLE)
                    searchBinding.titleView.text = "Top apps"
                    val arrayList: ArrayList<PackageEntry> = gsonPreferenceData.getMostUsedApps()
                    arrayList.sortWith(ListSorter(1))
                    // The entries are copied into an ArrayList<Parcelable> because that is the
                    // list type the adapter takes.
                    searchBinding.firstList.adapter = RecentAppsAdapter(requireActivity() as Search, ArrayList<Parcelable>(arrayList))
                } else {
                    searchBinding.titleView.setVisibility(View.GONE)
                    searchBinding.firstList.setVisibility(View.GONE)
                }
                // The "All" tab keeps its container visible and gets its results from
                // resultsLiveData instead of showing the empty state.
                searchViewModel.resultsLiveData.observe(viewLifecycleOwner, SearchMapObserver(this))
            }

            "Apps" -> {
                showEmptyState()
                searchViewModel.appsLiveData.observe(viewLifecycleOwner, AppsObserver(this))
            }

            "Documents" -> {
                showEmptyState()
                searchViewModel.documentsLiveData.observe( viewLifecycleOwner, DocumentsObserver(this) )
            }
        }

        return searchBinding.root
    }

    override fun onDestroyView() {
        // Disposing here stops a pending search from delivering into a binding whose view has been
        // destroyed. Setting the field to null lets the next searchAsync start clean.
        searchDisposable?.dispose()
        searchDisposable = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Reads searchViewModel, which is only assigned in onCreateView, so this relies on a view
        // having been created.
        searchViewModel.searchRepository.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            // Waits 500 ms before highlighting the tab. The isAdded check keeps requireActivity
            // from throwing if the fragment was detached during the delay.
            handler.postDelayed(Runnable { if (isAdded) selectSearchTab() }, 500L)
        }
    }

    companion object {
        const val initialTab = 0
    }
}
