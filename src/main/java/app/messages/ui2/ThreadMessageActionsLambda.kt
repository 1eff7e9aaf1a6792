/*
 * Runs the message thread's action events through one suspend lambda class whose caseIndex picks
 * the branch. The three-argument invoke builds a fresh instance that carries the same view model
 * and continuation, stores the event, cast to the case's type, in savedValue, and runs
 * invokeSuspend on it at once. invokeSuspend reads the event back from savedValue and the view
 * model from capturedReceiver. Most branches post the event's action to the view model's actions,
 * while case 25 launches an attachment download. The file-level suppressions let the class extend
 * the coroutine library's internal SuspendLambda and make unchecked casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.messages.ui2

import download.AttachmentDownloadController
import download.DownloadAttachmentJob
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The message thread's cases, 20 to 29, of app.assignment.presenter.MessageActionsSuspendLambda (a merge of some twenty
 * screens' suspend lambdas, which stays out of the build), moved here with their lines unchanged but for the class name:
 * [caseIndex] selects the handler; each takes the event from p1, and all but 25 post the event's action to the view
 * model's actions (25 downloads the attachment).
 */
class ThreadMessageActionsLambda(
    arity: Int,
    val caseIndex: Int,
    completion: Continuation<Any?>?,
) : SuspendLambda(arity, completion), Function3<Any?, Any?, Continuation<Any?>?, Any?> {
    /**
     * Holds the event for this instance's case; only the three-argument invoke sets it, and it
     * does so before invokeSuspend casts it, so an instance never given an event fails on that
     * cast.
     */
    var savedValue: Any? = null
    /**
     * Every branch casts this to GlobalMessageActionsViewModel, so any other receiver throws
     * there; invoke hands it on to each new instance.
     */
    var capturedReceiver: Any? = null

    /**
     * Arity 3 counts the event, the state update and the continuation.
     */
    constructor(capturedReceiver: Any?, completion: Continuation<Any?>?, caseIndex: Int) : this(3, caseIndex, completion) {
        this.capturedReceiver = capturedReceiver
    }

    /**
     * A new instance per call keeps each event in its own savedValue, so two events in flight
     * never overwrite each other; p2, the state update, is never read, and an event of the wrong
     * type throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Continuation<Any?>?): Any? = when (caseIndex) {
        // For example, caseIndex 20 with an AttachmentRemoveRequest becomes a case-20 instance
        // whose invokeSuspend posts that request's action.
        20 -> ThreadMessageActionsLambda(capturedReceiver, p3, 20).also {
            it.savedValue = p1 as AttachmentRemoveRequest
        }.invokeSuspend(Result.success(Unit))
        21 -> ThreadMessageActionsLambda(capturedReceiver, p3, 21).also {
            it.savedValue = p1 as AttachmentUploadRequest
        }.invokeSuspend(Result.success(Unit))
        22 -> ThreadMessageActionsLambda(capturedReceiver, p3, 22).also {
            it.savedValue = p1 as OnMessageSentWithMentions
        }.invokeSuspend(Result.success(Unit))
        23 -> ThreadMessageActionsLambda(capturedReceiver, p3, 23).also {
            it.savedValue = p1 as OnMessageMediaAttachmentClick
        }.invokeSuspend(Result.success(Unit))
        24 -> ThreadMessageActionsLambda(capturedReceiver, p3, 24).also {
            it.savedValue = p1 as OnMessageFileAttachmentClick
        }.invokeSuspend(Result.success(Unit))
        25 -> ThreadMessageActionsLambda(capturedReceiver, p3, 25).also {
            it.savedValue = p1 as AttachmentOpenRequest
        }.invokeSuspend(Result.success(Unit))
        26 -> ThreadMessageActionsLambda(capturedReceiver, p3, 26).also {
            it.savedValue = p1 as OnTrackMessageThreadViewed
        }.invokeSuspend(Result.success(Unit))
        27 -> ThreadMessageActionsLambda(capturedReceiver, p3, 27).also {
            it.savedValue = p1 as AttachmentPreviewRequest
        }.invokeSuspend(Result.success(Unit))
        28 -> ThreadMessageActionsLambda(capturedReceiver, p3, 28).also {
            it.savedValue = p1 as OnModifiedReactionClick
        }.invokeSuspend(Result.success(Unit))
        else -> ThreadMessageActionsLambda(capturedReceiver, p3, 29).also {
            // Any caseIndex outside 0 to 28, including negative values, lands here and is handled
            // as case 29.
            it.savedValue = p1 as ModifiedMessagePinEvent
        }.invokeSuspend(Result.success(Unit))
    }

    /** The call of the thread's collectors: the event and the state update. */
    suspend operator fun invoke(event: Any?, update: (Any?) -> Unit): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation -> invoke(event, update, continuation) }

    /**
     * No branch suspends, so this returns Unit at once or throws; it never returns a suspension
     * marker, and invoke passes that Unit straight back to its caller.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? = when (caseIndex) {
        20 -> {
            // Rethrows any failure handed in; invoke always passes success, so this only matters
            // for a caller that resumes with a failure.
            result.getOrThrow()
            (savedValue as AttachmentRemoveRequest).let { request ->
                (capturedReceiver as GlobalMessageActionsViewModel).actions.post(request.action)
            }
            Unit
        }
        21 -> {
            result.getOrThrow()
            (savedValue as AttachmentUploadRequest).let { request ->
                (capturedReceiver as GlobalMessageActionsViewModel).actions.post(request.action)
            }
            Unit
        }
        22 -> {
            result.getOrThrow()
            (savedValue as OnMessageSentWithMentions).let { sent ->
                (capturedReceiver as GlobalMessageActionsViewModel).actions.post(sent.action)
            }
            Unit
        }
        23 -> {
            result.getOrThrow()
            (savedValue as OnMessageMediaAttachmentClick).let { click ->
                (capturedReceiver as GlobalMessageActionsViewModel).actions.post(click.action)
            }
            Unit
        }
        24 -> {
            result.getOrThrow()
            (savedValue as OnMessageFileAttachmentClick).let { click ->
                (capturedReceiver as GlobalMessageActionsViewModel).actions.post(click.action)
            }
            Unit
        }
        // This is the one branch that does not post to actions: it starts a download job from the
        // request's fields instead.
        25 -> {
            result.getOrThrow()
            (savedValue as AttachmentOpenRequest).let { request ->
                val downloader = (capturedReceiver as GlobalMessageActionsViewModel).attachmentDownloader
                // The attachment, the URI generator and the request interceptor go to
                // DownloadAttachmentJob unchanged and in this order, after the controller.
                val attachment = request.attachment
                val downloadAttachmentUriGenerator = request.downloadAttachmentUriGenerator
                val downloadRequestInterceptor = request.downloadRequestInterceptor
                // This cast throws if the downloader's controller is of another type.
                val controller = downloader.controller as AttachmentDownloadController
                // The job runs in the controller's own scope, not a view model scope, so its
                // lifetime follows the controller. The branch returns as soon as the job is
                // launched.
                controller.scope.launch(
                    block = DownloadAttachmentJob(
                        controller, attachment, downloadAttachmentUriGenerator, downloadRequestInterceptor, null
                    )
                )
            }
            Unit
        }
        26 -> {
            result.getOrThrow()
            (savedValue as OnTrackMessageThreadViewed).let { viewed ->
                (capturedReceiver as GlobalMessageActionsViewModel).actions.post(viewed.action)
            }
            Unit
        }
        27 -> {
            result.getOrThrow()
            (savedValue as AttachmentPreviewRequest).let { request ->
                (capturedReceiver as GlobalMessageActionsViewModel).actions.post(request.action)
            }
            Unit
        }
        // As in the branches before it, this only posts the click's action; any state change has
        // to come from whatever consumes the actions.
        28 -> {
            result.getOrThrow()
            (savedValue as OnModifiedReactionClick).let { click ->
                (capturedReceiver as GlobalMessageActionsViewModel).actions.post(click.action)
            }
            Unit
        }
        else -> {
            // Every caseIndex other than 20 to 28 reaches this branch, so the event must be a
            // ModifiedMessagePinEvent.
            result.getOrThrow()
            (savedValue as ModifiedMessagePinEvent).let { pinEvent ->
                (capturedReceiver as GlobalMessageActionsViewModel).actions.post(pinEvent.action)
            }
            Unit
        }
    }
}
