// Stand-in for Stream's audio player (Stream's chat SDK is not served), under a made-up name: plays one audio
// attachment at a time on Android's MediaPlayer, keeps its state and speed, and tells its owner of a speed change.
package audio

import android.media.MediaPlayer
import io.getstream.log.StreamLog
import io.getstream.log.TaggedLogger

class AudioPlayer(private val onSpeedChange: (Int, Float) -> Unit) {
    @JvmField val logger: TaggedLogger = StreamLog.getLogger("Chat:AudioPlayer")
    @JvmField val mediaPlayer = NativePlayer()
    var playingSpeed = 1f
    var playerState = PlayerState.IDLE
    var currentPlayingId = -1

    /** Plays [uri] as [id]: resumes it where it is paused, else starts it from the beginning. */
    fun play(id: Int, uri: String) {
        val player = mediaPlayer.player
        if (id != currentPlayingId || !isPlayerReady(mediaPlayer)) {
            player.reset()
            mediaPlayer.prepared = false
            player.setDataSource(uri)
            player.prepare()
            mediaPlayer.prepared = true
            currentPlayingId = id
            playingSpeed = 1f
        }
        player.start()
        playerState = PlayerState.PLAYING
    }

    fun pause() {
        if (playerState == PlayerState.PLAYING) mediaPlayer.player.pause()
        playerState = PlayerState.PAUSE
    }

    fun notifySpeedChange(id: Int, speed: Float) = onSpeedChange(id, speed)

    /** Android's player and whether it holds a prepared source. */
    class NativePlayer {
        @JvmField val player = MediaPlayer()
        @JvmField var prepared = false
    }

    companion object {
        @JvmStatic
        fun isPlayerReady(mediaPlayer: NativePlayer) = mediaPlayer.prepared
    }
}
