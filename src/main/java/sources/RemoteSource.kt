package sources

/** A remote data source, the delegate of app.bridge.TaggedDelegate with tags 2 and 11. */
open class RemoteSource
