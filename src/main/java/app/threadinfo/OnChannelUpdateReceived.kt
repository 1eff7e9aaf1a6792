/*
 * Wraps an updated Channel as a PendingAction.
 */
package app.threadinfo

import io.getstream.chat.android.models.Channel

data class OnChannelUpdateReceived(val channel: Channel) : PendingAction
