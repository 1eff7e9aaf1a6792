package chatcore

import android.view.View
import com.branelor.chat.ui.RecordAudioMessageFragment

/** The recording sheet's buttons: 0 sends the recording, 1 stops recording, 2 cancels the sheet. */
class RecordAudioClickListener(private val fragment: RecordAudioMessageFragment, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> fragment.viewModel.send()
            1 -> fragment.stopRecording()
            else -> fragment.dialog?.cancel()
        }
    }
}
