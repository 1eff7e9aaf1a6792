// Replacement for Stream's result types (io.getstream.result, part of Stream's chat SDK, not served here): what a
// chat call gives back, a value or an error.
package io.getstream.result

sealed class Error {
    abstract val message: String

    data class GenericError(override val message: String) : Error()
}

sealed class Result<out A : Any> {
    data class Success<out A : Any>(val value: A) : Result<A>()

    data class Failure(val value: Error) : Result<Nothing>()

    val isSuccess: Boolean get() = this is Success
    val isFailure: Boolean get() = this is Failure

    fun getOrNull(): A? = (this as? Success)?.value
    fun errorOrNull(): Error? = (this as? Failure)?.value
}
