// Stand-in for Stream's audio player controller (Stream's chat SDK is not served): toggles the playback of an audio
// recording attachment on its AudioPlayer and keeps which one plays (its id, the attachment's hashCode) and its speed.
package audio

import attachments.AttachmentUtils
import io.getstream.chat.android.models.Attachment
import io.getstream.log.StreamLog
import io.getstream.log.TaggedLogger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

class AudioPlayerController {
    @JvmField val logger: TaggedLogger = StreamLog.getLogger("Chat:AudioPlayerController")
    private val mutableState = MutableStateFlow(AudioPlayerState())
    val state: StateFlow<AudioPlayerState> = mutableState
    @JvmField val audioPlayer = AudioPlayer { id, speed ->
        mutableState.update { if (it.current.playingId == id) it.copy(current = it.current.copy(speed = speed)) else it }
    }

    fun getRecordingUri(attachment: Attachment): String? = attachment.assetUrl ?: attachment.upload?.toURI()?.toString()

    fun togglePlayback(attachment: Attachment) {
        val uri = getRecordingUri(attachment)
        if (!AttachmentUtils.isAudioRecording(attachment) || uri == null) {
            logger.v { "[togglePlayback] rejected (not an audio recording): $attachment" }
            return
        }
        val id = attachment.hashCode()
        if (audioPlayer.currentPlayingId == id && audioPlayer.playerState == PlayerState.PLAYING) {
            audioPlayer.pause()
        } else {
            audioPlayer.play(id, uri)
        }
        mutableState.value = AudioPlayerState(AudioItem(id, audioPlayer.playingSpeed))
    }
}

data class AudioPlayerState(val current: AudioItem = AudioItem())

data class AudioItem(val playingId: Int = -1, val speed: Float = 1f)
