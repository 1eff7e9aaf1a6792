package app.util.dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** [date] written with [pattern] in the language [localeCode] (a language tag, "en-US"). */
fun formatDate(date: Date, pattern: String, localeCode: String): String =
    SimpleDateFormat(pattern, Locale.forLanguageTag(localeCode)).format(date)
