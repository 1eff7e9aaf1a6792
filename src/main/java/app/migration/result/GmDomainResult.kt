package app.migration.result

/**
 * The result base that Success and Failure extend; its decompiled body is ScopedHolder.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias GmDomainResult<S> = ScopedHolder
