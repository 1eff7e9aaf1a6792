package app.result

/** The data of a load that succeeded, else null. */
fun LoadResult.getOrNull(): Any? = (this as? Success)?.data
