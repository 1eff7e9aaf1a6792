/*
 * Passes each emitted add-members event to a state updater, one at a time under the view model's
 * mutex, so two updates never interleave.
 */
package app.messages.contacts

import app.viewmodel.state.ViewStateUpdater
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

class AddingMembersCollector(
   private val viewModel: ChatViewModel2,
   private val action: ViewStateUpdater<SearchContactsEvent.AddingMembersThreadInfo, SearchContactsState>
) : FlowCollector<Any?> {

   // The handler runs while the view model's mutex is held
   override suspend fun emit(value: Any?) {
      viewModel.mutex.withLock {
         // A value of any other type fails this cast with ClassCastException; viewModel::emit is
         // the callback the updater uses to publish state.
         action.invoke(value as SearchContactsEvent.AddingMembersThreadInfo, viewModel::emit)
      }
   }
}
