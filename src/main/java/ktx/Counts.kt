package ktx

/** Whether the count is above zero. */
fun Int.hasItems(): Boolean = this > 0
