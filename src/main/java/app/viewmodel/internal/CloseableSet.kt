package app.viewmodel.internal

/**
 * The closeables a CloseableViewModel holds until it is cleared, guarded by lock.
 */
class CloseableSet {
    val lock = Any()
    val keyedCloseables = mutableMapOf<String, AutoCloseable>()
    val closeables = mutableSetOf<AutoCloseable>()

    @Volatile
    var isCleared = false

    companion object {
        /**
         * Closes closeable, if any; a checked exception comes out as a RuntimeException.
         */
        fun close(closeable: AutoCloseable?) {
            try {
                closeable?.close()
            } catch (e: RuntimeException) {
                throw e
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}
