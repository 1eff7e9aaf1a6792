package com.branelor.global.messages.ui.usermetadata

import com.branelor.global.messages.ui.models.BranelorUserUI
import java.io.Serializable

/**
 * What the quick contacts and a user's profile are opened with: contacts to start from, the thread they belong to (its
 * id [cid] and its full id [channelId], "type:id"), the profile's user ([userId]) and how the contacts are picked. In the
 * order the first commit's callers give them.
 */
data class UserMetadataNavArgs(
    val isMultiSelect: Boolean = false,
    val cid: String? = null,
    val channelId: String? = null,
    val fromThreadCreation: Boolean = false,
    val chatUsers: List<BranelorUserUI> = emptyList(),
    val isNewThread: Boolean = false,
    val userId: String? = null,
    val isHiddenOrArchivedThread: Boolean = false,
    val threadInfoNavigationId: String? = null,
    val isNewChat: Boolean? = null,
    val isFromAddingMembers: Boolean = false,
) : Serializable
