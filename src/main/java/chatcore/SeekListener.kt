package chatcore

import android.media.MediaPlayer
import android.widget.SeekBar
import com.branelor.chat.ui.RecordAudioMessageFragment

/** Seeks the playback where the user moves the seek bar (moves made by the player itself are skipped). */
class SeekListener(private val fragment: RecordAudioMessageFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser || fragment.viewModel.seekFromPlayer.value) return
        (fragment.playerAdapter.mediaPlayer as MediaPlayer?)?.seekTo(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {}

    override fun onStopTrackingTouch(seekBar: SeekBar) {}
}
