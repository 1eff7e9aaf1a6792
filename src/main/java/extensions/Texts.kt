package extensions

/** Whether the text is there and not blank. */
fun String?.hasText(): Boolean = !isNullOrBlank()

/** Whether the count is zero: a list that has loaded and counts nothing shows its empty text. */
fun Int.hasCount(): Boolean = this == 0
