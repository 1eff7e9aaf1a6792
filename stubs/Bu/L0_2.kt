// Stand-in for kotlinx.coroutines.flow.StateFlowImpl (a MutableStateFlow) under its minified name: a real
// MutableStateFlow does the work; `l` is compareAndSet, `m` sets the value, `n` is updateState.
package Bu

import kotlinx.coroutines.flow.MutableStateFlow

class L0_2<T>(initial: T) : MutableStateFlow<T> by MutableStateFlow(initial), r0_2<T> {
    fun l(expect: T, update: T): Boolean = compareAndSet(expect, update)

    fun m(update: T) {
        value = update
    }

    /** updateState: a null expected value sets [update] unconditionally, as setValue does. */
    @Suppress("UNCHECKED_CAST")
    fun n(expect: Any?, update: T): Boolean {
        if (expect == null) {
            value = update
            return true
        }
        return compareAndSet(expect as T, update)
    }
}
