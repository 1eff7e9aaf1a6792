/*
 * Treats a missing Boolean as false, so null.orFalse() is false.
 */
package extensions

fun Boolean?.orFalse(): Boolean = this ?: false
