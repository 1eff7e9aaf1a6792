/*
 * Describes the navigation from the media list to the media gallery: an action id plus a Bundle
 * with the attachments under "attachments" and the channel id under "channel_id", which are the
 * keys the receiving side must read.
 */
package app.messages.ui

import android.os.Bundle
import android.os.Parcelable

import com.branelor.global.messages.ui.models.BranelorAttachment

import androidx.navigation.NavDirections

import java.util.Arrays

data class ActionMediaListToMediaGallery(
    val attachments: Array<BranelorAttachment>,
    val channelId: String
) : NavDirections {
    override val actionId: Int get() = R.id.action_mediaListFragment_to_mediaGalleryFragment

    override val arguments: Bundle
        get() {
            // A new Bundle is built on each read, so changes a caller makes to one Bundle never
            // reach the next.
            val result = Bundle()
            // This cast holds only if BranelorAttachment implements Parcelable.
            @Suppress("UNCHECKED_CAST")
            result.putParcelableArray(
                "attachments",
                this@ActionMediaListToMediaGallery.attachments as Array<Parcelable>
            )
            result.putString("channel_id", this@ActionMediaListToMediaGallery.channelId)
            return result
        }

    /**
     * Arrays.toString lists the attachments themselves, where the array's own toString would print
     * only its type and identity hash.
     */
    override fun toString(): String =
        "ActionMediaListFragmentToMediaGalleryFragment(attachments=" + Arrays.toString(attachments) +
            ", channelId=" + channelId + ")"
}
