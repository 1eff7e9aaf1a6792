package events

/** A state's one-shot request that the page has acted on (none pending). */
object EmptyNavArgs

/** A state's one-shot request, pending until the page has acted on it, with its [value]. */
data class NavArgsWrapper(val value: Any?)
