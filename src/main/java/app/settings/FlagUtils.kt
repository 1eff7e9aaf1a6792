package app.settings

/** Helpers for optional flags. */
object FlagUtils {
    /** True only for a flag that is set and true; an unknown (null) flag counts as false. */
    @JvmStatic
    fun isTrue(flag: Boolean?): Boolean = flag == true
}
