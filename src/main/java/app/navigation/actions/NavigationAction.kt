package app.navigation.actions

/** A one-shot request that a screen state holds until the screen has acted on it; events.FreeProduct raises it. */
typealias CloseAction = events.CloseAction

/** A navigation that a screen state holds until the screen has made it. */
interface NavigationAction

/** Nothing pending: [Idle] before anything was raised, [Consumed] once the screen has handled it. */
enum class DefaultCloseAction : CloseAction, NavigationAction {
    Idle,
    Consumed,
}

/** A navigation to [data] that the screen makes once. */
data class DataEvent<out T>(val data: T) : NavigationAction
