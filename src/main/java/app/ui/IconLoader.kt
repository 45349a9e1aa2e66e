/*
 * Loads an app's icon off the main thread and shows it in an ImageView. IconLoadTask runs on the
 * io scheduler, its result goes to ImageLoadConsumer on the main thread, and errors go to
 * IconErrorConsumer.
 */
package app.ui

import android.content.Context
import android.os.Environment
import android.widget.ImageView
import app.icons.IconLoadTask
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers

class IconLoader(@JvmField val context: Context) {

    @JvmField
    val disposables = CompositeDisposable()

    init {
        Environment.getExternalStorageDirectory().toString()
    }

    fun loadIcon(view: ImageView?, pkgName: String) {
        val icon = Single.fromCallable(IconLoadTask(1, this, pkgName))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver(ImageLoadConsumer(view), IconErrorConsumer())
        icon.subscribe(observer)
        // Each subscription joins disposables, so disposing that composite cancels loads still
        // running.
        disposables.add(observer)
    }
}
