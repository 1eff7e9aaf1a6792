/*
 * Holds the thread screen's navigation arguments as a value object. fromBundle reads them from a
 * Bundle: it rejects a missing or null channel_id, makes a missing from_thread_creation false and
 * leaves the three missing optional strings null. equals, hashCode and toString all cover the same
 * five fields, so instances built from bundles with equal values compare equal and hash alike.
 */
package app.messages.ui2

import android.os.Bundle
import androidx.navigation.NavArgs
import nav.ArgsUtils

class MessageThreadFragmentArgs(
    val channelId: String,
    val fromThreadCreation: Boolean,
    messageId: String?,
    parentMessageId: String?,
    memberRole: String?
) : NavArgs {

    val messageId: String?
    val parentMessageId: String?
    val memberRole: String?

    init {
        this.messageId = messageId
        this.parentMessageId = parentMessageId
        this.memberRole = memberRole
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageThreadFragmentArgs) return false

        return channelId == other.channelId &&
                fromThreadCreation == other.fromThreadCreation &&
                messageId == other.messageId &&
                parentMessageId == other.parentMessageId &&
                memberRole == other.memberRole
    }

    /**
     * Chains the fields with the usual multiplier 31, using 0 for each null string. It covers
     * exactly the fields equals compares, so equal instances always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = channelId.hashCode()
        result = 31 * result + fromThreadCreation.hashCode()
        result = 31 * result + (messageId?.hashCode() ?: 0)
        result = 31 * result + (parentMessageId?.hashCode() ?: 0)
        result = 31 * result + (memberRole?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MessageThreadFragmentArgs(" +
                "channelId=$channelId, " +
                "fromThreadCreation=$fromThreadCreation, " +
                "messageId=$messageId, " +
                "parentMessageId=$parentMessageId, " +
                "memberRole=$memberRole)"
    }

    companion object {
        /** Reads the destination's arguments; channel_id is required, the others are optional. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageThreadFragmentArgs {
            // When ArgsUtils.hasArgument reports channel_id as absent, construction fails here
            // before anything is read from the bundle.
            if (!ArgsUtils.hasArgument(bundle, "bundle", MessageThreadFragmentArgs::class.java, "channel_id")) {
                throw IllegalArgumentException(
                    "Required argument \"channel_id\" is missing and does not have an android:defaultValue"
                )
            }
            // A key mapped to null, or to a value that is not a String, makes getString return
            // null. That case is rejected with its own message, so a null value can be told apart
            // from an absent key.
            val channelId = bundle.getString("channel_id")
                ?: throw IllegalArgumentException(
                    "Argument \"channel_id\" is marked as non-null but was passed a null value."
                )
            // The containsKey check makes a missing flag default to false. Without it, getBoolean
            // would also give false, so both paths agree.
            val fromThreadCreation =
                if (bundle.containsKey("from_thread_creation")) bundle.getBoolean("from_thread_creation") else false
            // An absent key and a key stored with a null value both give null here.
            val messageId = if (bundle.containsKey("message_id")) bundle.getString("message_id") else null
            val parentMessageId =
                if (bundle.containsKey("parent_message_id")) bundle.getString("parent_message_id") else null
            val memberRole = if (bundle.containsKey("member_role")) bundle.getString("member_role") else null
            return MessageThreadFragmentArgs(channelId, fromThreadCreation, messageId, parentMessageId, memberRole)
        }
    }
}
