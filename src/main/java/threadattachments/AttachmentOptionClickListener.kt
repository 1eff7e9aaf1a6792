package threadattachments

import android.view.View
import com.branelor.chat.ui.attachments.AttachmentOptionsBottomSheetDialog

/**
 * The attachment options sheet's option rows: [kind] is the row (0 read-only notice, 1 report, 2 reported, 3 remove
 * flag, 4 open, 5 download); a tap hands the sheet's message to its presenter and closes the sheet.
 */
class AttachmentOptionClickListener(
    private val dialog: AttachmentOptionsBottomSheetDialog,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val message = dialog.message
        dialog.presenter?.let { presenter ->
            when (kind) {
                0 -> presenter.onReadOnlyClicked(message)
                1 -> presenter.onReportClicked(message)
                2 -> presenter.onReportedClicked(message)
                3 -> presenter.onRemoveFlagClicked(message)
                4 -> presenter.onOpenClicked(message)
                else -> presenter.onDownloadClicked(message)
            }
        }
        dialog.dismiss()
    }
}
