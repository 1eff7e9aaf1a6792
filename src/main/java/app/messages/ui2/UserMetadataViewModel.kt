/*
 * Returns one value per call, picked by kind. Kind 5 formats an error string from source's runtime
 * class name. Every other kind reads the value of the Lazy held in source and casts it to y2.r0_2.
 * It then returns either that value's k() or, when it is a y2.s_2, its i(), with B2.a_2.b as the
 * fallback. Nothing is stored between calls, so each invoke reads the Lazy's value again.
 */
package app.messages.ui2

import widgets.SectionHelpers
import java.util.Locale
import kotlin.jvm.internal.Lambda

// kind selects which value is produced from the lazily resolved owner in source.
class UserMetadataViewModel(val source: Any, val kind: Int) : Lambda<Any>(0), () -> Any {
    /**
     * Kinds 0, 2 and 4 and the odd kinds 7 through 27 take the i() path. Kinds 1 and 3 and the
     * even kinds 6 through 28 take k(). Any other value, including negatives and values above 28,
     * falls to else and takes the i() path. For example, kind 9 gives i(), kind 10 gives k() and
     * kind 40 gives i().
     */
    override fun invoke(): Any {
        when (kind) {
            // The result is B2.a_2.b if the value is a y2.r0_2 but not a y2.s_2, or if i() returns
            // null. If source is not a Lazy, or its value is not a y2.r0_2, the hard cast throws
            // ClassCastException.
            0 -> return (((source as Lazy<*>).value as y2.r0_2) as? y2.s_2)?.i() ?: B2.a_2.b
            // Here there is no safe cast and no fallback, so any y2.r0_2 value goes straight to
            // k().
            1 -> return ((source as Lazy<*>).value as y2.r0_2).k()
            2 -> return (((source as Lazy<*>).value as y2.r0_2) as? y2.s_2)?.i() ?: B2.a_2.b
            3 -> return ((source as Lazy<*>).value as y2.r0_2).k()
            4 -> return (((source as Lazy<*>).value as y2.r0_2) as? y2.s_2)?.i() ?: B2.a_2.b
            // Kind 5 never reads the Lazy, so source may be any object here. Its runtime simple
            // class name is the only argument passed for the %s in the pattern, formatted with
            // Locale.US.
            5 -> return SectionHelpers.format(
                arrayOf(source.javaClass.getSimpleName()),
                1,
                Locale.US,
                "Error serializing %s model",
                "format(...)"
            )
            6 -> return ((source as Lazy<*>).value as y2.r0_2).k()
            7 -> return (((source as Lazy<*>).value as y2.r0_2) as? y2.s_2)?.i() ?: B2.a_2.b
            8 -> return ((source as Lazy<*>).value as y2.r0_2).k()
            9 -> return (((source as Lazy<*>).value as y2.r0_2) as? y2.s_2)?.i() ?: B2.a_2.b
            10 -> return ((source as Lazy<*>).value as y2.r0_2).k()
            11 -> return (((source as Lazy<*>).value as y2.r0_2) as? y2.s_2)?.i() ?: B2.a_2.b
            12 -> return ((source as Lazy<*>).value as y2.r0_2).k()
            13 -> return (((source as Lazy<*>).value as y2.r0_2) as? y2.s_2)?.i() ?: B2.a_2.b
            14 -> return ((source as Lazy<*>).value as y2.r0_2).k()
            15 -> return (((source as Lazy<*>).value as y2.r0_2) as? y2.s_2)?.i() ?: B2.a_2.b
            16 -> return ((source as Lazy<*>).value as y2.r0_2).k()
            17 -> return (((source as Lazy<*>).value as y2.r0_2) as? y2.s_2)?.i() ?: B2.a_2.b
            18 -> return ((source as Lazy<*>).value as y2.r0_2).k()
            19 -> return (((source as Lazy<*>).value as y2.r0_2) as? y2.s_2)?.i() ?: B2.a_2.b
            20 -> return ((source as Lazy<*>).value as y2.r0_2).k()
            21 -> return (((source as Lazy<*>).value as y2.r0_2) as? y2.s_2)?.i() ?: B2.a_2.b
            22 -> return ((source as Lazy<*>).value as y2.r0_2).k()
            23 -> return (((source as Lazy<*>).value as y2.r0_2) as? y2.s_2)?.i() ?: B2.a_2.b
            24 -> return ((source as Lazy<*>).value as y2.r0_2).k()
            25 -> return (((source as Lazy<*>).value as y2.r0_2) as? y2.s_2)?.i() ?: B2.a_2.b
            26 -> return ((source as Lazy<*>).value as y2.r0_2).k()
            27 -> return (((source as Lazy<*>).value as y2.r0_2) as? y2.s_2)?.i() ?: B2.a_2.b
            28 -> return ((source as Lazy<*>).value as y2.r0_2).k()
            else -> return (((source as Lazy<*>).value as y2.r0_2) as? y2.s_2)?.i() ?: B2.a_2.b
        }
    }
}
