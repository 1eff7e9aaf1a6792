/*
 * Runs one of three actions on an attachment, chosen by [kind] when the instance is built: 0
 * toggles playback through the controller, 1 cycles the playback speed of the audio recording now
 * playing, and any other value uploads the attachment. The speed change passes a chain of guards:
 * audio recording, recording URI, the attachment being the one playing, and a ready player. If any
 * guard fails, it logs or returns and changes nothing.
 */
package app.callbacks

import android.media.MediaPlayer
import app.chat.messages.ChatController
import attachments.AttachmentUtils
import audio.AudioPlayer
import audio.PlayerState
import io.getstream.chat.android.models.Attachment

// Runs one of the attachment callbacks of [target], selected by [kind].
class AttachmentAction(
    val target: ChatController,
    val kind: Int,
) : (Attachment) -> Unit {
    override fun invoke(attachment: Attachment) {
        when (kind) {
            0 -> target.togglePlayback(attachment)
            1 -> {
                val controller = target.audioController
                if (!AttachmentUtils.isAudioRecording(attachment)) {
                    // Each rejection is logged at verbose level and ends the call, so a click on a
                    // non-playing or non-audio attachment has no effect.
                    controller.logger.v { "[changeSpeed] rejected (not an audio recording): ${attachment.type}" }
                } else if (controller.getRecordingUri(attachment) == null) {
                    controller.logger.v { "[changeSpeed] rejected (no recordingUri): $attachment" }
                } else {
                    val hashCode = attachment.hashCode()
                    // The playing item is matched by the attachment's hashCode. An attachment
                    // object with the same hashCode counts as playing.
                    if (controller.state.value.current.playingId != hashCode) {
                        controller.logger.v { "[startSeek] rejected (not playing): $hashCode" }
                    } else {
                        val player = controller.audioPlayer
                        val mediaPlayer = player.mediaPlayer
                        if (AudioPlayer.isPlayerReady(mediaPlayer)) {
                            player.logger.i { "[changeSpeed] no args" }
                            // Steps the speed up by 0.5 from 1x to 2x, then back to 1x.
                            val currentSpeed = player.playingSpeed
                            // Speeds below 1 also reset to 1. A speed off the half-step grid keeps
                            // its offset, for example 1.25 goes to 1.75, then to 2.25, then back
                            // to 1 because 2.25 is at least 2.
                            val speed = if (currentSpeed >= 2f || currentSpeed < 1f) 1f else currentSpeed + 0.5f
                            val playerState = player.playerState
                            if ((playerState == PlayerState.PLAYING || playerState == PlayerState.PAUSE) &&
                                AudioPlayer.isPlayerReady(mediaPlayer)
                            ) {
                                player.playingSpeed = speed
                                // While paused, only the stored speed changes. The native
                                // MediaPlayer's playback params are set only during playback.
                                if (player.playerState == PlayerState.PLAYING) {
                                    val nativePlayer: MediaPlayer = mediaPlayer.player
                                    nativePlayer.playbackParams = nativePlayer.playbackParams.setSpeed(speed)
                                }
                                // Listeners are notified with the player's current playing id
                                // whether the state was PLAYING or PAUSE.
                                player.notifySpeedChange(player.currentPlayingId, speed)
                            }
                        }
                    }
                }
            }
            else -> target.uploadFiles(attachment)
        }
    }
}
