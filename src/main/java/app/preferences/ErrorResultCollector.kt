/*
 * Loads the chat session through the view model's use case and sends it back as
 * ChatSessionReceived; a failed load sends nothing.
 */
package app.preferences

import app.chat.ChatSession
import app.result.ResultFailure
import app.result.ResultSuccess
import kotlinx.coroutines.CoroutineScope

class ErrorResultCollector(
   private val viewModel: RoomsLoadingChange,
) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) {
      when (val value = viewModel.loadChatSession.execute()) {
         is ResultFailure -> Unit
         is ResultSuccess -> viewModel.send(ChatSessionReceived(value.data as ChatSession))
      }
   }
}
