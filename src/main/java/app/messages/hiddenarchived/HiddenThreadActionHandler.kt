/*
 * Routes two navigation callbacks for HiddenAndArchivedThreadFragment. Kind 0 expects a Message
 * and navigates to the message thread with its cid, id and parentId. Any other kind expects a
 * channel id String and navigates through a MessagingDeepLinks.create link with the given options.
 */
package app.messages.hiddenarchived

import androidx.navigation.fragment.findNavController
import com.branelor.global.messages.ui.messagethreadlist.hiddenAndArchived.HiddenAndArchivedThreadFragment
import io.getstream.chat.android.models.Message
import messaging.MessagingDeepLinks

class HiddenThreadActionHandler(
    @JvmField val fragment: HiddenAndArchivedThreadFragment,
    @JvmField val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A value of the wrong type for the kind throws ClassCastException before any
                // navigation.
                val message = value as Message
                val navController = fragment.findNavController()
                val cid = message.cid
                val id = message.id
                val parentId = message.parentId
                navController.navigate(HiddenAndArchivedThreadFragmentToMessageThreadFragment(cid, id, parentId))
            }
            else -> {
                val channelId = value as String
                fragment.findNavController()
                    .navigate(
                        MessagingDeepLinks.create(6, channelId, null),
                        M3.K_2(false, false, -1, false, false, 2130771997, 2130771999, 2130771999, 2130771998)
                    )
            }
        }
    }
}
