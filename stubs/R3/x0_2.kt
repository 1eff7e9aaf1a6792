// Stand-in for paging's Pager under a minified name: the source factory, the config and the initial key; `e` is its
// flow of PagingData.
package R3

import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.PagingSource
import kotlinx.coroutines.flow.Flow

class x0_2(factory: () -> PagingSource<Any, Any>, config: W0_2, initialKey: Any?) {
    @JvmField
    val e: Flow<PagingData<Any>> = Pager(config.a, initialKey, factory).flow
}
