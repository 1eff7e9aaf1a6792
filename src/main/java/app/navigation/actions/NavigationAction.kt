package app.navigation.actions

/** A one-shot request that a screen state holds until the screen has acted on it. */
typealias CloseAction = events.CloseAction

/** A navigation that a screen state holds until the screen has made it. */
interface NavigationAction

/** [Idle]: raised and waiting for the screen; [Consumed]: handled. */
enum class DefaultCloseAction : CloseAction, NavigationAction {
    Idle,
    Consumed,
}
