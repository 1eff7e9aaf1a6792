// Stand-in for Glide's ModelLoaderFactory under a made-up name: makes a model loader for the registry it is given.
package loading

interface LoaderFactory {
    fun createRequestFactory(registry: LoaderRegistry): Loader
}
