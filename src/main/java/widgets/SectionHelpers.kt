package widgets

/** String building that the decompiled toString methods call. */
object SectionHelpers {
    /** [builder] with [value] and [suffix] appended, as a string. */
    @JvmStatic
    fun build(builder: StringBuilder, value: Int, suffix: String): String = builder.append(value).append(suffix).toString()
}
