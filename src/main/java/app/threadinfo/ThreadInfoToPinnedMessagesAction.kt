/*
 * Navigation action from the thread info screen to pinned messages, carrying one channel id. Each
 * read of arguments builds a new Bundle holding the id under "channel_id". Equals and hashCode use
 * only channelId.
 */
package app.threadinfo

import android.os.Bundle
import androidx.navigation.NavDirections

public class ThreadInfoToPinnedMessagesAction(
  public val channelId: String,
) : NavDirections {
  public override val actionId: Int =
      com.branelor.global.messages.R.id.action_thread_info_fragment_to_pinned_messages_fragment

  public override val arguments: Bundle
    get() {
      val _result = Bundle()
      // The destination must read the argument with this exact key.
      _result.putString("channel_id", this.channelId)
      return _result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ThreadInfoToPinnedMessagesAction) return false

    if (channelId != other.channelId) return false

    return true
  }

  public override fun hashCode(): Int {
    var _result = channelId.hashCode()
    return _result
  }

  public override fun toString(): String = "ActionThreadInfoFragmentToPinnedMessagesFragment(channelId=$channelId)"
}
