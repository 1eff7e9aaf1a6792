package app.messages.ui2

import events.EmptyNavArgs
import io.getstream.chat.android.models.Channel

/**
 * The message thread view model's state (the view model names it FlocksState; its Java handlers copy it as
 * ReactionUsersState): whether the members' schedules load, the message menu, the pending report made and report
 * removed ([events.NavArgsWrapper] until the page has acted on it, then [EmptyNavArgs]), the three feature flags, the
 * members, the channel, the delete-message dialog, the thread's error message and the current user's id.
 */
data class ReactionUsersState(
    val isMembersEnabled: Boolean,
    val messageMenu: Any?,
    val reportMessageSuccess: Any?,
    val removeReportSuccess: Any?,
    val isManualFlaggedEnabled: Boolean,
    val isUserMetaDataEnabled: Boolean,
    val isOfficeHoursEnabled: Boolean,
    val members: List<*>,
    val channel: Channel?,
    val deleteDialog: DeleteDialogState,
    val errorMessage: String?,
    val currentUserId: String,
) {
    companion object {
        /** copy with its default arguments, the form the decompiled Java handlers call: each bit set in [mask] keeps that field. */
        @JvmStatic
        fun copy(
            state: ReactionUsersState, isMembersEnabled: Boolean, messageMenu: Any?, reportMessageSuccess: Any?,
            removeReportSuccess: Any?, isManualFlaggedEnabled: Boolean, isUserMetaDataEnabled: Boolean,
            isOfficeHoursEnabled: Boolean, members: List<*>?, channel: Channel?, deleteDialog: DeleteDialogState?,
            errorMessage: String?, currentUserId: String?, mask: Int,
        ): ReactionUsersState {
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            return ReactionUsersState(
                if (keep(0)) state.isMembersEnabled else isMembersEnabled,
                if (keep(1)) state.messageMenu else messageMenu,
                if (keep(2)) state.reportMessageSuccess else reportMessageSuccess,
                if (keep(3)) state.removeReportSuccess else removeReportSuccess,
                if (keep(4)) state.isManualFlaggedEnabled else isManualFlaggedEnabled,
                if (keep(5)) state.isUserMetaDataEnabled else isUserMetaDataEnabled,
                if (keep(6)) state.isOfficeHoursEnabled else isOfficeHoursEnabled,
                if (keep(7)) state.members else members!!,
                if (keep(8)) state.channel else channel,
                if (keep(9)) state.deleteDialog else deleteDialog!!,
                if (keep(10)) state.errorMessage else errorMessage,
                if (keep(11)) state.currentUserId else currentUserId!!,
            )
        }
    }
}

typealias FlocksState = ReactionUsersState

typealias FlocksEvent = MessageMenuEvent

/** The message menu closed. */
object ClosedMenuState

/** The delete-message dialog closed. */
object ClosedDialogState : DeleteDialogState

/** The menu as the thread opens: closed. */
typealias InitialThreadContent = ClosedMenuState

/** The delete-message dialog as the thread opens: closed. */
typealias InitialThreadAccess = ClosedDialogState
