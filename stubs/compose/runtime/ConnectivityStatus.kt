// Stand-in for Compose's RecomposeScopeOwner under a made-up name (Compose keeps it internal): what a recompose
// scope tells of its invalidation and release; the composition (ChannelItem) is one.
package compose.runtime

interface ConnectivityStatus {
    fun invalidate(scope: RecomposeScopeImpl, instance: Any?): InvalidationResult?

    fun scopeReleased()
}
