// Stand-in for Glide's ModelCache under a made-up name: a least-recently-used cache of at most the given number of
// entries, Glide's own LruCache.
package cache

import com.bumptech.glide.util.LruCache

class BoundedCache(capacity: Int) : LruCache<Any, Any>(capacity.toLong())
