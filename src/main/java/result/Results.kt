package result

/** The use cases' load results under the names that the settings view models import. */
typealias ResultSuccess = app.result.Success

typealias ResultError = app.result.Failure

typealias Success = app.result.Success

typealias Failure = app.result.Failure

/** The one error of a failed call whose cause is not told apart (an exception or a non-success status). */
object GenericError : app.result.Token() {
    override fun getValue(): String = "GenericError"
}

/** A load result that holds data: a success. */
typealias DataResult = app.result.Success

/** A failed call's result, with its error (the forms data source's). */
typealias ResultFailure = app.result.Failure
