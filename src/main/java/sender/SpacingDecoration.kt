package sender

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The space between the sender box's image tiles: each tile but the first keeps 8 dp from the one before it. */
class SpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.left = (8 * view.resources.displayMetrics.density).toInt()
    }
}
