// Stand-in for Stream's Compose ChatTheme (Stream's SDK is not served): the theme around chat content, here the app's
// Material theme as it is, and its date formatter (a day and time in the device's locale).
package io.getstream.chat.android.compose.ui.theme

import androidx.compose.runtime.Composable
import java.text.DateFormat
import java.util.Date

@Composable
fun ChatTheme(content: @Composable () -> Unit) = content()

object ChatTheme {
    val dateFormatter: DateFormatter = DateFormatter()
}

class DateFormatter {
    fun formatDate(date: Date?): String = date?.let { DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(it) }.orEmpty()
}
