/*
 * Builds and collects a stream of hint events for one load direction. Under the page state's lock
 * it reads the load-context entry for the load type: COMPLETE yields an empty flow, and any value
 * other than a CellularInfo is reset to INCOMPLETE. Once unlocked, it picks the prepend or append
 * hint flow, wraps it in two DropFlow layers keyed on the generation id, and pipes the result into
 * the collector.
 */
package app.chat

import flow.DropFlow
import flow.EmptyFlow
import flow.Flow
import flow.FlowBuilders
import flow.FlowCollector

class HintDropTransform(private val pager: EmptyCollectState, private val loadType: LoadType) {
    suspend operator fun invoke(collector: FlowCollector<HintEvent>, generationId: Int) {
        val pageState = this.pager.pageState
        val lock = pageState.lock
        lock.lock()
        val hints: Flow<HintEvent> = run {
            try {
                val loadContext = pageState.config.contextMap
                // Nothing left to load in this direction.
                if (loadContext.get(loadType) == Signals.COMPLETE) {
                    // The return leaves the try, so the finally still unlocks before the empty
                    // flow reaches the collector.
                    return@run EmptyFlow(emptyArray<HintEvent>(), 0)
                }
                if (loadContext.get(loadType) !is CellularInfo) {
                    loadContext.set(loadType, Signals.INCOMPLETE)
                }
            } finally {
                lock.unlock(null)
            }
            val flags = this.pager.hintHandler.flags
            val hintFlow = when (this.loadType.ordinal) {
                1 -> flags.prepend.flow
                2 -> flags.append.flow
                else -> throw IllegalArgumentException("invalid load type for hints")
            }
            // Drop the first hint for every generation after the first.
            val dropCount = if (generationId == 0) 0 else 1
            if (dropCount < 0) {
                throw IllegalArgumentException("Drop count should be non-negative, but had $dropCount")
            }
            val dropped = DropFlow(hintFlow, dropCount, 0)
            DropFlow(dropped, generationId, 1)
        }
        FlowBuilders.collectInto(collector, hints)
    }
}
