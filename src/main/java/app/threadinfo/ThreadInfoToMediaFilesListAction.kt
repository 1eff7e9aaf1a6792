/*
 * Holds the navigation directions from the thread info screen to the media files list, carrying
 * one channel id. Each read of arguments builds a new Bundle with that id under channel_id.
 * Equality and hashing use only the id, so two actions for the same channel are equal.
 */
package app.threadinfo

import android.os.Bundle
import androidx.navigation.NavDirections

public class ThreadInfoToMediaFilesListAction(
  public val channelId: String,
) : NavDirections {
  public override val actionId: Int = R.id.action_threadInfoFragment_to_mediaFilesListFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("channel_id", this.channelId)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ThreadInfoToMediaFilesListAction) return false
    if (this.channelId != other.channelId) return false
    return true
  }

  public override fun hashCode(): Int {
    val result = channelId.hashCode()
    return result
  }

  public override fun toString(): String = "ActionThreadInfoFragmentToMediaFilesListFragment(channelId=$channelId)"
}
