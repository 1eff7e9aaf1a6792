package app.messages.common

/** A value that the screen handles once. */
class Event<T>(private val content: T) {
    var hasBeenHandled = false
        private set

    /** The value the first time, null after. */
    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else content.also { hasBeenHandled = true }

    fun peekContent(): T = content
}
