/*
 * Hands each emitted thread-info navigation event to a screen handler typed for search state and
 * effects, passing the view model's emit so the handler can publish results.
 */
package app.messages.contacts

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

class ThreadInfoCollector(
   private val viewModel: ChatViewModel2,
   private val action: ScreenBlockLambda<SearchContactsEvent.OnNavigateToThreadInfo, SearchContactsState, SearchContactsEffect>
) : FlowCollector<Any?> {
   // The handler runs while the view model's mutex is held
   override suspend fun emit(value: Any?) {
      viewModel.mutex.withLock {
         // Any other value type fails this cast with ClassCastException.
         action.invoke(value as SearchContactsEvent.OnNavigateToThreadInfo, viewModel::emit)
      }
   }
}
