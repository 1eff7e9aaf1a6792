package chatcore

import android.content.DialogInterface
import android.view.KeyEvent
import androidx.fragment.app.DialogFragment

/** Back on a chat sheet (0 the recording sheet, 1 the remove-flag sheet): cancels the sheet. */
class BackKeyListener(private val sheet: DialogFragment, private val kind: Int) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.action != KeyEvent.ACTION_UP) return false
        dialog.cancel()
        return true
    }
}
