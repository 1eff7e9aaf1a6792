/*
 * A function object that turns a value into a navigation call from the given UserMetadataFragment,
 * with the constructor's kind choosing the target. Kinds 0 to 5 expect a UserMetadataNavArgs,
 * build an action object from it and pass it to c on the result of w1_2.A(fragment). Any other
 * kind expects a nullable UserRole and calls e with a deep-link URI and options. The value's type
 * must match the kind, or the cast throws.
 */
package app.flow

import android.net.Uri
import app.user.UserRole
import com.branelor.global.messages.ui.models.ContactsSectionItemUI
import com.branelor.global.messages.ui.usermetadata.UserMetadataFragment
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs
import com.google.android.gms.internal.measurement.x1_2 as w1_2

class UserMetadataNavigationHandler(
    private val fragment: UserMetadataFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    // kind selects which navigation this handler performs
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val args = value as UserMetadataNavArgs
                val navController = w1_2.A(fragment)
                navController.c(ActionUserMetaDataSelf(args))
            }
            1 -> {
                val args = value as UserMetadataNavArgs
                val navController = w1_2.A(fragment)
                // Uses cid rather than channelId; a null cid becomes an empty channel id.
                navController.c(ActionUserMetaDataToMessageThreadFragment(args.cid.orEmpty()))
            }
            2 -> {
                val args = value as UserMetadataNavArgs
                val navController = w1_2.A(fragment)
                navController.c(ActionUserMetaDataToQuickContactsFragment(args))
            }
            3 -> {
                val args = value as UserMetadataNavArgs
                val navController = w1_2.A(fragment)
                navController.c(
                    ActionUserMetadataFragmentToMessageThreadListFragment(args.channelId.orEmpty()),
                )
            }
            4 -> {
                val args = value as UserMetadataNavArgs
                val navController = w1_2.A(fragment)
                navController.c(
                    ActionUserMetadataFragmentToContactsFragment(
                        args,
                        args.cid,
                        emptyArray<ContactsSectionItemUI>(),
                    ),
                )
            }
            5 -> {
                val args = value as UserMetadataNavArgs
                val navController = w1_2.A(fragment)
                navController.c(ActionUserMetaDataToSettings(args))
            }
            else -> {
                // The nullable cast accepts null, and a null role is not Student, so it takes the
                // account_settings path.
                val role = value as UserRole?
                if (role == UserRole.Student) {
                    val navController = w1_2.A(fragment)
                    val uri = Uri.parse("branelor://settings")
                    // Both role branches build identical options; only the URI differs.
                    val navOptions = M3.K_2(
                        false, false, -1, false, false,
                        0x7f01001d, 0x7f01001f, 0x7f01001f, 0x7f01001e,
                    )
                    navController.e(gs.c_2(18, uri, null, null), navOptions)
                } else {
                    val navController = w1_2.A(fragment)
                    val uri = Uri.parse("branelor://account_settings")
                    val navOptions = M3.K_2(
                        false, false, -1, false, false,
                        0x7f01001d, 0x7f01001f, 0x7f01001f, 0x7f01001e,
                    )
                    navController.e(gs.c_2(18, uri, null, null), navOptions)
                }
            }
        }
    }
}
