/*
 * Intent that pairs a nullable chat session with a required ClassRoom.
 */
package classdetail

import domain.ClassRoom
import model.ChatSession

data class OnUserAndClassReceived(
    val user: ChatSession?,
    val roomsClass: ClassRoom,
) : ClassDetailIntent()
