package classdetail

import events.CloseAction

/**
 * State of ClassDetailViewModel, the class switcher: the current class's room, whether the switcher shows, the
 * organization's logo, the user's classes by ward (a guardian's wards, or null for the user's own; lists of
 * domain.ClassRoom) and those that the search keeps, the switcher's close request, the badges and whether any is unread.
 */
data class ChatRouteState(
    val currentRoomId: String,
    val isSwitcherVisible: Boolean,
    val organizationLogo: String,
    val classes: Map<*, *>,
    val filteredClasses: Map<*, *>,
    val closeAction: CloseAction,
    val badges: List<Any>,
    val hasUnreadBadges: Boolean,
)
