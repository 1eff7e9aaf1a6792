package bindings

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.branelor.core.ui.customviews.ExpandableTextView

/**
 * View binding of a detail row (app.ui.callbacks.DetailViewHolder): the root, the list, the container, the two
 * images, the title, the expandable body and the footer.
 */
class AttributionBindingB(
    @JvmField val root: ConstraintLayout,
    @JvmField val list: RecyclerView,
    @JvmField val container: LinearLayout,
    @JvmField val image: ImageView,
    @JvmField val secondImage: ImageView,
    @JvmField val title: TextView,
    @JvmField val body: ExpandableTextView,
    @JvmField val footer: TextView,
)
