package app.result

/** A load that gave [data]. */
class Success(@JvmField val data: Any?) : LoadResult()

/** A load that failed, with the [error] it gave if any. */
class Failure(@JvmField val error: Token? = null) : LoadResult()

fun LoadResult.isFailure(): Boolean = this is Failure
