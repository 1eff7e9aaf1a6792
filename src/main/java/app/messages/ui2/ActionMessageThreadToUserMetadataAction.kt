/*
 * Describes a navigation step that carries a channel ID and user-metadata arguments. actionId
 * names the action to take, and arguments packs both values into a Bundle under fixed keys.
 * equals, hashCode and toString all treat the contacts-to-add slot as always absent.
 */
package app.messages.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs
import java.io.Serializable
import java.util.Arrays

data class ActionMessageThreadToUserMetadataAction(
    val channelId: String,
    val userMetadataNavArgs: UserMetadataNavArgs
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_messageThreadFragment_to_threadInfoFragment

    override val arguments: Bundle
        get() {
            // A new Bundle is made on each read of arguments, so a caller that changes the
            // returned Bundle does not affect later reads.
            val result = Bundle()
            result.putString("channel_id", this.channelId)
            // This action never carries contacts to add.
            result.putParcelableArray("contacts_to_add", null)
            // The test looks at the declared class, not the instance, so every object takes the
            // same branch. Parcelable is checked first, so a type that implements both interfaces
            // is stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(UserMetadataNavArgs::class.java)) {
                result.putParcelable(
                    "user_metadata_nav_args",
                    this.userMetadataNavArgs as Parcelable
                )
            } else if (Serializable::class.java.isAssignableFrom(UserMetadataNavArgs::class.java)) {
                result.putSerializable(
                    "user_metadata_nav_args",
                    this.userMetadataNavArgs as Serializable
                )
            } else {
                // Reached only when the declared type implements neither interface, and then every
                // read of arguments throws.
                throw UnsupportedOperationException(UserMetadataNavArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is ActionMessageThreadToUserMetadataAction) {
            return false
        } else {
            if (this.channelId != other.channelId) {
                return false
            } else if (this.userMetadataNavArgs != other.userMetadataNavArgs) {
                return false
            }

            return true
        }
    }

    override fun hashCode(): Int {
        var result = this.channelId.hashCode()
        // The absent contacts to add hash to 0.
        result = 31 * result
        return result * 31 + this.userMetadataNavArgs.hashCode()
    }

    override fun toString(): String {
        // Arrays.toString of null returns the text null, so the output always reads
        // contactsToAdd=null.
        val contactsToAddText = Arrays.toString(null as Array<Any?>?)
        return "ActionMessageThreadFragmentToThreadInfoFragment(channelId=" + this.channelId + ", contactsToAdd=" + contactsToAddText + ", userMetadataNavArgs=" + this.userMetadataNavArgs + ")"
    }
}
