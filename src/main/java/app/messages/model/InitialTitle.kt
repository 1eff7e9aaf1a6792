package app.messages.model

import F9.BackClickHandler
import F9.ItemClickHandler

/** The media state's go-back callback before the page sets its own: does nothing. */
object InitialTitle : BackClickHandler {
    override fun invoke() = Unit
}

/** The media state's item-click callbacks before the page sets its own: do nothing. */
object InitialSubtitle : ItemClickHandler {
    override fun invoke(item: Any?) = Unit
}
