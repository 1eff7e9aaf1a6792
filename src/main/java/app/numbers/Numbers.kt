package app.numbers

fun isPositive(value: Int): Boolean = value > 0

/** Page numbers of the page-numbered paging sources. */
object LabelFormatter {
    /** The page [offset] pages away from [page] ([app.util.paging.addOffset]). */
    @JvmStatic
    fun offset(offset: Int, page: Int): Int = app.util.paging.addOffset(offset, page)
}

/** Counts such as the attachment limits, where 0 means none set. */
object Counts {
    @JvmStatic
    fun isValid(count: Int): Boolean = isPositive(count)
}
