package extensions

/** Whether the text is there and not blank. */
fun String?.hasText(): Boolean = !isNullOrBlank()
