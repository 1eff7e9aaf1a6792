/*
 * Navigation action to the thread list for a hidden-and-archived channel id. Equality, hash and
 * toString all rest on that single id, and the arguments are rebuilt into a new Bundle on each
 * read.
 */
package app.flow

import android.os.Bundle
import M3.E_2

class ActionUserMetadataFragmentToMessageThreadListFragment(
    public val hiddenAndArchivedChannelId: String,
) : E_2 {
    override val actionId: Int = 2131361935

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        when (other) {
            is ActionUserMetadataFragmentToMessageThreadListFragment -> {}
            else -> return false
        }
        if (hiddenAndArchivedChannelId != other.hiddenAndArchivedChannelId) return false
        return true
    }

    override fun hashCode(): Int {
        // Example: an id whose hashCode is 2 gives 62, so equal ids give equal hashes, consistent
        // with equals.
        val result = hiddenAndArchivedChannelId.hashCode() * 31
        return result
    }

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("hidden_and_archived_channel_id", hiddenAndArchivedChannelId)
            // The message key is always written as null.
            putString("message", null)
        }

    override fun toString(): String =
        "ActionUserMetadataFragmentToMessageThreadListFragment(hiddenAndArchivedChannelId=$hiddenAndArchivedChannelId, message=null)"
}
