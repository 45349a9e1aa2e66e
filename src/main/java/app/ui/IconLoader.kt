package app.ui

import android.content.Context
import android.os.Environment
import android.widget.ImageView
import app.icons.IconLoadTask

class IconLoader(@JvmField val context: Context) {

    @JvmField
    val disposables = o8.b_2()

    init {
        Environment.getExternalStorageDirectory().toString()
    }

    fun loadIcon(view: ImageView?, pkgName: String) {
        val icon = w8.d_2(IconLoadTask(1, this, pkgName))
            .d(c9.a_2.b)
            .a(n8.a_2.a())
        val observer = t8.c_2(IconResultConsumer(view), IconErrorConsumer())
        icon.b(observer)
        // The observer is both subscribed and added to disposables, so every started load is held
        // by this loader.
        disposables.b(observer)
    }
}
