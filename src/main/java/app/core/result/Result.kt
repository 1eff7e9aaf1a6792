package app.core.result

/** A load's outcome as the screens hold it: [ResultSuccess] with the use case's success ([data]), or [ResultFailure]. */
sealed interface Result<out T>

data class ResultSuccess<out T>(val data: results.ResultSuccess<T>) : Result<T>

data class ResultFailure(val error: Throwable) : Result<Nothing>

fun <T> Result<T>.dataOrNull(): T? = (this as? ResultSuccess)?.data?.value
