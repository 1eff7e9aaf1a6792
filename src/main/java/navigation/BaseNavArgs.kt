package navigation

/** A navigation the state asks for: [NavArgs] with its arguments; once taken, the state holds `statuses.Empty`. */
sealed class BaseNavArgs<out T> {
    data class NavArgs<out T>(val args: T) : BaseNavArgs<T>()
}
