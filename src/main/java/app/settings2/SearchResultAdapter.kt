package app.settings2

import android.widget.ArrayAdapter
import com.prilazo.windix11launcherr22.settings.WindowsSettings

/**
 * Suggestions of the settings search box: the queries SearchResultClickListener maps to pages.
 */
class SearchResultAdapter(@JvmField val windowsSettings: WindowsSettings, queries: Array<String>) :
    ArrayAdapter<String>(windowsSettings, android.R.layout.simple_dropdown_item_1line, queries)
