package app.results

/** What a use case gave: [data], or null with the [error] when it failed. */
class Outcome<T>(val data: T?, val error: Throwable? = null)

fun <T> Outcome<T>.dataOrNull(): T? = data
