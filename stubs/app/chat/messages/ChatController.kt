// Stand-in for Stream's message composer controller (Stream's chat SDK is not served), under a made-up name: the
// attachment callbacks of app/callbacks/AttachmentAction (play an audio recording, add an attachment to the message
// being written).
package app.chat.messages

import audio.AudioPlayerController
import io.getstream.chat.android.models.Attachment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class ChatController(@JvmField val audioController: AudioPlayerController = AudioPlayerController()) {
    /** The attachments picked for the message being written, to upload with it. */
    @JvmField val selectedAttachments = MutableStateFlow<List<Attachment>>(emptyList())

    fun togglePlayback(attachment: Attachment) = audioController.togglePlayback(attachment)

    fun uploadFiles(attachment: Attachment) = selectedAttachments.update { it + attachment }
}
