package T4

import app.shared.ChatUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** The feed's date helpers (a minified class of the app's own). */
object e_2 {
    /** A UTC timestamp's local date, e.g. "Mar 04, 2025" ("" when it is missing or doesn't parse). */
    @JvmStatic
    fun Q(dateString: String?): String =
        ChatUtils.parseUtcDate(dateString)?.let { SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(it) } ?: ""

    /** A UTC timestamp's local time, e.g. "09:30 AM" ("" when it is missing or doesn't parse). */
    @JvmStatic
    fun S(dateString: String?): String =
        ChatUtils.parseUtcDate(dateString)?.let { SimpleDateFormat("hh:mm a", Locale.getDefault()).format(it) } ?: ""

    /** A "yyyy-MM-dd" date as a calendar (the current time when it doesn't parse). */
    @JvmStatic
    fun s0(dateString: String): Calendar {
        val calendar = Calendar.getInstance()
        try {
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateString)?.let { calendar.time = it }
        } catch (e: ParseException) {
        }
        return calendar
    }
}
