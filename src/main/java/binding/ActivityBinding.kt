/*
 * Inflates the image editor layout without a parent, then looks up its five child views by id and
 * passes them, with the root, to the constructor.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.branelor.app.R

/** View binding of the image editor: its root, the images' pager, the thumbnails, the progress and the close and done buttons. */
class ActivityBinding(
    @JvmField val root: CoordinatorLayout,
    @JvmField val pager: ViewPager2,
    @JvmField val thumbnails: RecyclerView,
    @JvmField val progress: ProgressBar,
    @JvmField val close: View,
    @JvmField val done: View,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityBinding {
            // With a null parent and attachToRoot false, the layout's own root comes back, and it
            // must be a CoordinatorLayout or the cast throws.
            val root = inflater.inflate(R.layout.activity_image_editor, null, false) as CoordinatorLayout
            // requireViewById throws when an id is absent, so a missing view fails here at
            // inflation.
            return ActivityBinding(
                root,
                root.requireViewById(R.id.image_editor_pager),
                root.requireViewById(R.id.image_editor_thumbnails),
                root.requireViewById(R.id.image_editor_progress),
                root.requireViewById(R.id.image_editor_close),
                root.requireViewById(R.id.image_editor_done),
            )
        }
    }
}
