package app.util

/** Helpers for optional numbers. */
object PrivacyParser {
    /** [value], or -1 (no index) when it is null. */
    @JvmStatic
    fun orDefault(value: Int?): Int = value ?: -1

    /** [value], or 0 when it is null. */
    @JvmStatic
    fun orZero(value: Int?): Int = value ?: 0
}
