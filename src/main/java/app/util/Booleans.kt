package app.util

fun Boolean?.isTrue(): Boolean = this == true

fun Boolean?.isFalse(): Boolean = this == false

/** The value, or false when there is none. */
fun Boolean?.orFalse(): Boolean = this ?: false
