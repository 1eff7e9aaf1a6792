/*
 * Holds the navigation directions from the add-members screen to the user metadata screen,
 * carrying only a UserMetadataNavArgs. AddMembersCallback builds one in both of its navigating
 * branches. Reading arguments stores those args under user_metadata_nav_args, and equality and
 * hashing depend on that one field alone.
 */
package app.threadinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs
import java.io.Serializable

public class AddMembersToUserMetadataAction(
  public val userMetadataNavArgs: UserMetadataNavArgs,
) : NavDirections {
  public override val actionId: Int = R.id.action_addMembersFragment_to_userMetadataFragment

  @Suppress("UNCHECKED_CAST")
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // Testing the class rather than the instance fixes the branch for the whole run. If the
      // class implements neither interface, every read of arguments throws
      // UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(UserMetadataNavArgs::class.java)) {
        result.putParcelable("user_metadata_nav_args", this.userMetadataNavArgs as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserMetadataNavArgs::class.java)) {
        result.putSerializable("user_metadata_nav_args", this.userMetadataNavArgs as
            Serializable)
      } else {
        throw UnsupportedOperationException(UserMetadataNavArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddMembersToUserMetadataAction) return false
    if (this.userMetadataNavArgs != other.userMetadataNavArgs) return false
    return true
  }

  public override fun hashCode(): Int {
    // With a single field the hash is just that field's hash, so actions with equal args land in
    // the same bucket.
    val result = userMetadataNavArgs.hashCode()
    return result
  }

  public override fun toString(): String = "ActionAddMembersFragmentToUserMetadataFragment(userMetadataNavArgs=$userMetadataNavArgs)"
}
