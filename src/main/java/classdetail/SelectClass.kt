/*
 * Event that names the target room and class, plus an optional ward id.
 */
package classdetail

data class SelectClass(
    val targetRoomId: String,
    val classId: String,
    val wardId: String?
) : ClassDetailEvent {
}
