package results

/** What a use case gave: its [Success.data], or a [Failure] with its error. */
sealed class Result<out T> {
    data class Success<out T>(val data: T) : Result<T>()

    data class Failure(val error: Throwable? = null) : Result<Nothing>()
}
