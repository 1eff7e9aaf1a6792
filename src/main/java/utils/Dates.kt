package utils

import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.util.Date
import java.util.Locale

/** This ISO-8601 date-time in the device's zone by [pattern] (a SimpleDateFormat pattern); as it is where it can't be read. */
fun String.formatDate(pattern: String): String = try {
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date.from(OffsetDateTime.parse(this).toInstant()))
} catch (e: Exception) {
    this
}
