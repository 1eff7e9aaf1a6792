/*
 * Routes one callback entry point to many unrelated UI actions: invoke switches on kind and casts
 * input, target and extra to the types that branch needs, so a kind paired with the wrong values
 * fails with a ClassCastException. Most branches act through side effects and return Unit. Others
 * return what they compute: the result of a call that takes a Continuation, the result of a
 * navigation helper, a back stack entry or null, or an object built from an observer and what it
 * was registered on. The secondary constructor fixes kind 20 and stores navigatorExtras, which
 * only that branch reads.
 */
package app.ui.callbacks

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import bindings.AttributionBinding
import bindings.AttributionBindingB
import calendar.CalendarEventItem
import com.branelor.app.navigation.navigateToEvent
import com.branelor.app.navigation.openCalendarEvent
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.core.ui.customviews.SectionMaterialToolbar
import com.branelor.materials.documents.ui.models.Document
import com.branelor.media.events.ui.EventsFragment
import com.branelor.media.formsv2.details.models.FormV2UI
import com.branelor.media.livefeed.ui.LiveFeedFragment
import com.branelor.media.news.ui.model.NewsUI
import com.google.android.material.chip.Chip
import contenttypes.EmptyContentType
import destinations.EventDestination
import disposables.DisposableObserver
import app.viewmodel.state.AttachmentSource
import app.viewmodel.state.AttachmentState
import app.viewmodel.state.FolderSizeEvent
import effects.NoEffect
import effects.ShowEffect
import feeds.ThemeColors
import forms.FormResponse
import formstate.FormStateHolder
import io.getstream.chat.android.models.Attachment
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.models.Poll
import kotlin.coroutines.Continuation
import app.callbacks.DispatchLambda
import lambdas.ListFunction3
import lazyitems.ContentTypeLambda
import listeners.RefreshListener
import app.livefeed.model.LiveFeedUI
import navigation.NavOptionsLambdas
import navigators.EventNavigator
import notifications.DisposeCallback
import app.preferences.GroupsNotificationScreenState
import app.preferences.ListHolder
import app.preferences.MySubscriptionsScreenState
import app.preferences.OnAddNewPhoneNumber
import notifications.PhoneNumbersScreenState
import notifications.Subscription
import observers.StateObserver
import responses.DocumentsResponse
import schedule.CalendarEvent

/**
 * A callback whose behaviour is selected by [kind]; [target] and [extra] are the values it works on.
 */
class CallbackDispatcher(val kind: Int, val target: Any?, val extra: Any?) : (Any?) -> Any? {

    // The navigator extras are kept and passed to the navigator.
    private var navigatorExtras: B2.e_2? = null

    /**
     * This is the only path that sets navigatorExtras; with the primary constructor the field
     * stays null, so kind 20 passes null extras to the navigator.
     */
    constructor(navigator: Navigator<*>, navOptions: NavOptions?, navigatorExtras: B2.e_2?) : this(20, navigator, navOptions) {
        this.navigatorExtras = navigatorExtras
    }

    /**
     * input changes with each call, while target and extra are fixed when the dispatcher is built.
     */
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val clicked = input as AttachmentUI
                val feed = target as LiveFeedUI
                val images = feed.liveFeedImages
                // indexOf returns -1 when the clicked attachment is not among the feed's images,
                // and that -1 is passed on as the start index; the URLs keep the order of
                // liveFeedImages, so index 2 is the third URL.
                val index = images.indexOf(clicked)
                (extra as (Array<String>, Int) -> Any?).invoke(images.map { it.url }.toTypedArray(), index)
                Unit
            }

            1 -> {
                val item = input as CalendarEventItem?
                val fragment = target as LiveFeedFragment
                val viewModel = fragment.viewModel
                val id = item?.id
                val factory = viewModel.pagingSourceFactory
                // The filter id is written only when it changes, but the paging source below is
                // invalidated on every call, so selecting the same item again still reloads.
                if (id != factory.filterId) {
                    factory.filterId = id
                }
                factory.pagingSource?.invalidate()
                val binding = extra as AttributionBinding
                val view = (binding.toolbar as SectionMaterialToolbar).getChildAt(0).findViewById<View>(2131362540)
                if (view != null) {
                    view.setBackgroundResource(2131230914)
                    // Full opacity marks an active filter; with no item selected the background
                    // alpha drops to 25 out of 255.
                    view.background.alpha = if (item != null) 255 else 25
                }
                val toolbar: Toolbar = binding.toolbar as SectionMaterialToolbar
                val icon = toolbar.menu.findItem(2131362540).icon
                if (icon != null) {
                    val context = fragment.requireContext()
                    icon.setTint(ThemeColors.resolveColor(context, if (item != null) 2130968868 else 2130968887))
                }
                // The navigation and refresh listeners are set again on each call, replacing those
                // set before.
                toolbar.setNavigationOnClickListener(ToolbarNavigationListener(fragment, 1))
                val swipeRefresh = binding.swipeRefresh as SwipeRefreshLayout
                swipeRefresh.setOnRefreshListener(RefreshListener(1, swipeRefresh, fragment))
                Unit
            }

            2 -> {
                val continuation = input as Continuation<Any?>
                val receiver = target as Fq.g_2
                // The call's result is returned instead of Unit, so a suspending caller receives
                // whatever it produces; kinds 10 and 11 work the same way.
                a.a_2.V(receiver, extra as Fq.h_2, continuation)
            }

            3 -> {
                val form = input as FormResponse
                val ui = FormV2UI(form.id, form.title, form.description, form.url, form.status, form.type)
                // Only effect is replaced, so the other fields of the current state carry over
                // into the state passed to target.
                val state = (extra as FormStateHolder).currentState().copy(effect = ShowEffect(ui))
                (target as (Any?) -> Any?)(state)
                Unit
            }

            4 -> {
                input as Throwable?
                extra as Hu.c_2
                (target as Hu.d_2).g(null)
                Unit
            }

            5 -> {
                val scope = input as LazyListScope
                val state = target as GroupsNotificationScreenState
                val size = state.items.size
                val callback = extra as (Any?) -> Any?
                val content = DispatchLambda(4, state, callback)
                // One lazy item is made per element of state.items, and DispatchLambda builds each
                // item's content from the state and the callback; kinds 6 and 8 follow the same
                // pattern.
                scope.items(size, itemContent = composableLambdaInstance(243208335, true, content))
                Unit
            }

            6 -> {
                val scope = input as LazyListScope
                val state = target as MySubscriptionsScreenState
                val size = state.items.size
                val callback = extra as (Any?) -> Any?
                val content = DispatchLambda(5, state, callback)
                scope.items(size, itemContent = composableLambdaInstance(752222002, true, content))
                Unit
            }

            7 -> {
                val enabled = input as Boolean
                val subscription = extra as Subscription
                // The toggle value and the subscription travel together in one ListHolder, which
                // target receives.
                val newHolder = ListHolder(enabled, subscription)
                (target as (Any?) -> Any?)(newHolder)
                Unit
            }

            8 -> {
                val scope = input as LazyListScope
                val state = target as PhoneNumbersScreenState
                val size = state.items.size
                val callback = extra as (Any?) -> Any?
                val content = DispatchLambda(6, state, callback)
                scope.items(size, itemContent = composableLambdaInstance(-1748598835, true, content))
                Unit
            }

            9 -> {
                val text = input as String
                // Every match of the regex in extra is deleted from the typed text; if nothing is
                // left, an empty string is still sent.
                val currentSender = (extra as Regex).replace(text, "")
                (target as (Any?) -> Any?)(OnAddNewPhoneNumber(currentSender))
                Unit
            }

            10 -> {
                val continuation = input as Continuation<Any?>
                val receiver = target as Iq.E_2
                ih.c_2.x(receiver, extra as List<*>, continuation)
            }

            11 -> {
                val continuation = input as Continuation<Any?>
                val receiver = target as Iq.V
                kv.d_2.B(receiver, extra as List<*>, continuation)
            }

            12 -> {
                val event = input as String
                // This returns whatever navigateToEvent returns; the event string comes from input
                // and the other string from extra.
                navigateToEvent(target as r2.x_2, extra as String, event)
            }

            13 -> {
                val destination = input as EventDestination
                openCalendarEvent(target as CalendarEvent, extra as EventNavigator, destination)
            }

            14 -> {
                val item = input as CalendarEventItem?
                val background = if (item == null) 2131099714 else 2131099710
                val text = if (item == null) 2131100464 else 2131100468
                val feed = target as EventsFragment
                val viewModel = feed.viewModel
                val id = item?.id
                val factory = viewModel.dataSourceFactory
                // Unlike kind 1, this branch invalidates the paging source only when the filter id
                // actually changes.
                if (id != factory.filterId) {
                    factory.filterId = id
                    factory.pagingSource?.invalidate()
                }
                val binding = extra as AttributionBindingB
                val chip = binding.chip as Chip
                chip.setTextColor(L1.b_2.c(feed.requireContext(), text))
                chip.setCloseIconTint(L1.b_2.c(feed.requireContext(), text))
                chip.setChipBackgroundColor(L1.b_2.c(feed.requireContext(), background))
                Unit
            }

            15 -> {
                val isEnabled = input as Boolean
                val permissionState = target as Li.a_2
                // d is refreshed from c() before extra receives the flag.
                permissionState.d.value = permissionState.c()
                (extra as (Any?) -> Any?)(isEnabled)
                Unit
            }

            16 -> {
                val permissionState = target as Li.a_2
                // A null extra clears e; the returned DisposeCallback is built on the same state
                // object.
                permissionState.e = extra as f.h_2?
                DisposeCallback(permissionState, 4)
            }

            17 -> {
                val lifecycle = target as Lifecycle
                val observer = extra as LifecycleObserver
                // The observer is added at once, and the returned DisposableObserver is given the
                // same lifecycle and observer.
                lifecycle.addObserver(observer)
                DisposableObserver(3, lifecycle, observer)
            }

            18 -> {
                val coordinates = input as LayoutCoordinates
                (target as MutableState<Offset>).value = coordinates.J(Offset.Zero)
                (extra as MutableState<IntSize>).value = coordinates.size
                Unit
            }

            19 -> {
                val builder = input as NavOptionsBuilder
                builder.anim(NavOptionsLambdas(4))
                val destination = target as NavDestination
                if (destination is NavGraph) {
                    val navController = extra as NavController
                    // Pop up to the start destination unless the current destination already sits inside this graph.
                    if (destination.hierarchy.none { it == navController.currentDestination?.parent }) {
                        // NavOptionsLambdas(5) configures the pop; when destination is not a
                        // NavGraph, only the animation is set.
                        builder.popUpTo(navController.graph.findStartDestination().id, NavOptionsLambdas(5))
                    }
                }
                Unit
            }

            20 -> {
                val backStackEntry = input as NavBackStackEntry
                val destination: NavDestination? = backStackEntry.destination
                var result: NavBackStackEntry? = null
                if (destination != null) {
                    val navigator = target as Navigator<NavDestination>
                    // navigatorExtras is null unless the secondary constructor was used.
                    val navigated = navigator.navigate(destination, backStackEntry.arguments, extra as NavOptions?, navigatorExtras as Navigator.Extras?)
                    if (navigated != null) {
                        // If the navigator lands on the same destination, the original entry is
                        // returned; otherwise a new entry is made with the destination's default
                        // arguments merged in. A null destination or a null navigate result yields
                        // null.
                        result = if (navigated == destination) {
                            backStackEntry
                        } else {
                            navigator.state.createBackStackEntry(navigated, navigated.addInDefaultArgs(backStackEntry.arguments))
                        }
                    }
                }
                result
            }

            21 -> {
                val newOption = input as String
                (target as (Poll, String) -> Any?)(extra as Poll, newOption)
                Unit
            }

            22 -> {
                (target as (Message) -> Any?)(extra as Message)
                Unit
            }

            // 23: its lines stand in news/NewsFragmentToolbarCollector.kt (the news page's toolbar collector).

            24 -> {
                // A null news item means the callback in extra is not called.
                val news = target as NewsUI?
                if (news != null) {
                    (extra as (NewsUI) -> Any?)(news)
                }
                Unit
            }

            25 -> {
                val index = input as Int
                val state = extra as AttachmentState
                // index must be within items and point at a Folder; otherwise the indexing or the
                // cast throws.
                val folder = state.items[index] as Document.Folder
                val id = folder.info.id
                val fetchFolderSizeEvent = FolderSizeEvent(id)
                (target as (Any?) -> Any?)(fetchFolderSizeEvent)
                Unit
            }

            26 -> {
                val response = input as DocumentsResponse
                val source = target as AttachmentSource
                val items = source.toDocuments(source.mapper.map(response))
                // Items, effect and isLoading are replaced in one copy of the current state, and
                // its other fields carry over.
                val state = (source.state.value as AttachmentState).copy(items = items, effect = NoEffect, isLoading = false)
                (extra as (Any?) -> Any?)(state)
                Unit
            }

            27 -> {
                val scope = input as LazyListScope
                val count = (target as List<*>).size
                // The content type lambda, the item content and the count all come from the same
                // target list.
                val contentType = ContentTypeLambda(20, EmptyContentType.INSTANCE, target)
                val callback = extra as (Any?) -> Any?
                val content = ListFunction3(target, target, callback, 3)
                scope.items(count, null, contentType, composableLambdaInstance(-632812321, true, content))
                Unit
            }

            28 -> {
                val state = extra as MutableState<Any?>
                val observer = StateObserver(state, 3)
                val owner = target as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                // The returned DisposableObserver holds the owner and the observer that was just
                // added.
                DisposableObserver(8, owner, observer)
            }

            else -> {
                val attachments = input as List<Attachment>
                (target as oq.b_2).e(false)
                val viewModel = extra as oq.e_2
                val controller = viewModel.b
                val logger = controller.h
                val validator = logger.c
                val level = Tr.e_2.DEBUG
                val tag = logger.a
                // The debug message is built and written only when the validator accepts this
                // level and tag.
                if (validator.e(level, tag)) {
                    logger.b.a(level, tag, "[addSelectedAttachments] attachments: $attachments", null)
                }
                val selected = controller.t
                // New attachments are appended after those already selected.
                val combined = (selected.value as Collection<Attachment>) + attachments
                // Attachments with a name and a mime type are told apart by name, others by identity.
                val distinct = combined.distinctBy {
                    if (it.name != null && it.mimeType?.isNotEmpty() == true) it.name else it
                }
                // distinctBy keeps the first item for each key, so an already selected attachment
                // wins; selecting report.pdf with a mime type a second time leaves only the older
                // entry.
                selected.n(null, distinct)
                controller.g()
                Unit
            }
        }
    }
}
