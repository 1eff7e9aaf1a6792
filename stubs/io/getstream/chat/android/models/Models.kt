// Replacement for the models of Stream's chat SDK (io.getstream.chat.android.models), which is not served here:
// the users, channels, members, messages, reads, reactions, attachments and drafts that the app's code reads,
// with the fields its callers use. The in-memory ChatClient (io.getstream.chat.android.client) fills them.
package io.getstream.chat.android.models

import java.util.Date

/**
 * Plain data classes whose fields are mostly defaulted, so callers can build them from only the
 * values they know. ChannelUserRead and QueryDraftsResult have no defaults, and ChannelData
 * requires its id and type. When a Channel is built without a cid, the cid becomes "type:id" only
 * if both type and id are non-empty; for example, type "messaging" with id "general" gives
 * "messaging:general", and otherwise it stays empty. A Member's userId always reads its user's id.
 */
data class User(
    val id: String = "",
    val name: String = "",
    val image: String = "",
    val role: String = "",
    val language: String = "",
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
    val extraData: Map<String, Any> = emptyMap(),
)

data class Member(
    val user: User = User(),
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
    val channelRole: String? = null,
    val isModerator: Boolean? = null,
    val pinnedAt: Date? = null,
    val archivedAt: Date? = null,
    val notificationsMuted: Boolean? = null,
    val extraData: Map<String, Any> = emptyMap(),
) {
    val userId: String get() = user.id
}

data class ChannelUserRead(
    val user: User,
    val lastReceivedEventDate: Date,
    val unreadMessages: Int,
    val lastRead: Date,
    val lastReadMessageId: String?,
)

data class Channel(
    val id: String = "",
    val type: String = "",
    val name: String = "",
    val image: String = "",
    val cid: String = if (type.isEmpty() || id.isEmpty()) "" else "$type:$id",
    val createdBy: User = User(),
    val memberCount: Int = 0,
    val members: List<Member> = emptyList(),
    val messages: List<Message> = emptyList(),
    val pinnedMessages: List<Message> = emptyList(),
    val read: List<ChannelUserRead> = emptyList(),
    val membership: Member? = null,
    val hidden: Boolean? = null,
    val frozen: Boolean = false,
    val ownCapabilities: Set<String> = emptySet(),
    val unreadCount: Int = 0,
    val createdAt: Date? = null,
    val updatedAt: Date? = null,
    val deletedAt: Date? = null,
    val lastMessageAt: Date? = null,
    val extraData: Map<String, Any> = emptyMap(),
)

data class ChannelData(
    val id: String,
    val type: String,
    val name: String = "",
    val image: String = "",
    val createdBy: User = User(),
    val memberCount: Int = 0,
    val createdAt: Date? = null,
    val extraData: Map<String, Any> = emptyMap(),
)

enum class SyncStatus { COMPLETED, SYNC_NEEDED, IN_PROGRESS, AWAITING_ATTACHMENTS, FAILED_PERMANENTLY }

data class Message(
    val id: String = "",
    val cid: String = "",
    val text: String = "",
    val type: String = "regular",
    val user: User = User(),
    val parentId: String? = null,
    val showInChannel: Boolean = false,
    val skipEnrichUrl: Boolean = false,
    val attachments: List<Attachment> = emptyList(),
    val mentionedUsers: List<User> = emptyList(),
    val mentionedUsersIds: List<String> = emptyList(),
    val replyCount: Int = 0,
    val reactionCounts: Map<String, Int> = emptyMap(),
    val latestReactions: List<Reaction> = emptyList(),
    val ownReactions: List<Reaction> = emptyList(),
    val pinned: Boolean = false,
    val pinnedAt: Date? = null,
    val pinExpires: Date? = null,
    val pinnedBy: User? = null,
    val poll: Poll? = null,
    val syncStatus: SyncStatus = SyncStatus.COMPLETED,
    val createdAt: Date? = null,
    val createdLocallyAt: Date? = null,
    val updatedAt: Date? = null,
    val deletedAt: Date? = null,
    val extraData: Map<String, Any> = emptyMap(),
)

data class Reaction(
    val messageId: String = "",
    val type: String = "",
    val score: Int = 1,
    val user: User? = null,
    val userId: String = "",
    val createdAt: Date? = null,
    val createdLocallyAt: Date? = null,
    val updatedAt: Date? = null,
    val deletedAt: Date? = null,
    val syncStatus: SyncStatus = SyncStatus.COMPLETED,
    val enforceUnique: Boolean = false,
    val extraData: Map<String, Any> = emptyMap(),
)

data class Attachment(
    val type: String? = null,
    val name: String? = null,
    val title: String? = null,
    val text: String? = null,
    val assetUrl: String? = null,
    val imageUrl: String? = null,
    val titleLink: String? = null,
    val ogUrl: String? = null,
    val mimeType: String? = null,
    val fileSize: Int = 0,
    val extraData: Map<String, Any> = emptyMap(),
    /** The local file to upload, while the attachment is not sent yet. */
    val upload: java.io.File? = null,
)

data class DraftMessage(
    val id: String = "",
    val cid: String = "",
    val text: String = "",
    val parentId: String? = null,
    val attachments: List<Attachment> = emptyList(),
    val extraData: Map<String, Any> = emptyMap(),
)

data class QueryDraftsResult(val drafts: List<DraftMessage>, val next: String?)

data class SearchMessagesResult(val messages: List<Message> = emptyList(), val next: String? = null)
