package app.migration.result

/**
 * A failed result; error is what went wrong.
 */
class Failure(val error: Throwable) : GmDomainResult<Nothing>()
