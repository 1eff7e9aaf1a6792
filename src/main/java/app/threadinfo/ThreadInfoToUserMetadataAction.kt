/*
 * Navigation action from the thread info screen to the user metadata screen, carrying a
 * UserMetadataNavArgs object under the key "user_metadata_nav_args". Equality and hash code follow
 * the args object's own equals and hashCode.
 */
package app.threadinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs
import java.io.Serializable

public class ThreadInfoToUserMetadataAction(
  public val userMetadataNavArgs: UserMetadataNavArgs,
) : NavDirections {
  public override val actionId: Int =
      com.branelor.global.messages.R.id.action_thread_info_fragment_to_user_metadata_fragment

  public override val arguments: Bundle
    get() {
      val _result = Bundle()
      // Chooses the Bundle writer from the declared class, not the runtime instance. Parcelable is
      // checked first, so a type that is both Parcelable and Serializable is stored as Parcelable.
      if (Parcelable::class.java.isAssignableFrom(UserMetadataNavArgs::class.java)) {
        _result.putParcelable("user_metadata_nav_args", this.userMetadataNavArgs as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserMetadataNavArgs::class.java)) {
        _result.putSerializable("user_metadata_nav_args", this.userMetadataNavArgs as
            Serializable)
      } else {
        // When neither interface applies, reading arguments throws instead of returning a Bundle
        // without the args.
        throw UnsupportedOperationException(UserMetadataNavArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return _result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ThreadInfoToUserMetadataAction) return false

    if (userMetadataNavArgs != other.userMetadataNavArgs) return false

    return true
  }

  public override fun hashCode(): Int {
    var _result = userMetadataNavArgs.hashCode()
    return _result
  }

  public override fun toString(): String =
      "ActionThreadInfoFragmentToUserMetadataFragment(userMetadataNavArgs=$userMetadataNavArgs)"
}
