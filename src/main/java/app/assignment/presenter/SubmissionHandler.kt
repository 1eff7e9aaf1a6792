/*
 * Routes values from many flows to one action each, chosen by `kind`: toggling map attribution
 * views, forwarding to channels or state holders, refreshing message list state, tracking
 * connection state, or building assignment details UI from a load result. `emit` casts `owner` to
 * the type its branch expects, so the `owner`/`kind` pair must match. `relay` and
 * `onConnectionStateChanged` are helpers that only `emit` reaches, through kinds 9 and 22.
 */
package app.assignment.presenter

import android.os.Build
import android.view.View
import android.view.animation.PathInterpolator
import androidx.core.view.isVisible
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import assignmentdetails.AssignmentDetailsViewModel
import assignmentdetails.SubmitButtonMode
import assignmentmodels.Assignment
import attachmentmappers.toAttachmentUIs
import com.branelor.attachments.ui.models.AttachmentUI
import com.branelor.media.home.ui.HomeFragment
import com.branelor.media.staff.ui.StaffFragment
import com.branelor.submit.assignment.AssignmentUI
import com.branelor.submit.assignment.ContentUI
import com.branelor.submit.assignment.SubmissionUI
import com.branelor.submit.assignment.TeacherUI
import dates.formatDate
import dates.formatTime
import events.EventsViewModel
import events.UiEvent
import extensions.orFalse
import home.FragmentHomeBinding
import home.HomeHeaderBinding
import io.getstream.chat.android.models.ConnectionState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import layout.SizeTracker
import locations.LocationsBinding
import maps.MapResultsBinding
import maps.MapSearchBinding
import messagelist.MessageItem
import messagelist.MessageListState
import messagelist.StatusItem
import places.PlacesBinding
import results.DataResult
import staff.FragmentStaffBinding
import store.StateStore
import store.StoreState
import submissions.SubmissionDraft

/**
 * `kind` picks the branch in `emit`, and `owner` must be the type that branch casts to. A
 * mismatched pair fails with ClassCastException on the first emitted value, not at construction.
 */
class SubmissionHandler(
    val owner: Any?,
    val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Kind 10 sends every value unchanged into the channel, so `send` suspends the upstream flow
     * whenever the channel cannot take another element.
     */
    constructor(channel: SendChannel<Any?>) : this(channel, 10)

    /**
     * Emits into the owner's `C` collector before passing the same value to `B.r`, so the
     * collector sees each value before `r` runs.
     */
    suspend fun relay(value: Js.G_2<*>) {
        val targets = owner as Lq.c_2
        (targets.C as Bu.x0_2<Any?>).emit(value)
        (targets.B as Ak.I_2).r(value)
    }

    /**
     * Any state passed in is stored in `k`. For Connected, `f()` runs first, so observers of `k`
     * see Connected only after `f()` returns.
     */
    suspend fun onConnectionStateChanged(state: ConnectionState) {
        val stateHolder = owner as nq.e_2
        when (state) {
            is ConnectionState.Connected -> {
                // Only reconnects when there is no known user or the holder is not yet marked as initialized.
                if (!(stateHolder.g().id.isNotEmpty() && stateHolder.g)) {
                    stateHolder.f()
                }
                stateHolder.k.value = state
            }
            is ConnectionState.Connecting -> stateHolder.k.value = state
            is ConnectionState.Offline -> stateHolder.k.value = state
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as MessageListState
                // Uses the newest MessageItem in the list; this is null when the state holds no
                // messages.
                val lastMessage = (state.items.lastOrNull { it is MessageItem } as? MessageItem)?.message
                val controller = owner as MessageListController
                val previousMessage = controller.lastLoadedMessage
                // Compares the newest message with the one recorded at the last accepted update,
                // and attaches the result to a copy of the incoming state.
                val newMessageState = controller.getNewMessageState(
                    lastMessage,
                    previousMessage,
                    state.items.lastOrNull { it is StatusItem } as StatusItem?,
                )
                controller.messageListState.value = state.copy(newMessageState = newMessageState)
                // The recorded message moves forward only when a new-message state was produced.
                // When the result is null, the next emission is still compared with the older
                // message.
                if (newMessageState != null) {
                    controller.lastLoadedMessage = lastMessage
                }
            }

            // A null value is never sent; `Cu.b_2.b` goes in its place.
            1 -> ((owner as Au.t_2<Any>) as Au.s_2<Any>).D.send(value ?: Cu.b_2.b)

            // Kinds 2, 4, 7, 14, 17, 20, 24 and 25 all do the same thing on different bindings:
            // the value must be a Boolean, and it sets whether the attribution view is visible.
            2 -> (owner as MapSearchBinding).ivGoogleAttribution.isVisible = value as Boolean

            3 -> (owner as StateStore).state.set(value as StoreState)

            4 -> (owner as MapResultsBinding).ivGoogleAttribution.isVisible = value as Boolean

            5 -> (owner as EventsViewModel).events.m(value as UiEvent)

            // Accepts any Number and narrows it to Float before passing it on.
            6 -> (owner as Q0.K0_2).A.k((value as Number).toFloat())

            7 -> (owner as LocationsBinding).ivGoogleAttribution.isVisible = value as Boolean

            8 -> {
                val handwriting = owner as R.r_2
                // `startStylusHandwriting` needs API level 34, so on older devices the value is
                // dropped with no effect.
                if (Build.VERSION.SDK_INT >= 34) {
                    handwriting.k().startStylusHandwriting(handwriting.B as View)
                }
            }

            9 -> relay(value as Js.G_2<*>)

            10 -> (owner as SendChannel<Any?>).send(value)

            11 -> (owner as Au.h_2).e(value as Unit)

            12 -> {
                val size = value as x0.d_2
                val tracker = owner as SizeTracker
                // Skips equal sizes, so `update()` runs only when the tracked size actually
                // changes.
                if (tracker.size != size) {
                    tracker.size = size
                    tracker.update()
                }
            }

            13 -> (owner as S3.c_2).d.value = value as R3.z_2

            14 -> (owner as StaffFragment).binding.ivGoogleAttribution.isVisible = value as Boolean

            15 -> {
                val events = value as List<Any?>
                val syncHandler = owner as Tq.z_2
                val logger = syncHandler.g()
                val priority = Tr.e_2.INFO
                val tag = logger.a
                // The message is built and written only when the logger's check passes for INFO
                // and this tag.
                if (logger.c.e(priority, tag)) {
                    logger.b.a(priority, tag, "[onSyncEventsReceived] events.size: ${events.size}", null)
                }
                // The whole list is handed on in one `Uq.a_2` wrapped with `true`. The size logged
                // above counts the same list.
                Tq.z_2.a(syncHandler, Uq.a_2(events, true))
            }

            // Values of any other type are ignored; only an `E.n_2` invokes the function held by
            // the owner.
            16 -> if (value is E.n_2) {
                ((owner as e0.c0_2<*>).value as () -> Unit).invoke()
            }

            17 -> (owner as PlacesBinding).ivGoogleAttribution.isVisible = value as Boolean

            18 -> {
                val observer = (owner as f4.g_2).b
                // Throwing CancellationException ends collection as a normal cancellation rather
                // than a failure. `observer.b()` is reached only while `a.B` is false.
                if (observer.a.B) {
                    throw CancellationException("PagingSource is invalid")
                }
                observer.b()
            }

            19 -> {
                val store = owner as g2.O_2
                // The emitted value is ignored. The call depends only on whether the store's
                // current `h` state is a `Z_2`.
                if (store.h.b() !is g2.Z_2) {
                    g2.O_2.e(store, true)
                }
            }

            20 -> (owner as FragmentStaffBinding).ivGoogleAttribution.isVisible = value as Boolean

            21 -> {
                val feature = value as E4.c_2
                val paneHolder = (owner as m4.c_2).d
                // With no pane holder the feature is dropped. Otherwise it is stored on the
                // layout, a 300 ms transition is started, and then a layout pass is requested.
                if (paneHolder != null) {
                    val layout = paneHolder.A as SlidingPaneLayout
                    layout.U = feature
                    val transition: u4.p_2 = u4.e_2()
                    transition.C = 300L
                    transition.D = PathInterpolator(0.2f, 0.0f, 0.0f, 1.0f)
                    u4.t_2.a(layout, transition)
                    layout.requestLayout()
                }
            }

            22 -> onConnectionStateChanged(value as ConnectionState)

            // Only `true` runs the owner function; `false` does nothing.
            23 -> if (value as Boolean) {
                (owner as () -> Unit).invoke()
            }

            // When the fragment has no binding, the value is dropped.
            24 -> (owner as HomeFragment).binding?.ivGoogleAttribution?.isVisible = value as Boolean

            25 -> (owner as HomeHeaderBinding).ivGoogleAttribution.isVisible = value as Boolean

            else -> {
                // Every kind not listed above, including negative values and values over 25, lands
                // here. Only Success and Error change anything; other results are ignored.
                val result = value as DataResult
                val viewModel = owner as AssignmentDetailsViewModel
                if (result is DataResult.Success) {
                    val assignment = result.data as Assignment
                    val submission = assignment.submission
                    // The draft starts from the stored submission's id and text. Its response
                    // feeds the `response` field, so the editor shows the saved text.
                    val draft = SubmissionDraft(4, submission.id, submission.content.text)
                    // Pending files are reset before any new assignment state is published.
                    viewModel.pendingFiles.m(Js.C_2.A)
                    viewModel.response.k(draft.response)
                    viewModel.draft = draft

                    val context = viewModel.context
                    val dueAtFormat = context.getString(2132017404)
                    val createdAtFormat = context.getString(2132017357)
                    val turnedInAtFormat = context.getString(2132018543)

                    val teacher = assignment.teacher
                    val teacherUI = TeacherUI(teacher.id, teacher.firstName, teacher.lastName, teacher.email, teacher.avatarUrl)
                    // Mapped file attachments come first, followed by one entry per link that uses
                    // the link for three fields and has type "LINK". For example, 2 files and 1
                    // link give 3 entries, with the link last.
                    val attachments = toAttachmentUIs(assignment.attachments) +
                        assignment.links.map { link -> AttachmentUI(link, link, link, "LINK") }

                    val content = submission.content
                    val contentUI = ContentUI(
                        content.id,
                        content.text,
                        content.type,
                        content.title,
                        content.url,
                        content.description,
                        toAttachmentUIs(content.attachments),
                    )
                    // `turnedInAt` appears three times: as a formatted date, as a formatted time
                    // and as the raw value. The student name is first and last joined by one
                    // space.
                    val submissionUI = SubmissionUI(
                        submission.id,
                        submission.assignmentId,
                        submission.studentId,
                        submission.state,
                        submission.late,
                        submission.turnedIn,
                        submission.grade,
                        submission.points,
                        submission.feedback,
                        submission.status,
                        turnedInAtFormat,
                        formatDate(submission.turnedInAt, false),
                        formatTime(submission.turnedInAt),
                        submission.turnedInAt,
                        submission.response,
                        contentUI,
                        submission.updatedAt,
                        submission.firstName + " " + submission.lastName,
                    )
                    val assignmentUI = AssignmentUI(
                        assignment.id,
                        assignment.title,
                        teacherUI,
                        assignment.description,
                        assignment.instructions,
                        assignment.status,
                        assignment.topics,
                        attachments,
                        assignment.links,
                        assignment.classId,
                        assignment.className,
                        assignment.grade,
                        assignment.maxPoints,
                        dueAtFormat,
                        formatDate(assignment.dueAt, false),
                        formatTime(assignment.dueAt),
                        assignment.dueAt,
                        workType = assignment.workType,
                        createdAtFormat = createdAtFormat,
                        createdDate = formatDate(assignment.createdAt, false),
                        createdTime = formatTime(assignment.createdAt),
                        url = assignment.url,
                        requiresSubmission = assignment.requiresSubmission,
                        submission = submissionUI,
                        source = assignment.source,
                    )
                    viewModel.assignmentState.value = assignmentUI

                    // `requiresSubmission` decides whether the button submits work or only marks
                    // the assignment done.
                    if (assignment.requiresSubmission) {
                        viewModel.submitMode.i(SubmitButtonMode.Submit)
                    } else {
                        viewModel.submitMode.i(SubmitButtonMode.MarkAsDone)
                    }

                    // With no current user, `orFalse` treats the viewer as a non-observer.
                    val isObserver = viewModel.userRepository.currentUser.value?.isObserver().orFalse()
                    val turnedIn = submission.turnedIn
                    // Observers never update `isTurnedIn`, so it keeps its previous value for
                    // them.
                    if (!isObserver) {
                        viewModel.isTurnedIn.i(turnedIn)
                    }
                    // One label is shown only to a non-observer who has not turned in. Everyone
                    // else, including any observer, gets the other label.
                    viewModel.buttonLabel.m(context.getString(if (!isObserver && !turnedIn) 2132018468 else 2132018564))
                    viewModel.allowComments.i(assignment.allowComments)
                }
                // An error leaves the current assignment state untouched and only shows an error
                // message.
                if (result is DataResult.Error) {
                    viewModel.showError(2132017820)
                }
            }
        }
    }
}
