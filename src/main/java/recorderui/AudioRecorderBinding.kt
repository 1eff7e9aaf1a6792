package recorderui

import android.widget.Chronometer
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.Space
import android.widget.TextView
import android.widget.ToggleButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

/** View binding of the audio recording sheet (layout record_audio_message). */
class AudioRecorderBinding(
    val root: ConstraintLayout,
    val recordToggle: ToggleButton,
    val playToggle: ToggleButton,
    val audioLayout: LinearLayout,
    val chronometer: Chronometer,
    val audioSeekBar: SeekBar,
    val audioText: TextView,
    val space: Space,
    val sendButton: AppCompatImageButton,
    val cancelButton: MaterialButton,
    val titleText: MaterialTextView,
    val stopButton: MaterialButton,
)
