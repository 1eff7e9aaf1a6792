package events

import app.attachments.screen.AttachmentsViewModel
import app.attachments.screen.StreamsScreenState
import app.attachments.screen.currentState
import app.attachments.screen.streamState
import kotlin.coroutines.Continuation

/**
 * The rooms streams' state handlers, by [kind]: 19 (retry) and 21 (refresh) load the shown stream again from its first
 * page; 20 (an error dismissed) and 22 (the next page, which the paged list loads itself) change nothing.
 */
class StateEventHandler(private val viewModel: AttachmentsViewModel, completion: Continuation<*>?, private val kind: Int) :
    suspend (Any?, Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(event: Any?, update: Any?) {
        val state = viewModel.currentState()
        if ((kind == 19 || kind == 21) && state.classId.isNotEmpty()) {
            (update as (StreamsScreenState) -> Unit)(viewModel.streamState(state, state.classId, state.studentId))
        }
    }
}
