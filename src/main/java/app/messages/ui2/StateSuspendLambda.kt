/*
 * Eighteen short coroutine bodies share this class, chosen by caseIndex, and they react to screen
 * events. Some push a state copy through a setter callback, some emit payloads or log analytics,
 * and some compute a derived value such as a filtered list or a query pair. invoke is the entry
 * point. It copies the case index and the owner from this instance into a new one, stores the call
 * argument the case needs (p1 or p2, with p3 as the continuation), and runs invokeSuspend at once.
 * invokeSuspend has no resume labels: each case runs to its end and returns its value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.messages.ui2

import analytics.AnalyticsTracker
import androidx.lifecycle.viewModelScope
import app.notifications.classannouncements.ClassAnnouncementsViewModel
import channeloptions.ChannelOptionsEvent
import app.channel.settings.ChannelOptionsViewModel
import channels.ChannelGrouping
import classdetail.ClassDetailViewModel
import collections.CollectionUtils
import com.branelor.chat.ui.models.RecipientUI
import chat.ui.util.ChatComposeUtils
import dialogs.ChannelDialog
import feed.AnnouncementSeen
import feed.AssignmentSeen
import app.attachments.screen.AttachmentsViewModel
import app.attachments.screen.DelayedSectionRefresh
import app.attachments.screen.DelayedSectionReload
import app.attachments.screen.TrackGlobalStreams
import app.forms.FormStateHolder
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.querysort.QuerySorter
import java.util.ArrayList
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.launch
import members.MemberCountEvent
import members.MemberCountState
import navigation.DefaultCloseAction
import notifications.NotificationCenterViewModel
import paging.PagingEvent
import paging.PagingViewModel
import pbis.PbisState
import query.QueryPair
import screen.ScreenViewModel
import session.ChatSession
import tracking.AnalyticsDestination
import wards.WardInfo

/**
 * Several suspend lambda bodies merged into one class; [caseIndex] selects the body that runs.
 */
class StateSuspendLambda : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    /**
     * Fixed at construction and read by both invoke and invokeSuspend; any index outside 0–16 runs
     * the last branch, and invoke rebuilds such an instance with index 17.
     */
    @JvmField val caseIndex: Int
    /**
     * Usually the view model the body acts on. Cases 4, 5, 7 and 12 store the second call argument
     * here instead.
     */
    @JvmField var owner: Any? = null
    /**
     * The event, setter callback, tracker or first input that the chosen body reads.
     */
    @JvmField var capturedValue: Any? = null

    /**
     * Used by cases 4, 5, 7 and 12, which fill both fields from the call arguments after
     * construction.
     */
    constructor(arity: Int, caseIndex: Int, completion: Continuation<Any?>?) : super(arity, completion) {
        this.caseIndex = caseIndex
    }

    /**
     * Arity is always 3 here, matching the three invoke parameters.
     */
    constructor(owner: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(3, completion) {
        this.caseIndex = caseIndex
        this.owner = owner
    }

    /**
     * Used by cases 3 and 15, which carry an analytics tracker and a view model from creation time
     * rather than from the call.
     */
    constructor(capturedValue: Any?, owner: ScreenViewModel?, completion: Continuation<Any?>?, caseIndex: Int) : super(3, completion) {
        this.caseIndex = caseIndex
        this.capturedValue = capturedValue
        this.owner = owner
    }

    /**
     * A new instance per call keeps this instance's fields untouched, so it can be invoked again.
     * Cases that only cause effects return Unit, while cases 4, 5, 7 and 12 return the body's
     * result.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val c = StateSuspendLambda(owner, p3 as Continuation<Any?>?, 0)
                c.capturedValue = p1; c.invokeSuspend(Result.success(Unit)); Unit
            }
            1 -> {
                val c = StateSuspendLambda(owner, p3 as Continuation<Any?>?, 1)
                c.capturedValue = p1; c.invokeSuspend(Result.success(Unit)); Unit
            }
            2 -> {
                val c = StateSuspendLambda(owner, p3 as Continuation<Any?>?, 2)
                // Case 2 reads the second argument (the state setter) and ignores p1; cases 6, 14
                // and 17 do the same.
                c.capturedValue = p2; c.invokeSuspend(Result.success(Unit)); Unit
            }
            3 -> {
                // Cases 3 and 15 take nothing from the call and reuse the tracker and view model
                // held by this instance.
                val c = StateSuspendLambda(capturedValue, owner as ScreenViewModel?, p3 as Continuation<Any?>?, 3)
                c.invokeSuspend(Result.success(Unit)); Unit
            }
            4 -> {
                // Case 4 takes the recipient list as p1 and the search text as p2.
                val c = StateSuspendLambda(3, 4, p3 as Continuation<Any?>?)
                c.capturedValue = p1; c.owner = p2; c.invokeSuspend(Result.success(Unit))
            }
            5 -> {
                val c = StateSuspendLambda(3, 5, p3 as Continuation<Any?>?)
                c.capturedValue = p1; c.owner = p2; c.invokeSuspend(Result.success(Unit))
            }
            6 -> {
                val c = StateSuspendLambda(owner, p3 as Continuation<Any?>?, 6)
                c.capturedValue = p2; c.invokeSuspend(Result.success(Unit)); Unit
            }
            7 -> {
                val c = StateSuspendLambda(3, 7, p3 as Continuation<Any?>?)
                c.capturedValue = p1; c.owner = p2; c.invokeSuspend(Result.success(Unit))
            }
            8 -> {
                val c = StateSuspendLambda(owner, p3 as Continuation<Any?>?, 8)
                c.capturedValue = p1; c.invokeSuspend(Result.success(Unit)); Unit
            }
            9 -> {
                val c = StateSuspendLambda(owner, p3 as Continuation<Any?>?, 9)
                c.capturedValue = p1; c.invokeSuspend(Result.success(Unit)); Unit
            }
            10 -> {
                val c = StateSuspendLambda(owner, p3 as Continuation<Any?>?, 10)
                c.capturedValue = p1; c.invokeSuspend(Result.success(Unit)); Unit
            }
            11 -> {
                val c = StateSuspendLambda(owner, p3 as Continuation<Any?>?, 11)
                c.capturedValue = p1; c.invokeSuspend(Result.success(Unit)); Unit
            }
            12 -> {
                val c = StateSuspendLambda(3, 12, p3 as Continuation<Any?>?)
                c.capturedValue = p1; c.owner = p2; c.invokeSuspend(Result.success(Unit))
            }
            13 -> {
                val c = StateSuspendLambda(owner, p3 as Continuation<Any?>?, 13)
                c.capturedValue = p1; c.invokeSuspend(Result.success(Unit)); Unit
            }
            14 -> {
                val c = StateSuspendLambda(owner, p3 as Continuation<Any?>?, 14)
                c.capturedValue = p2; c.invokeSuspend(Result.success(Unit)); Unit
            }
            15 -> {
                val c = StateSuspendLambda(capturedValue, owner as ScreenViewModel?, p3 as Continuation<Any?>?, 15)
                c.invokeSuspend(Result.success(Unit)); Unit
            }
            16 -> {
                val c = StateSuspendLambda(owner, p3 as Continuation<Any?>?, 16)
                c.capturedValue = p1; c.invokeSuspend(Result.success(Unit)); Unit
            }
            else -> {
                val c = StateSuspendLambda(owner, p3 as Continuation<Any?>?, 17)
                c.capturedValue = p2; c.invokeSuspend(Result.success(Unit)); Unit
            }
        }
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (caseIndex) {
            0 -> {
                result.throwOnFailure()
                // Forwards only the event's payload into the view model's channel; case 1 does the
                // same for update events.
                val event = capturedValue as ChannelEvent
                (owner as GlobalMessageActionsViewModel).channel.emit(event.payload)
                Unit
            }
            1 -> {
                result.throwOnFailure()
                val event = capturedValue as ChannelUpdateEvent
                (owner as GlobalMessageActionsViewModel).channel.emit(event.payload)
                Unit
            }
            2 -> {
                result.throwOnFailure()
                // The setter receives a copy of the current announcements state whose close action
                // is set to navigate back.
                val f = capturedValue as Function1<Any?, Any?>
                f.invoke(
                    ClassAnnouncementsViewModel.currentState(owner as ClassAnnouncementsViewModel)
                        .copy(closeAction = DefaultCloseAction.NAVIGATE_BACK)
                )
                Unit
            }
            3 -> {
                result.throwOnFailure()
                // The organization id is read from the current state at the moment the body runs,
                // and the content filter is always all_media.
                val organizationId = (owner as NotificationCenterViewModel).state.value.organizationId
                val analytics = capturedValue as AnalyticsTracker
                val params = mapOf(
                    "organization_id" to organizationId,
                    "content_filter" to "all_media"
                )
                analytics.client.logEvent("notification_center_viewed", params, AnalyticsDestination.DEFAULT)
                Unit
            }
            4 -> {
                // Filters recipients by name once the query has at least three characters
                result.throwOnFailure()
                // Example: a query of " Ann " normalizes to "ann" (three characters), so "Joanna
                // Smith" is kept. A query of "an" is too short, so the same input list is returned
                // unfiltered.
                var filtered: Iterable<*> = capturedValue as List<*>
                val normalizedQuery = (owner as String).lowercase(Locale.ROOT).trim()
                if (normalizedQuery.length >= 3) {
                    val matchingEntries = ArrayList<Any?>()
                    for (element in filtered) {
                        val fullName = (element as RecipientUI).fullName.lowercase(Locale.ROOT)
                        if (fullName.contains(normalizedQuery, ignoreCase = true)) {
                            matchingEntries.add(element)
                        }
                    }
                    filtered = matchingEntries
                }
                filtered
            }
            5 -> {
                result.throwOnFailure()
                val session = capturedValue as ChatSession
                val ward = owner as WardInfo
                // Yields the ward's display name only while the session is active, and an empty
                // name otherwise.
                if (session.isActive()) ward.displayName else ""
            }
            6 -> {
                result.throwOnFailure()
                val f = capturedValue as Function1<Any?, Any?>
                f.invoke(PbisState.currentState(owner as PbisState).copy(closeAction = DefaultCloseAction.DISMISS))
                Unit
            }
            7 -> {
                result.throwOnFailure()
                // Pairs the filter from p1 with the sorter from p2 into one value.
                QueryPair(capturedValue as FilterObject, owner as QuerySorter<*>)
            }
            8 -> {
                result.throwOnFailure()
                val event = capturedValue as MemberCountEvent
                (owner as MemberCountState).updates.emit(event.payload)
                Unit
            }
            9 -> {
                // Marks the announcement once and restarts the delayed refresh
                result.throwOnFailure()
                val event = capturedValue as AnnouncementSeen
                val attachmentsViewModel = owner as AttachmentsViewModel
                // A repeated seen event for an id already in markedIds is ignored. Otherwise any
                // pending refresh is cancelled, so only the newest launch runs, and it carries
                // every id marked so far.
                if (!attachmentsViewModel.markedIds.backingMap.containsKey(event.announcement.id)) {
                    attachmentsViewModel.refreshJob?.cancel(null)
                    val announcement = event.announcement
                    // markedIds is reassigned from add's return value, and the snapshot is taken
                    // after that, so it includes this announcement's id.
                    attachmentsViewModel.markedIds = attachmentsViewModel.markedIds.add(announcement.id)
                    val ids = CollectionUtils.snapshot(attachmentsViewModel.markedIds)
                    announcement.isMarkedRead = true
                    attachmentsViewModel.refreshJob = attachmentsViewModel.viewModelScope.launch(
                        block = DelayedSectionRefresh(attachmentsViewModel, ids, null)
                    )
                }
                Unit
            }
            10 -> {
                // Marks the assignment once and restarts the delayed reload
                result.throwOnFailure()
                val event = capturedValue as AssignmentSeen
                val attachmentsViewModel = owner as AttachmentsViewModel
                // Same rules as the announcement case, with the assignment id and a delayed reload
                // job stored in the same refreshJob slot.
                if (!attachmentsViewModel.markedIds.backingMap.containsKey(event.assignment.id)) {
                    attachmentsViewModel.refreshJob?.cancel(null)
                    val assignment = event.assignment
                    attachmentsViewModel.markedIds = attachmentsViewModel.markedIds.add(assignment.id)
                    val ids = CollectionUtils.snapshot(attachmentsViewModel.markedIds)
                    assignment.isMarkedRead = true
                    attachmentsViewModel.refreshJob = attachmentsViewModel.viewModelScope.launch(
                        block = DelayedSectionReload(attachmentsViewModel, ids, null)
                    )
                }
                Unit
            }
            11 -> {
                result.throwOnFailure()
                val event = capturedValue as TrackGlobalStreams
                val groupId = event.groupId
                val attachmentsViewModel = owner as AttachmentsViewModel
                val analytics = attachmentsViewModel.analytics
                val showUnreadOnly = attachmentsViewModel.state.value.showUnreadOnly
                val gifUrl = event.gifUrl
                // Example: groupId null and gifUrl empty give all_students. Otherwise the value is
                // class_view when ChatComposeUtils.hasText holds for both, and all_rooms when it
                // does not.
                val filterValue = if (groupId.isNullOrEmpty() && gifUrl.isNullOrEmpty()) {
                    "all_students"
                } else {
                    if (ChatComposeUtils.hasText(groupId) && ChatComposeUtils.hasText(gifUrl)) {
                        "class_view"
                    } else {
                        "all_rooms"
                    }
                }
                // The unread filter follows the screen's current showUnreadOnly flag at the moment
                // the event is handled.
                val postsFilter = if (showUnreadOnly) "unread_only" else "all_posts"
                val params = buildMap {
                    put("content_source", "rooms")
                    put("content_filter", filterValue)
                    put("unread_filter", postsFilter)
                }
                analytics.client.logEvent("feed_section_viewed", params, AnalyticsDestination.DEFAULT)
                Unit
            }
            12 -> {
                result.throwOnFailure()
                // A null grouping yields null; otherwise its values are merged with the selection
                // map from p2, which may be null.
                val groupedChannels = capturedValue as Map<*, *>?
                val selectedSet = owner as Map<*, *>?
                groupedChannels?.values?.let { channels ->
                    ChannelGrouping.mergeSelection(channels, selectedSet)
                }
            }
            13 -> {
                result.throwOnFailure()
                val event = capturedValue as ChannelOptionsEvent
                val channelOptionsViewModel = owner as ChannelOptionsViewModel
                // Only selectedIndex changes; every other field is copied from the current channel
                // options state.
                channelOptionsViewModel.setState(
                    ChannelOptionsViewModel.currentState(channelOptionsViewModel).copy(selectedIndex = event.selectedIndex)
                )
                Unit
            }
            14 -> {
                result.throwOnFailure()
                val f = capturedValue as Function1<Any?, Any?>
                // The setter receives the current channel options state with its dialog hidden.
                f.invoke(
                    ChannelOptionsViewModel.currentState(owner as ChannelOptionsViewModel)
                        .copy(dialog = ChannelDialog.HIDDEN)
                )
                Unit
            }
            15 -> {
                result.throwOnFailure()
                // Logs the screen name read from the paging state at the moment the body runs.
                val screenName = (owner as PagingViewModel).state.value.screenName
                (capturedValue as AnalyticsTracker).logScreen(screenName)
                Unit
            }
            16 -> {
                // Refreshes the list only when the query changed
                result.throwOnFailure()
                val query = (capturedValue as PagingEvent).query
                val holder = owner as FormStateHolder
                // A repeat of the same query does nothing. A new query is stored before refresh,
                // and when the adapter is null the query is still stored.
                if (holder.currentQuery != query) {
                    holder.currentQuery = query
                    holder.adapter?.refresh()
                }
                Unit
            }
            else -> {
                // The setter receives the class detail state with its close action set to navigate
                // back.
                result.throwOnFailure()
                val f = capturedValue as Function1<Any?, Any?>
                f.invoke(
                    ClassDetailViewModel.currentState(owner as ClassDetailViewModel)
                        .copy(closeAction = DefaultCloseAction.NAVIGATE_BACK)
                )
                Unit
            }
        }
    }
}
