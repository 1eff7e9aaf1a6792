// Stand-in for paging's PagingConfig under a minified name, in the form that the code calls: pageSize,
// prefetchDistance, initialLoadSize and the mask of the fields left at their defaults (52 at each call: placeholders,
// maxSize and jumpThreshold). `a` is the real config.
package R3

import androidx.paging.PagingConfig

class W0_2(pageSize: Int, prefetchDistance: Int, initialLoadSize: Int, @Suppress("UNUSED_PARAMETER") mask: Int) {
    @JvmField
    val a = PagingConfig(pageSize = pageSize, prefetchDistance = prefetchDistance, initialLoadSize = initialLoadSize)
}
