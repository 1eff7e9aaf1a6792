package app.shared

import androidx.paging.PagingData
import com.branelor.global.messages.ui.models.ContactsSectionItemUI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/** The contacts' pages with the selection (kind 2): each change of either gives the pages again, marked by [transform]'s `mark`. */
class CombinedPagingFlow(
    private val selected: Flow<Map<String, ContactsSectionItemUI>>,
    private val pages: Flow<PagingData<ContactsSectionItemUI>>,
    private val transform: SuspendBlock,
    private val kind: Int,
) : Flow<PagingData<ContactsSectionItemUI>> {
    override suspend fun collect(collector: FlowCollector<PagingData<ContactsSectionItemUI>>) =
        combine(selected, pages) { ids, page -> transform.mark(ids, page) }.collect(collector)
}
