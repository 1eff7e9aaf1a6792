/*
 * Converts an incoming event into the value a wrapped callback expects, and the kind number picks
 * the conversion. Kind 0 ignores the event and passes whether notification channels are enabled.
 * Kinds 1 and 2 pass the file as a list of FileRef. Every other kind wraps the event in an
 * AttachmentEvent.
 */
package app.onboarding

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.messages.ui.AttachmentEvent
import app.shared.ChatUtils
import com.branelor.global.messages.ui.models.BranelorAttachment
import files.FileRef
import java.io.File

class AttachmentHandler(val callback: (Any?) -> Unit, val context: Context, val kind: Int) : (Any?) -> Unit {

    /**
     * Fixes kind at 1, so this form always takes the nullable-file branch.
     */
    constructor(context: Context, callback: (Any?) -> Unit) : this(callback, context, 1)

    override fun invoke(event: Any?) {
        when (kind) {
            0 -> {
                val manager = NotificationManagerCompat.from(context)
                val enabled = ChatUtils.areChannelsEnabled(manager)
                callback(enabled)
            }
            1 -> {
                // A null event is accepted here and gives an empty list, so the callback still
                // receives a list.
                val imageFile = event as File?
                val attachmentList = if (imageFile == null) emptyList() else listOf(FileRef(context, imageFile))
                callback(attachmentList)
            }
            2 -> {
                val videoFile = event as File
                val attachmentList = listOf(FileRef(context, videoFile))
                callback(attachmentList)
            }
            else -> {
                val attachmentEvent = event as BranelorAttachment
                val ui = AttachmentEvent(attachmentEvent, context)
                callback(ui)
            }
        }
    }
}
