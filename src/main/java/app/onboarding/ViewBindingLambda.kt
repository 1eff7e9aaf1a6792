/*
 * Packs several unrelated three-argument callbacks into one Function3. The kind number chooses the
 * branch, and target holds the object that branch works on: an activity, a fragment, a Context, a
 * view or another function. Kinds 0 and 3 inflate a layout, look up each required child view in
 * turn and then wire up the owning screen. Kind 4 builds notification actions. The remaining kinds
 * navigate, or pass their arguments to target or to a helper. Each branch casts its arguments and
 * target to the types it needs, so a mismatched call fails at the cast instead of being skipped.
 */
package app.onboarding

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.compose.ComposableNavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.calendar2.EventsAdapter
import app.calendar2.EventsFlowCollector
import app.calendar2.EventsFlowCollector2
import app.calendar2.EventsFlowCollector3
import app.calendar2.EventsFlowCollector4
import app.calendar2.EventsFlowCollector5
import app.calendar2.EventsFlowCollector6
import app.calendar2.EventsFlowCollector7
import app.calendar2.EventsGlobalListener
import app.calendar2.EventsObserver
import app.calendar2.EventsRefresher
import app.calendar2.ViewBindingLambdaContent
import app.chat.thread.ClassRoomArgs
import app.chat.thread.ParticipantArgs
import app.shared.ChatUtils
import bindings.MainBinding
import clicks.FragmentClickListener
import com.branelor.app.main.activity.MainActivity
import com.branelor.app.navigation.globalMessagesThreadClicked
import com.branelor.calendar.ui.CalendarView
import com.branelor.global.messages.ui.messagethreadlist.MessageThreadListFragment
import com.branelor.media.events.ui.EventsFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.textview.MaterialTextView
import decorations.EventsDecoration
import eventbindings.EventsBinding
import forwarders.ClassUpdateForwarder
import io.getstream.chat.android.client.receivers.NotificationMessageReceiver
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message
import kotlinx.coroutines.launch
import listeners.RefreshListener
import results.ResultUtils
import bindings.ViewLookup

class ViewBindingLambda(val target: Any?, val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Needed for the List<String> cast in kind 6, which type erasure stops from being checked at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                // Inflates the main activity layout and wires up its navigation graph.
                val inflater = p1 as LayoutInflater
                val parent = p2 as ViewGroup
                val attachToParent = p3 as Boolean
                // The layout is inflated with attachToParent false and added afterwards. The
                // parent's layout params still apply, and the root is what gets returned and
                // bound, not the parent.
                val view = inflater.inflate(R.layout.main, parent, false)
                if (attachToParent) {
                    parent.addView(view)
                }
                // The layout root must be a ConstraintLayout; it becomes the root of the binding.
                val root = view as ConstraintLayout
                // Before each lookup, missingId is set to the view about to be sought, so the
                // exception at the end names the first view that was not found. Lookups stop at
                // that view.
                var missingId = R.id.main_nav_host
                // This view is only checked for presence. It is not kept in the binding; the nav
                // host is fetched later through the fragment manager.
                if ((ViewLookup.findChildViewById(R.id.main_nav_host, view) as FragmentContainerView?) != null) {
                    missingId = 2131362734
                    val overrideSettings = ViewLookup.findChildViewById(2131362734, view) as MaterialButton?
                    if (overrideSettings != null) {
                        missingId = 2131362781
                        val progressBar = ViewLookup.findChildViewById(2131362781, view) as ProgressBar?
                        if (progressBar != null) {
                            // Built only after every required view was found.
                            val binding = MainBinding(root, overrideSettings, progressBar, 0)
                            val target = target as MainActivity
                            // Assigned before anything below reads target.binding, since the
                            // override button is taken back out of it.
                            target.binding = binding
                            // The cast fails if the fragment in that container is missing or is
                            // not a ComposableNavHostFragment.
                            val navHost = target.supportFragmentManager.findFragmentById(R.id.main_nav_host) as ComposableNavHostFragment
                            val controller = navHost.navController
                            target.navController = controller
                            val extras = target.intent.extras
                            val inflater2 = controller.navInflater
                            val graph = inflater2.inflate(R.navigation.main_navigation)
                            // The activity's intent extras become the arguments of the graph's
                            // start destination, so values put in the launching intent reach the
                            // first screen.
                            controller.setGraph(graph, extras)
                            // Clears the window's background drawable, so only the inflated layout
                            // paints the screen.
                            target.window.setBackgroundDrawable(null)
                            val overrideButton: View = target.binding.overrideSettings as MaterialButton
                            target.settingsViewModel
                            overrideButton.visibility = View.GONE
                            val chatSharedVm = target.chatSharedViewModel
                            val eventFlow = chatSharedVm.events
                            // The events, view state and settings flows are each collected through
                            // ChatUtils.collectWithLifecycle with the activity as lifecycle owner,
                            // and each collector step is given the activity.
                            ChatUtils.collectWithLifecycle(eventFlow, target, ViewBindingLambdaStep1(target, null), 6)
                            val viewStateFlow = chatSharedVm.viewState
                            ChatUtils.collectWithLifecycle(viewStateFlow, target, ViewBindingLambdaStep2(target, null), 6)
                            val settingsFlow = target.settingsViewModel.settingsState()
                            ChatUtils.collectWithLifecycle(settingsFlow, target, ViewBindingLambdaStep3(target, null), 6)
                            (target.binding.overrideSettings as MaterialButton).setOnClickListener(ViewClickHandler(target, 0))
                            // The caller receives the same binding object that was stored on the
                            // activity.
                            return binding
                        }
                    }
                }
                // Reached only when a required view is absent. getResourceName turns the id in
                // missingId into its resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            // Calls d on target and returns Unit, as every branch that acts only through side
            // effects does here.
            1 -> {
                (target as Hu.i_2).d()
                return Unit
            }
            2 -> {
                // All three strings may be null. They are passed unchanged, with the fragment, to
                // globalMessagesThreadClicked, and its result is returned.
                val p1 = p1 as String?
                val p2 = p2 as String?
                val p3 = p3 as String?
                return globalMessagesThreadClicked(target as Fragment, p1, p2, p3)
            }
            3 -> {
                // Inflates the events screen and binds it to its view model.
                val inflater = p1 as LayoutInflater
                val parent = p2 as ViewGroup
                val attachToParent = p3 as Boolean
                // Same inflate-then-attach pattern as kind 0.
                val view = inflater.inflate(R.layout.calendar_fragment, parent, false)
                if (attachToParent) {
                    parent.addView(view)
                }
                // Nine child views are required and are looked up in the order below, with
                // missingId tracking the one being sought. The LinearLayout and ConstraintLayout
                // are only checked and are not kept in the binding.
                var missingId = 2131362095
                val foundCalendar = ViewLookup.findChildViewById(2131362095, view) as CalendarView?
                if (foundCalendar != null) {
                    missingId = 2131362132
                    if ((ViewLookup.findChildViewById(2131362132, view) as LinearLayout?) != null) {
                        missingId = 2131362130
                        val foundChip = ViewLookup.findChildViewById(2131362130, view) as Chip?
                        if (foundChip != null) {
                            missingId = 2131362149
                            if ((ViewLookup.findChildViewById(2131362149, view) as ConstraintLayout?) != null) {
                                missingId = 2131362480
                                val foundImage = ViewLookup.findChildViewById(2131362480, view) as ImageView?
                                if (foundImage != null) {
                                    missingId = 2131362723
                                    val foundCompose = ViewLookup.findChildViewById(2131362723, view) as ComposeView?
                                    if (foundCompose != null) {
                                        missingId = 2131362848
                                        val foundList = ViewLookup.findChildViewById(2131362848, view) as RecyclerView?
                                        if (foundList != null) {
                                            missingId = 2131362940
                                            val foundSwipe = ViewLookup.findChildViewById(2131362940, view) as SwipeRefreshLayout?
                                            if (foundSwipe != null) {
                                                missingId = 2131363153
                                                val foundTitle = ViewLookup.findChildViewById(2131363153, view) as MaterialTextView?
                                                if (foundTitle != null) {
                                                    // The root view must be a LinearLayout, or this cast
                                                    // fails.
                                                    val binding = EventsBinding(
                                                        view as LinearLayout, foundCalendar, foundChip, foundImage,
                                                        foundCompose, foundList, foundSwipe, foundTitle
                                                    )
                                                    val target = target as EventsFragment
                                                    // Set first, because all of the setup below reads
                                                    // views back through target.binding.
                                                    target.binding = binding
                                                    val viewModel = target.viewModel()
                                                    // The refresh is launched in viewModelScope, so it
                                                    // belongs to the view model and keeps running if the
                                                    // fragment's view is destroyed. The collectors below
                                                    // use the view lifecycle instead.
                                                    viewModel.viewModelScope.launch(block = EventsRefresher(viewModel, null))
                                                    val b = target.binding
                                                    // The setup inside runs only while the binding just
                                                    // stored is non-null. The refreshEvents collection
                                                    // after the block does not depend on this check.
                                                    if (b != null) {
                                                        val activity = target.activity
                                                        if (activity != null) {
                                                            // The activity title is set only when the fragment
                                                            // is attached to an activity.
                                                            activity.setTitle(target.getString(R.string.entrance_fragment_events_title))
                                                        }
                                                        // Disposes the composition when the view tree's
                                                        // lifecycle is destroyed, so the Compose content
                                                        // does not outlive the fragment's view.
                                                        val strategy = ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                                                        val composeView = b.composeView as ComposeView
                                                        composeView.setViewCompositionStrategy(strategy)
                                                        composeView.setContent(ViewBindingLambdaContent.INSTANCE)
                                                        val pendingFlow = target.viewModel().pending
                                                        // Every collector and observer from here uses the
                                                        // view lifecycle owner, so it stops when the
                                                        // fragment's view is destroyed rather than when the
                                                        // fragment is.
                                                        val viewLifecycleOwner = target.getViewLifecycleOwner()
                                                        ChatUtils.collectWithLifecycle(pendingFlow, viewLifecycleOwner, EventsFlowCollector(b, null), 6)
                                                        val errorFlow = target.viewModel().errors
                                                        val lifecycleOwner1 = target.getViewLifecycleOwner()
                                                        // The error collector receives both the binding and
                                                        // the fragment, while the pending collector receives
                                                        // only the binding.
                                                        ChatUtils.collectWithLifecycle(errorFlow, lifecycleOwner1, EventsFlowCollector2(b, null, target), 6)
                                                        val calBinding = b.calendarView as CalendarView
                                                        calBinding.setViewModel(target.viewModel())
                                                        val recycler = b.rvEventsList as RecyclerView
                                                        // The adapter is stored on the fragment first and
                                                        // then read back from target.adapter when it is set
                                                        // on the recycler.
                                                        target.adapter = EventsAdapter(target.viewModel(), recycler)
                                                        val decoration = EventsDecoration()
                                                        recycler.addItemDecoration(decoration)
                                                        recycler.setAdapter(target.adapter)
                                                        val lifecycleOwner2 = target.getViewLifecycleOwner()
                                                        // This collector and the next one are launched
                                                        // directly in the view lifecycle scope, not through
                                                        // ChatUtils.collectWithLifecycle.
                                                        lifecycleOwner2.lifecycleScope.launch(block = EventsFlowCollector3(target, null))
                                                        val alignOwner = target.getViewLifecycleOwner()
                                                        alignOwner.lifecycleScope.launch(block = EventsFlowCollector4(b, null, target))
                                                        val discountVm = target.viewModel().selection
                                                        val lifecycleOwner3 = target.getViewLifecycleOwner()
                                                        val observer = ClassUpdateForwarder(14, target, b)
                                                        // observe with the view lifecycle owner ties this
                                                        // subscription to the fragment's view.
                                                        // ClassUpdateForwarder, holding the fragment and the
                                                        // binding, is wrapped in an EventsObserver.
                                                        discountVm.observe(lifecycleOwner3, EventsObserver(0, observer))
                                                        val progressFlow = target.viewModel().progress
                                                        val lifecycleOwner4 = target.getViewLifecycleOwner()
                                                        ChatUtils.collectWithLifecycle(progressFlow, lifecycleOwner4, EventsFlowCollector5(b, null), 6)
                                                        val loadingFlow = target.viewModel().loading
                                                        val lifecycleOwner5 = target.getViewLifecycleOwner()
                                                        val observer2 = EventsGlobalListener(target, 0)
                                                        // loading is observed the same way, with
                                                        // EventsGlobalListener as the handler.
                                                        loadingFlow.observe(lifecycleOwner5, EventsObserver(0, observer2))
                                                        val swipe = b.swipeRefresh as SwipeRefreshLayout
                                                        val handler = RefreshListener(7, swipe, target)
                                                        // Pull-to-refresh goes to a RefreshListener that
                                                        // holds both the swipe layout and the fragment.
                                                        swipe.setOnRefreshListener(handler)
                                                        val lifecycleOwner6 = target.getViewLifecycleOwner()
                                                        lifecycleOwner6.lifecycleScope.launch(block = EventsFlowCollector6(b, null, target))
                                                    }
                                                    val refreshFlow = target.viewModel().refreshEvents
                                                    val lifecycleOwner7 = target.getViewLifecycleOwner()
                                                    // Collected with ResultUtils.collect rather than
                                                    // ChatUtils.collectWithLifecycle.
                                                    ResultUtils.collect(refreshFlow, lifecycleOwner7, EventsFlowCollector7(target, null))
                                                    val chip = target.binding
                                                    // The chip's click handler is attached last, and
                                                    // again only if the binding is present.
                                                    if (chip != null) {
                                                        (chip.chip as Chip).setOnClickListener(FragmentClickListener(target, 6))
                                                    }
                                                    // Returns the same object stored on target.binding.
                                                    return binding
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Any absent view ends here, with its resource name in the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            4 -> {
                // Notification actions for marking a message read and replying inline.
                val requestCode = p1 as Int
                val channel = p2 as Channel
                val message = p3 as Message
                val context = target as Context
                val openLabel = context.getString(R.string.stream_ui_message_list_notification_action_mark_as_read)
                // Both intents go to NotificationMessageReceiver with the channel id and type
                // under the extras id and type.
                val markReadIntent = Intent(context, NotificationMessageReceiver::class.java)
                markReadIntent.putExtra("id", channel.id)
                markReadIntent.putExtra("type", channel.type)
                markReadIntent.setAction("io.getstream.chat.android.READ")
                // Only the mark-read intent carries message_id; the reply intent names only the
                // channel.
                markReadIntent.putExtra("message_id", message.id)
                val pendingIntent = PendingIntent.getBroadcast(context, requestCode, markReadIntent, NotificationMessageReceiver.b)
                val markReadAction = NotificationCompat.Action.Builder(android.R.drawable.ic_menu_view, openLabel, pendingIntent).build()
                val resultKey = context.getString(2132018245)
                // Text typed into the notification is returned in the results bundle under this
                // key, so it has to be read back with the same key.
                val remoteInput = RemoteInput.Builder(resultKey).build()
                val replyLabel = context.getString(R.string.stream_ui_message_list_notification_action_reply)
                val replyIntent = Intent(context, NotificationMessageReceiver::class.java)
                replyIntent.putExtra("id", channel.id)
                replyIntent.putExtra("type", channel.type)
                replyIntent.setAction("io.getstream.chat.android.REPLY")
                val replyPendingIntent = PendingIntent.getBroadcast(context, requestCode, replyIntent, NotificationMessageReceiver.c)
                val replyAction = NotificationCompat.Action.Builder(android.R.drawable.ic_menu_send, replyLabel, replyPendingIntent)
                replyAction.addRemoteInput(remoteInput)
                // Lets the system offer generated reply suggestions for this action.
                replyAction.setAllowGeneratedReplies(true)
                val replyActionBuilt = replyAction.build()
                // The mark-read action comes first in the list, then the reply action.
                return listOf(markReadAction, replyActionBuilt)
            }
            5 -> {
                // channelId and messageId must be non-null; threadId may be null.
                val channelId = p1 as String
                val messageId = p2 as String
                val threadId = p3 as String?
                val fragment = target as MessageThreadListFragment
                val navController = fragment.findNavController()
                val uri = Uri.parse(
                    "global-messages://messageThreadFragment/messaging:" +
                    channelId +
                    "?message_id=" + messageId +
                    ",parent_message_id=" + threadId
                )
                val deepLinkRequest = NavDeepLinkRequest.Builder.fromUri(uri).build()
                // The pop-enter animation reuses the id of the exit animation.
                val navOptions = NavOptions.Builder()
                    .setEnterAnim(2130771997)
                    .setExitAnim(2130771999)
                    .setPopEnterAnim(2130771999)
                    .setPopExitAnim(2130771998)
                    .build()
                navController.navigate(deepLinkRequest, navOptions)
                return Unit
            }
            6 -> {
                // The list is only copied into an array for ParticipantArgs; its elements are not
                // checked as strings at this point.
                val participants = p1 as List<String>
                val wardId = p2 as String
                val classRoomId = p3 as String
                val composeView = target as ComposeView
                // The nav controller is found from the ComposeView's view hierarchy, not from a
                // fragment.
                val navController = composeView.findNavController()
                val arrayOfMembers = participants.toTypedArray()
                // The argument order differs from the call: classRoomId first, then wardId, then
                // the member array.
                val args = ParticipantArgs(classRoomId, wardId, arrayOfMembers)
                navController.navigate(args)
                return Unit
            }
            7 -> {
                // The second string may be null. All three go into ClassRoomArgs, which is passed
                // to target called as a one-argument function.
                val classRoom = p1 as String
                val p2 = p2 as String?
                val userId = p3 as String
                val args = ClassRoomArgs(classRoom, p2, userId)
                (target as (Any?) -> Any?).invoke(args)
                return Unit
            }
            else -> {
                // Any kind not listed above treats p1 as a Throwable and passes it to target as a
                // ClassUpdateForwarder; p2 and p3 are ignored.
                val error = p1 as Throwable
                (target as ClassUpdateForwarder).invoke(error)
                return Unit
            }
        }
    }
}
