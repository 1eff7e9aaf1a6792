/*
 * Compose entry points that hand each screen callbacks which navigate through the hosting
 * fragment's NavController. Each composable reads LocalFragment, gets its view model from
 * hiltViewModel, and builds lambdas that navigate by destination id, action directions, generated
 * directions or deep-link URIs before passing them to the screen composable. Push notifications
 * and global-message thread clicks go through two plain functions that build thread URIs in one
 * shared format. The More screen also resets the shared view model's selection before some of its
 * navigations.
 */
@file:JvmName("MainNavigationKt")
@file:JvmMultifileClass

package com.branelor.app.navigation

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.compose.LocalFragment
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import classes.ClassroomsViewModel
import classrooms.ClassroomsScreen
import com.branelor.media.formsv2.details.models.FormV2UI
import feed.FeedScreen
import feedstate.FeedState
import feedstate.FeedViewModel
import feedstate.q_2
import kotlinx.coroutines.launch
import main.MainTab
import app.navigation.deeplink.MainViewModel
import mainscreen.MainScreen
import messaging.MessagingDeepLinks
import more.MoreViewModel
import moremodels.MoreSection
import moreshared.MoreSharedViewModel
import navgraph.MoreToFormV2Detail
import navgraph.MoreToSecondaryNavContent
import navgraph.MoreToSectionScreen
import notifications.AnnouncementNotification
import notifications.ChannelNotification
import notifications.PushNotification
import notifications.SchoolNotification
import notifications.ThreadNotification
import screens.FeedScreenContent
import screens.MainScreenContent
import ui.GlobalMessagesScreen
import ui.MoreScreen

@Composable
fun ClassroomsPageNavigation(j: LazyListState = rememberLazyListState()) {
    // The fragment is captured by the lambdas and only asked for its NavController when a callback
    // fires, not during composition.
    val x_ = LocalFragment.current
    val a_: () -> Unit = { x_.findNavController().navigate(2131362692) }
    // The same action id is used by MainScreenPageNavigation, so both screens reach the same
    // destination through this action.
    val a_1: () -> Unit = { x_.findNavController().navigate(ActionOnlyNavDirections(2131362647)) }
    val l0_: ClassroomsViewModel = hiltViewModel()
    ClassroomsScreen(a_, a_1, l0_, j)
}

@Composable
fun FeedScreenPageNavigation(i_: FeedState = q_2.x(null)) {
    // FeedScreen and FeedScreenContent both receive the same i_, so the content and the screen act
    // on one feed state.
    val x_ = LocalFragment.current
    val t_: FeedViewModel = hiltViewModel()
    val a_: () -> Unit = { x_.findNavController().navigate(2131362692) }
    // The third argument is passed as null.
    FeedScreen(a_, { FeedScreenContent(i_, 4) }, null, t_, i_)
}

@Composable
fun GlobalMessagesNavigation(j: LazyListState = rememberLazyListState()) {
    val x_ = LocalFragment.current
    // Thread clicks go through globalMessagesThreadClicked, so they use the same URI format and
    // animations as any other caller of it.
    val q_: (String, String, String?) -> Unit = { channelId: String, messageId: String, s: String? ->
        globalMessagesThreadClicked(x_, channelId, messageId, s)
    }
    val l_: (String) -> Unit = { channelId: String ->
        val a_ = NavOptions.Builder()
            .setEnterAnim(2130771997)
            .setExitAnim(2130771999)
            .setPopEnterAnim(2130771999)
            .setPopExitAnim(2130771998)
            .build()
        x_.findNavController().navigate(MessagingDeepLinks.create(6, channelId, null), a_)
    }
    val a_: () -> Unit = {
        val uri = Uri.parse("global-messages://contacts")
        val a_ = NavOptions.Builder()
            .setEnterAnim(2130771997)
            .setExitAnim(2130771999)
            .setPopEnterAnim(2130771999)
            .setPopExitAnim(2130771998)
            .build()
        x_.findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(uri).build(), a_)
    }
    val a_1: () -> Unit = { x_.findNavController().navigate(2131362692) }
    val l_1: (String?) -> Unit = { s: String? ->
        val uri = Uri.parse("global-messages://hiddenAndArchivedThreads/" + s)
        val a_ = NavOptions.Builder()
            .setEnterAnim(2130771997)
            .setExitAnim(2130771999)
            .setPopEnterAnim(2130771999)
            .setPopExitAnim(2130771998)
            .build()
        x_.findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(uri).build(), a_)
    }
    // The last argument is the list state from the parameter, so a caller can supply one to keep
    // scroll position.
    GlobalMessagesScreen(q_, l_, a_, a_1, l_1, null, null, j)
}

@SuppressLint("ContextCastToActivity")
@Composable
fun MainScreenPageNavigation() {
    val d_ = rememberCoroutineScope()
    // Calls rememberLazyListState once per MainTab entry in declaration order; Compose remembers
    // by call position, so the entries must keep the same order across recompositions to map each
    // tab to its own state.
    val map: Map<MainTab, LazyListState> = MainTab.entries.associateWith { rememberLazyListState() }
    // The default argument is evaluated on every composition even when FEED is present, which
    // keeps the number of remembered slots constant.
    val i_ = q_2.x(map.getOrDefault(MainTab.FEED, rememberLazyListState()))
    val x_ = LocalFragment.current
    val f_1: MainViewModel = hiltViewModel()
    // Only re-selection of FEED does anything; all other tabs are ignored by this callback.
    val l_: (MainTab) -> Unit = { it: MainTab ->
        if (it == MainTab.FEED) {
            // Re-selecting the feed tab acts on the feed state
            d_.launch { i_.scrollToTop() }
        }
    }
    val l_1: (PushNotification) -> Unit = { it: PushNotification ->
        handlePushNotificationNavigation(x_, it)
    }
    val a_: () -> Unit = { x_.findNavController().navigate(ActionOnlyNavDirections(2131362647)) }
    val a_1: () -> Unit = { x_.findNavController().navigate(ActionOnlyNavDirections(2131362660)) }
    MainScreen(l_, l_1, a_, a_1, f_1) { MainScreenContent(12, map, i_) }
}

@Composable
fun MoreScreenPageNavigation(w_: MoreSharedViewModel, j: LazyListState = rememberLazyListState()) {
    val x_ = LocalFragment.current
    // Delegated state: reading i_ recomposes this function whenever the shared selection changes,
    // and collection pauses while the lifecycle is below STARTED.
    val i_ by w_.selection.collectAsStateWithLifecycle()
    // Resolved during composition because stringResource is composable and cannot be called inside
    // the click lambda that uses it.
    val s = stringResource(2132017772)
    val c_1: MoreViewModel = hiltViewModel()
    val a_: () -> Unit = { x_.findNavController().navigate(ActionOnlyNavDirections(2131362660)) }
    val a_1: () -> Unit = { x_.findNavController().navigate(2131362692) }
    val l_: (MoreSection) -> Unit = { section: MoreSection ->
        when (section.type.ordinal) {
            // Opens with the "secondary_nav" content source
            4 -> x_.findNavController().navigate(MoreToSecondaryNavContent())
            5 -> x_.findNavController().navigate(ActionOnlyNavDirections(2131362645))
            6 -> x_.findNavController().navigate(ActionOnlyNavDirections(2131362661))
            7 -> x_.findNavController().navigate(ActionOnlyNavDirections(2131362648))
            9 -> x_.findNavController().navigate(MoreToSectionScreen())
            11 -> x_.findNavController().navigate(ActionOnlyNavDirections(2131362659))
            13 -> {
                // The selection is cleared to (null, "") before navigating, so the destination and
                // the More screen see no earlier selection.
                w_.mutableSelection.value = Pair(null, "")
                x_.findNavController().navigate(ActionOnlyNavDirections(2131362655))
            }
        }
    }
    val l_1: (FormV2UI) -> Unit = { it: FormV2UI ->
        w_.mutableSelection.value = Pair(null, "")
        x_.findNavController().navigate(MoreToFormV2Detail(it))
    }
    val l_3: (String) -> Unit = { url: String ->
        x_.findNavController().navigate(2131363313, bundleOf("url" to url, "title" to s))
    }
    MoreScreen(a_, a_1, l_, l_1, l_3, i_, c_1, j)
}

/**
 * Picks the navigation by notification subtype; any other PushNotification subtype reaches the
 * final branch and throws NoWhenBranchMatchedException.
 */
private fun handlePushNotificationNavigation(fragment: Fragment, notification: PushNotification) {
    if (notification is SchoolNotification) {
        val q_ = fragment.findNavController()
        val a_ = Bundle()
        a_.putLong("school_id", notification.schoolId)
        // School and announcement notifications open the same destination id and differ only in
        // the bundle key, a Long school_id or a String announcement_id.
        q_.navigate(2131362692, a_)
    } else if (notification is AnnouncementNotification) {
        val q_ = fragment.findNavController()
        val a_ = Bundle()
        a_.putString("announcement_id", notification.announcementId)
        q_.navigate(2131362692, a_)
    } else if (notification is ChannelNotification) {
        val q_ = fragment.findNavController()
        q_.navigate(MessagingDeepLinks.create(4, notification.message.channelId, notification.message.messageId))
    } else if (notification is ThreadNotification) {
        val q_ = fragment.findNavController()
        // Builds the same URI format as globalMessagesThreadClicked but navigates without
        // NavOptions, so no custom animations apply.
        val uri = Uri.parse(
            "global-messages://messageThreadFragment/messaging:" + notification.message.channelId + "?message_id=" +
                notification.message.messageId + ",parent_message_id=" + notification.parentMessageId
        )
        q_.navigate(NavDeepLinkRequest.Builder.fromUri(uri).build())
    } else throw NoWhenBranchMatchedException()
}

/** A thread of the global messages clicked: [fragment]'s controller opens the thread's deep link. */
fun globalMessagesThreadClicked(fragment: Fragment, channelId: String?, messageId: String?, s: String?) {
    val uri = Uri.parse(
        "global-messages://messageThreadFragment/messaging:" + channelId + "?message_id=" + messageId +
            ",parent_message_id=" + s
    )
    val a_ = NavOptions.Builder()
        .setEnterAnim(2130771997)
        .setExitAnim(2130771999)
        .setPopEnterAnim(2130771999)
        .setPopExitAnim(2130771998)
        .build()
    // The request matches on the URI alone, so the thread destination must declare a deep link
    // pattern that accepts this format.
    fragment.findNavController().navigate(NavDeepLinkRequest.Builder.fromUri(uri).build(), a_)
}
