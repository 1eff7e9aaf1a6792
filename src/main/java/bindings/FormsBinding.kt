package bindings

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * View binding of a forms tab (pending or completed): the root, the list, the pull-to-refresh layout (the root), the
 * search and the empty-list text; [kind] is 1 for the pending tab and 0 for the completed one.
 */
class FormsBinding(
    @JvmField val root: SwipeRefreshLayout,
    @JvmField val recyclerView: RecyclerView,
    @JvmField val refreshLayout: SwipeRefreshLayout,
    @JvmField val searchView: SearchView,
    @JvmField val emptyListTextView: AppCompatTextView,
    @JvmField val kind: Int,
)
