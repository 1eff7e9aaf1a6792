/*
 * Describes the navigation from quick contacts to the message thread screen, carrying a channel id
 * and member role. Its bundle is rebuilt on each read, always marking the trip as thread creation
 * and leaving both message ids null. Equality, hashing and the string form rest only on the two
 * constructor values, since every other argument is fixed.
 */
package app.messages.contacts

import android.os.Bundle
import androidx.navigation.NavDirections

class ActionQuickContactsToMessageThread(
    val channelId: String,
    val memberRole: String
) : NavDirections {
    override val actionId get() = R.id.action_quickContactsFragment_to_messageThreadFragment
    
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putBoolean("from_thread_creation", true)
            result.putString("channel_id", this.channelId)
            result.putString("member_role", this.memberRole)
            // Both ids are written as null entries rather than left out of the bundle.
            result.putString("message_id", null)
            result.putString("parent_message_id", null)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionQuickContactsToMessageThread) return false
        if (channelId != other.channelId) return false
        if (memberRole != other.memberRole) return false
        return true
    }

    override fun hashCode(): Int {
        var result = channelId.hashCode()
        result = result * 31 + memberRole.hashCode()
        // Kotlin's true.hashCode() is 1231, so this fixed flag shifts every hash by the same
        // amount.
        result = result * 31 + true.hashCode()
        // the always-null message ids each add a factor of 31 and nothing else
        return result * 961
    }

    override fun toString(): String =
        "ActionQuickContactsFragmentToMessageThreadFragment(channelId=" + channelId +
            ", memberRole=" + memberRole +
            ", fromThreadCreation=true, messageId=null, parentMessageId=null)"
}
