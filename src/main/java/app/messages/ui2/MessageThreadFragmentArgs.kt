package app.messages.ui2

import android.os.Bundle
import androidx.navigation.NavArgs
import app.chat.utils.ChatUtils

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
     * This hash uses the same five fields as equals, so equal args hash equally. A null optional
     * field contributes 0, and each step is result = 31 * result + field hash.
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
        /**
         * This exposes fromBundle as a static method to Java callers. ChatUtils.fromBundle does
         * the conversion itself.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageThreadFragmentArgs {
            return ChatUtils.fromBundle(bundle)
        }
    }
}
