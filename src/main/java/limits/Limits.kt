package limits

/** Whether a form element's characters limit is one to apply: given and above zero. */
fun Int?.isValidLimit(): Boolean = this != null && this > 0
