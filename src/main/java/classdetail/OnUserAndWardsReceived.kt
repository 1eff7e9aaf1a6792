/*
 * Event that pairs a non-null chat session with an untyped list of wards.
 */
package classdetail

import model.ChatSession

data class OnUserAndWardsReceived(
    val user: ChatSession,
    val wards: List<Any>,
) : ClassDetailEvent {
}
