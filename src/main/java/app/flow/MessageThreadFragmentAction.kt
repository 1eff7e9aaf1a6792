/*
 * Describes a navigation action to the message thread screen for one channel. It implements E_2
 * with a fixed actionId and value equality on channelId, and builds a new argument Bundle each
 * time arguments is read.
 */
package app.flow

import android.os.Bundle
import M3.E_2

class ActionUserMetaDataToMessageThreadFragment(
    public val channelId: String,
) : E_2 {
    override val actionId: Int = 2131361933

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || other !is ActionUserMetaDataToMessageThreadFragment) return false

        // channelId is the only field, so two actions with equal channel ids are equal.
        if (channelId != other.channelId) return false
        return true
    }

    override fun hashCode(): Int = r2.p_2.i(false, channelId.hashCode() * 31, 29791)

    override val arguments: Bundle
        get() = Bundle().apply {
            // Only channel_id varies; the other four keys are always written as false or null,
            // matching the constants that toString prints.
            putString("channel_id", channelId)
            putBoolean("from_thread_creation", false)
            putString("message_id", null)
            putString("parent_message_id", null)
            putString("member_role", null)
        }

    override fun toString(): String =
        "ActionUserMetaDataToMessageThreadFragment(channelId=" + channelId + ", fromThreadCreation=" +
                false + ", messageId=" + null + ", parentMessageId=" + null + ", memberRole=" + null +
                ")"
}
