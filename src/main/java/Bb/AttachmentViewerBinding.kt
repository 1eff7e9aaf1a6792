/*
 * Inflates the attachment viewer's layout and looks up the four views the viewer works with,
 * keeping them together with the root. Callers get a binding from inflate and then read the views
 * from its fields.
 */
package Bb

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.viewpager.widget.ViewPager
import com.branelor.attachments.R
import com.google.android.material.appbar.MaterialToolbar

/** View binding of the attachment viewer: its root, the toolbar (with the download item), the pager and the previous/next buttons. */
class AttachmentViewerBinding(
    val root: View,
    val toolbar: MaterialToolbar,
    val viewPager: ViewPager,
    val previousAttachmentButton: ImageButton,
    val nextAttachmentButton: ImageButton,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AttachmentViewerBinding {
            // When parent is given and attachToParent is true, inflate returns parent itself, so
            // root is then the parent and the lookups below search through it.
            val root = inflater.inflate(R.layout.fragment_attachment_viewer, parent, attachToParent)
            return AttachmentViewerBinding(
                root,
                root.requireViewById(R.id.toolbar),
                root.requireViewById(R.id.attachment_viewer_pager),
                root.requireViewById(R.id.attachment_viewer_previous),
                root.requireViewById(R.id.attachment_viewer_next),
            )
        }
    }
}
