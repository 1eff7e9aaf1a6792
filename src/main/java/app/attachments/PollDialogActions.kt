/*
 * Bundles the poll dialog's callbacks for attachment picking, changes, selection, submission and
 * dismissal.
 */
package app.attachments

data class PollDialogActions(
    val onAttachmentPickerAction: (Any?) -> Unit,
    val onAttachmentsChanged: (Any?) -> Unit,
    val onAttachmentItemSelected: (Any?) -> Unit,
    val onAttachmentsSubmitted: (Any?) -> Unit,
    val onDismissPollDialog: () -> Unit
)
