/*
 * A DeleteDialogState case holding one DeleteMessageInfo and compared by that value.
 */
package app.messages.ui2

data class Visible(val deleteMessageInfo: DeleteMessageInfo) : DeleteDialogState
