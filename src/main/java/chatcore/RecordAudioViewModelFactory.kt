package chatcore

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.io.File

/** Creates the recording sheet's view model with the receiver of the recorded file. */
class RecordAudioViewModelFactory(private val onAudioRecorded: (File) -> Unit) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RecordAudioMessageViewModel(onAudioRecorded) as T
}
