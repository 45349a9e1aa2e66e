/*
 * Draws a month calendar as a fixed 42-cell grid inside a LinearLayout. The constructor inflates
 * calender_view into this view, finds the header, arrow buttons and RecyclerView, and calls
 * updateCalendar once. The arrow listeners move the shared calendar field by one month and call
 * updateCalendar again. updateCalendar rewrites the title, refills dates starting from the Sunday
 * on or before the first of the month, and installs a new CalendarAdapter over that list and the
 * calendar.
 */
package com.prilazo.windix11launcherr22.xcenter.notificationcenter

import app.adapters.CalendarAdapter
import android.app.AlertDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prilazo.win11xlauncher.release.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A custom calendar view showing a month grid with
 * previous/next month navigation.
 */
class CalendarCustomView : LinearLayout {
    private lateinit var CurrentDate: TextView
    private lateinit var PreviousButton: ImageView
    private lateinit var NextButton: ImageView
    private var titleFormat = SimpleDateFormat("MMMM yyyy", Locale.ENGLISH)
    @JvmField
    var calendar: Calendar = Calendar.getInstance(Locale.ENGLISH)
    private lateinit var appContext: Context
    lateinit var alertDialog: AlertDialog
    var dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    var monthFormat = SimpleDateFormat("MMMM", Locale.ENGLISH)
    var yearFormat = SimpleDateFormat("yyyy", Locale.ENGLISH)
    private var dates = ArrayList<Date>()
    lateinit var recyclerView: RecyclerView

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // A null context throws NullPointerException here, before anything is inflated.
        appContext = context!!
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val v: View = inflater.inflate(R.layout.calender_view, this)
        PreviousButton = v.findViewById<ImageView>(R.id.previousMonthBtn)
        NextButton = v.findViewById<ImageView>(R.id.nextMonthBtn)
        CurrentDate = v.findViewById<TextView>(R.id.currentDate)
        val gridView = v.findViewById<GridView>(R.id.gridview)
        recyclerView = v.findViewById<RecyclerView>(R.id.calenderRView)

        updateCalendar()

        /*
         * Handle previous month button click.
         */
        PreviousButton.setOnClickListener {
            // Calendar.add carries across years, so January minus one month becomes December of
            // the year before.
            calendar.add(Calendar.MONTH, -1)
            updateCalendar()
        }

        /*
         * Handle next month button click.
         */
        NextButton.setOnClickListener {
            calendar.add(Calendar.MONTH, 1)
            updateCalendar()
        }
    }

    /**
     * Updates the calendar display with the correct dates and month.
     */
    fun updateCalendar() {
        val dateStr: String = titleFormat.format(calendar.time)
        CurrentDate.text = dateStr
        dates.clear()
        // Works on a copy, so stepping through the days never moves the shown month.
        val monthCalendar = calendar.clone() as Calendar
        monthCalendar[Calendar.DAY_OF_MONTH] = 1
        // Counts the days to step back to reach Sunday. If the first falls on a Wednesday,
        // DAY_OF_WEEK is 4 and SUNDAY is 1, giving 3.
        val firstDayOfWeek: Int =
            monthCalendar[Calendar.DAY_OF_WEEK] - Calendar.SUNDAY
        monthCalendar.add(Calendar.DAY_OF_MONTH, -firstDayOfWeek)
        // six weeks of seven days
        while (dates.size < 42) {
            dates.add(monthCalendar.time)
            monthCalendar.add(Calendar.DAY_OF_MONTH, 1)
        }
        recyclerView.
        adapter = CalendarAdapter(appContext, dates, calendar)
    }

    companion object {
        /** Read (and ignored) by the month button listeners. */
        @JvmField
        val ZERO = 0
    }
}
