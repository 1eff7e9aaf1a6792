package toggles

import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import com.branelor.chat.ui.threadinfo.ThreadInfoFragment
import info.ThreadInfoViewModel

/** A switch's changes, by [kind]: 1, the legacy thread info page's mute switch, mutes or unmutes the thread. */
class CheckedChangeHandler(private val target: Any, private val kind: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        if (kind == 1) ViewModelProvider(target as ThreadInfoFragment)[ThreadInfoViewModel::class.java].setMuted(isChecked)
    }
}
