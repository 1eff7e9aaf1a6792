/*
 * Implements NavDirections for the Navigation library. actionId returns
 * R.id.action_messageThreadFragment_to_userMetadataFragment, and arguments packs the single
 * nav-args object into a Bundle under the key user_metadata_nav_args. Equality, hashCode and
 * toString depend only on that args object, so two actions with equal args are equal and hash
 * alike.
 */
package app.messages.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs
import java.io.Serializable

class UserMetadataNavAction(
    val userMetadataNavArgs: UserMetadataNavArgs
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_messageThreadFragment_to_userMetadataFragment
    override val arguments: Bundle
        get() {
            // A new Bundle is built each time arguments is read.
            val result = Bundle()
            // The check looks at the declared class, not the instance, so every instance takes the
            // same branch. Parcelable wins if both interfaces apply, then Serializable is tried.
            // If neither applies, reading arguments throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(UserMetadataNavArgs::class.java)) {
                result.putParcelable("user_metadata_nav_args", this.userMetadataNavArgs as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UserMetadataNavArgs::class.java)) {
                result.putSerializable("user_metadata_nav_args", this.userMetadataNavArgs as Serializable)
            } else {
                throw UnsupportedOperationException(
                    UserMetadataNavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is UserMetadataNavAction) {
            return false
        } else if (this.userMetadataNavArgs != other.userMetadataNavArgs) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return this.userMetadataNavArgs.hashCode()
    }

    override fun toString(): String {
        return "ActionMessageThreadFragmentToUserMetadataFragment(userMetadataNavArgs=${this.userMetadataNavArgs})"
    }
}
