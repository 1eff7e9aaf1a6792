/*
 * Menu event that carries a DeleteMessageInfo for deleting a message.
 */
package app.messages.ui2

public data class OnClickDeleteMessage(val deleteMessageInfo: DeleteMessageInfo) :
        MessageMenuEvent
