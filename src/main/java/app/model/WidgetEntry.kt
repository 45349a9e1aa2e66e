/*
 * A plain holder for a widget's label, package, class name and icon; info is only a constructor
 * parameter and is not kept.
 */
package app.model

import android.appwidget.AppWidgetProviderInfo
import android.graphics.drawable.Drawable

class WidgetEntry(val label: String?, val packageName: String?, val className: String?, info: AppWidgetProviderInfo, val icon: Drawable?)
