// Stand-in for Stream's attachment helpers (Stream's chat SDK is not served), under a made-up name.
package attachments

import io.getstream.chat.android.models.Attachment

object AttachmentUtils {
    /** An attachment is an audio recording by its type. */
    @JvmStatic
    fun isAudioRecording(attachment: Attachment) = attachment.type == "voiceRecording"
}
