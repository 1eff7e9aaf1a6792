// Stand-in for a Glide ModelLoader under a made-up name: a loader that shares its factory's model cache.
package loaders

import cache.BoundedCache
import loading.Loader

class CachedLoader(val cache: BoundedCache) : Loader
