/*
 * Handles navigation from the quick contacts fragment, with the constructor's kind choosing how
 * the incoming value is read. Kind 0 expects ready-made user metadata arguments, and any other
 * kind expects a channel id string and wraps it in new arguments.
 */
package app.messages.contacts

import com.branelor.global.messages.ui.contacts.QuickContactsFragment
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs
import com.google.android.gms.internal.measurement.x1_2

internal class QuickContactsNavHandler(
    private val fragment: QuickContactsFragment,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val it = value as UserMetadataNavArgs
                x1_2.l(fragment)
                    .navigate(ActionQuickContactsToUserMetadata(it))
            }
            else -> {
                val channelId = value as String
                // A value equal to "threadInfoNavigationId" never navigates, and any other
                // navigates only while the view model's isLoading value is true.
                if (channelId != "threadInfoNavigationId" && fragment.viewModelLazy.value.isLoading.value) {
                    x1_2.l(fragment)
                        .navigate(
                            ActionQuickContactsToUserMetadata(
                                UserMetadataNavArgs(channelId = channelId)
                            )
                        )
                }
            }
        }
    }
}
