/*
 * A base view model that owns keyed AutoCloseables and closes them when it is cleared. Adding
 * under a key that is already used closes the value it replaces. Adding after clearing closes the
 * new value at once. Clearing marks the set, closes both keyed and unkeyed closeables under the
 * lock, then calls onCleared.
 */
package app.viewmodel

import app.viewmodel.internal.CloseableSet

abstract class CloseableViewModel(
) {
    private val closeables: CloseableSet? = CloseableSet()

    open fun onCleared() {}

    fun addCloseable(key: String, closeable: AutoCloseable) {
        val set = closeables ?: return
        if (set.isCleared) {
            // Already cleared: close right away instead of keeping it
            CloseableSet.close(closeable)
            return
        }
        // put returns the value that was stored under the key before, and that value is closed
        // outside the lock.
        val previous = synchronized(set.lock) {
            set.keyedCloseables.put(key, closeable)
        }
        CloseableSet.close(previous)
    }

    fun getCloseable(key: String): AutoCloseable? {
        val set = closeables ?: return null
        return synchronized(set.lock) {
            set.keyedCloseables[key]
        }
    }

    fun clearCloseables() {
        val set = closeables
        if (set != null && !set.isCleared) {
            // The flag is set before closing, so later addCloseable calls close their argument
            // right away.
            set.isCleared = true
            synchronized(set.lock) {
                for (closeable in set.keyedCloseables.values) {
                    CloseableSet.close(closeable)
                }
                for (closeable in set.closeables) {
                    CloseableSet.close(closeable)
                }
                set.closeables.clear()
            }
        }
        // onCleared runs on every call, even when the set was already cleared.
        onCleared()
    }
}
