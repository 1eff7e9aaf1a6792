// Stand-in for the flow that Stream Compose's message-list view model maps its controller's list states through
// (under the made-up name flows.MappedFlow; kind 4 the channel's list, 5 the thread's). The replacement controller
// (app.assignment.presenter.MessageListController) already gives the Compose list state, so both kinds hand its
// values on.
package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import messagestate.MessageListState

class MappedFlow(private val upstream: Flow<MessageListState>, private val kind: Int) : Flow<MessageListState> {
    override suspend fun collect(collector: FlowCollector<MessageListState>) {
        upstream.collect { collector.emit(it) }
    }
}
