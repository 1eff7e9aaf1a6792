package app.result

/**
 * A LoadResult that holds the loaded data.
 */
class Success(@JvmField val data: Any?) : LoadResult()
