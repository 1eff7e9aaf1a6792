package app.settings

/** Helpers for optional flags. */
object FlagUtils {
    /** True only for a flag that is set and true; an unknown (null) flag counts as false. */
    @JvmStatic
    fun isTrue(flag: Boolean?): Boolean = flag == true

    /** [flag], or false when it is unknown (null). */
    @JvmStatic
    fun orFalse(flag: Boolean?): Boolean = flag ?: false

    /** Fails with [message] unless [expression] holds (the Hilt fragment bases' attach check). */
    @JvmStatic
    fun checkState(expression: Boolean, message: String) {
        check(expression) { message }
    }
}
