package app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.branelor.attachments.R

/** View binding of a row of the attachments list: its root, the file type's icon and the file's name. */
class AttachmentsListItemLayoutBinding(
    val root: View,
    val ivFileType: ImageView,
    val tvFileName: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AttachmentsListItemLayoutBinding {
            val root = inflater.inflate(R.layout.attachments_list_item_layout, parent, attachToParent)
            return AttachmentsListItemLayoutBinding(
                root,
                root.requireViewById(R.id.iv_file_type),
                root.requireViewById(R.id.tv_file_name),
            )
        }
    }
}
