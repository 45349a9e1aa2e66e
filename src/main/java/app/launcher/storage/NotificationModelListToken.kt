package app.launcher.storage

import app.model.PackageSnapshot
import com.google.gson.reflect.TypeToken

/**
 * Same captured type as LauncherDataStore.NotificationModelsType: a list of PackageSnapshot.
 */
class NotificationModelListToken : TypeToken<ArrayList<PackageSnapshot>>()
