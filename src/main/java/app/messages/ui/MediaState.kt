package app.messages.ui

import kotlinx.coroutines.flow.Flow

import F9.BackClickHandler
import F9.ItemClickHandler

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

/**
 * Loading and error flags are kept per list, so media and files can be in different states at
 * once.
 */
data class MediaState(
    val goBack: BackClickHandler,
    val mediaItemClick: ItemClickHandler,
    val fileItemClick: ItemClickHandler,
    val groupName: String,
    val mediaAttachments: Flow<Any?>,
    val filesAttachments: Flow<Any?>,
    val loadMedia: Boolean,
    val mediaListLoading: Boolean,
    val mediaListError: Boolean,
    val filesListLoading: Boolean,
    val filesListError: Boolean,
    val currentUser: User?,
    val channel: Channel,
    val isManualFlaggedMessagesEnabled: Boolean,
    val isUserMetaDataEnabled: Boolean,
    val enableGoBack: Boolean = false,
    val isFullScreenMode: Boolean = false,
    val enableGalleryNavigation: Boolean = false,
    val goBackInitiated: Boolean = false,
)
