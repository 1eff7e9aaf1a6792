package navigation

/** A navigation the state asks for: [NavArgs] with its arguments, or [None]. */
sealed class BaseNavArgs<out T> {
    data class NavArgs<out T>(val args: T) : BaseNavArgs<T>()

    data object None : BaseNavArgs<Nothing>()
}
