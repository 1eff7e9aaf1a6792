package app.util

import java.time.ZonedDateTime
import java.time.format.DateTimeParseException

/** An ISO date and time with its offset ("2026-12-15T10:00:00Z"), or null when [text] is not one. */
fun parseZonedDateTime(text: String): ZonedDateTime? = try {
    ZonedDateTime.parse(text)
} catch (e: DateTimeParseException) {
    null
}
