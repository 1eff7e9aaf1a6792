package widgets

import java.util.Locale

/** String building that the decompiled toString methods call. */
object SectionHelpers {
    /** [builder] with [value] and [suffix] appended, as a string. */
    @JvmStatic
    fun build(builder: StringBuilder, value: Int, suffix: String): String = builder.append(value).append(suffix).toString()

    /** [format] in [locale] with the first [count] of [args], as Kotlin's String.format makes it ([call] names it). */
    @JvmStatic
    fun format(args: Array<out Any?>, count: Int, locale: Locale, format: String, call: String): String =
        String.format(locale, format, *args.copyOf(count))
}
