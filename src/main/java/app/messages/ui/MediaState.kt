/*
 * Holds everything the media screen renders: back and item-click handlers, the group name, and the
 * paged media and file flows with a loading flag and an error flag for each list. It also holds
 * the user and channel, two feature flags, and the fullscreen and navigation flags. The state is
 * replaced rather than changed, through copy in Kotlin or copyDefault from Java.
 */
package app.messages.ui

import kotlinx.coroutines.flow.Flow

import F9.BackClickHandler
import F9.ItemClickHandler

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.User

/**
 * The last four flags default to false, and Java sees loadMedia and channel as plain fields
 * instead of getters.
 */
data class MediaState(
    val goBack: BackClickHandler,
    val mediaItemClick: ItemClickHandler,
    val fileItemClick: ItemClickHandler,
    val groupName: String,
    val mediaAttachments: Flow<Any?>,
    val filesAttachments: Flow<Any?>,
    @JvmField val loadMedia: Boolean,
    val mediaListLoading: Boolean,
    val mediaListError: Boolean,
    val filesListLoading: Boolean,
    val filesListError: Boolean,
    val currentUser: User?,
    @JvmField val channel: Channel,
    val isManualFlaggedMessagesEnabled: Boolean,
    val isUserMetaDataEnabled: Boolean,
    val enableGoBack: Boolean = false,
    val isFullScreenMode: Boolean = false,
    val enableGalleryNavigation: Boolean = false,
    val goBackInitiated: Boolean = false,
) {
    companion object {
        /**
         * copy in the form that the first commit's Java callers use: the state, each field but loadMedia in order, and
         * a mask in which a set bit (by the field's index, loadMedia's 6 among them) keeps the current value.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(
            state: MediaState, goBack: BackClickHandler?, mediaItemClick: ItemClickHandler?, fileItemClick: ItemClickHandler?,
            groupName: String?, mediaAttachments: Flow<Any?>?, filesAttachments: Flow<Any?>?, mediaListLoading: Boolean,
            mediaListError: Boolean, filesListLoading: Boolean, filesListError: Boolean, currentUser: User?, channel: Channel?,
            isManualFlaggedMessagesEnabled: Boolean, isUserMetaDataEnabled: Boolean, mask: Int,
        ): MediaState {
            // keeps(bit) tests one mask bit; with mask 0x9, bits 0 and 3 are set, so goBack and
            // groupName keep their current values.
            fun keeps(bit: Int) = mask and (1 shl bit) != 0
            // Fields outside the parameter list, loadMedia and the four trailing flags, always
            // carry over from state. With mask 0, every listed field is replaced, and a null
            // handler, group name, flow or channel then throws NullPointerException from !!, while
            // a null currentUser is stored as it is.
            return state.copy(
                goBack = if (keeps(0)) state.goBack else goBack!!,
                mediaItemClick = if (keeps(1)) state.mediaItemClick else mediaItemClick!!,
                fileItemClick = if (keeps(2)) state.fileItemClick else fileItemClick!!,
                groupName = if (keeps(3)) state.groupName else groupName!!,
                mediaAttachments = if (keeps(4)) state.mediaAttachments else mediaAttachments!!,
                filesAttachments = if (keeps(5)) state.filesAttachments else filesAttachments!!,
                mediaListLoading = if (keeps(7)) state.mediaListLoading else mediaListLoading,
                mediaListError = if (keeps(8)) state.mediaListError else mediaListError,
                filesListLoading = if (keeps(9)) state.filesListLoading else filesListLoading,
                filesListError = if (keeps(10)) state.filesListError else filesListError,
                currentUser = if (keeps(11)) state.currentUser else currentUser,
                channel = if (keeps(12)) state.channel else channel!!,
                isManualFlaggedMessagesEnabled = if (keeps(13)) state.isManualFlaggedMessagesEnabled else isManualFlaggedMessagesEnabled,
                isUserMetaDataEnabled = if (keeps(14)) state.isUserMetaDataEnabled else isUserMetaDataEnabled,
            )
        }
    }
}
