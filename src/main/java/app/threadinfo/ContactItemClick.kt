/*
 * Wraps a chat Member as a PendingAction value, compared by member.
 */
package app.threadinfo

import io.getstream.chat.android.models.Member

data class ContactItemClick(val member: Member) : PendingAction
