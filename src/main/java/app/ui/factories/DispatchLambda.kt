/*
 * Bundles many unrelated zero-argument callbacks into one Function0: kind picks the branch, and
 * target and payload carry its two operands, cast to whatever that branch expects. The branches
 * prune selection state and invalidate its scope, compute bounds, run work-database transactions
 * and then reschedule work, and resolve view model factories. Others unregister accessibility
 * listeners, update animation state, visit set elements, locate a data store file or build a log
 * message. A kind paired with operands of the wrong type throws at the cast, and any kind without
 * its own branch falls to the last one.
 */
package app.ui.factories

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl
import app.animation.AnimationHolder
import app.collection.ObjectSet
import app.events.LoadEvent
import app.geometry.Bounds
import app.interaction.AccessibilityStateListener
import app.interaction.ExplorationApi33
import app.interaction.HolderParent
import app.layout.BoundsFactory
import app.node.NodeHolder
import compose.runtime.ChannelItem
import compose.runtime.ChannelKey
import app.runtime.FloatStateHolder
import app.selection.SelectEvent
import app.selection.SelectEventFilter
import app.selection.StateEntry
import app.shared.ChatUtils
import app.storage.DataStoreName
import app.support.ListenerAdapters
import app.support.WorkBody
import app.tasks.WorkLambda
import app.tracking.TrackedRequest
import app.util.ChatClientRunner
import Td.LambdaDispatcher
import com.branelor.auth.login.ui.TermsOfUseFragment
import com.branelor.chat.ui.MessagesListFragment
import com.branelor.chat.ui.MessagesThreadFragment
import com.branelor.chat.ui.MessagesThreadMembersFragment
import com.branelor.chat.ui.ReportMessageFragment
import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsFragment
import com.branelor.global.messages.ui.media.MediaFilesDisplayFragment
import com.branelor.global.messages.ui.media.MediaFilesListFragment
import com.branelor.global.messages.ui.media.MediaGalleryFragment
import com.branelor.global.messages.ui.media.MediaListFragment
import com.branelor.global.messages.ui.messagethread.MessageThreadFragment
import com.branelor.global.messages.ui.pinnedmessages.PinnedMessagesFragment
import com.branelor.media.athletics.ui.AthleticsFragment
import com.branelor.media.forms.ui.FormsFragment
import com.branelor.media.formsv2.details.ESignatureEmailValidationFragment
import com.branelor.media.formsv2.details.FormV2DetailsFragment
import com.branelor.media.formsv2.ui.FormsV2ListFragment
import com.branelor.media.staff.ui.details.StaffDetailBottomSheet
import java.util.UUID

/**
 * Holds only its three constructor values, so one instance can be invoked repeatedly and reruns
 * the same branch each time.
 */
class DispatchLambda(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
) : Function0<Any?> {

    /**
     * Fixes kind 1, making provider the first source of bounds and node the fallback.
     */
    constructor(provider: Function0<*>?, node: NodeHolder) : this(1, provider, node)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        // Kind 0: only when item differs from state.current are the matching load entries removed
        // from state.items and the scope invalidated so it recomposes; when they are equal nothing
        // changes.
        0 -> {
            val state = payload as ScopeEntry
            val item = target as ItemKey
            if (item != state.current) {
                ChatClientRunner.removeMatching(state.items, LoadEvent(item, 13))
                state.scope?.invalidate()
            }
            Unit
        }
        // Kind 1: bounds from the provider win. If the provider is null or returns null, the
        // result is bounds at offset 0 sized from the node, but only while the node is active;
        // otherwise the result is null.
        1 -> {
            (target as Function0<*>?)?.invoke() as Bounds?
                ?: (payload as NodeHolder).takeIf { it.node().active }
                    ?.let {
                        BoundsFactory.fromOffsetAndSize(
                            0L,
                            kotlin.reflect.jvm.internal.impl.resolve.scopes.r_2.h(it.size)
                        )
                    }
        }
        // Kind 2: runs a WorkBody for the UUID inside one database transaction, and scheduling
        // happens only after runInTransaction returns, so it sees the state that transaction left.
        2 -> {
            val workManagerImpl = target as WorkManagerImpl
            val workDatabase = workManagerImpl.workDatabase
            workDatabase.runInTransaction(LambdaDispatcher(WorkBody(29, workManagerImpl, payload as UUID), 18))
            Schedulers.schedule(workManagerImpl.configuration, workManagerImpl.workDatabase, workManagerImpl.schedulers)
            Unit
        }
        // Kind 3: the same transaction-then-schedule order as kind 2, but the body is a WorkLambda
        // built from the string payload.
        3 -> {
            val workManagerImpl = target as WorkManagerImpl
            val workDatabase = workManagerImpl.workDatabase
            workDatabase.runInTransaction(
                LambdaDispatcher(WorkLambda(workDatabase, payload as String, workManagerImpl, 1), 18)
            )
            Schedulers.schedule(workManagerImpl.configuration, workManagerImpl.workDatabase, workManagerImpl.schedulers)
            Unit
        }
        // Every factory kind follows one rule. If the lazily resolved owner exists and has a
        // default factory, that factory is used; otherwise the target fragment's own default
        // factory is. Reading payload.value runs the lazy initializer on first use.
        4 -> ((payload as Lazy<ViewModelStoreOwner?>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as FormsFragment).defaultViewModelProviderFactory
        // 5: its lines stand in app/messages/contacts/QuickContactsCallbacks.kt (the quick contacts view model's factory producer).
        6 -> ((payload as Lazy<ViewModelStoreOwner?>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as StaffDetailBottomSheet).defaultViewModelProviderFactory
        7 -> ((payload as Lazy<ViewModelStoreOwner?>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as MediaFilesDisplayFragment).defaultViewModelProviderFactory
        8 -> ((payload as Lazy<ViewModelStoreOwner?>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as MediaFilesListFragment).defaultViewModelProviderFactory
        9 -> ((payload as Lazy<ViewModelStoreOwner?>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as MediaGalleryFragment).defaultViewModelProviderFactory
        10 -> ((payload as Lazy<ViewModelStoreOwner?>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as MediaListFragment).defaultViewModelProviderFactory
        11 -> ((payload as Lazy<ViewModelStoreOwner?>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as MessageThreadFragment).defaultViewModelProviderFactory
        12 -> ((payload as Lazy<ViewModelStoreOwner?>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as ESignatureEmailValidationFragment).defaultViewModelProviderFactory
        13 -> ((payload as Lazy<ViewModelStoreOwner?>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as FormV2DetailsFragment).defaultViewModelProviderFactory
        // Kind 14 mirrors kind 0 for selection events: matching entries are pruned and the scope
        // invalidated only when event is not entry.current.
        14 -> {
            val entry = payload as StateEntry
            val event = target as SelectEvent
            if (event != entry.current) {
                ChatClientRunner.removeMatching(entry.items, SelectEventFilter(event, 1))
                entry.scope?.invalidate()
            }
            Unit
        }
        // Kind 15: detaches each listener the AccessibilityStateListener holds. The
        // touch-exploration and services listeners are optional, and the services one is removed
        // only on API 33 and above.
        15 -> {
            val listener = target as AccessibilityStateListener
            val accessibilityManager = payload as AccessibilityManager
            accessibilityManager.removeAccessibilityStateChangeListener(listener)
            listener.touchExplorationListener?.let { accessibilityManager.removeTouchExplorationStateChangeListener(it) }
            if (Build.VERSION.SDK_INT >= 33) {
                listener.servicesListener?.let {
                    ExplorationApi33.removeServicesListener(accessibilityManager, ListenerAdapters.adapt(it))
                }
            }
            Unit
        }
        // Kind 16: when positionOf yields NaN, the value state, the rate state and the pending
        // value all stay as they are; either way payload becomes current.
        16 -> {
            val holder = target as AnimationHolder
            val parent = holder.parent as HolderParent
            val factor = holder.positions().positionOf(payload)
            if (!factor.isNaN()) {
                // The value jumps straight to the found position and the rate resets to 0 before
                // pending is cleared.
                val animationState = parent.holder
                (animationState.valueState as FloatStateHolder).setFloat(factor)
                (animationState.rateState as FloatStateHolder).setFloat(0f)
                holder.setPending(null)
            }
            holder.setCurrent(payload)
            Unit
        }
        17 -> ((payload as Lazy<ViewModelStoreOwner?>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as TermsOfUseFragment).defaultViewModelProviderFactory
        // Kind 18 passes the key's content, context and argument to the target along with a
        // trailing true.
        18 -> {
            val key = payload as ChannelKey
            (target as e0.o_2).C(key.content, key.context, key.argument, true)
            Unit
        }
        // Kind 19: calls onElement for every full slot of the set, scanning metadata one long at a
        // time. metadata.size - 2 is the last group scanned, so a metadata array of size 1 or less
        // visits nothing.
        19 -> {
            val objectSet = target as ObjectSet
            val elements = objectSet.elements
            val metadata = objectSet.metadata
            val lastIndex = metadata.size - 2
            if (lastIndex >= 0) {
                var index = 0
                while (true) {
                    var slots = metadata[index]
                    // Each long holds the control bytes of 8 slots; skip groups without a full slot
                    if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                        // count is 8 for every group before lastIndex and 7 at lastIndex. With
                        // index 3 and lastIndex 3, (0).inv() is -1 and -1 ushr 31 is 1, so count
                        // is 7; with index 2, (-1).inv() is 0, so count is 8.
                        val count = 8 - ((index - lastIndex).inv() ushr 31)
                        for (shift in 0 until count) {
                            // A control byte below 128 marks a full slot, and the element index is
                            // the group index times 8 plus the byte position, so group 2 byte 5
                            // reads elements[21].
                            if ((0xffL and slots) < 128L) {
                                (payload as ChannelItem).onElement(elements[(index shl 3) + shift])
                            }
                            slots = slots shr 8
                        }
                        // Only the group at lastIndex has fewer than 8 slots, so the scan stops
                        // after it.
                        if (count != 8) {
                            break
                        }
                    }
                    if (index == lastIndex) {
                        break
                    }
                    index++
                }
            }
            Unit
        }
        20 -> ((payload as Lazy<ViewModelStoreOwner?>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as AthleticsFragment).defaultViewModelProviderFactory
        // Kind 21 returns the data store file for the store's name, resolved against the given
        // context.
        21 -> ChatUtils.getDataStoreFile(target as Context, (payload as DataStoreName).name)
        22 -> ((payload as Lazy<ViewModelStoreOwner?>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as MessagesListFragment).defaultViewModelProviderFactory
        23 -> ((payload as Lazy<ViewModelStoreOwner?>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as MessagesThreadFragment).defaultViewModelProviderFactory
        24 -> ((payload as Lazy<ViewModelStoreOwner?>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as MessagesThreadMembersFragment).defaultViewModelProviderFactory
        25 -> ((payload as Lazy<ViewModelStoreOwner?>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as ReportMessageFragment).defaultViewModelProviderFactory
        26 -> ((payload as Lazy<ViewModelStoreOwner?>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as FormsV2ListFragment).defaultViewModelProviderFactory
        // Kind 27 only formats a message combining the target text with the tracked request's URL;
        // it changes no state.
        27 -> "${target as String} for OkHttp instrumentation is not found, skipping tracking of request with url=${(payload as TrackedRequest).request.url}"
        28 -> ((payload as Lazy<ViewModelStoreOwner?>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as MessagesThreadAttachmentsFragment).defaultViewModelProviderFactory
        else -> ((payload as Lazy<ViewModelStoreOwner?>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as PinnedMessagesFragment).defaultViewModelProviderFactory
    }
}
