package extensions

import app.results.Outcome

/** The use case's data, or null when it failed. */
fun <T> Outcome<T>.getDataOrNull(): T? = data
