// Stand-in for paging's cachedIn under a minified name: `d` caches a flow of PagingData in a scope.
package R3

import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

object N_2 {
    @JvmStatic
    fun d(flow: Flow<PagingData<Any>>, scope: CoroutineScope): Bu.i_2 = Bu.i_2.of(flow.cachedIn(scope))
}
