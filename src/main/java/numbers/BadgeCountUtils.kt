package numbers

import app.util.orZero

/** Number helpers that callers reach through the object. */
object BadgeCountUtils {
    /** [value], or 0 for none ([orZero]). */
    @JvmStatic
    fun toInt(value: Int?): Int = value.orZero()

    /** [value], or 0 for none: a page source's previous page before its items are counted. */
    @JvmStatic
    fun orZero(value: Int?): Int = value.orZero()
}
