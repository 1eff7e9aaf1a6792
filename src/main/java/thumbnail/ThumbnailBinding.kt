/*
 * Inflates the image editor thumbnail layout and wraps it. The layout's root must be an ImageView
 * or the cast throws, and attachToParent is passed straight to the inflater.
 */
package thumbnail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.branelor.app.R

/** View binding of an image editor's thumbnail: the image. */
class ThumbnailBinding(@JvmField val root: ImageView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ThumbnailBinding =
            ThumbnailBinding(inflater.inflate(R.layout.image_editor_thumbnail, parent, attachToParent) as ImageView)
    }
}
