package result

/** The use cases' load results under the names that the settings view models import. */
typealias ResultSuccess = app.result.Success

typealias ResultError = app.result.Failure
