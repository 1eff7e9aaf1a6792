/*
 * Describes the navigation from the thread info screen to the add-members screen as NavDirections
 * with a fixed action id. A fresh Bundle of arguments is built on each read. Equality and hashing
 * use both fields, so two actions with the same channel id and nav args compare equal.
 */
package app.threadinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs
import java.io.Serializable

class ThreadInfoToAddMembersAction(
  val channelId: String,
  val userMetadataNavArgs: UserMetadataNavArgs
) : NavDirections {
  override val actionId: Int = R.id.action_threadInfoFragment_to_addMembersFragment
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("channel_id", this.channelId)
      // The branch is chosen from the class of UserMetadataNavArgs, not the instance, so a type
      // that implements neither interface fails on every read of arguments.
      if (Parcelable::class.java.isAssignableFrom(UserMetadataNavArgs::class.java)) {
        result.putParcelable("user_metadata_nav_args", this.userMetadataNavArgs as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserMetadataNavArgs::class.java)) {
        result.putSerializable("user_metadata_nav_args", this.userMetadataNavArgs as Serializable)
      } else {
        throw UnsupportedOperationException(UserMetadataNavArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ThreadInfoToAddMembersAction) {
      return false
    }
    if (channelId != other.channelId) {
      return false
    }
    if (userMetadataNavArgs != other.userMetadataNavArgs) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = channelId.hashCode()
    // Mixes the two field hashes with multiplier 31, covering the same fields that equals
    // compares.
    result = result * 31 + userMetadataNavArgs.hashCode()
    return result
  }

  override fun toString(): String =
      "ActionThreadInfoFragmentToAddMembersFragment(channelId=$channelId, userMetadataNavArgs=$userMetadataNavArgs)"
}
