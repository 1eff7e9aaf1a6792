package app.chat.threadui

import chatdata.ChatRepository
import com.branelor.chat.ui.models.MessageUI
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/** Maps the item to a domain message and collects its details into messageDetails, running upstream on IO. */
public suspend fun ThreadViewModel.sendMessageInternal(
    toMessageUI: MessageUI
) {
    // flowOn moves only the upstream to IO, while the emits into messageDetails run in the
    // caller's context. This suspends until the details flow completes.
    val message = messageMapper.toMessage(toMessageUI)
    val chatRepository: ChatRepository = repository
    chatRepository.getMessageDetails(message)
        .flowOn(Dispatchers.IO)
        .collect(ThreadFlowCollector(this, 1))
}
