/*
 * Takes the view model's mutex, runs the download handler on the event, and releases the lock on
 * every exit path. The class works as a resumable state machine driven by label. Label 0 starts
 * and asks for the lock. Label 1 resumes after the lock was granted late. Label 2 resumes after
 * the handler itself paused. The pending fields carry the mutex, handler and view model across the
 * wait for the lock, while resumeValue first holds the event and later the held mutex.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.messages.ui2

import app.messages.ui2.ThreadMessageActionsLambda as MessageActionsSuspendLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.sync.Mutex
import app.viewmodel.MenuEventViewModel as BaseViewModel

/**
 * Runs [downloadFlow] for a download event while holding the view model's mutex.
 */
class DownloadAttachmentCollector(
    @JvmField val viewModel: GlobalMessageActionsViewModel,
    @JvmField val downloadFlow: MessageActionsSuspendLambda,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {
    /**
     * Set only while waiting for the lock at label 1, and cleared just before the handler is
     * called so the instance does not keep references while the handler runs.
     */
    @JvmField var lockedMutex: Mutex? = null
    @JvmField var pendingHandler: MessageActionsSuspendLambda? = null
    @JvmField var pendingViewModel: GlobalMessageActionsViewModel? = null
    /**
     * 0 means not started, 1 means waiting for the lock, 2 means waiting for the handler; any
     * other value makes invokeSuspend throw.
     */
    @JvmField var label = 0
    /**
     * Holds the event from create until the handler starts, then holds the locked mutex so label 2
     * can unlock it.
     */
    @JvmField var resumeValue: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each invocation gets a fresh instance, so concurrent events never share label or the
        // stashed fields; the event argument is parked in resumeValue.
        val c = DownloadAttachmentCollector(viewModel, downloadFlow, completion as Continuation<Any?>)
        c.resumeValue = value
        return c
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        return (create(p1, p2) as DownloadAttachmentCollector).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val mutex: Mutex
        val flow: MessageActionsSuspendLambda
        val owner: GlobalMessageActionsViewModel
        val value: Any?
        when (label) {
            0 -> {
                result.throwOnFailure()
                value = resumeValue
                owner = viewModel
                resumeValue = value
                val lock = owner.mutex
                lockedMutex = lock
                val handler = downloadFlow
                pendingHandler = handler
                pendingViewModel = owner
                label = 1
                // Suspend-function reference called with this coroutine as its continuation
                val lockCall = Mutex::lock as Function3<Mutex, Any?, Continuation<Unit>, Any?>
                // The lock is taken with a null owner. If the call returns the suspended marker,
                // this method returns it too, and the later resume re-enters at label 1 with the
                // lock already held.
                if (lockCall.invoke(lock, null, this) === suspended) {
                    return suspended
                }
                mutex = lock
                flow = handler
            }
            1 -> {
                owner = pendingViewModel!!
                flow = pendingHandler!!
                mutex = lockedMutex!!
                value = resumeValue
                // A failure here means the lock was never acquired, so it propagates without an
                // unlock.
                result.throwOnFailure()
            }
            2 -> {
                // The handler has finished after a pause, so the mutex is recovered from
                // resumeValue and released whether the handler's result is a success or a failure.
                mutex = resumeValue as Mutex
                try {
                    result.throwOnFailure()
                } catch (e: Throwable) {
                    mutex.unlock(null)
                    throw e
                }
                mutex.unlock(null)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // This unlock-and-rethrow covers a handler that throws while running inline. A handler
        // that returns without pausing is unlocked just below, and one that pauses is unlocked at
        // label 2.
        try {
            if (value == null) {
                throw NullPointerException(
                    "null cannot be cast to non-null type com.branelor.global.messages.ui.messagethread.MessageListEvents.OnDownloadAttachment"
                )
            }
            val event = value as OnDownloadAttachment
            // Wraps the view model's emit as a one-argument function that the handler calls with
            // what it produces.
            val adapter = FunctionReferenceAdapter(1, owner, BaseViewModel::class.java, "emit", "emit(Ljava/lang/Object;)V", 0, 19)
            // The mutex moves into resumeValue and the label switches to 2 before the call,
            // because a handler that pauses resumes straight into label 2.
            resumeValue = mutex
            lockedMutex = null
            pendingHandler = null
            pendingViewModel = null
            label = 2
            if (flow.invoke(event, adapter, this) === suspended) {
                return suspended
            }
        } catch (e: Throwable) {
            mutex.unlock(null)
            throw e
        }
        mutex.unlock(null)
        return Unit
    }
}
