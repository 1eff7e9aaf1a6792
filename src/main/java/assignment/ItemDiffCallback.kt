/*
 * Tells DiffUtil, through a kind switch, whether two rows are one entity and whether their content
 * changed.
 */
package assignment

import androidx.recyclerview.widget.DiffUtil
import com.branelor.attachments.ui.models.AttachmentUI
import models.ListItem

// kind 0 compares attachments; any other kind compares list items
class ItemDiffCallback(
    val kind: Int
) : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(
        oldItem: Any,
        newItem: Any
    ) = when (kind) {
        // Identity is by id alone, so an edited item with the same id is matched and then checked
        // for content.
        0 -> (oldItem as AttachmentUI).id == (newItem as AttachmentUI).id
        else -> (oldItem as ListItem).id == (newItem as ListItem).id
    }

    override fun areContentsTheSame(
        oldItem: Any,
        newItem: Any
    ) = when (kind) {
        // Content compares with equals, and items of the wrong type for this kind make the casts
        // throw.
        0 -> (oldItem as AttachmentUI) == (newItem as AttachmentUI)
        else -> (oldItem as ListItem) == (newItem as ListItem)
    }
}
