package permissions

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.DialogFragment

/** A permission request's answer (24: the recording sheet's microphone; refused, the sheet is cancelled). */
class PermissionResultCallback(private val target: Any, private val kind: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        if (!granted) (target as DialogFragment).dialog?.cancel()
    }
}
