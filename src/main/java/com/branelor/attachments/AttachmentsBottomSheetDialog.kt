package com.branelor.attachments

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The attachments picker sheet. Its listeners are set on the instance (the attachment picked, the link added, the
 * status of an attachment); its limits and section come in the arguments.
 */
class AttachmentsBottomSheetDialog : BottomSheetDialogFragment() {
    var attachmentListener: (Any) -> Unit = {}
    var linkListener: (Any) -> Unit = {}
    var statusListener: (Any, Any) -> Unit = { _, _ -> }
}
