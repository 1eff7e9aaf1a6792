/*
 * Turns one callback argument into a navigation from the given fragment. The integer fixed at
 * construction decides both how the argument is cast and which directions object is built. On each
 * call the controller returned by w1_2.A for the fragment receives those directions.
 */
package app.threadinfo

import androidx.navigation.NavDirections
import com.branelor.global.messages.ui.threadinfo.ThreadInfoFragment
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs
import com.google.android.gms.internal.measurement.x1_2 as w1_2

/**
 * Navigation callbacks of the thread info screen; [actionId] selects which destination is opened.
 */
class ThreadInfoActionHandler(
    private val threadInfoFragment: ThreadInfoFragment,
    private val actionId: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Codes 0, 1, 2 and 4 expect a channel id String, code 3 and the fallback expect
        // UserMetadataNavArgs, and code 5 expects ContinueToThread. A mismatched argument throws
        // ClassCastException before any navigation happens.
        when (actionId) {
            0 -> {
                val channelId = p1 as String
                w1_2.A(threadInfoFragment)
                    .navigate(ThreadInfoToMediaListAction(channelId))
            }
            1 -> {
                val channelId = p1 as String
                w1_2.A(threadInfoFragment)
                    .navigate(ThreadInfoToMediaFilesListAction(channelId))
            }
            2 -> {
                val channelId = p1 as String
                w1_2.A(threadInfoFragment)
                    .navigate(ThreadInfoToPinnedMessagesAction(channelId))
            }
            3 -> {
                val userMetadataNavArgs = p1 as UserMetadataNavArgs
                // A null cid turns into an empty string through orEmpty, so the add-members action
                // always gets a non-null channel id.
                w1_2.A(threadInfoFragment)
                    .navigate(
                        ThreadInfoToAddMembersAction(
                            userMetadataNavArgs.cid.orEmpty(),
                            userMetadataNavArgs
                        )
                    )
            }
            4 -> {
                val channelId = p1 as String
                w1_2.A(threadInfoFragment)
                    .navigate(ThreadInfoToThreadSettingsAction(channelId))
            }
            5 -> {
                val continueToThread = p1 as ContinueToThread
                val navController = w1_2.A(threadInfoFragment)
                // A hidden and archived thread opens the hidden and archived list with the full
                // cid instead of channelId.
                val direction: NavDirections = if (continueToThread.isHiddenOrArchived) {
                    ThreadInfoToHiddenArchivedThreadAction(continueToThread.cid)
                } else {
                    ThreadInfoToMessageThreadAction(continueToThread.channelId)
                }
                // Both branches end in this one navigate call, so only the chosen directions
                // differ.
                navController.navigate(direction)
            }
            else -> {
                // Any code outside 0 to 5 opens the user metadata screen.
                val userMetadataNavArgs = p1 as UserMetadataNavArgs
                w1_2.A(threadInfoFragment)
                    .navigate(ThreadInfoToUserMetadataAction(userMetadataNavArgs))
            }
        }
    }
}
