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

    /** An id as the backend writes it, 0 where there is none or it is no number. */
    @JvmStatic
    fun parseId(id: String?): Long = id?.toLongOrNull() ?: 0L
}
