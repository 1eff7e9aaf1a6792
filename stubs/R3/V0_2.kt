// Stand-in for paging's wrapper of a Pager's source factory under a minified name: each call builds a new paging
// source with the factory it wraps (the second argument, null at each call, is not used).
package R3

import androidx.paging.PagingSource

class V0_2(private val factory: () -> Any, @Suppress("UNUSED_PARAMETER") unused: Any?) : () -> PagingSource<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): PagingSource<Any, Any> = factory() as PagingSource<Any, Any>
}
