package app.chat.data

import chatdata.ChatRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.Failure
import result.GenericError

/** The remove-flag sheet's request: the repository withdraws the report that flagged the message; its result emitted once. */
class RemoveFlagBlock(private val repository: ChatRepository?, private val messageFlagId: Int, continuation: Continuation<*>?) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(repository?.removeFlag(messageFlagId) ?: Failure(GenericError))
    }
}
