/*
 * Drives a ChannelStateStore's sync loop. invoke waits until the store has pending work, runs one
 * frame through the ChannelScope with a ChannelSyncTask, then takes the changed keys and their
 * pending updates under stateLock and releases each update's slots outside the lock. The scratch
 * collections live for the whole invoke call and are handed to every frame's task. stateLock
 * guards the store's changedKeys, pendingUpdates, workContinuation and pendingKeys. The companion
 * helpers either move pending keys out or abandon, revert and clear caller-held item collections,
 * each under the same lock.
 */
package app.messages.ui2

import androidx.collection.MutableObjectList
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.collection.ObjectList
import androidx.collection.emptyObjectList
import compose.collection.ChannelCollections
import compose.collection.ScatterSetView
import compose.dispatch.ReleaseDispatcher
import compose.runtime.ChannelItem
import compose.runtime.ChannelKey
import compose.runtime.ChannelPendingUpdate
import compose.runtime.ChannelScope
import compose.runtime.ChannelStateStore
import compose.runtime.ChannelSyncTask
import compose.runtime.ChannelTransaction
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspend block shared by two callers: mode 0, which builds the reaction users state of a message,
 * stands in [ReactionUsersHandler]; any other mode runs the channel sync loop of a [ChannelStateStore].
 */
class ReactionUsersSuspendLambda(
    val owner: Any,
    val mode: Int,
) : suspend (Any?, Any?) -> Unit {

    /**
     * Runs the sync loop (mode 0 is [ReactionUsersHandler]'s), which never returns normally and ends
     * only by cancellation or a thrown exception.
     */
    override suspend fun invoke(first: Any?, second: Any?) {
        // The when has only an else branch, so every mode value runs this loop and first is never
        // read.
        when (mode) {
            else -> {
                // Both casts throw ClassCastException if second or owner is of another type.
                val clock = second as ChannelScope
                val store = owner as ChannelStateStore
                // These scratch collections are created once, before the loop, so each frame's
                // ChannelSyncTask receives the same instances.
                val frameItems = ArrayList<ChannelItem>()
                val insertedItems = ArrayList<ChannelItem>()
                val appliedItems = ArrayList<ChannelItem>()
                val laterItems = MutableScatterSet<ChannelItem>()
                val completedItems = MutableScatterSet<ChannelItem>()
                val changedValues = MutableScatterSet<Any>()
                val changedValuesView = ScatterSetView(changedValues)
                val visitedItems = MutableScatterSet<ChannelItem>()
                while (true) {
                    // Entering stateLock with an empty body blocks until any thread holding it has
                    // left, before work is checked.
                    synchronized(store.stateLock) {}
                    // Wait until the store reports work; the continuation is parked on the store otherwise
                    if (!store.hasPendingWork()) {
                        // The check is repeated under stateLock so work reported between the
                        // unlocked check and parking is not missed; otherwise the continuation is
                        // stored in workContinuation for whoever reports work to resume.
                        suspendCancellableCoroutine<Unit> { continuation ->
                            synchronized(store.stateLock) {
                                if (store.hasPendingWork()) {
                                    // Returning the continuation instead of resuming it here makes
                                    // resume(Unit) run after the lock is released.
                                    continuation
                                } else {
                                    store.workContinuation = continuation
                                    null
                                }
                            }?.resume(Unit)
                        }
                    }
                    // When shouldContinue is false, no frame runs and the loop goes back to
                    // waiting.
                    if (!ChannelStateStore.shouldContinue(store)) {
                        continue
                    }
                    clock.withFrame(
                        ChannelSyncTask(
                            store,
                            changedValues,
                            visitedItems,
                            frameItems,
                            insertedItems,
                            laterItems,
                            appliedItems,
                            completedItems,
                            changedValuesView,
                        )
                    )
                    // The snapshot pairs each changed key with its removed update. For example,
                    // changedKeys {A, B} with pendingUpdates {A→u, C→v} gives [(A, u), (B, null)],
                    // and v is discarded by the clear below.
                    val pending: ObjectList<Pair<ChannelKey, ChannelPendingUpdate?>> = synchronized(store.stateLock) {
                        if (store.changedKeys.isNotEmpty()) {
                            val keys = ChannelCollections.toObjectList(store.changedKeys)
                            // The changed keys, both keyIndex maps and keyedItems are emptied
                            // together in one locked step.
                            store.changedKeys.clear()
                            (store.keyIndex.first as MutableScatterMap<*, *>).clear()
                            (store.keyIndex.second as MutableScatterMap<*, *>).clear()
                            store.keyedItems.clear()
                            val result = MutableObjectList<Pair<ChannelKey, ChannelPendingUpdate?>>(keys.size)
                            keys.forEach { key ->
                                val pendingUpdate = store.pendingUpdates.remove(key)
                                result.add(Pair(key, pendingUpdate))
                            }
                            store.pendingUpdates.clear()
                            result
                        } else {
                            // With no changed keys the result is empty, pendingUpdates is left
                            // untouched and nothing is released.
                            emptyObjectList()
                        }
                    }
                    // Releases run outside stateLock, and pairs with a null update are skipped.
                    pending.forEach { (key, pendingUpdate) ->
                        if (pendingUpdate != null) {
                            val item = key.item
                            val dispatcher = ReleaseDispatcher(item.releaseObservers)
                            val writer = pendingUpdate.slots.openWriter()
                            // On failure the writer is closed with false and the exception
                            // escapes, ending invoke. On success it is closed with true, and only
                            // then are the release observers dispatched.
                            try {
                                ChannelTransaction.releaseAll(writer, dispatcher)
                            } catch (e: Throwable) {
                                writer.close(false)
                                throw e
                            }
                            writer.close(true)
                            dispatcher.dispatch()
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun drainPendingItems(items: MutableList<ChannelKey>, channelStateStore: ChannelStateStore) {
            // The list is emptied first, then the store's pending keys are moved into it under the
            // lock, so each key is handed out once and the store's list ends empty.
            items.clear()
            synchronized(channelStateStore.stateLock) {
                items.addAll(channelStateStore.pendingKeys)
                channelStateStore.pendingKeys.clear()
            }
        }

        @JvmStatic
        fun clearStateLocked(
            channelStateStore: ChannelStateStore,
            channelCounters: MutableList<*>,
            channelAsyncCounters: MutableList<*>,
            pendingItems: MutableList<ChannelItem>,
            invalidatedItems: MutableScatterSet<ChannelItem>,
            channelTopUps: MutableScatterSet<ChannelItem>,
            channelWriters: MutableScatterSet<ChannelItem>,
            abandonedItems: MutableScatterSet<ChannelItem>,
        ) {
            // Everything runs under stateLock. Items in pendingItems, invalidatedItems and
            // abandonedItems are each abandoned and removed from the store. channelTopUps are only
            // reverted, and channelWriters and both counter lists are only cleared. Every passed
            // collection ends empty.
            synchronized(channelStateStore.stateLock) {
                channelCounters.clear()
                channelAsyncCounters.clear()
                for (i in 0 until pendingItems.size) {
                    val item = pendingItems[i]
                    item.abandon()
                    channelStateStore.removeItem(item)
                }
                pendingItems.clear()
                invalidatedItems.forEach { item ->
                    item.abandon()
                    channelStateStore.removeItem(item)
                }
                invalidatedItems.clear()
                channelTopUps.forEach { item ->
                    item.revert()
                }
                channelTopUps.clear()
                channelWriters.clear()
                abandonedItems.forEach { item ->
                    item.abandon()
                    channelStateStore.removeItem(item)
                }
                abandonedItems.clear()
            }
        }
    }
}
