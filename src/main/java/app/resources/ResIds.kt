package app.resources

/** Whether this is a resource id at all: 0 is the id of no resource. */
fun Int.isValidResId(): Boolean = this != 0
