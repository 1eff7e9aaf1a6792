package com.branelor.calendar.ui

import android.content.Context
import android.util.AttributeSet
import app.calendar2.CalendarViewModel

/** The events page's month calendar: the day picked is the view model's selected date ("yyyy-MM-dd"). */
class CalendarView(context: Context, attrs: AttributeSet?) : android.widget.CalendarView(context, attrs) {
    fun setViewModel(viewModel: CalendarViewModel) {
        setOnDateChangeListener { _, year, month, day -> viewModel.setSelectedDate(String.format("%04d-%02d-%02d", year, month + 1, day)) }
    }
}
