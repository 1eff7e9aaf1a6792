package app.messages.ui2

/**
 * An event from a message's menu or the message list, handed to the screen's view model.
 */
interface MessageMenuEvent
