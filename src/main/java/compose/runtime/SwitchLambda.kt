/*
 * Packs many unrelated zero-argument callbacks into one Function0 class, and the file-level
 * suppression lets it reach members Kotlin would otherwise hide. Each instance holds one captured
 * object and an integer kind, and invoke picks a private helper by kind after casting captured to
 * the type that kind expects. Many kinds just return a captured fragment, or run a nested lambda
 * or supplier and cast its result to StoreOwner. Others resume a waiting continuation, read
 * certificates, build input objects or messages, refresh a preview or compute durations, and kind
 * 26 drains pending change sets under a registry lock.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package compose.runtime

import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.tooling.ComposeViewAdapter
import com.branelor.chat.ui.MessagesThreadMembersFragment
import com.branelor.chat.ui.RecordAudioMessageFragment
import com.branelor.chat.ui.ReportMessageFragment
import com.branelor.chat.ui.attachments.MessagesThreadAttachmentsFragment
import com.branelor.chat.ui.messageinfo.MessagesThreadDetailsFragment
import com.branelor.global.messages.ui.pinnedmessages.PinnedMessagesFragment
import com.branelor.global.messages.ui.threadinfo.AddMembersFragment
import com.branelor.media.athletics.ui.AthleticsFragment
import com.branelor.media.formsv2.ui.FormsV2ListFragment
import app.chat.thread.ThreadStateProvider
import app.chat.thread.ThreadStateSupplier
import app.viewmodel.StoreOwner
import connection.CertificateHolder
import crash.NdkCrashReportHolder
import geometry.Offset
import helpers.SectionHelpers
import app.forms.remote.MultiRoleHandler
import metrics.MetricsHolder
import platform.ReactionSelection
import saveable.SelectionHolder
import sdk.SdkCore
import selection.SelectionHandle
import snapshots.FrameRegistry
import snapshots.ScopeMap
import snapshots.SnapshotRegistry
import chat.ui.dispatch.DispositionNames
import textinput.InputHolder
import java.security.cert.X509Certificate
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellationException

/**
 * Neither captured nor kind is checked at construction; a wrong pairing only shows up as a
 * ClassCastException in the matching invoke branch.
 */
class SwitchLambda(
    val captured: Any,
    val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Kinds 0 through 28 have their own branches; any other value, negatives included, falls to
     * the AddMembersFragment branch.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> return resumeFrameAwaiter(captured as ChannelStateStore)
            1 -> return owner(captured as AthleticsFragment)
            // Kinds 2, 10, 12, 14, 17, 20, 22 and 28 capture another SwitchLambda, run it and cast
            // the result, so that inner lambda's kind must yield a StoreOwner.
            2 -> return storeOwner(captured as SwitchLambda)
            3 -> return peerCertificates(captured as CertificateHolder)
            4 -> return inputMethodManager(captured as MultiRoleHandler)
            5 -> return inputConnection(captured as InputHolder)
            6 -> return clearFailureMessage(captured as NdkCrashReportHolder)
            7 -> return storeOwner(captured as ThreadStateSupplier)
            8 -> return storeOwner(captured as ThreadStateProvider)
            9 -> return owner(captured as MessagesThreadMembersFragment)
            10 -> return storeOwner(captured as SwitchLambda)
            11 -> return owner(captured as RecordAudioMessageFragment)
            12 -> return storeOwner(captured as SwitchLambda)
            13 -> return owner(captured as ReportMessageFragment)
            14 -> return storeOwner(captured as SwitchLambda)
            15 -> return offsetPosition(captured as SelectionHandle)
            16 -> return owner(captured as FormsV2ListFragment)
            17 -> return storeOwner(captured as SwitchLambda)
            18 -> return invalidateComposition(captured as ComposeViewAdapter)
            19 -> return owner(captured as MessagesThreadAttachmentsFragment)
            20 -> return storeOwner(captured as SwitchLambda)
            21 -> return owner(captured as PinnedMessagesFragment)
            22 -> return storeOwner(captured as SwitchLambda)
            23 -> return missingMonitorMessage(captured as SdkCore)
            24 -> return saveValue(captured as SelectionHolder)
            25 -> return maxDuration(captured as MetricsHolder)
            26 -> {
                // Each pass sends every pending value of every scope map to that map's onChanged,
                // and passes repeat while processPendingChanges reports more work.
                do {
                    val registry = captured as FrameRegistry
                    // synchronized is reentrant, so if onChanged leads back here on the same
                    // thread, the nested call finds sending true and skips the drain instead of
                    // walking sets that are being changed.
                    synchronized(registry.lock) {
                        if (!registry.sending) {
                            registry.sending = true
                            try {
                                val scopeMaps = registry.scopeMaps
                                val content = scopeMaps.content
                                val size = scopeMaps.size
                                // Only the first size entries of content are live scope maps;
                                // slots past size are not read.
                                for (index in 0 until size) {
                                    val scopeMap = content[index] as ScopeMap
                                    val values = scopeMap.pendingValues
                                    val elements = values.elements
                                    val metadata = values.metadata
                                    // The last metadata word is not walked: a size of 3 gives
                                    // lastGroup 1 and walks groups 0 and 1, and a size under 2
                                    // skips the walk.
                                    val lastGroup = metadata.size - 2
                                    // Walks the set's 8-slot control groups and reports every occupied slot.
                                    if (lastGroup >= 0) {
                                        var groupIndex = 0
                                        while (true) {
                                            var group = metadata[groupIndex]
                                            // Groups that fail this mask test hold no slot worth
                                            // reporting and are skipped whole.
                                            if (((group.inv() shl 7) and group and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                                // For groupIndex below lastGroup the shifted value
                                                // is 0 and all 8 slots are read; for the last group
                                                // it is 1, giving 7 slots.
                                                val slots = 8 - ((groupIndex - lastGroup).inv() ushr 31)
                                                for (slot in 0 until slots) {
                                                    // The low byte describes the current slot, and a
                                                    // value under 128 marks the slot as holding an
                                                    // element.
                                                    if ((group and 0xffL) < 128L) {
                                                        // Elements are laid out 8 per group, so group 2,
                                                        // slot 5 reads elements[21].
                                                        val element = elements[(groupIndex shl 3) + slot]
                                                        scopeMap.onChanged.invoke(element)
                                                    }
                                                    // Shifting brings the next slot's byte into the low
                                                    // 8 bits for the following check.
                                                    group = group shr 8
                                                }
                                                // Only the last group has fewer than 8 slots, so
                                                // reading one ends the walk.
                                                if (slots != 8) {
                                                    break
                                                }
                                            }
                                            if (groupIndex == lastGroup) {
                                                break
                                            }
                                            groupIndex++
                                        }
                                    }
                                    // Clearing runs for every scope map, even when its metadata
                                    // was too short to walk.
                                    values.clear()
                                }
                            } finally {
                                // The finally resets the flag even if an onChanged callback
                                // throws, so later calls can drain again.
                                registry.sending = false
                            }
                        }
                    }
                } while (FrameRegistry.processPendingChanges(captured as FrameRegistry))
                return Unit
            }
            27 -> return owner(captured as MessagesThreadDetailsFragment)
            28 -> return storeOwner(captured as SwitchLambda)
            else -> return owner(captured as AddMembersFragment)
        }
    }

    /**
     * Takes the next continuation while holding stateLock, fails if the state has reached
     * ShuttingDown or below, and otherwise resumes it with Unit.
     */
    private fun resumeFrameAwaiter(store: ChannelStateStore): Unit {
        var continuation: Continuation<Unit>? = null
        synchronized(store.stateLock) {
            continuation = store.nextWorkContinuation()
            // The continuation is already taken when this check throws, so on shutdown it is
            // dropped without being resumed.
            if ((store.state.value as ViewState) <= ViewState.ShuttingDown) {
                throw CancellationException(
                    "Recomposer shutdown; frame clock awaiter will never resume",
                    store.closeCause
                )
            }
        }
        // Resuming happens after the lock is released, so the resumed code does not run under
        // stateLock; a null continuation makes this a no-op.
        continuation?.resume(Unit)
        return Unit
    }

    /**
     * Runs the inner lambda and casts its result; a non-StoreOwner result throws
     * ClassCastException here.
     */
    private fun storeOwner(lambda: SwitchLambda): StoreOwner {
        return lambda.invoke() as StoreOwner
    }

    /**
     * The fragment branches all return captured unchanged, so invoke hands back the fragment
     * itself.
     */
    private fun owner(fragment: AthleticsFragment): AthleticsFragment {
        return fragment
    }

    private fun peerCertificates(holder: CertificateHolder): List<X509Certificate> {
        // A null handshake throws NullPointerException here instead of returning an empty list.
        val handshake = holder.handshake!!
        // Each certificate is cast, so any certificate that is not an X509Certificate throws
        // ClassCastException.
        return handshake.peerCertificates()
            .map { it as X509Certificate }
    }

    private fun inputMethodManager(handler: MultiRoleHandler): InputMethodManager {
        // primary must be a View, and "input_method" is the platform's input method service name.
        val systemService = (handler.primary as View)
            .context.getSystemService("input_method")
        return systemService as InputMethodManager
    }

    private fun inputConnection(holder: InputHolder): BaseInputConnection {
        // Passing false creates a minimal connection rather than a full editor one.
        return BaseInputConnection(holder.view, false)
    }

    private fun clearFailureMessage(holder: NdkCrashReportHolder): String {
        // Builds the error text from the fixed prefix and the report file's absolute path.
        return DispositionNames.logError(
            "Unable to clear the NDK crash report file: ",
            holder.file.absolutePath
        )
    }

    /**
     * Kinds 7 and 8 run the supplier or provider and cast its result to StoreOwner.
     */
    private fun storeOwner(supplier: ThreadStateSupplier): StoreOwner {
        return supplier.invoke() as StoreOwner
    }

    private fun storeOwner(provider: ThreadStateProvider): StoreOwner {
        return provider.invoke() as StoreOwner
    }

    private fun owner(fragment: MessagesThreadMembersFragment): MessagesThreadMembersFragment {
        return fragment
    }

    private fun owner(fragment: RecordAudioMessageFragment): RecordAudioMessageFragment {
        return fragment
    }

    private fun owner(fragment: ReportMessageFragment): ReportMessageFragment {
        return fragment
    }

    private fun owner(fragment: MessagesThreadAttachmentsFragment): MessagesThreadAttachmentsFragment {
        return fragment
    }

    private fun owner(fragment: PinnedMessagesFragment): PinnedMessagesFragment {
        return fragment
    }

    private fun owner(fragment: MessagesThreadDetailsFragment): MessagesThreadDetailsFragment {
        return fragment
    }

    private fun owner(fragment: AddMembersFragment): AddMembersFragment {
        return fragment
    }

    private fun owner(fragment: FormsV2ListFragment): FormsV2ListFragment {
        return fragment
    }

    private fun invalidateComposition(adapter: ComposeViewAdapter): Unit {
        // Expects the adapter's first child to be a ComposeView and takes that view's own first
        // child.
        val root = (adapter.getChildAt(0) as ComposeView)
            .getChildAt(0)
        // Layers are invalidated only when that root implements ReactionSelection; otherwise this
        // step is skipped.
        val rootOwner = root as? ReactionSelection
        if (rootOwner != null) {
            AndroidComposeView.invalidateLayers((rootOwner as AndroidComposeView).root)
        }
        var flag = false
        // The modified set is read under the global lock, and a null or empty set leaves flag
        // false.
        synchronized(SnapshotRegistry.lock) {
            val modified = SnapshotRegistry.globalSnapshot.modified
            if (modified != null && modified.isNotEmpty()) {
                flag = true
            }
        }
        // Pending changes are applied only when something was modified, and this runs after the
        // lock is released.
        if (flag) {
            SnapshotRegistry.applyPendingChanges()
        }
        return Unit
    }

    /**
     * Returns null when the stored offset is unspecified; otherwise asks the layout for the offset
     * at that position.
     */
    private fun offsetPosition(handle: SelectionHandle): Any? {
        val value = handle.offsetState.value
        val offset = value as Offset
        // 0x7FC000007FC00000: both packed coordinates are NaN
        if (offset.packedValue != 9205357640488583168L &&
            !Offset.isUnspecified((handle.offsetState.value as Offset).packedValue)
        ) {
            // The state is read again for this call, so a value written between the check and here
            // is the one used.
            return handle.layout.getOffsetForPosition(
                (handle.offsetState.value as Offset).packedValue
            )
        }
        return null
    }

    /**
     * Formats with the US locale, so the message does not vary with the device locale; the SDK
     * instance's name is the only argument.
     */
    private fun missingMonitorMessage(core: SdkCore): String {
        val locale = Locale.US
        return SectionHelpers.formatChecked(
            arrayOf(core.getName()), 1, locale,
            "No RumMonitor for the SDK instance with name %s found, returning no-op implementation.",
            "format(...)"
        )
    }

    private fun saveValue(holder: SelectionHolder): Any? {
        val saver = holder.saver
        // A value that is still null throws IllegalArgumentException before the saver is called.
        val value = holder.value
            ?: throw IllegalArgumentException("Value should be initialized")
        return saver.save(holder, value)
    }

    /**
     * Returns the longest of two maxima: maxDuration over the transition, visibility, state and
     * other clocks, and iterationDuration over the infinite clocks. Clocks of 300 and 500 with an
     * infinite clock of 400 give 500; an empty group counts as 0, so the result is never null.
     */
    private fun maxDuration(holder: MetricsHolder): Long? {
        val source = holder.transitionClocks.values
        val deferred = holder.visibilityClocks
        val iterable = source
        val source1 = iterable.plus(deferred.values)
        val stateClocks = holder.stateClocks
        val withStates = source1.plus(
            stateClocks.values
        )
        val otherClocks = holder.otherClocks
        val allClocks = withStates.plus(
            otherClocks.values
        )
        val iterator = allClocks.iterator()
        // The first clock seeds the maximum; an empty sequence leaves it null.
        val next: Long? = if (iterator.hasNext()) iterator.next().maxDuration() else null
        var longest = next
        while (iterator.hasNext()) {
            val duration = iterator.next().maxDuration()
            longest = maxOf(longest!!, duration)
        }
        // With no finite clocks the maximum falls back to 0.
        val clockMax = longest ?: 0L
        val source2 = holder.infiniteClocks.values
        val iterator1 = source2.iterator()
        val next1: Long? = if (iterator1.hasNext()) iterator1.next().iterationDuration() else null
        var valueOf = next1
        while (iterator1.hasNext()) {
            val duration = iterator1.next().iterationDuration()
            valueOf = maxOf(valueOf!!, duration)
        }
        // With no infinite clocks this maximum also falls back to 0.
        val infiniteMax = valueOf ?: 0L
        return maxOf(clockMax, infiniteMax)
    }
}
