/*
 * Drives recording and playback on the recording sheet from its two toggles. Recording writes to a
 * new timestamped WAV file in the cache, keeps the path and recorder on the fragment, starts the
 * chronometer and marks the view model as recording. Playback reuses the fragment's player or
 * builds one from that path.
 */
package chatcore

import android.media.MediaPlayer
import android.os.SystemClock
import android.widget.CompoundButton
import audioconfig.AudioRecordingConfig
import com.branelor.chat.ui.RecordAudioMessageFragment
import java.io.File
import recorder.AudioRecorder

/**
 * The recording sheet's toggles: 0 records (on: a new WAV file in the cache, off: stop), 1 plays the recording back
 * (on: play from the start, off: pause).
 */
class ToggleCheckedListener(private val fragment: RecordAudioMessageFragment, private val kind: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (kind == 0) {
            if (!isChecked) {
                if (fragment.recorder != null) fragment.stopRecording()
                return
            }
            // A recorder already held means recording is under way, so a repeated check does not
            // start a second one.
            if (fragment.recorder != null) return
            val file = File(fragment.requireContext().cacheDir, "audio_message_${System.currentTimeMillis()}.wav")
            fragment.audioPath = file.path
            fragment.recorder = AudioRecorder(file.path, AudioRecordingConfig()).also { it.start() }
            // The chronometer counts from now, so each recording shows its own elapsed time from
            // zero.
            fragment.binding.chronometer.base = SystemClock.elapsedRealtime()
            fragment.binding.chronometer.start()
            fragment.viewModel.setRecording(true)
        } else {
            val adapter = fragment.playerAdapter
            val current = adapter.mediaPlayer as MediaPlayer?
            if (!isChecked) {
                if (current != null && current.isPlaying) current.pause()
                return
            }
            // A paused player is resumed where it stopped; only when none exists is one prepared
            // from the recorded path and stored on the adapter.
            val player = current ?: MediaPlayer().apply {
                setDataSource(fragment.audioPath)
                setOnCompletionListener(adapter.listener as MediaPlayer.OnCompletionListener)
                prepare()
            }.also { adapter.mediaPlayer = it }
            // The bar's range is the duration in milliseconds, so its progress maps directly to
            // the seekTo position.
            fragment.binding.audioSeekBar.max = player.duration
            player.start()
        }
    }
}
