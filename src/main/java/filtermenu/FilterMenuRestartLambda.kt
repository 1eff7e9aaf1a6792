/*
 * Holds the filter menu's arguments so that invoking it calls ThreadFilterMenu again with the same
 * ones, which restarts that composable.
 */
package filtermenu

import app.messages.hiddenarchived.ThreadFilter
import app.messages.hiddenarchived.ThreadFilterMenu

/** Recomposes the filter menu with its arguments (the caller's flags, with bit 0 set). */
class FilterMenuRestartLambda(
    @JvmField val filter: ThreadFilter,
    @JvmField val visible: Boolean,
    @JvmField val onFilterChange: (ThreadFilter) -> Unit,
    @JvmField val onDismiss: () -> Unit,
    @JvmField val onFilterSelected: (ThreadFilter) -> Unit,
    @JvmField val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The first argument is cast to the composer type, so any other type throws
        // ClassCastException.
        ThreadFilterMenu(filter, visible, onFilterChange, onDismiss, onFilterSelected, composer as e0.k_2, changed or 1)
        return Unit
    }
}
