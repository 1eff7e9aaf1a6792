package playback

import android.media.MediaPlayer
import android.widget.SeekBar
import kotlinx.coroutines.flow.MutableStateFlow

/** End of a playback: the seek bar goes back to the start (marked as the player's move) and onComplete runs. */
class PlaybackProgressListener(
    private val seekBar: SeekBar,
    private val seekFromPlayer: MutableStateFlow<Boolean>,
    private val onComplete: () -> Any?,
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(player: MediaPlayer) {
        seekFromPlayer.value = true
        seekBar.progress = 0
        seekFromPlayer.value = false
        onComplete()
    }
}
