package app.extensions

/** The value, or 0 when it is unset. */
fun Long?.orZero(): Long = this ?: 0L
