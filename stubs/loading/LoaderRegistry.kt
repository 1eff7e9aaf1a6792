// Stand-in for Glide's MultiModelLoaderFactory under a made-up name: the registry a loader factory builds from (the
// project calls none of its members).
package loading

class LoaderRegistry
