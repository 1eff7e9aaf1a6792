package app.messages.common

/** A value that the screen handles once. */
class Event<T>(@JvmField val content: T, hasBeenHandled: Boolean = false) {
    var hasBeenHandled = hasBeenHandled
        private set

    /** The value the first time, null after. */
    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun peekContent(): T = content
}
