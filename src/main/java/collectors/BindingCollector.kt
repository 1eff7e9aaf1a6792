package collectors

import androidx.paging.PagingDataAdapter
import databinding.AssignmentFragmentBinding
import kotlinx.coroutines.flow.FlowCollector

/** Handles each value of a page's flow on its binding [owner]; [kind] selects the page (25: the dining list reloads). */
class BindingCollector(private val owner: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            25 -> ((owner as AssignmentFragmentBinding).rvDiningFragment.adapter as PagingDataAdapter<*, *>).refresh()
        }
    }
}
