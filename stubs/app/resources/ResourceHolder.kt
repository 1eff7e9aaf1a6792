// Stand-in for the image loader's decoded resource: hands get() on to com.bumptech.glide.load.engine.Resource.
package app.resources

import com.bumptech.glide.load.engine.Resource

class ResourceHolder(private val resource: Resource<*>) {
    fun get(): Any = resource.get()
}
