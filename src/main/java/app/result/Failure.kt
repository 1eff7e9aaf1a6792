package app.result

/**
 * A LoadResult that failed; error tells why, when it is known.
 */
class Failure(@JvmField val error: Token? = null) : LoadResult()
