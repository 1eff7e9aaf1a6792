/*
 * Holds the state of one recomposition scope and routes invalidation requests to its owner. After
 * release clears the owner, invalidate does nothing and handleInvalidation returns IGNORED. The
 * companion test reports whether a derived state's current value differs from the one recorded in
 * a dependency set.
 */
package compose.runtime

import collection.IntSetBuilder
import collection.ObservationSet

class RecomposeScopeImpl(owner: ChannelItem?) {

    @JvmField
    var owner: ConnectivityStatus? = owner
    @JvmField
    var block: Function2<Any?, Any?, Unit>? = null
    @JvmField
    var scopeSet: IntSetBuilder? = null
    @JvmField
    var observations: ObservationSet? = null
    @JvmField
    var anchor: Anchor? = null
    @JvmField
    var count: Int = 0
    @JvmField
    var flags: Int = 0

    /**
     * A null anchor counts as invalid, and so does a released scope, whose owner is null.
     */
    val isValid: Boolean
        get() = owner != null && (anchor?.isValid() ?: false)

    fun invalidate() {
        owner?.invalidate(this, null)
    }

    fun handleInvalidation(instance: Any?): InvalidationResult {
        val owner = owner ?: return InvalidationResult.IGNORED
        return owner.invalidate(this, instance) ?: InvalidationResult.IGNORED
    }

    fun release() {
        owner?.scopeReleased()
        owner = null
        observations = null
        scopeSet = null
    }

    fun setForced(forced: Boolean) {
        // Only bit 0x20 changes: flags 0x05 becomes 0x25 when forced and returns to 0x05 when not.
        flags = if (forced) flags or 0x20 else flags and 0x20.inv()
    }

    fun setBlock(block: Function2<Any?, Any?, Unit>) {
        this.block = block
    }

    companion object {
        @JvmStatic
        fun isDerivedStateChanged(
            state: Initializer,
            dependencies: IntSetBuilder
        ): Boolean {
            val composerView = state.policy ?: run {
                ChatThreadViewModel.ensurePoliciesLoaded()
                EqualityPolicies.DEFAULT
            }
            return !composerView.areEquivalent(state.currentRecord().value, dependencies.get(state))
        }
    }
}
