package app.util.paging

/** The page [offset] pages away from [page]. */
fun addOffset(offset: Int, page: Int): Int = page + offset
