package app.settings

/** A missing flag reads as false. */
fun Boolean?.orFalse(): Boolean = this ?: false

/** A missing answer reads as true. */
fun Boolean?.orTrue(): Boolean = this ?: true
