/*
 * Serves as one callback for several listeners on the add-members screen, with the branch fixed by
 * callbackType when the object is built. Branch 0 takes an a3_2 value. Branch 1 opens user
 * metadata for a new chat. Any other index opens user metadata for a thread id string. Each branch
 * casts its argument to the type that branch expects, so a wrong argument type for the chosen
 * callbackType throws ClassCastException.
 */
package app.threadinfo

import a0.a3_2
import app.messages.contacts.ChatViewModel2
import com.branelor.global.messages.ui.threadinfo.AddMembersFragment
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs
import com.google.android.gms.internal.measurement.x1_2 as w1_2
import com.google.android.gms.internal.measurement.x1_2

internal class AddMembersCallback(
    private val addMembersFragment: AddMembersFragment,
    private val callbackType: Int,
) : Function1<Any, Any> {

    /**
     * The return type is Any because the branches differ. Branch 0 returns true, branch 1 returns
     * whatever navigate returns, and the remaining branch returns Unit.
     */
    override fun invoke(p1: Any) = when (callbackType) {
        0 -> {
            val threadVisibility = p1 as a3_2
            if (threadVisibility == a3_2.Hidden) {
                w1_2.A(addMembersFragment).f()
            }
            true
        }
        1 -> {
            val userMetadataNavArgs = p1 as UserMetadataNavArgs
            w1_2.A(addMembersFragment).navigate(
                AddMembersToUserMetadataAction(
                    userMetadataNavArgs.copy(
                        isNewChat = true
                    )
                )
            )
        }
        else -> {
            val threadInfoNavigationId = p1 as String
            // A string equal to the literal "threadInfoNavigationId" is ignored, while any other
            // string, for example "abc", goes on to the loading check.
            if (threadInfoNavigationId != "threadInfoNavigationId") {
                val contactsMessagesViewModel =
                    addMembersFragment.viewModelDelegate
                        .value as ChatViewModel2
                // isLoading.value is cast to Boolean, so a null or non-Boolean value throws here
                // instead of skipping navigation.
                if (contactsMessagesViewModel.isLoading.value as Boolean) {
                    x1_2.l(addMembersFragment).navigate(
                        AddMembersToUserMetadataAction(
                            UserMetadataNavArgs(
                                threadInfoNavigationId = threadInfoNavigationId,
                            )
                        )
                    )
                }
            }
            Unit
        }
    }
}
