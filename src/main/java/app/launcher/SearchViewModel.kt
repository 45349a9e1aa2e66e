/*
 * Keeps LiveData holders for the combined search results map and for each result category, plus a
 * loader for installed apps and a CompositeDisposable for subscriptions. The class itself sets no
 * LiveData values.
 */
package app.launcher

import android.app.Application
import android.os.Parcelable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import io.reactivex.disposables.CompositeDisposable

class SearchViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The map is keyed by category name, for example "Apps".
     */
    val resultsLiveData = MutableLiveData<HashMap<String, ArrayList<Parcelable>>>()
    val photosLiveData = MutableLiveData<ArrayList<Parcelable>>()
    val videosLiveData = MutableLiveData<ArrayList<Parcelable>>()
    val musicLiveData = MutableLiveData<ArrayList<Parcelable>>()
    val documentsLiveData = MutableLiveData<ArrayList<Parcelable>>()
    val settingsLiveData = MutableLiveData<ArrayList<Parcelable>>()
    val appsLiveData = MutableLiveData<ArrayList<Parcelable>>()

    val appLoader: InstalledAppsLoader

    var searchRepository = CompositeDisposable()

    init {
        val context = application.applicationContext
        // The loader is built from the application context, so it keeps no Activity alive.
        appLoader = InstalledAppsLoader(context)
    }
}
