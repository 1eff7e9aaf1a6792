package app.navigation

/** A navigation step that a view model asks its page to take. */
sealed class NavigationCommand {
    /** Back to the previous page. */
    object Back : NavigationCommand()
}
