package app.messages.hiddenarchived

import channel.ChannelDirections
import com.branelor.global.messages.ui.messagethreadlist.hiddenAndArchived.HiddenAndArchivedThreadFragment
import com.google.android.gms.internal.measurement.w1_2
import io.getstream.chat.android.models.Message

/**
 * Kind 0 expects a Message and opens its thread. Every other kind expects a channel id String. A
 * value of the wrong type throws ClassCastException.
 */
class HiddenThreadActionHandler(
    @JvmField val fragment: HiddenAndArchivedThreadFragment,
    @JvmField val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val message = value as Message
                val navController = w1_2.A(fragment)
                val cid = message.cid
                val id = message.id
                val parentId = message.parentId
                // The message's parentId is passed through, so the destination receives the thread
                // parent when there is one.
                navController.c(HiddenAndArchivedThreadFragmentToMessageThreadFragment(cid, id, parentId))
            }
            else -> {
                val channelId = value as String
                w1_2.A(fragment)
                    .e(
                        ChannelDirections.toChannel(6, channelId, null),
                        M3.K_2(false, false, -1, false, false, 2130771997, 2130771999, 2130771999, 2130771998)
                    )
            }
        }
    }
}
