/*
 * Callback interface that receives a loaded app list as an untyped ArrayList.
 */
package app.accessibility

interface AppsLoadedListener {
    fun onAppsLoaded(appList: ArrayList<*>)
}
