package app.messages.contacts

import android.os.Bundle
import androidx.navigation.NavDirections
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs

/** From the quick contacts to a user's details, with their [userMetadataNavArgs]. */
data class ActionQuickContactsToUserMetadata(val userMetadataNavArgs: UserMetadataNavArgs) : NavDirections {
    override val actionId: Int get() = R.id.action_quickContactsFragment_to_userMetadataFragment

    override val arguments: Bundle get() = Bundle().apply { putSerializable("user_metadata_nav_args", userMetadataNavArgs) }
}
