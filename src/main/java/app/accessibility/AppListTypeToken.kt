/*
 * Gson type token for deserializing JSON into an ArrayList of LauncherItem.
 */
package app.accessibility

import app.model.LauncherItem
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class AppListTypeToken : TypeToken<ArrayList<LauncherItem>>()
