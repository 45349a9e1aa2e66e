package widgetlist

import app.model.WidgetEntry
import java.util.Locale

/**
 * Orders widget entries by label, ignoring case; entries without a label come first.
 */
class WidgetLabelComparator : Comparator<WidgetEntry> {
    override fun compare(a: WidgetEntry, b: WidgetEntry): Int =
        (a.label ?: "").lowercase(Locale.getDefault()).compareTo((b.label ?: "").lowercase(Locale.getDefault()))
}
