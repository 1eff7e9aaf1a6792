/*
 * Runs in a coroutine scope. It first launches two independent collections of message updates and
 * of `result`, and then merges eleven flows into message list state. `collect` suspends this call
 * until the combined flow ends, while the launched jobs run alongside it in the same scope.
 */
package app.assignment.presenter

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn

class SyncFlowCollector(
    val viewModel: MessageListController,
    val result: Bu.L0_2<*>,
    val key: Bu.t0_2<*>,
    val state: sr.c_2,
    val sourceFlow: sr.c_2,
    val inputFlow: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Bu.y_2(viewModel.messageUpdates, OnMessagesChanged(viewModel, null), 4).launchIn(scope)
        Bu.y_2(result, OnStateChanged(viewModel, null), 4).launchIn(scope)

        val sources = arrayOf<Flow<*>>(
            key, state, viewModel.channelState,
            viewModel.typingUsers, viewModel.unreadLabel, viewModel.focusedMessage,
            viewModel.selectedMessage, viewModel.isInThread, viewModel.dateSeparatorHandler,
            sourceFlow, viewModel.messageFooterVisibility,
        )
        // Combined states reach a kind-0 SubmissionHandler, which computes the new-message state.
        val combined = MessageListStateFlow(sources, viewModel, inputFlow, 1)
        val onFirst = ControllerCallback(viewModel, 7)

        // Runs the first-value callback once before handing each state to the collector.
        val firstHandled = Ref.BooleanRef()
        // `firstHandled` starts false and is shared with the wrapper, which uses it to track
        // whether `onFirst` has run.
        val onFirstAction = Pr.a_2(firstHandled, onFirst, null)
        combined.collect(Bu.Q_2(SubmissionHandler(viewModel, 0), onFirstAction, 1))
    }
}
