package app.state

/** A call's outcome as the assignments' data layer gives it: [Loaded] with its value, or [LoadError] with its error. */
sealed class LoadState

data class Loaded<out T>(val value: T) : LoadState()

data class LoadError(val error: Throwable) : LoadState()
