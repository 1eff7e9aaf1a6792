/*
 * Whether an Int is above zero; zero and negatives give false.
 */
package numbers

fun Int.isPositive(): Boolean = this > 0
