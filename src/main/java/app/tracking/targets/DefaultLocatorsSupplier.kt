/*
 * When invoked, returns the LocatorListFactory object itself, typed as Any.
 */
package app.tracking.targets

internal object DefaultLocatorsSupplier : () -> Any {
    override fun invoke(): Any {
        return LocatorListFactory
    }
}
