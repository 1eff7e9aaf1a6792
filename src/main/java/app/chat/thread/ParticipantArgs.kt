package app.chat.thread

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.app.R

/** The directions to a class room's participants (the ward's, when one is given): their user ids. */
class ParticipantArgs(
    val classRoomId: String,
    val wardId: String,
    val participants: Array<String>,
) : NavDirections {
    override val actionId: Int = R.id.action_to_participants

    override val arguments: Bundle
        get() = Bundle().apply {
            putString("classRoomId", classRoomId)
            putString("wardId", wardId)
            putStringArray("participants", participants)
        }
}
