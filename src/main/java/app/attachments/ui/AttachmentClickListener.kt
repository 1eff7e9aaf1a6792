/*
 * Handles a tap on an attachment row. It either forwards the attachment to the adapter's callback
 * or navigates to the attachment detail screen. On navigation it passes the whole list, the tapped
 * position and whether the download button is enabled.
 */
package app.attachments.ui

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import com.branelor.attachments.R
import com.branelor.attachments.ui.models.AttachmentUI

class AttachmentClickListener(
    private val adapter: AttachmentAdapter,
    private val attachment: AttachmentUI,
    private val holder: AttachmentViewHolder,
    private val position: Int,
    private val downloadEnabled: Boolean
) : View.OnClickListener {
    /**
     * invoke returns Unit when the callback is set, so the elvis branch runs only when
     * onAttachmentClick is null.
     */
    override fun onClick(view: View?) {
        adapter.onAttachmentClick?.invoke(attachment)
            ?: clickView(holder, adapter.attachments, position, downloadEnabled)
    }

    private fun clickView(
        holder: AttachmentViewHolder,
        attachments: List<AttachmentUI>,
        position: Int,
        downloadEnabled: Boolean
    ) = holder.binding.root.run {
        with(this.findNavController()) {
            navigate(
                R.id.action_global_attachmentDetailFragment,
                Bundle().apply {
                    // The list is read from adapter.attachments at click time, while position and
                    // downloadEnabled were fixed when the row was bound.
                    putParcelableArray("attachments", attachments.toTypedArray())
                    putInt("position", position)
                    putBoolean("download_button_enabled", downloadEnabled)
                }
            )
        }
    }
}
