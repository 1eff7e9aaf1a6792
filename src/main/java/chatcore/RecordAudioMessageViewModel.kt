package chatcore

import androidx.lifecycle.ViewModel
import com.branelor.chat.ui.RecordAudioMessageFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.withContext

/**
 * State of the audio recording sheet: whether it records, the file saved when it stopped, and the send of that file to
 * the one who opened the sheet (onAudioRecorded, from the sheet's factory), after which the sheet closes.
 */
class RecordAudioMessageViewModel(private val onAudioRecorded: (File) -> Unit) : ViewModel() {
    /** Set while the player moves the seek bar, so the bar's listener doesn't seek the player back. */
    val seekFromPlayer = MutableStateFlow(false)
    val isRecording = MutableStateFlow(false)
    val recordedFile = MutableStateFlow<File?>(null)
    private val sent = MutableSharedFlow<File>(extraBufferCapacity = 1)

    fun setRecording(recording: Boolean) {
        isRecording.value = recording
    }

    /** Keeps the file at [path] as the recording when it holds audio past its 44-byte WAV header. */
    suspend fun saveRecording(path: String) {
        val file = File(path)
        val hasAudio = withContext(Dispatchers.IO) { path.isNotEmpty() && file.length() > 44 }
        if (hasAudio) recordedFile.value = file
    }

    fun send() {
        val file = recordedFile.value ?: return
        onAudioRecorded(file)
        sent.tryEmit(file)
    }

    suspend fun collectState(fragment: RecordAudioMessageFragment) {
        combine(isRecording, recordedFile) { recording, file -> recording to file }.collect { (recording, file) ->
            val binding = fragment.binding
            if (binding.recordToggle.isChecked != recording) binding.recordToggle.isChecked = recording
            binding.stopButton.isEnabled = recording
            binding.playToggle.isEnabled = !recording && file != null
            binding.sendButton.isEnabled = !recording && file != null
        }
    }

    suspend fun collectEvents(fragment: RecordAudioMessageFragment) {
        sent.collect { fragment.dismiss() }
    }
}
