package com.branelor.global.messages.ui.usermetadata

import com.branelor.global.messages.provider.domain.models.ContactType
import java.io.Serializable

/** What the quick contacts are opened with: contacts to start from, the thread they belong to, and how they are picked. */
data class UserMetadataNavArgs(
    val chatUsers: List<ChatContact>? = null,
    val isMultiSelect: Boolean? = null,
    val cid: String? = null,
    val isNewThread: Boolean? = null,
    val isFromAddingMembers: Boolean? = null,
    val channelId: String? = null,
    val isNewChat: Boolean? = null,
    val threadInfoNavigationId: String? = null,
) : Serializable

data class ChatContact(
    val userId: String,
    val fullName: String?,
    val role: ContactType?,
    val avatarUrl: String?,
    val clientIds: List<Int>?,
) : Serializable
