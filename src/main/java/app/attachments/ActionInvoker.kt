/*
 * Packs many unrelated zero-argument callbacks into one class. Each instance captures a kind and
 * two values, and invoke() casts the two values to the types that kind expects and performs that
 * single action. Kinds 0 and 1 remove a MediaPermissionObserver from a lifecycle, and
 * collectPermissionState uses this as its dispose action. The other kinds forward UI events to
 * callbacks, copy view-model state with a one-shot message, build paging sources, launch coroutine
 * jobs, decode an animated drawable, or query chat data. Nothing is kept between calls beyond the
 * captured values.
 */
package app.attachments

import android.graphics.ImageDecoder
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import app.activities.ActivityRepository
import app.attachmentactions.AttachmentActionListener
import app.attachmentlist.AttachmentListController
import app.calls.CallMapping
import app.chat.ChatRepositories
import app.chatapi.ChatApi
import app.chatquery.MessageQuery
import app.classposts.ClassPostsPagingSource
import app.classrooms.ClassPostsSourceFactory
import app.classrooms.ClassroomController
import app.classrooms.ClassroomItem
import app.classrooms.ClassroomJob
import app.classrooms.ClassroomViewModel
import app.common.ActivitySummary
import app.common.ResponseMapper
import app.decode.AnimatedDrawableDecoder
import app.dialogs.DialogHandle
import app.entries.Entry
import app.entries.EntrySelected
import app.events.Event
import app.feed.FeedSourceFactory
import app.frames.FrameDelaySources
import app.images.HeaderDecodedListener
import app.material.BottomSheetController
import app.members.OpenMemberProfile
import app.notifications.AnnouncementSelected
import app.notifications.DismissEvent
import app.notifications.NotificationCenterViewModel
import app.paging.MultiFeedPagingSource
import app.platform.PlatformSources
import app.polls.PollEventHandler
import app.polls.PollFieldState
import app.polls.PollFieldValue
import app.polls.PollTextEvent
import app.polls.PollValueChanged
import app.prompts.PermissionPrompt
import app.selection.SelectionState
import app.session.UserSession
import app.sheets.SheetJob
import app.sheets.SheetViewModel
import app.text.PatternMatch
import app.text.PatternMatcher
import app.translations.TranslationResult
import app.settings.TranslationsOnboardingViewModel
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.global.messages.ui.messagethread.MessageThreadFragment
import com.branelor.notification.center.ui.models.AnnouncementUI
import com.branelor.rooms.notification.center.provider.domain.models.ActivityFilterType
import com.google.android.gms.internal.measurement.w1_2
import io.getstream.chat.android.client.api2.model.requests.QueryChannelsRequest
import io.getstream.chat.android.models.Member
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs one of several small actions, selected by [kind], on the two captured values.
 */
@Suppress("UNCHECKED_CAST")
class ActionInvoker(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {

    /**
     * Side-effect kinds return Unit, while kinds 2, 3, 10, 11, 19, 24, 25, 26 and the else branch
     * return a computed value. If a captured value has the wrong type for the kind, its cast
     * throws.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Detaches the observer that collectPermissionState registered, so it stops writing
            // the produced state once that state is disposed.
            0 -> {
                (first as LifecycleOwner).lifecycle.removeObserver(second as MediaPermissionObserver)
                return Unit
            }

            // Performs the same removal as kind 0.
            1 -> {
                (first as LifecycleOwner).lifecycle.removeObserver(second as MediaPermissionObserver)
                return Unit
            }

            // Hands both captured values to w1_2.S as one Pair and returns its result unchanged.
            2 -> return w1_2.S(Pair(first, second))

            // Reports whether the list extends past the visible area: true when the last visible
            // item is not the final list element, or when it is but its end lies beyond
            // viewportEndOffset.
            3 -> {
                val layoutInfo = (first as LazyListState).layoutInfo
                val empty = layoutInfo.visibleItemsInfo.isEmpty()
                var canLoadMore = false
                // With nothing laid out, or with an empty list, the result stays false.
                if (!empty) {
                    val list = second as List<*>
                    if (!list.isEmpty()) {
                        val lastItem = layoutInfo.visibleItemsInfo.last()
                        // Example: with 10 items, last visible index 9 at offset 800 with size 300
                        // and viewport end 1000, the item ends at 1100 > 1000, so the result is
                        // true; with size 150 it ends at 950 and the result is false.
                        if (lastItem.index != list.size - 1 ||
                            lastItem.offset + lastItem.size > layoutInfo.viewportEndOffset
                        ) {
                            canLoadMore = true
                        }
                    }
                }
                return canLoadMore
            }

            4 -> {
                // A null store is skipped, and the fragment call still runs after the clear.
                val store = first as ViewModelStore?
                store?.clear()
                w1_2.A(second as MessageThreadFragment).f()
                return Unit
            }

            5 -> {
                val textEvent = PollTextEvent(second as String)
                (first as PollEventHandler).handle(textEvent)
                return Unit
            }

            6 -> {
                // The callback runs only while the field is enabled; otherwise the click is
                // dropped.
                if ((first as PollFieldState).isEnabled) {
                    (second as () -> Any?).invoke()
                }
                return Unit
            }

            7 -> {
                // The callback is read from the State at call time, so the latest lambda is used
                // rather than one captured earlier.
                val onChange = (second as State<*>).value as (Any?) -> Any?
                onChange(PollValueChanged(((first as PollFieldState).value as PollFieldValue).content))
                return Unit
            }

            8 -> {
                // The callback receives DismissEvent before the dialog handle is dismissed.
                val dismissEvent = DismissEvent
                (first as (Any?) -> Any?).invoke(dismissEvent)
                (second as DialogHandle).dismiss()
                return Unit
            }

            9 -> {
                val selected = AnnouncementSelected(second as AnnouncementUI)
                (first as (Any?) -> Any?).invoke(selected)
                return Unit
            }

            10 -> {
                // The filter is read once, when the paging source is created, so a later filter
                // change needs a new source.
                val filter: ActivityFilterType =
                    NotificationCenterViewModel.getSettings(second as NotificationCenterViewModel).filter
                val factory = first as FeedSourceFactory
                return MultiFeedPagingSource(
                    factory.repository as ActivityRepository,
                    filter,
                    factory.session as UserSession
                )
            }

            // Decodes the decoder's source into a drawable, and use closes the wrapped source once
            // decoding returns or throws.
            11 -> {
                val sampled = second as Ref.BooleanRef
                val decoder = first as AnimatedDrawableDecoder
                return FrameDelaySources.wrap(decoder.source, decoder.adjustFrameDelay).use { imageSource ->
                    // Fall back to copying the whole stream into a direct buffer.
                    val source = PlatformSources.toDecoderSource(imageSource, decoder.options, true)
                        ?: imageSource.source().use { bufferedSource ->
                            bufferedSource.request(Long.MAX_VALUE)
                            // request(Long.MAX_VALUE) has loaded the whole stream into the buffer,
                            // so its size is the total byte count for the direct buffer.
                            val buffer = ByteBuffer.allocateDirect(bufferedSource.buffer.size.toInt())
                            // Reading repeats until the buffer is drained, because one read may
                            // copy only part of it.
                            while (!bufferedSource.buffer.exhausted()) {
                                bufferedSource.buffer.read(buffer)
                            }
                            // flip sets the limit to the bytes written and the position back to
                            // zero; without it the decoder would see no remaining data.
                            buffer.flip()
                            ImageDecoder.createSource(buffer)
                        }
                    ImageDecoder.decodeDrawable(source, HeaderDecodedListener(decoder, sampled, 1))
                }
            }

            12 -> {
                // Copies the current state with a one-shot error event holding
                // TranslationResult.UNKNOWN and hands the copy to the updater; the view model's
                // state is not changed here.
                val state = TranslationsOnboardingViewModel.currentState(second as TranslationsOnboardingViewModel)
                val result = TranslationResult.UNKNOWN
                val updated = state.copy(error = Event(result))
                (first as (Any?) -> Any?).invoke(updated)
                return Unit
            }

            13 -> {
                (first as (Any?) -> Any?).invoke(second)
                return Unit
            }

            14 -> {
                // Only the prompt's permissions are forwarded, not the prompt itself.
                val permissions = (second as PermissionPrompt).permissions
                (first as (Any?) -> Any?).invoke(permissions)
                return Unit
            }

            15 -> {
                (first as (Any?) -> Any?).invoke(second)
                return Unit
            }

            16 -> {
                val selected = EntrySelected(second as Entry)
                (first as (Any?) -> Any?).invoke(selected)
                return Unit
            }

            17 -> {
                // A null title or subtitle is passed as an empty string, so the three-argument
                // callback always receives non-null text.
                val summary = second as ActivitySummary
                val items = summary.items
                val title = summary.title
                val titleText = title ?: ""
                val subtitle = summary.subtitle
                val subtitleText = subtitle ?: ""
                (first as (Any?, Any?, Any?) -> Any?).invoke(items, titleText, subtitleText)
                return Unit
            }

            18 -> {
                // launch returns at once; the job runs in the given scope and is cancelled with
                // it.
                val job = ClassroomJob(second as ClassroomController, null)
                (first as CoroutineScope).launch(block = job)
                return Unit
            }

            19 -> {
                // Each call builds a new paging source bound to this item's id.
                val classId = (second as ClassroomItem).id
                val factory = first as ClassPostsSourceFactory
                return ClassPostsPagingSource(factory.repository, classId)
            }

            20 -> {
                val state = ClassroomViewModel.currentState(second as ClassroomViewModel)
                // A fixed string resource id is wrapped in an Event, and the updated copy goes to
                // the updater.
                val messageRes: Int = 2132018141
                val updated = state.copy(message = Event(messageRes))
                (first as (Any?) -> Any?).invoke(updated)
                return Unit
            }

            21 -> {
                val attachment = first as AttachmentUI
                // An attachment that is already flagged is skipped, so repeated calls flag it only
                // once.
                if (!attachment.isFlagged) {
                    ((second as AttachmentListController).listener as AttachmentActionListener).flag(attachment)
                }
                return Unit
            }

            22 -> {
                val job = SheetJob(second as BottomSheetController, null)
                (first as CoroutineScope).launch(block = job)
                return Unit
            }

            23 -> {
                val state = SheetViewModel.currentState(second as SheetViewModel)
                val messageRes: Int = 2132018464
                // Unlike kind 20, this copy also clears the loading flag.
                val updated = state.copy(isLoading = false, message = Event(messageRes))
                (first as (Any?) -> Any?).invoke(updated)
                return Unit
            }

            // Returns the repository's result directly, without mapping.
            24 -> return (first as ChatRepositories).messages.getMessage(second as String)

            25 -> return (first as ChatRepositories).messages.select(second as MessageQuery)

            26 -> {
                val patternMatcher = first as PatternMatcher
                val input = second as String
                val matcher = patternMatcher.pattern.matcher(input)
                // find(0) resets the matcher and searches from the start. The result is null when
                // the pattern occurs nowhere in the input; otherwise the match keeps both the
                // matcher and the input.
                return if (!matcher.find(0)) null else PatternMatch(matcher, input)
            }

            27 -> {
                // Only the member's user id is forwarded.
                val openProfile = OpenMemberProfile((second as Member).user.id)
                (first as (Any?) -> Any?).invoke(openProfile)
                return Unit
            }

            28 -> {
                val selectedItems = (second as SelectionState).selectedItems
                (first as (Any?) -> Any?).invoke(selectedItems)
                return Unit
            }

            else -> {
                // Every kind outside 0 to 28, negative ones included, reaches this branch. It
                // queries channels with the API's current connection id and maps the call through
                // ResponseMapper.
                val api = first as ChatApi
                return CallMapping.map(
                    api.channelService.queryChannels(api.connectionId(), second as QueryChannelsRequest),
                    ResponseMapper(api, 7)
                )
            }
        }
    }
}
