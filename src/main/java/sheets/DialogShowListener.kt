package sheets

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A chat sheet shown (kind 2, the remove-flag sheet): it opens fully expanded. */
class DialogShowListener(private val dialog: BottomSheetDialog, private val sheet: DialogFragment, private val kind: Int) :
    DialogInterface.OnShowListener {
    override fun onShow(d: DialogInterface) {
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
