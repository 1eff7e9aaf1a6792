/*
 * Holds the navigation directions from the add-members screen to the thread info screen. It
 * carries user metadata args, a channel id and an optional array of contacts. The arguments getter
 * builds a new Bundle on each read, using the keys contacts_to_add, channel_id and
 * user_metadata_nav_args, so the destination must read those same names. equals and hashCode
 * compare the array by content, so two actions with equal contacts match even when the arrays are
 * different objects.
 */
package app.threadinfo

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.branelor.global.messages.ui.models.ContactsSectionItemUI
import com.branelor.global.messages.ui.usermetadata.UserMetadataNavArgs
import java.io.Serializable

public class AddMembersToThreadInfoAction(
  public val userMetadataNavArgs: UserMetadataNavArgs,
  public val channelId: String,
  public val contactsToAdd: Array<ContactsSectionItemUI>?,
) : NavDirections {
  public override val actionId: Int = R.id.action_addMembersFragment_to_threadInfoFragment

  @Suppress("UNCHECKED_CAST")
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // A null contactsToAdd is stored as a null entry under the key rather than being left out.
      result.putParcelableArray("contacts_to_add", this.contactsToAdd as Array<out
          Parcelable>?)
      result.putString("channel_id", this.channelId)
      // The check runs on the class, not on the value, so every call takes the same branch.
      // Parcelable is tried first, so a type that implements both interfaces is written as
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(UserMetadataNavArgs::class.java)) {
        result.putParcelable("user_metadata_nav_args", this.userMetadataNavArgs as
            Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UserMetadataNavArgs::class.java)) {
        result.putSerializable("user_metadata_nav_args", this.userMetadataNavArgs as
            Serializable)
      } else {
        // This is reached only if UserMetadataNavArgs implements neither interface, and then every
        // read of arguments throws.
        throw UnsupportedOperationException(UserMetadataNavArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddMembersToThreadInfoAction) return false
    // contentEquals treats two null arrays as equal and compares elements in order, so the same
    // contacts in a different order make the actions unequal.
    if (!this.contactsToAdd.contentEquals(other.contactsToAdd)) return false
    if (this.channelId != other.channelId) return false
    if (this.userMetadataNavArgs != other.userMetadataNavArgs) return false
    return true
  }

  public override fun hashCode(): Int {
    // contentHashCode gives 0 for a null array. Each later field is then folded in with the 31
    // multiplier, covering the same three fields that equals compares.
    var result = contactsToAdd.contentHashCode()
    result = 31 * result + channelId.hashCode()
    result = 31 * result + userMetadataNavArgs.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionAddMembersFragmentToThreadInfoFragment(contactsToAdd=${contactsToAdd.contentToString()}, channelId=$channelId, userMetadataNavArgs=$userMetadataNavArgs)"
}
