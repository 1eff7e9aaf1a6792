package app.flow

import android.os.Bundle
import M3.E_2
import com.branelor.global.messages.ui.models.ContactsSectionItemUI
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs

/** The profile of another user (a family member's) from a profile, with its user_metadata_nav_args. */
class ActionUserMetaDataSelf(val userMetadataNavArgs: UserMetadataNavArgs) : E_2 {
    override val actionId: Int = R.id.action_userMetadataFragment_self

    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("user_metadata_nav_args", userMetadataNavArgs) }
}

/**
 * The contacts page of the thread [cid] from a profile, with the profile's nav args and the contact sections to show.
 * No file of the first commit holds that page, so the graph has no destination for this action.
 */
class ActionUserMetadataFragmentToContactsFragment(
    val userMetadataNavArgs: UserMetadataNavArgs,
    val cid: String?,
    val contacts: Array<ContactsSectionItemUI>,
) : E_2 {
    override val actionId: Int = R.id.action_userMetadataFragment_to_contactsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putSerializable("user_metadata_nav_args", userMetadataNavArgs)
            putString("cid", cid)
            putParcelableArray("contacts", contacts)
        }
}

/**
 * The settings page of a profile, with its nav args. No file of the first commit holds that page, so the graph has no
 * destination for this action.
 */
class ActionUserMetaDataToSettings(val userMetadataNavArgs: UserMetadataNavArgs) : E_2 {
    override val actionId: Int = R.id.action_userMetadataFragment_to_settings

    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("user_metadata_nav_args", userMetadataNavArgs) }
}
