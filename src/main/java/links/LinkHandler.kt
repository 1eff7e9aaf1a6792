package links

import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor

object LinkHandler {
    /** [time] written with [pattern], e.g. "HH:mm:ss". */
    @JvmStatic
    fun format(time: TemporalAccessor, pattern: String): String = DateTimeFormatter.ofPattern(pattern).format(time)
}
