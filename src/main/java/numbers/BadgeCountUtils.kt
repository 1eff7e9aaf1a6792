package numbers

import app.util.orZero

/** Number helpers that callers reach through the object. */
object BadgeCountUtils {
    /** [value], or 0 for none ([orZero]). */
    @JvmStatic
    fun toInt(value: Int?): Int = value.orZero()
}
