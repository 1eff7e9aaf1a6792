/*
 * Holds the navigation directions from thread info to the message thread list, carrying only
 * hiddenAndArchivedChannelId. The Bundle is rebuilt on each read, and equality depends on that id
 * alone.
 */
package app.threadinfo

import android.os.Bundle
import androidx.navigation.NavDirections

public class ThreadInfoToMessageThreadListAction(
  public val hiddenAndArchivedChannelId: String,
) : NavDirections {
  public override val actionId: Int = R.id.action_threadInfoFragment_to_messageThreadListFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("hidden_and_archived_channel_id", this.hiddenAndArchivedChannelId)
      // The message key is always written with a null value, so the key is present in the Bundle.
      result.putString("message", null)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ThreadInfoToMessageThreadListAction) return false
    if (this.hiddenAndArchivedChannelId != other.hiddenAndArchivedChannelId) return false
    return true
  }

  // The message argument is always null.
  public override fun hashCode(): Int {
    var result = hiddenAndArchivedChannelId.hashCode()
    // The extra multiply stands in for the null message field. For example, an id whose hash is 2
    // gives 62.
    result = 31 * result
    return result
  }

  public override fun toString(): String = "ActionThreadInfoFragmentToMessageThreadListFragment(hiddenAndArchivedChannelId=$hiddenAndArchivedChannelId, message=null)"
}
