package app.migration.result

/**
 * The tag must match the result's real subtype, or invoke throws ClassCastException.
 */
class ResultAccessor<out S>(private val value: GmDomainResult<S>, private val tag: Int) :
    () -> Any? {

    // Tag 0 unwraps the success result; any other tag returns the failure itself
    override operator fun invoke(): Any? = when (tag) {
        0 -> (value as Success<*>).result
        else -> value as Failure
    }
}
