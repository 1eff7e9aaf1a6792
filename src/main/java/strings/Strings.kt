package strings

/** Whether [text] is given and holds more than blanks. */
fun isNotBlank(text: String?): Boolean = !text.isNullOrBlank()
