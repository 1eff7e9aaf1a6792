package classdetail

import session.ChatSession

/**
 * The user and the wards arrive together. wards is typed as Any.
 */
data class OnUserAndWardsReceived(
    val user: ChatSession,
    val wards: List<Any>,
) : ClassDetailEvent {
}
