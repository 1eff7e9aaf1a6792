package chatdata

import kotlinx.coroutines.flow.FlowCollector

/** The report page's send: the repository's report of the message, its result emitted once. */
class ReportMessageTask(
    private val repository: ChatRepository,
    private val messageId: String,
    private val content: String,
    private val reasonType: String,
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any>) {
        collector.emit(repository.reportMessage(messageId, content, reasonType))
    }
}
