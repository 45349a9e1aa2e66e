/*
 * Renders a month grid of day cells, one per entry in monthlyDates, colouring each by whether it
 * belongs to displayedMonth and highlighting today. Settings are field-injected in the init block
 * before the highlight drawable is tinted with the accent colour, so launcherSettings is set
 * before any read. Each bind derives day, month and year from the cell's Date and compares them
 * with displayedMonth and with today, which is captured once when the adapter is built.
 */
package app.adapters

import app.settings2.accentColor
import app.settings2.defaultTheme
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.injection.AppModule
import app.injection2.FieldInjector
import app.launcher.storage.LauncherSettings
import com.prilazo.win11xlauncher.release.R
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarAdapter(val context: Context, val monthlyDates: List<Date>, val displayedMonth: Calendar) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var launcherSettings: LauncherSettings
    /**
     * Captured at construction, so an adapter kept past midnight still marks the earlier day.
     */
    val today = Calendar.getInstance(Locale.ENGLISH)
    val currentDateDrawable: Drawable? =
        ResourcesCompat.getDrawable(context.resources, R.drawable.calender_current_date, null)

    init {
        val injector = AppModule.getInjector(context) as FieldInjector
        injector.injectDependencies(this)
        // The tint call differs by drawable type, and any other type keeps its own colour; an
        // accent string that Color.parseColor cannot read throws IllegalArgumentException.
        when (currentDateDrawable) {
            is ShapeDrawable -> {
                currentDateDrawable.paint.setColor(Color.parseColor(launcherSettings.accentColor))
            }

            is GradientDrawable -> {
                currentDateDrawable.setColor(Color.parseColor(launcherSettings.accentColor))
            }

            is ColorDrawable -> {
                currentDateDrawable.setColor(Color.parseColor(launcherSettings.accentColor))
            }
        }

    }

    override fun getItemCount(): Int {
        return monthlyDates.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as CalendarCellHolder
        val mDate = monthlyDates[position]
        val dateCalendar = Calendar.getInstance()
        dateCalendar.setTime(mDate)
        val dayValue = dateCalendar[Calendar.DAY_OF_MONTH]
        val displayMonth = dateCalendar[Calendar.MONTH] + 1
        val displayYear = dateCalendar[Calendar.YEAR]
        val currentMonth = displayedMonth[Calendar.MONTH] + 1
        val currentYear = displayedMonth[Calendar.YEAR]
        // Year is compared along with month, since the same month index recurs each year; for
        // example, a cell in month index 2 yields 3 and matches only when displayedMonth also
        // yields 3 in the same year.
        if (displayMonth == currentMonth && displayYear == currentYear) {
            // Any theme value other than exactly Light takes the dark-theme colours.
            if (launcherSettings.defaultTheme == "Light") {
                viewHolder.dayText.setTextColor(Color.BLACK)
            } else {
                viewHolder.dayText.setTextColor(Color.WHITE)
            }
            if (dayValue == today[Calendar.DAY_OF_MONTH] && displayMonth == today[Calendar.MONTH] + 1 && displayYear == today[Calendar.YEAR]
            ) {
                viewHolder.dayText.setBackground(currentDateDrawable)
                // Today's cell overrides the theme text colour with white so it reads on the
                // accent background.
                viewHolder.dayText.setTextColor(Color.WHITE)
            } else {
                // Backgrounds are cleared explicitly because recycled holders may still carry the
                // highlight from an earlier bind.
                viewHolder.dayText.setBackground(null)
            }
        } else {
            if (launcherSettings.defaultTheme == "Light") {
                viewHolder.dayText.setTextColor(context.resources.getColor(R.color.md_grey_500))
            } else {
                viewHolder.dayText.setTextColor(context.resources.getColor(R.color.md_grey_700))
            }
            viewHolder.dayText.setBackground(null)
        }
        viewHolder.dayText.setText(dayValue.toString())
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.calender_single_cell_layout, viewGroup, false
        )
        return CalendarCellHolder(view)
    }

    class CalendarCellHolder(view: View) : RecyclerView.ViewHolder(view) {
        var dayText: TextView = itemView.findViewById(R.id.calendar_day)
    }
}
