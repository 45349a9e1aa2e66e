package app.accessibility

import app.model.LauncherItem
import java.util.ArrayList

/**
 * The type argument ArrayList<LauncherItem> is fixed in the superclass signature, where it can be
 * read at runtime.
 */
class AppListTypeToken : h6.a_2<ArrayList<LauncherItem>>()
