package app.util

/** The number, or 0 when there is none. */
fun Int?.orZero(): Int = this ?: 0

/** The text read as a whole number, or 0 when there is none or it is not one. */
fun String?.toLongOrZero(): Long = this?.toLongOrNull() ?: 0L
