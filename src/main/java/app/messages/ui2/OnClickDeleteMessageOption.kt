/*
 * Menu event carrying DeleteMessageInfo, built when the Delete option is picked.
 */
package app.messages.ui2

public data class OnClickDeleteMessageOption(val deleteMessageInfo: DeleteMessageInfo) :
        MessageMenuEvent
