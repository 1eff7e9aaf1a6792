package results

/** The outcome of a call: [ResultSuccess] with its value or [ResultFailure] with the error. */
sealed interface ChatIdHolder<out T>

data class ResultSuccess<out T>(val value: T) : ChatIdHolder<T>

data class ResultFailure(val error: Throwable) : ChatIdHolder<Nothing>
