/*
 * Holds the navigation directions from thread info to a message thread, identified only by a
 * channel id. The destination's other arguments always get fixed values, so equals needs to
 * compare only the channel id.
 */
package app.threadinfo

import android.os.Bundle
import androidx.navigation.NavDirections

public class ThreadInfoToMessageThreadAction(
  public val channelId: String,
) : NavDirections {
  public override val actionId: Int = R.id.action_threadInfoFragment_to_messageThreadFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("channel_id", this.channelId)
      // The null ids are still put into the Bundle, so their keys exist with null values rather
      // than being absent.
      result.putBoolean("from_thread_creation", false)
      result.putString("message_id", null)
      result.putString("parent_message_id", null)
      result.putString("member_role", null)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ThreadInfoToMessageThreadAction) return false
    if (this.channelId != other.channelId) return false
    return true
  }

  // The remaining arguments are fixed: fromThreadCreation is false and the three ids are null.
  public override fun hashCode(): Int {
    var result = channelId.hashCode()
    // false.hashCode() is 1237 on the JVM. For an id hash h the result is 31^4*h + 1237*29791,
    // with Int overflow wrapping. Each bare multiply stands for one null field.
    result = 31 * result + false.hashCode()
    result = 31 * result
    result = 31 * result
    result = 31 * result
    return result
  }

  public override fun toString(): String =
      "ActionThreadInfoFragmentToMessageThreadFragment(channelId=$channelId, fromThreadCreation=false, messageId=null, parentMessageId=null, memberRole=null)"
}
