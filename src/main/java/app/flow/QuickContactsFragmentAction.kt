/*
 * Navigation action that carries a whole UserMetadataNavArgs to the quick contacts screen.
 * Equality and hash delegate to the args object, and arguments stores that object in a Bundle
 * under user_metadata_nav_args.
 */
package app.flow

import android.os.Bundle
import android.os.Parcelable
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs
import java.io.Serializable
import M3.E_2

class ActionUserMetaDataToQuickContactsFragment(
    public val userMetadataNavArgs: UserMetadataNavArgs,
) : E_2 {
    override val actionId: Int = 2131361934

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        when (other) {
            is ActionUserMetaDataToQuickContactsFragment -> {}
            else -> return false
        }
        return userMetadataNavArgs == other.userMetadataNavArgs
    }

    override fun hashCode(): Int = userMetadataNavArgs.hashCode()

    override val arguments: Bundle
        get() = Bundle().apply {
            // The branch depends only on the class UserMetadataNavArgs, not on the instance, so
            // every read takes the same path. Parcelable is chosen if both interfaces are
            // implemented.
            if (Parcelable::class.java.isAssignableFrom(UserMetadataNavArgs::class.java)) {
                putParcelable("user_metadata_nav_args", userMetadataNavArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UserMetadataNavArgs::class.java)) {
                putSerializable("user_metadata_nav_args", userMetadataNavArgs as Serializable)
            } else {
                // Reached only when UserMetadataNavArgs implements neither interface, and then it
                // is thrown on every read of arguments rather than at construction.
                throw UnsupportedOperationException(
                    UserMetadataNavArgs::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
        }

    override fun toString(): String =
        "ActionUserMetaDataToQuickContactsFragment(userMetadataNavArgs=$userMetadataNavArgs)"
}
