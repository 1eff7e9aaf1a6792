package chip

import app.messages.hiddenarchived.ThreadFilter
import app.messages.hiddenarchived.ThreadFilterChip

/** Recomposes the filter chip with its arguments (the caller's flags, with bit 0 set). */
class FilterChipRestartLambda(
    @JvmField val filter: ThreadFilter,
    @JvmField val onClick: () -> Unit,
    @JvmField val modifier: r0.s_2,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        ThreadFilterChip(filter, onClick, modifier, composer as e0.k_2, changed or 1)
        return Unit
    }
}
