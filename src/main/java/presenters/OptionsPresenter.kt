package presenters

import com.branelor.chat.ui.models.MessageUI

/**
 * What the attachment options sheet (AttachmentOptionsBottomSheetDialog) hands an option chosen on to: its opener's
 * handling of the message's attachment (open, download), of its report (report, the report's status, remove the flag)
 * and of the read-only thread's notice.
 */
interface OptionsPresenter {
    fun onOpenClicked(message: MessageUI)
    fun onDownloadClicked(message: MessageUI)
    fun onRemoveFlagClicked(message: MessageUI)
    fun onReportedClicked(message: MessageUI)
    fun onReportClicked(message: MessageUI)
    fun onReadOnlyClicked(message: MessageUI)
}
