/*
 * Holds the inflated image_editor_page view. inflate casts whatever LayoutInflater returns to
 * ImageView, so a view of any other type throws ClassCastException.
 */
package layout

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.branelor.app.R

/** View binding of an image editor's page: the image. */
class AssignmentItemBinding(@JvmField val root: ImageView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): AssignmentItemBinding =
            AssignmentItemBinding(inflater.inflate(R.layout.image_editor_page, parent, attachToParent) as ImageView)
    }
}
