/*
 * Carries the channel, message and parent message ids for one navigation action to the message
 * thread. It turns them into a fixed action id and a Bundle. Equality, hashing and toString use
 * the three ids.
 */
package app.messages.hiddenarchived

import android.os.Bundle

class HiddenAndArchivedThreadFragmentToMessageThreadFragment(
    @JvmField val channelId: String,
    @JvmField val messageId: String?,
    @JvmField val parentMessageId: String?
) : M3.E_2 {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is HiddenAndArchivedThreadFragmentToMessageThreadFragment) {
            return false
        }
        if (channelId != other.channelId) {
            return false
        }
        if (messageId != other.messageId) {
            return false
        }
        if (parentMessageId != other.parentMessageId) {
            return false
        }
        return true
    }

    override val actionId: Int
        get() = 2131361873

    /**
     * A new Bundle is built on each read. Null ids are stored as null strings,
     * from_thread_creation is always false and member_role is null.
     */
    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            bundle.putString("channel_id", channelId)
            bundle.putString("message_id", messageId)
            bundle.putString("parent_message_id", parentMessageId)
            bundle.putBoolean("from_thread_creation", false)
            bundle.putString("member_role", null)
            return bundle
        }

    /**
     * Null ids hash as 0. With both null, channelId.hashCode() is multiplied by 31 three times
     * before r2.p_2.i receives it.
     */
    override fun hashCode(): Int {
        val result = channelId.hashCode() * 31
        val withMessageId = (result + (messageId?.hashCode() ?: 0)) * 31
        return r2.p_2.i(false, (withMessageId + (parentMessageId?.hashCode() ?: 0)) * 31, 31)
    }

    override fun toString(): String {
        return Xt.c_2.t(
            StringBuilder("ActionHiddenAndArchivedThreadFragmentToMessageThreadFragment(channelId=")
                .append(channelId).append(", messageId=").append(messageId).append(", parentMessageId="),
            parentMessageId,
            ", fromThreadCreation=false, memberRole=null)"
        )
    }
}
