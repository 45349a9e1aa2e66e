/*
 * Injects its settings as soon as it is built, then nests a padded horizontal row inside a card
 * and adds the card at full width. The checkbox ignores taps, so only setChecked changes what it
 * shows.
 */
package checkbox

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.CompoundButtonCompat
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.storage.LauncherSettings
import com.prilazo.win11xlauncher.release.R
import javax.inject.Inject

/**
 * One checkbox row inside a NestedCheckboxToggleablePrefView: a flat card holding the label and
 * the checkbox, tinted with the accent colour.
 */
class NestedCheckboxItemView(context: Context) : LinearLayout(context) {
    @Inject
    lateinit var launcherSettings: LauncherSettings

    @JvmField
    val titleView: TextView = TextView(context)

    @JvmField
    val checkBox: CheckBox = CheckBox(context)

    /**
     * Injection must come first, because the tint below reads launcherSettings, which is unset
     * until then.
     */
    init {
        (AppModule.getInjector(context) as FieldInjector).injectDependencies8(this)
        val card = CardView(context)
        card.id = R.id.cardView
        val row = LinearLayout(context)
        row.gravity = Gravity.CENTER_VERTICAL
        row.setPadding(24, 12, 24, 12)
        titleView.setTextColor(context.resources.getColor(R.color.textColorPrimary))
        // Width 0 with weight 1 lets the label take all the width the checkbox leaves.
        row.addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // A tap on the box does not toggle it.
        checkBox.isClickable = false
        CompoundButtonCompat.setButtonTintList(checkBox, ColorStateList.valueOf(Color.parseColor(launcherSettings.getAccentColor())))
        row.addView(checkBox)
        card.addView(row)
        addView(card, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun setChecked(checked: Boolean) {
        checkBox.isChecked = checked
    }
}
