package app.util

/** The number, or 0 when there is none. */
fun Int?.orZero(): Int = this ?: 0
