package app.util.numbers

/** [value], or 0 when there is none. */
fun orZero(value: Int?): Int = value ?: 0
