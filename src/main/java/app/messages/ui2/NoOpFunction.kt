package app.messages.ui2

/**
 * Callback that ignores its argument and returns null.
 */
public object NoOpFunction : Function1<Any?, Any?> {
    override fun invoke(event: Any?): Any? {
        // Always null, so it fits any slot that needs a callback with no effect.
        return null
    }
}
