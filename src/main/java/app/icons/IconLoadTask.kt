package app.icons

import android.graphics.drawable.Drawable
import app.ui.IconLoader
import java.util.concurrent.Callable

/**
 * Loads the launcher icon of one installed package.
 */
class IconLoadTask(private val kind: Int, private val loader: IconLoader, private val packageName: String) : Callable<Drawable> {
    override fun call(): Drawable = loader.context.packageManager.getApplicationIcon(packageName)
}
